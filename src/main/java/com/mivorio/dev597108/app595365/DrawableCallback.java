/*
 * Receives a loaded drawable; delivery tasks call it through the loader's handler.
 */
package com.mivorio.dev597108.app595365;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onDrawableLoaded(Drawable d);
}
