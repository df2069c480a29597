package com.mivorio.dev597108.app595365;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State shared between the adapter and ThumbnailWorker, which reads pendingRequests, cache,
 * contextRef and iconArrayRef from its own thread.
 */
public final class ThumbnailLoader {
	final List pendingRequests;
	final DrawableCache cache;
	final Handler handler = new Handler();
	final ThumbnailWorker worker = new ThumbnailWorker(this, (byte) 0);
	WeakReference contextRef = null;
	/**
	 * Held weakly; when the array has been collected, the worker reopens it through reloadIcons.
	 */
	WeakReference iconArrayRef = null;
	private int iconArrayId = 0;
	/**
	 * A Thread can start only once, so DashboardGridAdapter replaces this one after it terminates.
	 */
	Thread workerThread = new Thread(worker);
	
	ThumbnailLoader(DrawableCache cache, Context context) {
		this.cache  = cache;
		// Synchronized, as the adapter adds on the UI thread while the worker removes.
		this.pendingRequests = Collections.synchronizedList(new ArrayList());

		iconArrayId = R.array.activity_000_icons;

		
		contextRef = new WeakReference(context);
		final Resources r = context.getResources();
		
		if (r != null)
			iconArrayRef = new WeakReference(r.obtainTypedArray(R.array.activity_000_icons));
	}

	public synchronized void recycleIcons() {
		// Release the current icons.
		if (iconArrayRef != null) {
			TypedArray ta = (TypedArray) iconArrayRef.get();
			if (ta != null)
				ta.recycle();
			// A recycled array must not be recycled again or read, so it is let go.
			iconArrayRef = null;
		}
	}

	/**
	 * Always recycles first; with null resources, no new array is opened.
	 */
	public synchronized void reloadIcons(Resources r) {
		// Release the current icons.
		recycleIcons();
		// Load the icons again from the given resources.
		if (r != null) {
			iconArrayRef = new WeakReference(r.obtainTypedArray(iconArrayId));
		}
	}
}
