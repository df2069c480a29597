/*
 * Keeps a single shared AccessToken, built through its package-level constructor.
 */
package com.mivorio.dev597108.app595365;

final class AccessTokenHolder {
	public static final AccessToken token = new AccessToken((byte) 0);
}
