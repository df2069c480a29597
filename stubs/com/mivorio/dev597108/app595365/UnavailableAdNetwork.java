// Base of the ad network stand-ins that report unavailable: no ad service is bundled or rebuilt,
// so they show nothing.
package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.view.View;

abstract class UnavailableAdNetwork extends BaseAdView {

	@Override
	protected boolean isAvailable() {
		return false;
	}

	@Override
	protected boolean bindView(Activity activity, View view) {
		return false;
	}

	@Override
	protected int getLayoutResId() {
		return 0;
	}
}
