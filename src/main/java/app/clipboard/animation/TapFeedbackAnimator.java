/*
 * Gives a touched View press feedback: either a scale-down with translationZ lowered to 0, or a
 * small tilt about X or Y toward the touched edge. handleTouch picks the effect from the touch
 * point and returns a direction code, with 0 meaning press. The caller passes that code, and
 * whether the gesture was a click, to handleRelease, which reverses the matching animation. The
 * clicked flag set there gates the AnimationListener callbacks, and the view's original
 * translationZ is kept in a view tag between press and release.
 */
package app.clipboard.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Build;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.dorviria.bestwin.R;

// 按下特效

public class TapFeedbackAnimator {

	/**
	 * Set on every handleRelease and read when a press or release animation ends, so listener
	 * callbacks fire only if the last release was reported as a click.
	 */
	private boolean clicked;

	public static boolean isClicked(TapFeedbackAnimator instance) {
		return instance.clicked;
	}

	// animation end callbacks
	public interface AnimationListener {
		default void onPressEnd() {}

		void onReleaseEnd();
	}

	// tap callback (ClickScaleHelper.setOnScaleClick)
	public interface OnTapListener {
		void onTap();
	}

	// animationEnd listener
	public AnimationListener            listener;

	private String                      animationName = "";
	// animationDuration
	public final int                    DURATION_MS   = 200;

	private final float                 ROTATION_ANGLE = 7;
	/**
	 * Tension 3 makes each animation pass its target and settle back, so a press briefly shrinks
	 * below 0.8 and a tilt briefly exceeds 7 degrees.
	 */
	public OvershootInterpolator interpolator = new OvershootInterpolator(3);

	private final float                 PRESS_SCALE    = 0.8f;
	private final float                 restingValue   = 0;

	/**
	 * Directions 1 and 2 tilt to +7 degrees, and 3 and 4 to -7; handleTouch never passes 0 here.
	 * The start value reads rotationY for 2 and 4 and rotationX otherwise, matching the property
	 * chosen by handleTouch, truncated to whole degrees.
	 */
	private void animateShake(View view, int direction, String propertyName) {

		float angle = ROTATION_ANGLE;

		switch (direction) {
			case 0:
				break;
			case 1:
			case 2:
				angle = ROTATION_ANGLE;
				break;
			case 3:
			case 4:
				angle = -ROTATION_ANGLE;
				break;
		}
		int rotation = (int) ((direction == 2 || direction == 4) ? view.getRotationY() : view.getRotationX());
		ObjectAnimator rotateAnimator = ObjectAnimator
				.ofFloat(view, propertyName, rotation, angle)
				.setDuration(DURATION_MS);
		rotateAnimator.setInterpolator(interpolator);
		rotateAnimator.start();
	}

