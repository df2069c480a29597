package com.mivorio.dev597108.app595365;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers a page's geolocation prompt with the screen's geolocationEnabled, not remembered.
 */
final class ChromeClient376747 extends WebChromeClient {
  private final Website376747 activity;

  private ChromeClient376747(Website376747 activity) {
    this.activity = activity;
  }

  // Package-level entry point to the private constructor.
  ChromeClient376747(Website376747 activity, byte unused) {
    this(activity);
  }

  @Override
  public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    callback.invoke(origin, activity.geolocationEnabled, false);
  }
}
