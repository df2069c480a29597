package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.util.Log;

/**
 * No analytics service is bundled, so a screen's start goes to the Android log.
 */
public final class StartupTracker {
	static final String TAG = "StartupTracker";
	
	public static void track(Activity activity) {
		Log.i(TAG, "started " + activity.getClass().getName());
	}
}
