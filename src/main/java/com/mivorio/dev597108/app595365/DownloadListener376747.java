package com.mivorio.dev597108.app595365;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link to a viewer for its URL.
 */
final class DownloadListener376747 implements DownloadListener {
  private final Website376747 activity;

  DownloadListener376747(Website376747 activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
