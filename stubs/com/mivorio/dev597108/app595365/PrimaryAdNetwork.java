// Stand-in for the primary ad network's banner: no ad service is bundled or rebuilt. It shows the
// placeholder layout R.layout.primary_ad_banner, the word "Ad" on a solid colour.
package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.view.View;

public final class PrimaryAdNetwork extends BaseAdView {

	@Override
	protected boolean isAvailable() {
		return true;
	}

	@Override
	protected boolean bindView(Activity activity, View view) {
		return true;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.primary_ad_banner;
	}
}
