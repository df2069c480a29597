/*
 * Robolectric tests of the banners on web screens. They check that a started screen's content
 * layout holds its WebView and then one banner, that showInGroup returns false and adds nothing
 * when it cannot show, and that a shown banner slides away after twenty seconds unless the network
 * is down or the banner is already gone.
 */
package com.mivorio.dev597108.app595365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private Activity screen;
	private LinearLayout content;

	@Before
	public void startScreen() {
		// setup() takes the screen through create, start and resume before any test looks at its
		// layout.
		screen = Robolectric.buildActivity(Website376751.class).setup().get();
		content = (LinearLayout) screen.findViewById(R.id.contentLayout);
	}

	@Test
	public void webScreenContentHoldsTheWebViewAndTheBanner() {
		Activity other = Robolectric.buildActivity(Website376754.class).setup().get();
		for (Activity screen : new Activity[] { this.screen, other }) {
			LinearLayout content = (LinearLayout) screen.findViewById(R.id.contentLayout);
			// Exactly two children: the WebView first, then the banner whose text is "Ad"; an
			// extra or a missing banner fails here.
			assertEquals(2, content.getChildCount());
			assertTrue(content.getChildAt(0) instanceof WebView);
			assertEquals("Ad", ((TextView) content.getChildAt(1)).getText().toString());
		}
	}

	@Test
	public void nothingIsShownWithoutAContainerOrAnAvailableNetwork() {
		assertFalse(new PrimaryAdNetwork().showInGroup(screen, null, AnimationDirection.NONE));
		assertFalse(new SecondAdNetwork().showInGroup(screen, content, AnimationDirection.NONE));
		assertFalse(new NoOpAdView().showInGroup(screen, content, AnimationDirection.NONE));
		// The count is still two, so none of the three failed calls left a view in the layout.
		assertEquals(2, content.getChildCount());
	}

	private View showBanner(AnimationDirection direction) {
		assertTrue(new PrimaryAdNetwork().showInGroup(screen, content, direction));
		// The banner just shown is the last child of content.
		return content.getChildAt(content.getChildCount() - 1);
	}

	private static void idle(int seconds) {
		// Moves the paused main looper's clock forward so that posts falling due within that time
		// run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void bannerSlidesAwayTwentySecondsAfterItWasAdded() {
		for (AnimationDirection direction : new AnimationDirection[] { AnimationDirection.UP, AnimationDirection.DOWN }) {
			View banner = showBanner(direction);
			// At 19 seconds no slide has started; after 2 more, 21 in all, exactly one has run and
			// its listener has set the banner GONE.
			idle(19);
			assertTrue(shadowOf(banner).getAnimations().isEmpty());
			assertEquals(View.VISIBLE, banner.getVisibility());
			idle(2);
			assertEquals(1, shadowOf(banner).getAnimations().size());
			assertEquals(View.GONE, banner.getVisibility());
		}
	}

	@Test
	public void noSlideWhenTheNetworkIsDownOrTheBannerIsGone() {
		View gone = showBanner(AnimationDirection.UP);
		gone.setVisibility(View.GONE);
		ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the banner shown next is the offline case.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		View offline = showBanner(AnimationDirection.DOWN);
		// Thirty seconds is well past the twenty-second delay, so any slide still pending would
		// have run by now.
		idle(30);
		assertTrue(shadowOf(gone).getAnimations().isEmpty());
		assertTrue(shadowOf(offline).getAnimations().isEmpty());
		assertEquals(View.VISIBLE, offline.getVisibility());
	}
}
