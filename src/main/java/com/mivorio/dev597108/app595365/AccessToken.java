package com.mivorio.dev597108.app595365;

/**
 * Only code in this package can construct one, through the byte overload, whose value is ignored.
 */
public final class AccessToken {
	private AccessToken() {}

	// Package-level entry point to the private constructor.
	AccessToken(byte unused) {
		this();
	}
}
