/*
 * Robolectric tests of the dashboard. They check the grid rows and their icons, which a worker
 * thread loads and LruDrawableCache keeps; the guards for a worker that is ending, a recycled row
 * and an out-of-range position; launching by class name through ActivityLauncher, including a
 * class that is not an Activity; the release of icons on stop and their reload on restart; and an
 * AudioItem round trip through a Parcel.
 */
package com.mivorio.dev597108.app595365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
	private ActivityController<DashboardActivity> controller;
	private DashboardActivity dashboard;
	private GridView grid;

	@Before
	public void startDashboard() {
		// setup() runs create, start and resume, so the grid already has its adapter.
		controller = Robolectric.buildActivity(DashboardActivity.class).setup();
		dashboard = controller.get();
		grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
	}

	private static ImageView thumbnail(View row) {
		return (ImageView) row.findViewById(R.id.dashboard_thumbnail);
	}

	private static Bitmap icon(View row) {
		Drawable d = thumbnail(row).getDrawable();
		return (d instanceof BitmapDrawable) ? ((BitmapDrawable) d).getBitmap() : null;
	}

	/** Runs the main looper until the worker has delivered the row's icon, 5 s at most. */
	private static Bitmap awaitIcon(View row) throws InterruptedException {
		// The wait lasts while the thumbnail still carries a tag or shows no bitmap; sleeping lets
		// the worker thread progress, and idling runs what it posted to the main looper.
		for (int i = 0; i < 500 && (thumbnail(row).getTag() != null || icon(row) == null); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return icon(row);
	}

	private View rowView(int row) {
		// A null convertView makes the adapter build a fresh row on each call.
		return grid.getAdapter().getView(row, null, grid);
	}

	private static int iconColour(Context context, int row) {
		Drawable d = context.getResources().obtainTypedArray(R.array.activity_000_icons).getDrawable(row);
		// The pixel at (24, 24) serves as the icon's fingerprint when comparing it with what a row
		// shows.
		return ((BitmapDrawable) d).getBitmap().getPixel(24, 24);
	}

	@Test
	public void showsOneRowPerScreenWhoseIconArrivesThroughTheWorker() throws Exception {
		// Eight rows, one for each web screen in the resource arrays.
		assertEquals(8, grid.getAdapter().getCount());
		View row = rowView(2);
		assertEquals("Website 376750", ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
		TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
		assertEquals("Web screen 3", subtitle.getText().toString());
		assertEquals(View.VISIBLE, subtitle.getVisibility());
		// Row 2's icon must match the third entry of activity_000_icons.
		assertEquals(iconColour(dashboard, 2), awaitIcon(row).getPixel(24, 24));

		// Now cached: a new view for the row gets its icon at once.
		View again = grid.getAdapter().getView(2, null, grid);
		assertNull(thumbnail(again).getTag());
		assertEquals(iconColour(dashboard, 2), icon(again).getPixel(24, 24));
	}

	@Test
	public void rowQueuedWhileTheWorkerIsLeavingItsLoopGetsItsIcon() throws Exception {
		DashboardGridAdapter adapter = new DashboardGridAdapter(dashboard);
		// ReflectionHelpers reads the adapter's private thumbnailLoader field.
		ThumbnailLoader loader = ReflectionHelpers.getField(adapter, "thumbnailLoader");
		// A worker thread that has found the queue empty and has not yet ended.
		CountDownLatch leaving = new CountDownLatch(1);
		// This thread blocks on the latch and never reads the queue, yet row 6 must still get its
		// icon once the latch is released.
		loader.workerThread = new Thread(() -> {
			try {
				leaving.await();
			} catch (InterruptedException e) {
			}
		});
		loader.workerThread.start();
		View row = adapter.getView(6, null, grid);
		leaving.countDown();
		assertEquals(iconColour(dashboard, 6), awaitIcon(row).getPixel(24, 24));
	}

	@Test
	public void emptySubtitleIsHidden() throws Exception {
		// The array is changed in place through reflection, so the next getView for row 1 sees an
		// empty subtitle.
		java.lang.reflect.Field subtitles = DashboardGridAdapter.class.getDeclaredField("subtitles");
		subtitles.setAccessible(true);
		((String[]) subtitles.get(grid.getAdapter()))[1] = "";
		View row = grid.getAdapter().getView(1, null, grid);
		assertEquals(View.GONE, row.findViewById(R.id.dashboard_subtitle).getVisibility());
	}

	@Test
	public void tappingARowStartsItsScreenOnTopOfTheTask() {
		// Position 4 of the class-name array resolves to Website376752.
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		Intent started = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Website376752.class.getName(), started.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP reuses a running instance of the screen and closes those above
		// it.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// An unknown class name starts nothing and throws nothing.
		ActivityLauncher.launchActivityByName(dashboard, "NoSuchScreen", "Missing");
		assertNull(shadowOf(dashboard).getNextStartedActivity());

		Intent any = new Intent("com.mivorio.dev597108.app595365.ANY");
		ActivityLauncher.launchIntent(dashboard, any);
		// The started intent is the very object that was passed in.
		assertSame(any, shadowOf(dashboard).getNextStartedActivity());
	}

	/** Not an Activity: the launcher runs its runIntent methods instead. */
	public static final class Runner {
		/**
		 * Kept static so the test can read what the launcher's reflective calls recorded.
		 */
		static final List<Object> sources = new ArrayList<Object>();

		/**
		 * Whether or not this overload runs, no exception may reach the test, and the Context
		 * overload must record the dashboard exactly once.
		 */
		public void runIntent(Activity source) {
			throw new IllegalStateException("a failing runIntent");
		}

		public void runIntent(Context source) {
			sources.add(source);
		}
	}

	@Test
	public void aClassThatIsNoActivityHasItsRunIntentMethodsRun() {
		// The binary name of the nested class, given without its package like the screen names.
		ActivityLauncher.launchActivityByName(dashboard, "DashboardTest$Runner", "Runner");
		assertEquals(1, Runner.sources.size());
		assertSame(dashboard, Runner.sources.get(0));
		// A class that is not an Activity gets its methods run, but no activity is started.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}

	@Test
	public void iconsAreReleasedOnStopAndReopenedOnRestart() throws Exception {
		// Stopping releases the icons and restarting reopens them, after which every row must load
		// its icon again.
		controller.pause().stop();
		controller.restart().resume();
		for (int row = 0; row < grid.getAdapter().getCount(); row++) {
			View view = rowView(row);
			assertEquals(iconColour(dashboard, row), awaitIcon(view).getPixel(24, 24));
		}
	}

	@Test
	public void lateIconForARecycledViewIsDropped() throws Exception {
		DashboardGridAdapter adapter = new DashboardGridAdapter(dashboard);
		// Row 5's icon is cached first.
		awaitIcon(adapter.getView(5, null, grid));
		ThumbnailLoader loader = ReflectionHelpers.getField(adapter, "thumbnailLoader");
		// The join waits for the worker to end, so row 5 is cached before row 3 is asked for.
		loader.workerThread.join();
		View row = adapter.getView(3, null, grid);
		// Recycled to row 5, which is cached, before row 3's icon arrives.
		adapter.getView(5, row, grid);
		loader.workerThread.join();
		shadowOf(Looper.getMainLooper()).idle();
		// Row 3's late icon must not replace the cached icon of row 5 that the recycled view now
		// shows.
		assertEquals(iconColour(dashboard, 5), icon(row).getPixel(24, 24));
	}

	@Test
	public void rowOutsideTheIconArrayGetsNoCallback() {
		ThumbnailLoader loader = new ThumbnailLoader(new LruDrawableCache(dashboard), dashboard);
		final List<Drawable> delivered = new ArrayList<Drawable>();
		// Both -1 and 8 lie outside the eight-entry icon array.
		for (int position : new int[] { -1, 8 }) {
			ThumbnailRequest request = new ThumbnailRequest(loader, (byte) 0);
			request.position = position;
			request.callback = delivered::add;
			loader.pendingRequests.add(request);
		}
		// The worker's Runnable runs directly on the test thread and drains both requests at once.
		loader.worker.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(delivered.isEmpty());
		// Nothing is cached for the invalid position either.
		assertFalse(loader.cache.containsDrawable(8));
	}

	@Test
	public void cacheStoresBitmapsAndRasterizesOtherDrawables() {
		LruDrawableCache cache = new LruDrawableCache(dashboard);
		ShapeDrawable shape = new ShapeDrawable();
		shape.setIntrinsicHeight(48);
		// A ShapeDrawable has no bitmap, so the cache draws it into one; with no intrinsic width
		// set, the bitmap is still 1 pixel wide and keeps the height of 48.
		cache.putDrawable(1, shape);
		Bitmap stored = ((BitmapDrawable) cache.getDrawable(1)).getBitmap();
		assertEquals(1, stored.getWidth());
		assertEquals(48, stored.getHeight());

		Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		cache.putDrawable(2, new BitmapDrawable(dashboard.getResources(), bitmap));
		// The cache stores a BitmapDrawable's own bitmap as it is.
		assertSame(bitmap, ((BitmapDrawable) cache.getDrawable(2)).getBitmap());
		assertFalse(cache.containsDrawable(3));
	}

	@Test
	public void audioItemTravelsInAParcel() {
		Parcel parcel = Parcel.obtain();
		// writeParcelable writes the class name ahead of the empty body, and readParcelable uses
		// that name to find CREATOR.
		parcel.writeParcelable(new AudioItem((byte) 0), 0);
		parcel.setDataPosition(0);
		assertTrue(parcel.readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
		parcel.recycle();
		// newArray returns a typed AudioItem array of the requested length, filled with nulls.
		Object[] items = AudioItem.CREATOR.newArray(3);
		assertTrue(items instanceof AudioItem[]);
		assertEquals(3, items.length);
		assertNull(items[2]);
	}
}
