/*
 * Displays a web page in a single WebView screen, with the source picked in onCreate. That source
 * is an asset page named in the intent, else WebView state saved in the bundle, else a default URL
 * from a string resource. Lifecycle callbacks forward to AdManager, and pause/resume also suspend
 * or restart the WebView and cookie syncing. A refresh item reloads, and the back key steps
 * through WebView history before exiting. progressVisible remembers a progress request until
 * onCreateOptionsMenu creates refreshItem and can show it.
 */
package com.mivorio.dev597108.app595365;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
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

public class Website376751 extends SherlockActivity {
  WebView webView;

  /**
   * -1 stands for "style not set"; onCreate assigns it from ActionBarHelper, and every onStart
   * applies it again.
   */
  int themeIndex = -1;
  @SuppressWarnings("unused")
  private int unusedIndex = -1;
  @SuppressWarnings("unused")
  boolean unusedFlag = false;
  /**
   * Consulted during menu creation; true makes the refresh item start out as a progress spinner.
   */
  boolean progressVisible = false;
  boolean geolocationEnabled = false;
  private boolean zoomEnabled = true;

  private MenuItem refreshItem;
  private static ResourceHelper resourceHelper;
  
  static {
    resourceHelper = new ResourceHelper();
  }

  /**
   * Invokes a public no-argument WebView method found by name. Platform versions without that
   * method throw NoSuchMethodException, which is caught, so the call quietly does nothing. It also
   * does nothing when webView is null.
   */
  private void callWebViewMethod(String name){
    // Invokes a no-argument WebView method by name, ignoring any failure.
    if (webView != null) {
      try {
          WebView.class.getMethod(name).invoke(webView);
      } catch (NoSuchMethodException unused) {
      } catch (IllegalAccessException unused) {
      } catch (InvocationTargetException unused) {
      }
    }
  }
  
  /**
   * A no-op before onCreateOptionsMenu stores refreshItem, which is why menu creation checks
   * progressVisible again.
   */
  protected final void showProgress() {
    if(refreshItem != null){
      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }

  protected final void hideProgress() {
    if(refreshItem != null){
      refreshItem.setActionView(null);
    }
  }
  
  @Override
  public void onBackPressed() {
    // AdManager runs first because super.onBackPressed may end the activity.
    AdManager.onActivityBackPressed(this);
    
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.website376751);

    if (themeIndex == -1) {
      themeIndex = ActionBarHelper.getActionBarStyle(this);
    }

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      ActionBarHelper.configureActionBar(
          actionBar,
          false,
          resourceHelper.getDrawableId(this, "button_grid"));
      ActionBarHelper.applyActionBarStyle(this, actionBar, themeIndex);
    }
    
    // onResume and onPause both rely on this instance existing when they call
    // CookieSyncManager.getInstance.
    CookieSyncManager.createInstance(this);

    webView = (WebView)findViewById(R.id.webView1);

    webView.setWebChromeClient(new ChromeClient376751(this, (byte) 0));  
    if (geolocationEnabled) {
      webView.getSettings().setGeolocationEnabled(true);
    }

    webView.setWebViewClient(new ViewClient376751(this, (byte) 0));
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    
    webView.getSettings().setLightTouchEnabled(true);
    
    webView.getSettings().setDatabaseEnabled(true); 
    // Resolves to the app's private data folder, for instance /data/data/a.b/databases/ for
    // package a.b.
    webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    webView.getSettings().setDomStorageEnabled(true); 
    
    // set plug ins on
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
      // Executed only on API level 8 and newer, above ECLAIR_MR1.
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }
    
    // Enable zooming.
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    // This and the surrounding zoom and viewport calls all take zoomEnabled, so the single field
    // governs zoom controls, overview mode and wide viewport together.
    webView.getSettings().setSupportZoom(zoomEnabled);
    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);
    
    webView.setDownloadListener(
      new DownloadListener376751(this));
    // Source order: a non-empty NAVIGATION_PAGE extra first, then saved state, then the default
    // resource URL.
    String pageToDisplay = ""; 
    Intent intent = getIntent();
    if(intent != null){
      pageToDisplay = intent.getStringExtra("com.mivorio.dev597108.app595365.NAVIGATION_PAGE");
    }
    // Null (no extra) and empty values both move on to the next case. Because the extra takes
    // precedence, a recreated screen with the same intent reloads its page instead of restoring
    // the history.
    if(pageToDisplay != null && !pageToDisplay.equals("")){
      String url = "file:///android_asset/Website376751" + pageToDisplay;
      webView.loadUrl(url);
    }
    else if(savedInstanceState != null){
      webView.restoreState(savedInstanceState);
    }else {
      webView.loadUrl(getString(R.string.Website376751_webview_content));
    }
    
    LinearLayout rootView = (LinearLayout) findViewById(R.id.contentLayout);
    AdManager.setupAds(this, rootView, AnimationDirection.NONE);
    
    StartupTracker.track(this);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog;

    // For id 0 DialogFactory creates the dialog; the default implementation handles other ids.
    switch (id) {
    case 0:
      dialog = DialogFactory.createDialog(this);
      break;
        
    default:
      dialog = super.onCreateDialog(id);
      break;
    }

    return dialog;
  }

  // --------------------------------------------------------------------------
  // Menus
  // --------------------------------------------------------------------------

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.webview_options_menu, menu);
    ActionBarHelper.inflateCommonMenu(inflater, menu);
    refreshItem = menu.findItem(R.id.refresh);

    if(progressVisible){
      showProgress();
    }

    return super.onCreateOptionsMenu(menu);
  }


  @Override
  protected void onDestroy() {
    AdManager.onActivityDestroy(this);
    super.onDestroy();
  }
    
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key is consumed only while the WebView can go back. After that, super takes it and
    // onBackPressed with its AdManager hook runs.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    
    return super.onKeyDown(keyCode, event);
  }
  
  // --------------------------------------------------------------------------
  // Options menu
  // --------------------------------------------------------------------------

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled; 

    switch (item.getItemId()) {
    // Always reports handled for refresh, whether or not a WebView exists.
    case R.id.refresh:
      if(webView != null){
        webView.reload();
      }
      handled = true;
      break;
    default:
      // Items the ActionBarHelper does not handle pass on to the default implementation.
      handled = ActionBarHelper.handleOptionsItem(this, item);

      if(!handled){
        handled = super.onOptionsItemSelected(item);
      }
      break;
    }

    return handled;
  }
  
  @Override
  protected void onPause() {
    // Runs ads, activity, WebView pause, then cookie sync stop, in that order; onResume roughly
    // reverses it.
    AdManager.onActivityPause(this);
    
    super.onPause();
    callWebViewMethod("onPause");
    // Stop cookie syncing while the activity is paused
    CookieSyncManager.getInstance().stopSync();
  }

  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
    super.onPrepareDialog(id, dialog);
  }

  @Override
  protected void onResume() {
    super.onResume();
    callWebViewMethod("onResume");
    // Resume cookie syncing
    CookieSyncManager.getInstance().startSync();
    AdManager.onActivityResume(this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves WebView history into the bundle that onCreate restores from when no page extra is
    // supplied.
    webView.saveState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    AdManager.onActivityStart(this);
    // Reapplied on every start, so the action bar style matches themeIndex whenever the screen
    // becomes visible again.
    ActionBarHelper.updateActionBarStyle(getSupportActionBar(), themeIndex);
  }

  @Override
  protected void onStop() {
    super.onStop();
    AdManager.onActivityStop(this);
  }
}
