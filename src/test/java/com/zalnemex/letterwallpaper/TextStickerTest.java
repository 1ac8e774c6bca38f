/*
 * Drives the image screen's text-sticker dialog and its colour picker through the Flow helpers.
 * One test covers the font spinner, the empty-text toast, the OK that styles the sticker, Cancel,
 * and dragging the sticker. The other covers the picker's positive and negative buttons and the
 * colour the sticker takes afterwards.
 */
package com.zalnemex.letterwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalnemex.letterwallpaper.app.PhotoEditorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

	@Test
	public void okStylesTheStickerWithTheTextAndFontAndTheStickerDrags() {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		show.moreButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Text Appearance", shadowOf(dialog).getTitle());
		TextView sansRow = (TextView) show.styleSpinner.getAdapter().getView(0, null, show.styleSpinner);
		TextView monoRow = (TextView) show.styleSpinner.getAdapter().getView(2, null, show.styleSpinner);
		// The same text in the first and third rows' fonts must differ in width by more than 1 px,
		// which proves the rows use different typefaces. This depends on the package's native
		// graphics mode.
		assertNotEquals(sansRow.getPaint().measureText("iiii"), monoRow.getPaint().measureText("iiii"), 1);
		show.styleSpinner.setSelection(2);
		// Lets posted main-looper work run before OK is pressed.
		shadowOf(Looper.getMainLooper()).idle();

		Flow.find(dialog.getWindow(), "OK").performClick();
		assertTrue(dialog.isShowing());
		assertEquals("Add Some Text...", ShadowToast.getTextOfLatestToast());
		show.textInput.setText("Hello World");
		Flow.find(dialog.getWindow(), "OK").performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Hello World", show.stickerText.getText().toString());
		// A copy of the sticker's paint with only the third row's typeface swapped in keeps size
		// and other settings equal, so a width match shows the chosen font was applied.
		Paint mono = new Paint(show.stickerText.getPaint());
		mono.setTypeface(monoRow.getTypeface());
		assertEquals(mono.measureText("Hello World"), show.stickerText.getPaint().measureText("Hello World"), 0.01);

		show.moreButton.performClick();
		assertEquals("Hello World", show.textInput.getText().toString());
		Flow.find(ShadowDialog.getLatestDialog().getWindow(), "Cancel").performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A drag from (10, 10) to (60, 40) must add the 50 and 30 px differences to the sticker's
		// translation.
		Flow.touch(show.stickerText, MotionEvent.ACTION_DOWN, 10, 10);
		Flow.touch(show.stickerText, MotionEvent.ACTION_MOVE, 60, 40);
		assertEquals(50, show.stickerText.getTranslationX(), 0);
		assertEquals(30, show.stickerText.getTranslationY(), 0);
	}

	@Test
	public void colourPickerOkSetsTheTextColourAndCancelKeepsIt() {
		Flow.home();
		ShowImage show = Flow.showImage("0", "1");
		show.moreButton.performClick();
		Dialog textDialog = ShadowDialog.getLatestDialog();
		show.colorButton.performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) Flow.find(picker.getWindow(), "Red")).setProgress(200);
		// Red at 200, with the other channels left at their starting values, is expected to store
		// Color.rgb(200, 0, 0).
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int red = Color.rgb(200, 0, 0);
		assertEquals(red, ((PhotoEditorApplication) show.getApplication()).textColor);
		assertEquals(red, ((ColorDrawable) show.colorButton.getBackground()).getColor());

		show.colorButton.performClick();
		picker = ShadowAlertDialog.getLatestAlertDialog();
		// The reopened picker starts from the stored colour.
		assertEquals(200, ((SeekBar) Flow.find(picker.getWindow(), "Red")).getProgress());
		((SeekBar) Flow.find(picker.getWindow(), "Green")).setProgress(255);
		// Green moved to 255 is discarded by the negative button, so the stored colour stays pure
		// red.
		picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(red, ((PhotoEditorApplication) show.getApplication()).textColor);

		show.textInput.setText("Hi");
		// Confirming the text now paints the sticker with the stored red.
		Flow.find(textDialog.getWindow(), "OK").performClick();
		assertEquals(red, show.stickerText.getCurrentTextColor());
	}
}
