/*
 * Applies a loaded thumbnail to an ImageView only if the view is still waiting for the same row.
 */
package com.mivorio.dev597108.app595365;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableCallback implements DrawableCallback {
	private final SoftReference viewRef;
	private final int position;
	
	public ImageViewDrawableCallback(ImageView view, int position) {
		// A soft reference lets a discarded view be collected while its request waits in the
		// queue.
		this.viewRef = new SoftReference(view);
		this.position = position;
	}
	
	@Override
	public void onDrawableLoaded(Drawable d) {
		ImageView view = (ImageView) viewRef.get();
		if (view != null) {
			Object tag = view.getTag();
			// Example: a view recycled from row 2 to row 5 carries tag 5, so a late drawable for
			// row 2 is dropped; on a match the tag is cleared before the image is set.
			if ((tag != null) && (tag instanceof Integer) && ((Integer) tag).intValue() == position) {
				view.setTag(null);
				view.setImageDrawable(d);
			}
		}
	}
}
