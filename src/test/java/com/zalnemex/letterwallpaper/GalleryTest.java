/*
 * Robolectric tests of the path from the home button through the category tabs to ShowImage.
 * Loaded images are told apart by the colour of their top-left pixel in the test catalog, and the
 * category uid is matched as a number.
 */
package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

	@Test
	public void aTabShowsItsCategoryAndAnImageOpensShowImageOnIt() throws Exception {
		Activity_Home home = Flow.home();
		home.galleryButton.performClick();
		ScrollableTabsActivity tabs = Robolectric
				.buildActivity(ScrollableTabsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		Flow.assertShows(0xEF5350, () -> tabs.gridView.getChildAt(0));
		// The "Cool" tab is found by its text, and its category holds three images in the test
		// catalog.
		Flow.find(tabs.getWindow(), "Cool").performClick();
		assertEquals(3, tabs.gridView.getCount());
		Flow.assertShows(0x42A5F5, () -> tabs.gridView.getChildAt(1));

		// The second cell of that tab must send position "1" and the tab's uid "2".
		tabs.gridView.performItemClick(tabs.gridView.getChildAt(1), 1, 1);
		Intent opened = shadowOf(tabs).getNextStartedActivity();
		assertEquals("1", opened.getStringExtra("Key"));
		assertEquals("2", opened.getStringExtra("Index"));
		ShowImage show = Robolectric.buildActivity(ShowImage.class, opened).setup().get();
		assertEquals(3, show.pagerAdapter.getCount());
		Flow.assertShows(0x42A5F5, () -> show.viewPager.getChildAt(0));
	}

	/** ShowImage matches the category numerically, so "02" finds the images of uid "2". */
	@Test
	public void showImageMatchesTheCategoryUidAsANumber() throws Exception {
		Flow.home();
		// Key "2" opens the third image of the category.
		ShowImage show = Flow.showImage("2", "02");
		assertEquals(3, show.pagerAdapter.getCount());
		Flow.assertShows(0xAB47BC, () -> show.viewPager.getChildAt(0));
	}
}
