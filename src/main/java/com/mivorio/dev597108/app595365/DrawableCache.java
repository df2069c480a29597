/*
 * Cache of drawables keyed by int id; LruDrawableCache implements it over bitmaps.
 */
package com.mivorio.dev597108.app595365;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
	Drawable getDrawable(int id);
	void putDrawable(int id, Drawable d);
	boolean containsDrawable(int id);
}
