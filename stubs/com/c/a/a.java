// Stand-in for the drag library's touch listener: moves the view it is set on with the finger.
package com.c.a;

import android.view.MotionEvent;
import android.view.View;

public class a implements View.OnTouchListener {

	private float lastX, lastY;

	public boolean onTouch(View view, MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
			view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
		}
		lastX = event.getRawX();
		lastY = event.getRawY();
		return true;
	}
}
