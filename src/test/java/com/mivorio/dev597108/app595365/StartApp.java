/*
 * Resolves the activity the manifest marks as launcher, builds it through Robolectric's full
 * lifecycle, and finds its dashboard grid. It then pumps the main looper until every laid-out row
 * has its icon or about five seconds pass. Next it writes one line per row and draws the decor
 * view at display size into a bitmap. The helpers share one rule: a row counts as delivered once
 * its thumbnail's tag is null.
 */
package com.mivorio.dev597108.app595365;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as the launcher does: `mvn -B test -Dtest=StartApp`.
 * It is no test, and the normal test run leaves it out. It prints the dashboard's rows and saves
 * its window to target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
	@Test
	public void start() throws Exception {
		// The activity class is taken from the launch intent's component, not named here, so a
		// change of launcher activity in the manifest is followed without editing this class.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the grid has laid out its
		// rows before the wait begins.
		Activity dashboard = Robolectric.buildActivity(start, launcher).setup().get();
		GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);

		// The icon worker posts each icon back to its row; a delivered row's thumbnail is untagged.
		for (int i = 0; i < 500 && !iconsArrived(grid); i++) {
			// The sleep gives the worker time to finish, and idle() then runs whatever it queued
			// on the main looper; 500 rounds of 10 ms bound the wait at roughly five seconds plus
			// idle time.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Only child views are listed, which are the rows laid out on screen, not every adapter
		// item.
		for (int i = 0; i < grid.getChildCount(); i++) {
			View row = grid.getChildAt(i);
			System.out.println(text(row, R.id.dashboard_title) + " | " + text(row, R.id.dashboard_subtitle)
					+ " | icon " + (iconArrived(row) ? "arrived" : "missing"));
		}

		View window = dashboard.getWindow().getDecorView();
		int width = dashboard.getResources().getDisplayMetrics().widthPixels;
		int height = dashboard.getResources().getDisplayMetrics().heightPixels;
		// Measuring and laying out the decor view exactly at the display size fixes the picture's
		// size; at density 1 the 360dp by 640dp qualifiers give 360 by 640 pixels.
		window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		window.layout(0, 0, width, height);
		// ARGB_8888 takes 4 bytes per pixel, so 360 by 640 needs 921,600 bytes.
		Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The relative path resolves against the working directory, which under Maven is the
		// project root.
		try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved the dashboard's window to target/dashboard.png");
	}

	private static String text(View row, int id) {
		TextView view = (TextView) row.findViewById(id);
		// Any view that is not VISIBLE, whether INVISIBLE or GONE, prints the placeholder,
		// whatever id is passed.
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "(no subtitle)";
	}

	private static boolean iconArrived(View row) {
		ImageView thumbnail = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
		return thumbnail.getTag() == null;
	}

	/**
	 * An empty grid counts as arrived, so the wait loop stops at once when no rows are laid out.
	 */
	private static boolean iconsArrived(GridView grid) {
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (!iconArrived(grid.getChildAt(i))) {
				return false;
			}
		}
		return true;
	}
}
