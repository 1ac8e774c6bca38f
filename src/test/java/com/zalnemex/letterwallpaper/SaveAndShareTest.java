/*
 * Robolectric tests of what ShowImage does with the screen it captures. Rate saves the capture and
 * opens CropActivity, crop cuts the marked part, and share and wallpaper go through the storage
 * permission before opening ShareActivitySingle. Files are read back from the "Letter Wallpaper"
 * folder on emulated external storage, so the tests count what lies there.
 */
package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;

import com.zalnemex.letterwallpaper.commonclasses.ShareActivitySingle;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveAndShareTest {

	private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	/**
	 * The name has to equal the app_name string that CropActivity builds its folder from.
	 */
	private final File saves = new File(Environment.getExternalStorageDirectory(), "Letter Wallpaper");

	private CropActivity saveAndOpenCrop(ShowImage show) {
		// Rate saves the capture and starts CropActivity, and the test builds that activity from
		// the started intent.
		show.rateButton.performClick();
		return Robolectric.buildActivity(CropActivity.class, shadowOf(show).getNextStartedActivity()).setup().get();
	}

	/**
	 * Idling the main looper runs whatever the positive button posted.
	 */
	private static void grant(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rateSavesTheCaptureAndCropCutsTheMarkedPart() {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		CropActivity crop = saveAndOpenCrop(show);
		// At this point the only file in the folder is the capture.
		Bitmap capture = BitmapFactory.decodeFile(saves.listFiles()[0].getPath());
		// The capture is as wide as ShowImage's main layout.
		assertEquals(show.mainLayout.getWidth(), capture.getWidth());
		assertSame(BitmapHolder.image, crop.cropView.image);

		RectF shown = crop.cropView.shownBounds();
		// The drag runs from the upper right to the lower left of the middle half. CropView's min
		// and max turn it into the centred rectangle from centerX−w/4 to centerX+w/4 and top+h/4
		// to bottom−h/4, half the shown width and height.
		Flow.touch(crop.cropView, MotionEvent.ACTION_DOWN, shown.centerX() + shown.width() / 4, shown.top + shown.height() / 4);
		Flow.touch(crop.cropView, MotionEvent.ACTION_UP, shown.centerX() - shown.width() / 4, shown.bottom - shown.height() / 4);
		Flow.find(crop.getWindow(), "Crop").performClick();
		assertEquals("Cropped image saved", ShadowToast.getTextOfLatestToast());
		assertEquals(2, saves.listFiles().length);
		// listFiles gives no set order, so the cut is picked by its "crop" prefix.
		File saved = saves.listFiles()[0].getName().startsWith("crop") ? saves.listFiles()[0] : saves.listFiles()[1];
		Bitmap part = BitmapFactory.decodeFile(saved.getPath());
		// A tolerance of 1 allows for the int truncation in crop().
		assertEquals(capture.getWidth() / 2, part.getWidth(), 1);
		assertEquals(capture.getHeight() / 2, part.getHeight(), 1);
		// The mark is centred, so the cut's centre pixel is the capture's centre pixel.
		assertEquals(capture.getPixel(capture.getWidth() / 2, capture.getHeight() / 2),
				part.getPixel(part.getWidth() / 2, part.getHeight() / 2));
	}

	@Test
	public void cropWithNothingMarkedSavesNothing() {
		Flow.home();
		CropActivity crop = saveAndOpenCrop(Flow.showImage("0", "1"));
		Flow.find(crop.getWindow(), "Crop").performClick();
		assertEquals("Mark the part to crop", ShadowToast.getTextOfLatestToast());
		// Only the capture remains, since nothing was cut.
		assertEquals(1, saves.listFiles().length);
	}

	@Test
	public void withoutThePermissionShareRequestsItThenOffersSettingsThenExplains() {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		show.shareButton.performClick();
		// On the first click without the permission, the request is expected to go out directly
		// with code 100.
		ShadowActivity.PermissionsRequest direct = shadowOf(show).getLastRequestedPermission();
		assertEquals(100, direct.requestCode);

		// A second click, still denied and with no rationale, must bring a dialog whose positive
		// button opens this app's details settings with code 101 and sets the flag.
		show.shareButton.performClick();
		grant(ShadowAlertDialog.getLatestAlertDialog());
		ShadowActivity.IntentForResult settings = shadowOf(show).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
		assertEquals(Uri.fromParts("package", show.getPackageName(), null), settings.intent.getData());
		assertEquals(101, settings.requestCode);
		assertTrue(Activity_Home.openedSettings);

		// Once a rationale is due, the dialog's positive button must request the permission again
		// with code 100.
		shadowOf(show.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
		show.shareButton.performClick();
		grant(ShadowAlertDialog.getLatestAlertDialog());
		assertNotSame(direct, shadowOf(show).getLastRequestedPermission());
		assertEquals(100, shadowOf(show).getLastRequestedPermission().requestCode);
	}

	private static ShareActivitySingle openShareScreen(ShowImage show) {
		Intent opened = shadowOf(show).getNextStartedActivity();
		assertEquals(ShareActivitySingle.class.getName(), opened.getComponent().getClassName());
		assertTrue(new File(opened.getStringExtra("SELECTED_PHOTO")).isFile());
		return Robolectric.buildActivity(ShareActivitySingle.class, opened).setup().get();
	}

	@Test
	public void shareSendsTheSavedCaptureAsAPng() {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		// With the permission granted up front, share must go straight to the share screen.
		shadowOf(show.getApplication()).grantPermissions(STORAGE);
		show.shareButton.performClick();
		ShareActivitySingle share = openShareScreen(show);
		Flow.find(share.getWindow(), "Share").performClick();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());
		// The stream must be the file Uri of the same saved path.
		assertEquals(Uri.fromFile(new File(share.getIntent().getStringExtra("SELECTED_PHOTO"))), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void wallpaperAsksForThePermissionThenSetsTheSavedCapture() {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		// The first click only asks, and after the grant the second click proceeds.
		show.wallpaperButton.performClick();
		assertEquals(100, shadowOf(show).getLastRequestedPermission().requestCode);
		shadowOf(show.getApplication()).grantPermissions(STORAGE);
		show.wallpaperButton.performClick();
		ShareActivitySingle share = openShareScreen(show);
		Flow.find(share.getWindow(), "Set as").performClick();
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(share)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// sameAs compares pixels, so the wallpaper must match the saved file's decoded bitmap.
		assertTrue(BitmapFactory.decodeFile(share.getIntent().getStringExtra("SELECTED_PHOTO")).sameAs(wallpaper));
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
	}
}
