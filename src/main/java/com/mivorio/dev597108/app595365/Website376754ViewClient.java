package com.mivorio.dev597108.app595365;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the loading spinner on the screen's refresh item while a page loads.
 */
final class Website376754ViewClient extends WebViewClient
{
	private final Website376754 activity;
	
	private Website376754ViewClient(Website376754 activity)
	{
		this.activity = activity;
	}
	
	// Package-level entry point to the private constructor.
	Website376754ViewClient(Website376754 activity, byte unused)
	{
		this(activity);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		activity.progressVisible = true;
		activity.showProgress();
	}
	
	@Override
	public void onPageFinished(WebView view, String url)
	{
		activity.progressVisible = false;
		activity.hideProgress();
	}
}
