/*
 * Builds an AlertDialog with a preview strip over three sliders from 0 to 255, each seeded from
 * one channel of the start colour. The object listens to its own sliders and repaints the preview
 * on every change. OK reads the sliders again, so onOk gets exactly the colour the preview shows.
 * getColor builds an opaque colour, so any alpha in the start colour is dropped.
 */
package com.zalnemex.letterwallpaper.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

/**
 * Picks any opaque colour with a red, a green and a blue slider, starting from the given colour,
 * over a preview of it. OK hands the colour to onOk, Cancel calls onCancel.
 */
public class ColorPickerDialog implements OnSeekBarChangeListener {

	public interface OnAmbilWarnaListener {
		void onOk(ColorPickerDialog dialog, int color);

		void onCancel(ColorPickerDialog dialog);
	}

	private static final String[] CHANNELS = { "Red", "Green", "Blue" };
	private final SeekBar[] sliders = new SeekBar[3];
	private final View preview;
	private final AlertDialog dialog;

	public ColorPickerDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		// The preview is 120 pixels tall and full width.
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		for (int i = 0; i < 3; i++) {
			sliders[i] = new SeekBar(context);
			sliders[i].setContentDescription(CHANNELS[i]);
			sliders[i].setMax(255);
			// The shift is 16−8i, which is 16, 8 and 0 for red, green and blue, and >> binds
			// before &. For example, 0xFF3366CC gives 0x33, 0x66 and 0xCC.
			sliders[i].setProgress(color >> (16 - 8 * i) & 0xFF);
			sliders[i].setOnSeekBarChangeListener(this);
			layout.addView(sliders[i]);
		}
		// Each listener is attached after its setProgress, so the loop fires no callback while
		// later sliders are still null. This call gives the preview its first colour.
		preview.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface d, int which) {
						listener.onOk(ColorPickerDialog.this, getColor());
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface d, int which) {
						listener.onCancel(ColorPickerDialog.this);
					}
				}).create();
	}

	private int getColor() {
		return Color.rgb(sliders[0].getProgress(), sliders[1].getProgress(), sliders[2].getProgress());
	}

	public void show() {
		dialog.show();
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
