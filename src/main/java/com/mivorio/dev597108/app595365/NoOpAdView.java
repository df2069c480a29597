package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad network "view" that shows nothing.
 */
public final class NoOpAdView extends BaseAdView {

	@Override
	protected boolean isAvailable() {
		return false;
	}

	@Override
	protected boolean bindView(Activity context, View previous) {
		return false;
	}

	/**
	 * Overriding skips the base inflate and animation path entirely, so the layout id is never
	 * used.
	 */
	@Override
	public boolean showInGroup(Activity context, ViewGroup container, AnimationDirection animationDirection) {
		return false;
	}
	
	@Override
	protected int getLayoutResId() {
		// 0 is not a valid resource id, so nothing could be inflated from it.
		return 0;
	}
}
