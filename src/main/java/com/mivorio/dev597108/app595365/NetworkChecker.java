/*
 * Connectivity check made through the system ConnectivityManager.
 */
package com.mivorio.dev597108.app595365;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkChecker {
	
	/**
	 * Whether the active network is connected.
	 */
	static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No connectivity service and no active network both count as unavailable, so the result
		// is false rather than an exception.
		NetworkInfo info = (cm != null) ? cm.getActiveNetworkInfo() : null;
		return info != null && info.isConnected();
	}
}
