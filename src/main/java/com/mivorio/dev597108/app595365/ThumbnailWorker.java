/*
 * Background runnable that drains ThumbnailLoader's request queue, loading each thumbnail from the
 * icon TypedArray into the cache and posting a DrawableDeliveryTask to the loader's handler.
 * Requests already cached are answered through CachedDrawableDeliveryTask instead.
 */
package com.mivorio.dev597108.app595365;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class ThumbnailWorker implements Runnable {
	final ThumbnailLoader loader;
	
	private ThumbnailWorker(ThumbnailLoader loader) {
		this.loader = loader;
	}

	// Package-level entry point to the private constructor.
	ThumbnailWorker(ThumbnailLoader loader, byte unused) {
		this(loader);
	}
	
	@Override
	public void run() {	
		// A second thread started over this same worker waits here and then finds whatever the
		// first run left in the queue.
		synchronized(this) {
			while (loader.pendingRequests.size() > 0) {
				ThumbnailRequest request = (ThumbnailRequest) loader.pendingRequests.remove(0); // FIFO
				if (request != null) {
					// Both checks are needed: an entry can exist while getDrawable returns null
					// because the context is gone.
					if (loader.cache.containsDrawable(request.position) && loader.cache.getDrawable(request.position) != null) {
						loader.handler.post(new CachedDrawableDeliveryTask(this, request));
					} else {
						Context c = null;
						if (loader.contextRef != null) {
							c = (Context) loader.contextRef.get();
						}
						// Held while the icons are read, so the adapter cannot recycle them meanwhile.
						synchronized (loader) {
							TypedArray a = null;
							if (loader.iconArrayRef != null) {
								a = (TypedArray) loader.iconArrayRef.get();
							}

							// A null array means recycleIcons dropped it or the weak reference was
							// cleared; reloadIcons takes the loader's lock this thread already
							// holds, which Java's reentrant monitors allow.
							if (a == null && c != null) {
								loader.reloadIcons(c.getResources());
								if (loader.iconArrayRef != null) {
									a = (TypedArray) loader.iconArrayRef.get();
								}
							}
						
							// The position must be non-negative, below 0xffffff and within the
							// array; for example position 12 in a 10-icon array is skipped with no
							// callback.
							if ((c != null) && (a != null) && (request != null) && request.position >= 0 && request.position < 0xffffff && request.position < a.length()) {
								try {
									// If this throws NotFoundException it is swallowed, so that
									// request gets no delivery and nothing is cached.
									Drawable d = a.getDrawable(request.position);
									if (d != null) {
										loader.cache.putDrawable(request.position, d);
										loader.handler.post(new DrawableDeliveryTask(this, request, d));	
									}
								} catch (Resources.NotFoundException e) {							
								}
							}
						}
					}
				}
			}
		}
	}
}
