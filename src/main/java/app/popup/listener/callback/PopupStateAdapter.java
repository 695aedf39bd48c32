/*
 * Implements every PopupStateListener method with an empty body, so a subclass can override only
 * the popup events it needs.
 */
package app.popup.listener.callback;

import com.lxj.fmpop.myview.BBasePop;

public class PopupStateAdapter implements PopupStateListener{
    @Override
    public void onCreated(BBasePop popupView) {
    }

    @Override
    public void onShow(BBasePop popupView) {
    }

    @Override
    public void onDismiss(BBasePop popupView) {
    }

    @Override
    public void onBeforeDismiss(BBasePop popupView) {
    }

    @Override
    public void onHeightChange(BBasePop popupView, int h) {
    }

    @Override
    public boolean onBackPressed(BBasePop popupView) {
        // onBackPressed is the only method with a result, and it defaults to false until a
        // subclass overrides it.
        return false;
    }

    @Override
    public void onDismissed(BBasePop popupView) {
    }

    @Override
    public void onScroll(BBasePop popupView, int value, float percent, boolean upOrLeft) {
    }
}
