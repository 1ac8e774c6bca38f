package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app from its launcher as a user does, and waits for what it loads. */
final class Flow {

	static Activity_Home home() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		return Robolectric.buildActivity(Activity_Home.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}

	/** ShowImage as the gallery opens it: "Key" the position in the category, "Index" its uid. */
	static ShowImage showImage(String key, String index) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowImage.class);
		return Robolectric.buildActivity(ShowImage.class, intent.putExtra("Key", key).putExtra("Index", index))
				.setup().get();
	}

	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static int color(View view) {
		return view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap().getPixel(0, 0) & 0xFFFFFF : -1;
	}

	/** Waits for the loader to put the catalog image of that colour into the view. */
	static void assertShows(int rgb, Supplier<View> view) throws InterruptedException {
		await(() -> color(view.get()) == rgb);
		assertEquals(Integer.toHexString(rgb), Integer.toHexString(color(view.get())));
	}

	/** The view on that window that shows the text or has it as its description. */
	static View find(Window window, String text) {
		ArrayList<View> found = new ArrayList<View>();
		window.getDecorView().findViewsWithText(found, text,
				View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return found.get(0);
	}

	static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
}
