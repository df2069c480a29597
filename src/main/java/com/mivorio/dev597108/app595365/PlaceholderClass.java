/*
 * Declares an empty final class with no declared members.
 */
package com.mivorio.dev597108.app595365;

public final class PlaceholderClass {

}
