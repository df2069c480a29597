package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link to a viewer for its URL; each web screen's download listener is one.
 */
class DownloadViewerListener implements DownloadListener {
	private final Activity activity;
	
	DownloadViewerListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
