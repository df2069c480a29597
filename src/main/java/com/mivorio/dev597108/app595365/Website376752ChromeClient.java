package com.mivorio.dev597108.app595365;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's geolocation prompt with the screen's geolocationEnabled, not remembered.
 */
final class Website376752ChromeClient extends WebChromeClient
{
	private final Website376752 activity;
	
	private Website376752ChromeClient(Website376752 activity)
	{
		this.activity = activity;
	}
	
	// Package-level entry point to the private constructor.
	Website376752ChromeClient(Website376752 activity, byte unused)
	{
		this(activity);
	}
	
	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
	{
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
