/*
 * Two static hooks that take an AnimationListener; both bodies are empty, so calling them does
 * nothing.
 */
package app.clipboard.animation;

public final class TapAnimatorListenersKt {
	public static void bindReleaseListener(TapFeedbackAnimator.AnimationListener receiver) {

	}

	public static void bindPressListener(TapFeedbackAnimator.AnimationListener receiver) {

	}
}
