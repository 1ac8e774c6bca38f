/*
 * Starts the splash activity under Robolectric. It checks that the activity sizes its title and
 * icon from the screen width on a 720-pixel base, loads the interstitial and steps the dotted
 * progress bar after 300 ms. It then checks that the home activity starts and the splash finishes
 * exactly 3000 ms after creation.
 */
package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.tomato.photoeditorletter.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void sizesFromTheScreenAnimatesAndOpensHomeAfterThreeSeconds() {
		// Read before setup, so that the later idle can stop 1 ms short of three seconds after
		// creation.
		long created = SystemClock.uptimeMillis();
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		int width = splash.getResources().getDisplayMetrics().widthPixels;
		// With integer division, a 480-pixel-wide screen gives 480 * 80 / 720 = 53 px, which must
		// match exactly.
		assertEquals(width * 80 / 720, ((TextView) splash.findViewById(R.id.tvAppName1)).getTextSize(), 0);
		assertEquals(width * 300 / 720, splash.findViewById(R.id.ivAppIcon).getLayoutParams().width);
		assertTrue(InterstitialAdManager.interstitialAd.isLoaded());
		assertEquals(0, splash.progressBar.b);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(1, splash.progressBar.b);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 2999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(Activity_Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
