// Stand-in for the eleventh ad network: no ad service is bundled or rebuilt, so it reports
// unavailable and shows nothing.
package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.view.View;

public final class EleventhAdNetwork extends BaseAdView {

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
