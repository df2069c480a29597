package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.view.View;

/**
 * The walk over the fallback ad networks, used when a banner shows nothing.
 */
public interface FallbackNetwork {
	void resetFallback();
	void getNextFallbackNetwork(Activity context, View banner);
}