	/**
	 * Create an ObjectAnimator to reset the rotation to 0 degrees
	 */
	private void animateRotationReset(View view, int direction, String propertyName) {
		int rotation = (int) ((direction == 2 || direction == 4) ? view.getRotationY() : view.getRotationX());
		ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, propertyName, rotation, restingValue).setDuration(DURATION_MS);
		rotateAnimator.setInterpolator(interpolator);
		rotateAnimator.start();
	}

	public void setListener(AnimationListener listener) {
		TapFeedbackAnimator.this.listener = listener;
	}

	/**
	 * 触发按下效果
	 */
	public void animatePress(final View view) {
		try {
			float originalTranslationZ = 0;

			// 获取 original translationZ
			Object       o                 = view.getTag(R.string.fsa_key_translation_z);
			// Before API 21 translationZ cannot be read, so the holder animates from 0 to 0.
			if (Build.VERSION.SDK_INT >= 21) {
				originalTranslationZ = view.getTranslationZ();
				if (o == null || !(o instanceof Float))
					view.setTag(R.string.fsa_key_translation_z, originalTranslationZ);
			}
			else{
				originalTranslationZ = restingValue;
			}

			// Create PropertyValuesHolders for translationZ, scaleX, scaleY
			final PropertyValuesHolder translationZHolder = PropertyValuesHolder.ofFloat("translationZ", originalTranslationZ, restingValue);
			final PropertyValuesHolder scaleXHolder       = PropertyValuesHolder.ofFloat("scaleX", view.getScaleX(), PRESS_SCALE);
			final PropertyValuesHolder scaleYHolder       = PropertyValuesHolder.ofFloat("scaleY", view.getScaleY(), PRESS_SCALE);

			// Create the ObjectAnimator
			final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, translationZHolder, scaleXHolder, scaleYHolder).setDuration(DURATION_MS);
			animator.setInterpolator(interpolator);

			// 绑定按下监听器
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public
				void onAnimationEnd(Animator animation) {
					// Reads clicked when the animation ends, so it reflects whichever
					// handleRelease ran most recently, even one that ran before this animation
					// finished.
					if (listener != null && isClicked(TapFeedbackAnimator.this))
						listener.onPressEnd();
				}
			});

			// Start the animation
			animator.start();
		} catch (Exception e) {

		}
	}

	/**
	 * Returns 1 without animating for a non-clickable view, and 0 after a plain press when
	 * touchImmunity is false. Only with touchImmunity set does the touch point choose between
	 * press and tilt.
	 */
	public int handleTouch(final View view, final boolean touchImmunity, float x, float y) {
		if (!view.isClickable()) {
			return 1;
		}
		if (!touchImmunity) {
			animatePress(view);
			return 0;
		}
		int  direction = 0;
		int  width     = view.getWidth();
		int  height    = view.getHeight();
		// 触点落在中间区域（宽高的 2/5 到 3/5）时使用按下效果
		int  fifthWidth  = width / 5;
		int  fifthHeight = height / 5;
		// For a 100x100 view the fifths are 20, so the centre box is 40 to 60 on both axes, and a
		// touch there gets the press effect.
		if (2 * fifthWidth < x && x < 3 * fifthWidth && 2 * fifthHeight < y && y < 3 * fifthHeight) {
			direction = 0;
		} else if (x < width / 2 && y < height / 2) {
			// Outside the centre, each quadrant is split by a diagonal and the nearer edge wins.
			// In a 100x100 view, (30,10) gives 0.6 > 0.2, so direction 1, rotationX +7; (10,30)
			// gives direction 4, rotationY -7.
			direction = (x / (width / 2)) > (y / (height / 2)) ? 1 : 4;
		} else if (x < width / 2 && y >= height / 2) {
			direction = ((width - x) / (width / 2)) > (y / (height / 2)) ? 4 : 3;
		} else if (x >= width / 2 && y >= height / 2) {
			direction = ((width - x) / (width / 2)) > ((height - y) / (height / 2)) ? 3 : 2;
		} else {
			direction = (x / (width / 2)) > ((height - y) / (height / 2)) ? 2 : 1;
		}

		if (direction != 0) {
			String propertyName = "";
			switch (direction) {
				case 1:
					propertyName = "rotationX";
					break;
				case 4:
					propertyName = "rotationY";
					break;
				case 3:
					propertyName = "rotationX";
					break;
				case 2:
					propertyName = "rotationY";
					break;
			}

			// Centring the pivot makes the tilt rotate about the middle of the view.
			view.setPivotX(width / 2);
			view.setPivotY(height / 2);
			animateShake(view, direction, propertyName);
		} else {
			view.setPivotX(width / 2);
			view.setPivotY(height / 2);
			animatePress(view);
		}

		return direction;
	}

	// 释放效果器
	public void handleRelease(View view, int direction, boolean clicked) {
		// Stored before the clickable check, so the flag updates even for non-clickable views.
		this.clicked = clicked;
		if (!view.isClickable()) {
			return;
		}

		if (direction == 0) {
			animateRelease(view);
		} else {
			String propertyName = "";
			switch (direction) {
				case 1:
					propertyName = "rotationX";
					break;
				case 4:
					propertyName = "rotationY";
					break;
				case 3:
					propertyName = "rotationX";
					break;
				case 2:
					propertyName = "rotationY";
					break;
			}
			// No listener is attached to the rotation reset, so onReleaseEnd fires only for
			// direction 0, through animateRelease.
			animateRotationReset(view, direction, propertyName);
		}
	}

	/**
	 * Create an ObjectAnimator to reset translationZ and scale
	 */
	public void animateRelease(final View view) {
		try {
			// Get original values
			float originalTranslationZ = restingValue;
			float currentTranslationZ  = restingValue;

			// Get original translationZ
			Object o                 = view.getTag(R.string.fsa_key_translation_z);
			if (Build.VERSION.SDK_INT >= 21) {
				currentTranslationZ = view.getTranslationZ();
				if (o != null && o instanceof Float)
					originalTranslationZ = (Float) o;
			}
			else{
				originalTranslationZ = currentTranslationZ = restingValue;
			}

			final PropertyValuesHolder translationZHolder = PropertyValuesHolder.ofFloat("translationZ", currentTranslationZ, originalTranslationZ);
			final PropertyValuesHolder scaleXHolder       = PropertyValuesHolder.ofFloat("scaleX", view.getScaleX(), 1.0f);
			final PropertyValuesHolder scaleYHolder       = PropertyValuesHolder.ofFloat("scaleY", view.getScaleY(), 1.0f);

			// Create and start the ObjectAnimator
			final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, translationZHolder, scaleXHolder, scaleYHolder).setDuration(DURATION_MS);
			animator.setInterpolator(interpolator);

			// 绑定释放监听者
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public
				void onAnimationEnd(Animator animation) {
					if (listener != null && isClicked(TapFeedbackAnimator.this))
						listener.onReleaseEnd();
				}
			});

			animator.start();
		} catch (Exception e) {

		}
	}

}
