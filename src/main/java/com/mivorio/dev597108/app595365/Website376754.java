/*
 * Shows one web page in an action-bar activity and connects it to the app's ad, action bar and
 * startup-tracking helpers. onCreate styles the action bar, configures the WebView's settings and
 * clients, and then picks what to show. It loads a bundled asset page named by the launching
 * intent if there is one, otherwise the saved history, otherwise a default URL from resources. The
 * refresh menu item is shared by the menu callbacks and the progress helpers, which swap a spinner
 * into it. Each lifecycle callback forwards to AdManager, and pause and resume also pause the
 * WebView and cookie syncing.
 */
package com.mivorio.dev597108.app595365;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website376754 extends SherlockActivity
{
	WebView webView;
	
	private static ResourceHelper iconResolver = new ResourceHelper();
	
	/**
	 * Holds -1 until onCreate reads the style from ActionBarHelper; onStart reapplies whatever
	 * value is stored here.
	 */
	int actionBarStyle = -1;
	private int cachedStyle = -1;
	boolean unusedFlag = false;
	
	boolean progressVisible = false;
	
	boolean geolocationEnabled = false;
	
	/**
	 * Null until onCreateOptionsMenu finds the refresh item, so the progress helpers do nothing
	 * before the menu exists.
	 */
	private MenuItem refreshItem;
	
	private boolean zoomEnabled = true;
	

	/**
	 * Looks up a public no-argument WebView method by name and calls it on the current WebView. A
	 * missing method, an access failure or an exception thrown by the call is swallowed, and a
	 * null webView skips the call, so onPause and onResume carry on either way.
	 */
	private void invokeWebViewMethod(String methodName)
	{
		if (webView != null)
		{
			try
			{
				WebView.class.getMethod(methodName).invoke(webView);
			}
			catch (NoSuchMethodException e)
			{
				// Do nothing, method doesn't exist
			}
			catch (IllegalAccessException e)
			{
				// Do nothing, method cannot be invoked
			}
			catch (InvocationTargetException e)
			{
				// Do nothing, method cannot be invoked
			}
		}
	}

	
	/**
	 * Replaces the refresh item's icon with the indeterminate progress layout; hideProgress clears
	 * the action view to bring the icon back.
	 */
	protected final void showProgress()
	{
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideProgress()
	{
		if (refreshItem != null)
		{
			refreshItem.setActionView(null);
		}
	}
	
	@Override
	public void onBackPressed()
	{
		AdManager.onActivityBackPressed(this);
		super.onBackPressed();
	}
	

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website376754);

		if (actionBarStyle == -1)
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);

		ActionBar ab = getSupportActionBar();
		if (ab != null)
		{
			ActionBarHelper.configureActionBar(ab, false, iconResolver.getDrawableId(this, "button_grid"));
			ActionBarHelper.applyActionBarStyle(this, ab, actionBarStyle);
		}
		
		// Creates the cookie sync singleton that onPause and onResume later fetch with getInstance
		// to stop and start syncing.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
		
		webView.setWebChromeClient(new Website376754ChromeClient(this, (byte) 0));
	
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
			
		webView.setWebViewClient(new Website376754ViewClient(this, (byte) 0));
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		
		// Plugin state is only set when SDK_INT is above ECLAIR_MR1, that is on API level 8 or
		// later.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ECLAIR_MR1)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		
		webView.setDownloadListener(new Website376754DownloadListener(this));
		
		// Handles display of correct webpage
		
		String pageToDisplay = "";
		
		Intent startIntent = getIntent();
		if (startIntent != null)
		{
			pageToDisplay = startIntent.getStringExtra("com.mivorio.dev597108.app595365.NAVIGATION_PAGE");
		}
		
		if ((pageToDisplay != null) && !pageToDisplay.equals(""))
		{
			// Construct the path to the specified page
			String pagePathName = "file:///android_asset/Website376754" + pageToDisplay;
			webView.loadUrl(pagePathName);
		}
		else if (savedInstanceState != null)
			webView.restoreState(savedInstanceState);
		else
			webView.loadUrl(getString(R.string.Website376754_webview_content));
		
		AdManager.setupAds(this, (LinearLayout)findViewById(R.id.contentLayout), AnimationDirection.NONE);
		
		StartupTracker.track(this);
	}
	
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		switch (id)
		{
			case 0:
				dialog = DialogFactory.createDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible)
			showProgress();
		
		return super.onCreateOptionsMenu(menu);
	}
	
	
	@Override
	protected void onDestroy()
	{
		AdManager.onActivityDestroy(this);
		super.onDestroy();
	}


	// Handles back key
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		boolean wasHandled = false;
		
		// Back steps through the WebView's history and consumes the key while there is a page to
		// return to; with no history, or for any other key, the activity's default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
		{
			webView.goBack();
			wasHandled = true;
		}
		
		if (!wasHandled)
			wasHandled = super.onKeyDown(keyCode, event);
	
		return wasHandled;
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int itemId = item.getItemId();
		
		boolean handled = true;
		// Refresh reloads the current page and reports the item as handled; other items go first
		// to the shared action bar handler, then to the superclass if that handler declines.
		switch (itemId)
		{
			case R.id.refresh:
				if (webView != null)
					webView.reload();
				break;
			default:
				handled = ActionBarHelper.handleOptionsItem(this, item);
				if (!handled)
					handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}
	

	@Override
	protected void onPause()
	{
		// Ads are paused before the activity and WebView, and cookie syncing stops last; onResume
		// calls super first and resumes the ads last.
		AdManager.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		super.onPrepareDialog(id, dialog);
	}
	
	
	@Override
	protected void onResume()
	{
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		AdManager.onActivityResume(this);
	}
	

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The WebView's history goes into the bundle too. onCreate restores it when no page extra
        // is given.
        webView.saveState(outState);
    }
    
	@Override
	protected void onStart()
	{
		super.onStart();
		
		AdManager.onActivityStart(this);
		
		// Update the action bar style to the current choice
		ActionBarHelper.updateActionBarStyle(getSupportActionBar(), actionBarStyle);
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		AdManager.onActivityStop(this);
	}

}
