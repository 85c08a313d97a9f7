package com.lanrevel.scotturb;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * The side menu's slides and the content's fade. A slide sets the view's visibility at once, so
 * callers can read it as state; a fade leaves the view at its end alpha.
 */
public class Animations {

	/**
	 * Shows the view, sliding in from its left edge.
	 */
	public static void slideToLeft(View view, int ms, boolean fillAfter) {
		view.setVisibility(View.VISIBLE);
		slide(view, -1f, 0f, ms, fillAfter);
	}

	/**
	 * Hides the view, sliding out past its left edge; a parent still draws it while it moves.
	 */
	public static void slideToRight(View view, int ms, boolean fillAfter) {
		view.setVisibility(View.INVISIBLE);
		slide(view, 0f, -1f, ms, fillAfter);
	}

	private static void slide(View view, float from, float to, int ms, boolean fillAfter) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(ms);
		animation.setFillAfter(fillAfter);
		view.startAnimation(animation);
	}

	public static void AnimateAlpa(View view, int ms, float from, float to) {
		view.setAlpha(from);
		view.animate().alpha(to).setDuration(ms);
	}
}
