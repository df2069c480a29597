/*
 * Drawable cache built on Picasso's bitmap LruCache, keyed by the decimal string of the id, so id
 * 7 is stored under "7". Bitmaps are stored, and each read wraps the stored bitmap in a new
 * BitmapDrawable using the context's resources.
 */
package com.mivorio.dev597108.app595365;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
	/**
	 * Weak, so the cache does not keep the context alive; once the context is collected
	 * getDrawable returns null even for stored bitmaps.
	 */
	private WeakReference contextRef = null;
	private final LruCache cache;
	
	public LruDrawableCache(Context context) {
		cache = new LruCache(context);
		contextRef = new WeakReference(context);
	}
	
	public Drawable getDrawable(int id) {
		Bitmap b = cache.get(Integer.toString(id));
		Resources r = null;
		if (contextRef != null) {
			Context c = (Context) contextRef.get();
			if (c != null) {
				r = c.getResources();
			}
		}
		
		if (b != null && r != null) {
			return new BitmapDrawable(r, b);
		} else {
			return null;
		}
	}
	
	public void putDrawable(int id, Drawable d) {
		Bitmap b = null;
		
		if (d instanceof BitmapDrawable) {
			b = ((BitmapDrawable) d).getBitmap();
		} else {
			// Other drawables are drawn into a new ARGB_8888 bitmap at their intrinsic size; a
			// size of 0 or less, as a ColorDrawable reports, becomes 1, giving a 1x1 bitmap.
			int w = d.getIntrinsicWidth();
			if (w <= 0)
				w = 1;
			int h = d.getIntrinsicHeight();
			if (h <= 0)
				h = 1;
			
		    b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		    Canvas c = new Canvas(b);
		    // This changes the bounds of the drawable passed in, not of a copy.
		    d.setBounds(0, 0, c.getWidth(), c.getHeight());
        	d.draw(c);
		}

		if (b != null) {
			cache.set(Integer.toString(id), b);
		}
	}
	
	public boolean containsDrawable(int id) {
		return cache.get(Integer.toString(id)) != null;
	}
}
