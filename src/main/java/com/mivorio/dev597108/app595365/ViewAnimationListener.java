package com.mivorio.dev597108.app595365;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * The slide takes the view away: once it ends the view is GONE. Held weakly, as in
 * ViewAnimationStarter.
 */
final class ViewAnimationListener implements Animation.AnimationListener {
	private final WeakReference viewRef;
	
	public ViewAnimationListener(View v) {
		viewRef = new WeakReference(v);
	}
	
	@Override
	public void onAnimationStart(Animation animation) {}
	
	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		final View v = (View) viewRef.get();
		if (v != null) {
			v.setVisibility(View.GONE);
		}
	}
}
