/*
 * Robolectric tests of ShowImage in category "1": paging by buttons and by swipe, the move counter
 * that brings up the house-ad frame and then the interstitial, the banner choice from bannerList,
 * and the house ad that leaves installed apps out. Images are identified by the colour of their
 * first pixel in the test catalog.
 */
package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowImageTest {

	@Test
	public void nextPrevAndSwipeMoveOnePageAndTheCounterShowsTheAdFrameThenTheInterstitial() throws Exception {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		Flow.assertShows(0xEF5350, () -> show.viewPager.getChildAt(0));
		// Next moves one page. The two prevs from page 1 end at 0, so prev does not go below the
		// first page.
		show.nextButton.performClick();
		Flow.assertShows(0xFFA726, () -> show.viewPager.getChildAt(0));
		show.prevButton.performClick();
		show.prevButton.performClick();
		assertEquals(0, show.viewPager.getCurrentItem());
		// A leftward drag from x 300 to 20 must advance exactly one page.
		Flow.touch(show.viewPager, MotionEvent.ACTION_DOWN, 300, 100);
		Flow.touch(show.viewPager, MotionEvent.ACTION_UP, 20, 100);
		assertEquals(1, show.viewPager.getCurrentItem());
		assertEquals(View.GONE, show.interAdFrame.getVisibility());

		// After these moves this next is expected to show the house-ad frame. Back then hides the
		// frame instead of finishing the activity.
		show.nextButton.performClick();
		assertEquals(View.VISIBLE, show.interAdFrame.getVisibility());
		show.onBackPressed();
		assertEquals(View.GONE, show.interAdFrame.getVisibility());
		assertFalse(show.isFinishing());

		show.prevButton.performClick();
		// By now the interstitial has loaded, and the following next shows it, leaving it no
		// longer loaded.
		assertTrue(InterstitialAdManager.interstitialAd.isLoaded());
		show.nextButton.performClick();
		assertFalse(InterstitialAdManager.interstitialAd.isLoaded());
		// With no frame up, back finishes the activity.
		show.onBackPressed();
		assertTrue(show.isFinishing());
	}

	@Test
	public void bannerTwoShowsEntryThreeAndOpensItsUrl() throws Exception {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		Flow.assertShows(0x3F51B5, () -> show.banner2View);
		assertEquals(View.VISIBLE, show.banner2View.getVisibility());
		show.banner2View.performClick();
		Intent opened = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("https://example.com/banner3", opened.getDataString());
	}

	@Test
	public void withFourBannersOnlyBannerOneShowsEntryTwo() throws Exception {
		Flow.home();
		// Removing index 4 leaves four banners, and then only banner one shows, with the entry at
		// index 1.
		Activity_Home.bannerList.remove(4);
		ShowImage show = Flow.showImage("0", "1");
		Flow.assertShows(0x009688, () -> show.banner1View);
		assertEquals(View.VISIBLE, show.banner1View.getVisibility());
		assertEquals(View.GONE, show.banner2View.getVisibility());
		show.banner1View.performClick();
		assertEquals("https://example.com/banner2", shadowOf(show).getNextStartedActivity().getDataString());
	}

	@Test
	public void houseAdLeavesInstalledAppsOutOpensTheShownOnesStoreLinkAndCloses() throws Exception {
		// Installing the first app's package leaves one candidate in filteredItems.
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.first";
		shadowOf(Flow.home().getPackageManager()).installPackage(installed);
		ShowImage show = Flow.showImage("0", "1");
		assertEquals(1, ShowImage.filteredItems.size());
		Flow.assertShows(0x00BCD4, () -> show.interImage);

		show.interAdFrame.setVisibility(View.VISIBLE);
		// Clicking the frame opens the store link built from the remaining app's package and hides
		// the frame. The Close button hides it too.
		show.interAdFrame.performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.second&hl=en",
				shadowOf(show).getNextStartedActivity().getDataString());
		assertEquals(View.GONE, show.interAdFrame.getVisibility());
		show.interAdFrame.setVisibility(View.VISIBLE);
		Flow.find(show.getWindow(), "Close").performClick();
		assertEquals(View.GONE, show.interAdFrame.getVisibility());
	}
}
