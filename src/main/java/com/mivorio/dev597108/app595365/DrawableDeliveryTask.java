/*
 * Handler-posted task that hands a drawable freshly loaded by ThumbnailWorker to the request's
 * callback, so view updates run on the handler's thread instead of the worker thread.
 */
package com.mivorio.dev597108.app595365;

import android.graphics.drawable.Drawable;

final class DrawableDeliveryTask implements Runnable {
	final ThumbnailWorker worker;
	final ThumbnailRequest request;
	final Drawable drawable;
	
	DrawableDeliveryTask(ThumbnailWorker worker, ThumbnailRequest request, Drawable drawable) {
		this.worker = worker;
		this.request = request;
		this.drawable = drawable;
	}
	
	@Override
	public void run() {
		if (request.callback != null) {
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
