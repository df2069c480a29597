package com.mivorio.dev597108.app595365;

/**
 * Callers fill position and callback after construction; position is both the adapter row and the
 * drawable id.
 */
final class ThumbnailRequest {
	public DrawableCallback callback;
	public int position;

	final ThumbnailLoader loader;
	
	private ThumbnailRequest(ThumbnailLoader loader) {
		this.loader = loader;
	}

	// Package-level entry point to the private constructor.
	ThumbnailRequest(ThumbnailLoader loader, byte unused) {
		this(loader);
	}
}
