/*
 * Handler-posted task that delivers an already cached thumbnail to a request's callback.
 */
package com.mivorio.dev597108.app595365;

import android.graphics.drawable.Drawable;

final class CachedDrawableDeliveryTask implements Runnable {
	final ThumbnailWorker worker;
	final ThumbnailRequest request;
	
	CachedDrawableDeliveryTask(ThumbnailWorker worker, ThumbnailRequest request) {
		this.worker = worker;
		this.request = request;
	}
	
	@Override
	public void run() {
		// The cache is read when this runs, not when it was posted, so an entry gone by then means
		// no callback at all.
		if (request.callback != null) {
			Drawable d = worker.loader.cache.getDrawable(request.position);
			if (d != null) {
				request.callback.onDrawableLoaded(d);
			}
		}
	}
}
