package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Static front of the ad code: the web screens report their lifecycle here, and launches go
 * through it. One AdFallbackManager is shared by every screen.
 */
public final class AdManager {
	static final AdFallbackManager fallbackManager = new AdFallbackManager();
	
	/**
	 * Shows the primary network's banner in the container; when it shows nothing, the fallback
	 * networks are walked.
	 */
	static void setupAds(Activity activity, LinearLayout container, AnimationDirection animationDirection) {
		AdFallbackManager.dispatchCreate(activity);
		PrimaryAdNetwork primaryNetwork = new PrimaryAdNetwork();
		primaryNetwork.network = fallbackManager;
		if (!primaryNetwork.showInGroup(activity, container, animationDirection)) {
			fallbackManager.getNextFallbackNetwork(activity, container);
		}
	}
	
	// The networks have no start, pause, stop or back hooks.
	static void onActivityStart(Activity activity) {}
	static void onActivityPause(Activity activity) {}
	static void onActivityStop(Activity activity) {}
	static void onActivityBackPressed(Activity activity) {}
	
	static void onActivityResume(Activity activity) {
		AdFallbackManager.checkNetworksForResume();
		AdFallbackManager.dispatchResume(activity);
	}
	
	static void onActivityDestroy(Activity activity) {
		AdFallbackManager.checkNetworksForDestroy();
		AdFallbackManager.dispatchDestroy(activity);
	}
	
	/**
	 * The next screen's banner search starts over.
	 */
	static void prepareLaunch() {
		fallbackManager.resetFallback();
	}
	
	/**
	 * No interstitial service is bundled, so the task runs at once.
	 */
	static void launch(Activity activity, Runnable task) {
		task.run();
	}
}
