package kit.view.view.alpha;

/**
 * A view that dims itself through a TouchViewHelper while pressed or disabled (the touch views in
 * com.android.fm.gfbase); each effect can be switched off.
 */
public interface ITouchView {
    void setChangeAlphaWhenPress(boolean changeAlphaWhenPress);

    void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable);
}
