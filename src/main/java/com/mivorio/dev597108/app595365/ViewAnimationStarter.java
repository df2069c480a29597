/*
 * Delayed task that starts a prepared animation on a view unless the view has been collected or is
 * GONE.
 */
package com.mivorio.dev597108.app595365;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewAnimationStarter implements Runnable {
	/**
	 * Weak, so the pending delayed post does not keep a removed view alive.
	 */
	private final WeakReference viewRef;
	private final Animation animation;
	
	public ViewAnimationStarter(View v, Animation a) {
		viewRef = new WeakReference(v);
		animation = a;
	}
	
	@Override
	public void run() {
		final View v = (View) viewRef.get();
		if (v != null && animation != null) {
			if (v.getVisibility() == View.GONE) {
				// don't run if view is gone
				return;
			}
			
			// INVISIBLE views still animate; only GONE is skipped.
			v.startAnimation(animation);
		}
	}
}
