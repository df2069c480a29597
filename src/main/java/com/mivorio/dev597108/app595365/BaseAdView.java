/*
 * Base for an ad network's banner: subclasses report availability and supply and bind a layout,
 * and showInGroup inflates that layout into a container and may schedule a slide animation. The
 * lifecycle hooks are empty defaults that AdFallbackManager calls, and it sets shown and network
 * when this network is picked as a fallback.
 */
package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class BaseAdView {
	
	/**
	 * Set to true by AdFallbackManager when this network is picked as a fallback.
	 */
	boolean shown = false;
	private boolean initialized = false;
	FallbackNetwork network;
	
	protected void onCreate(Activity context) {}
	protected abstract boolean isAvailable();
	protected abstract boolean bindView(Activity activity, View view);
	
	/**
	 * Returns false for a null activity or container, an unavailable network or a failed inflate;
	 * otherwise the view is added and true is returned whether or not an animation is scheduled. A
	 * null animationDirection makes the switch throw NullPointerException, and scheduling an
	 * animation needs a thread with a Looper, since new Handler() binds to the current thread's
	 * looper.
	 */
	public boolean showInGroup(Activity activity, ViewGroup adContainer, AnimationDirection animationDirection) {
		if (activity == null || adContainer == null)
			return false;
		
		final LayoutInflater layoutInflater = activity.getLayoutInflater();
		int layoutResource = getLayoutResId();
		View view = null;
		
		if (isAvailable() && layoutInflater != null) {
		    view = layoutInflater.inflate(layoutResource, null);
		    if (view != null) {
		    	// The result of bindView is ignored; the view is added even when binding reports
		    	// false.
		    	bindView(activity, view);
		    }
		}
		
		if (view != null) {
			adContainer.addView(view);
		} else {
			return false;
		}
		
		switch(animationDirection) {
		case UP:
      // Animates only if the network is available when the view is shown. The slide starts 20
      // seconds after the view is added.
      if (NetworkChecker.isNetworkAvailable(activity)) {
        Handler handler = new Handler();

        // Y moves from 0 to -1 times the view's own height, so the banner slides up by exactly its
        // height over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
            0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        
        animation.setDuration(500l);
        animation.setInterpolator(new AccelerateInterpolator(1.0f));
        animation.setAnimationListener(new ViewAnimationListener(view));
    
        // start animation
        handler.postDelayed(new ViewAnimationStarter(view, animation), 20000);
      }
			break;
		// Mirrors UP with an end Y of +1, sliding the view down by its own height after the same
		// delay, and only while the network is available.
		case DOWN:
			if (NetworkChecker.isNetworkAvailable(activity)) {
				Handler handler = new Handler();
	
				TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
						TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
				animation.setDuration(500l);
				animation.setInterpolator(new AccelerateInterpolator(1.0f));
				animation.setAnimationListener(new ViewAnimationListener(view));
	
				// start animation
				handler.postDelayed(new ViewAnimationStarter(view, animation), 20000);
			}
			break;
		}
		return true;
	}
	
	protected abstract int getLayoutResId();
	protected void onResume(Activity activity) {}
	protected void onDestroy(Activity context) {}
}
