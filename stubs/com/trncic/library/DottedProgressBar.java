// Stand-in for the dotted progress bar library: a row of dots, dot b highlighted; while a is true,
// d moves the highlight to the next dot and posts itself again on c.
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {

	private static final int DOTS = 5;
	public boolean a;
	public int b;
	public final Handler c = new Handler();
	public final Runnable d = new Runnable() {
		public void run() {
			b = (b + 1) % DOTS;
			invalidate();
			if (a) {
				c.postDelayed(this, 300);
			}
		}
	};
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public DottedProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float step = getWidth() / (float) DOTS;
		for (int i = 0; i < DOTS; i++) {
			paint.setColor(i == b ? Color.WHITE : Color.GRAY);
			canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, Math.min(step, getHeight()) / 3, paint);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		c.removeCallbacks(d);
	}
}
