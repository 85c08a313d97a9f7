package com.lanrevel.scotturb;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms by a two-finger pinch and moves by a one-finger drag.
 */
public class MyTouchImageView extends ImageView {

	/**
	 * The instructions overlay of the screen that shows this view.
	 */
	public ImageView intruccoes;

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float lastX, lastY;

	public MyTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				// A drag moves the image only while one finger is down.
				if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					setImageMatrix(matrix);
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// The drag goes on from the finger that stays down.
				int stays = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(stays);
				lastY = event.getY(stays);
				return true;
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}
}
