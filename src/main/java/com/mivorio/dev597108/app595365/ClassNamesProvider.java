/*
 * Contract for supplying an array of class-name strings for a Context.
 */
package com.mivorio.dev597108.app595365;

import android.content.Context;

public interface ClassNamesProvider {
	String[] getClassNamesArray(Context context);
}
