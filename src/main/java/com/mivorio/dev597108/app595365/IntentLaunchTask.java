/*
 * Defers starting an activity: the intent is held until run, then started from the source
 * activity.
 */
package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.content.Intent;

final class IntentLaunchTask implements Runnable {
	private final Activity source;
	private final Intent intent;
	
	IntentLaunchTask(Activity source, Intent intent) {
		this.source = source;
		this.intent = intent;
	}
	
	@Override
	public void run() {
		source.startActivity(intent);
	}
}
