package com.mivorio.dev597108.app595365;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link to a viewer for its URL.
 */
final class Website376752DownloadListener implements DownloadListener
{
	private final Website376752 activity;
	
	Website376752DownloadListener(Website376752 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
