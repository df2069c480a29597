/*
 * Drives eight web screen activities under Robolectric, each built through setup() and checked
 * through the shadow of its WebView, the activity shadow, the log and the shown dialogs. Tests
 * cover the start page and startup log entry, which source picks the first page, back key
 * handling, the refresh, about and home menu items, the refresh item's action view during loads,
 * downloads, geolocation answers and the saved action bar colour. Most tests loop over one screen
 * of each code style so both must behave alike.
 */
package com.mivorio.dev597108.app595365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The eight web screens, in both code styles (Website376747/48/50/51 and Website376752/53/54/55).
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
	private static final String PAGE_EXTRA = "com.mivorio.dev597108.app595365.NAVIGATION_PAGE";

	private static WebView webView(Activity screen) {
		// Every screen's layout must use this id for a WebView, or the cast throws.
		return (WebView) screen.findViewById(R.id.webView1);
	}

	@Test
	public void everyScreenShowsItsStartPageAndReportsItsStart() {
		Class<?>[] screens = { Website376747.class, Website376748.class, Website376750.class, Website376751.class,
				Website376752.class, Website376753.class, Website376754.class, Website376755.class };
		for (Class<?> screenClass : screens) {
			Activity screen = (Activity) Robolectric.buildActivity(screenClass.asSubclass(Activity.class)).setup().get();
			String name = screenClass.getSimpleName();
			assertEquals("file:///android_asset/" + name + "/index.html", shadowOf(webView(screen)).getLastLoadedUrl());
			boolean tracked = false;
			// Matching on the fully qualified name keeps entries from screens built earlier in the
			// loop from counting for this one.
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(StartupTracker.TAG)) {
				tracked |= item.msg.contains(screenClass.getName());
			}
			assertTrue(name, tracked);
		}
	}

	@Test
	public void navigationPageWinsOverSavedStateWhichWinsOverTheStartPage() throws Exception {
		Intent intent = new Intent().putExtra(PAGE_EXTRA, "/index.html");
		Website376752 screen = Robolectric.buildActivity(Website376752.class, intent).setup().get();
		assertEquals("file:///android_asset/Website376752/index.html", shadowOf(webView(screen)).getLastLoadedUrl());
		// open throws if the asset is absent, so this also proves the loaded page exists in the
		// assets.
		screen.getAssets().open("Website376752/index.html").close();

		ActivityController<Website376747> first = Robolectric.buildActivity(Website376747.class).setup();
		// second.html becomes the current history entry, so a restore that honours saved state
		// lands there rather than on the start page.
		shadowOf(webView(first.get())).pushEntryToHistory("file:///android_asset/Website376747/second.html");
		Bundle saved = new Bundle();
		first.saveInstanceState(saved);
		// The activity's own state, its views among them, is saved beside the WebView's.
		assertTrue(saved.containsKey("android:viewHierarchyState"));
		// setup(saved) hands the bundle to onCreate and onRestoreInstanceState, as a recreation
		// after a kill would.
		Website376747 recreated = Robolectric.buildActivity(Website376747.class).setup(saved).get();
		assertEquals("file:///android_asset/Website376747/second.html", shadowOf(webView(recreated)).getLastLoadedUrl());
	}

	private static void pressBack(Activity screen) {
		// Down then up is sent so the press reaches the screen whether it acts on the down or the
		// up event.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backWalksThePageHistoryBeforeLeaving() {
		Activity[] screens = { Robolectric.buildActivity(Website376748.class).setup().get(),
				Robolectric.buildActivity(Website376753.class).setup().get() };
		for (Activity screen : screens) {
			WebView webView = webView(screen);
			String start = shadowOf(webView).getLastLoadedUrl();
			// The history becomes start, other; the first back returns to start, the second has no
			// earlier entry and finishes the activity.
			shadowOf(webView).pushEntryToHistory(start);
			shadowOf(webView).pushEntryToHistory("file:///android_asset/other.html");
			pressBack(screen);
			assertEquals(start, webView.getUrl());
			assertFalse(screen.isFinishing());
			pressBack(screen);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void menuRefreshesShowsAboutAndGoesHome() {
		Activity[] screens = { Robolectric.buildActivity(Website376750.class).setup().get(),
				Robolectric.buildActivity(Website376754.class).setup().get() };
		for (Activity screen : screens) {
			assertTrue(shadowOf(screen).clickMenuItem(R.id.refresh));
			// A fresh activity has no reloads yet, so exactly one proves the refresh item
			// triggered it.
			assertEquals(1, shadowOf(webView(screen)).getReloadInvocations());

			assertTrue(shadowOf(screen).clickMenuItem(R.id.about));
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(about.isShowing());
			assertEquals(screen.getString(R.string.app_name), shadowOf(about).getTitle().toString());

			// android.R.id.home is the action bar's home item, expected to open the dashboard with
			// FLAG_ACTIVITY_CLEAR_TOP among its flags.
			assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
			Intent home = shadowOf(screen).getNextStartedActivity();
			assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
			assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void refreshItemSpinsWhileAPageLoads() {
		Website376751 classic = Robolectric.buildActivity(Website376751.class).setup().get();
		Website376755 other = Robolectric.buildActivity(Website376755.class).setup().get();
		for (Activity screen : new Activity[] { classic, other }) {
			WebView webView = webView(screen);
			// The private refreshItem field is read reflectively, so renaming it breaks this test.
			MenuItem refresh = ReflectionHelpers.getField(screen, "refreshItem");
			// Calling the client's callbacks directly checks that a started load gives the item an
			// action view and a finished one removes it.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, "file:///android_asset/a.html", null);
			assertNotNull(refresh.getActionView());
			shadowOf(webView).getWebViewClient().onPageFinished(webView, "file:///android_asset/a.html");
			assertNull(refresh.getActionView());
		}
		assertFalse(classic.progressVisible);
		assertFalse(other.progressVisible);
	}

	@Test
	public void downloadOpensAViewerForItsUrl() {
		Activity[] screens = { Robolectric.buildActivity(Website376747.class).setup().get(),
				Robolectric.buildActivity(Website376752.class).setup().get() };
		for (Activity screen : screens) {
			shadowOf(webView(screen)).getDownloadListener()
					.onDownloadStart("http://example.com/report.pdf", "agent", "attachment", "application/pdf", 10);
			Intent viewer = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, viewer.getAction());
			assertEquals("http://example.com/report.pdf", viewer.getDataString());
		}
	}

	@Test
	public void geolocationPromptIsAnsweredWithTheScreensSetting() {
		Website376748 classic = Robolectric.buildActivity(Website376748.class).setup().get();
		Website376753 other = Robolectric.buildActivity(Website376753.class).setup().get();
		// Only the second screen is switched on; the first keeps its default, which the expected
		// answers show as false.
		other.geolocationEnabled = true;
		final List<String> answers = new ArrayList<String>();
		for (Activity screen : new Activity[] { classic, other }) {
			shadowOf(webView(screen)).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://",
					(origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
		}
		// One answer per screen in loop order, each as origin, allow, retain; neither asks to
		// retain the choice.
		assertEquals("[file:// false false, file:// true false]", answers.toString());
	}

	@Test
	public void savedStyleColoursTheActionBar() {
		// The style goes into the default shared preferences, which the screens read when built;
		// style 1 is expected to paint dark_color.
		PreferenceManager.getDefaultSharedPreferences(Robolectric.setupActivity(DashboardActivity.class))
				.edit().putInt(ActionBarHelper.STYLE_KEY, 1).commit();
		Activity[] screens = { Robolectric.buildActivity(Website376750.class).setup().get(),
				Robolectric.buildActivity(Website376754.class).setup().get() };
		for (Activity screen : screens) {
			// The action bar's private container view and its background field are read
			// reflectively, tying the check to those internal names.
			Object container = ReflectionHelpers.getField(screen.getActionBar(), "mContainerView");
			ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
			assertEquals(screen.getResources().getColor(R.color.dark_color), background.getColor());
		}
	}
}
