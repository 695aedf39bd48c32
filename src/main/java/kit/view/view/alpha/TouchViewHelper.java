package kit.view.view.alpha;

import android.view.View;

/**
 * Sets a view's alpha from its pressed and enabled state: half transparent while pressed or
 * disabled, opaque otherwise. The touch views call it after the framework has changed the state.
 */
public class TouchViewHelper {
    private static final float NORMAL_ALPHA = 1f;
    private static final float PRESSED_ALPHA = 0.5f;
    private static final float DISABLED_ALPHA = 0.5f;

    private final View target;
    private boolean changeAlphaWhenPress = true;
    private boolean changeAlphaWhenDisable = true;

    public TouchViewHelper(View target) {
        this.target = target;
    }

    public void setPressedState(View current, boolean pressed) {
        current.setAlpha(alphaFor(pressed, current.isEnabled()));
    }

    public void setEnabledState(View current, boolean enabled) {
        current.setAlpha(alphaFor(current.isPressed(), enabled));
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
        target.setAlpha(alphaFor(target.isPressed(), target.isEnabled()));
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        target.setAlpha(alphaFor(target.isPressed(), target.isEnabled()));
    }

    private float alphaFor(boolean pressed, boolean enabled) {
        if (!enabled) {
            return changeAlphaWhenDisable ? DISABLED_ALPHA : NORMAL_ALPHA;
        }
        return pressed && changeAlphaWhenPress ? PRESSED_ALPHA : NORMAL_ALPHA;
    }
}
