package com.mivorio.dev597108.app595365;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up and the menu that every web screen shares. The style index picks a colour of
 * R.array.action_bar_colors.
 */
public final class ActionBarHelper {
	static final String STYLE_KEY = "action_bar_style";
	
	/**
	 * The style index saved in the app's default preferences; 0 when none is saved.
	 */
	public static int getActionBarStyle(Activity activity) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getInt(STYLE_KEY, 0);
	}
	
	/**
	 * The home button shows iconId (0 keeps the current icon) and leads back to the dashboard;
	 * showUp adds the up caret.
	 */
	public static void configureActionBar(ActionBar actionBar, boolean showUp, int iconId) {
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(showUp);
		if (iconId != 0) {
			actionBar.setIcon(iconId);
		}
	}
	
	public static void applyActionBarStyle(Activity activity, ActionBar actionBar, int style) {
		setBackground(activity, actionBar, style);
	}
	
	public static void updateActionBarStyle(ActionBar actionBar, int style) {
		if (actionBar != null) {
			setBackground(actionBar.getThemedContext(), actionBar, style);
		}
	}
	
	// An index outside the colour array leaves the background as it is.
	private static void setBackground(Context context, ActionBar actionBar, int style) {
		TypedArray colors = context.getResources().obtainTypedArray(R.array.action_bar_colors);
		if (style >= 0 && style < colors.length()) {
			actionBar.setBackgroundDrawable(new ColorDrawable(colors.getColor(style, 0)));
		}
		colors.recycle();
	}
	
	public static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}
	
	/**
	 * Home goes back to the dashboard, closing the screens above it; About shows dialog 0. Any
	 * other item returns false.
	 */
	public static boolean handleOptionsItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			ActivityLauncher.launchActivityByName(activity, DashboardActivity.class.getSimpleName(), "Dashboard");
			return true;
		case R.id.about:
			activity.showDialog(0);
			return true;
		default:
			return false;
		}
	}
}
