/*
 * Set of popup lifecycle callbacks. Each receives the BBasePop concerned, and together they cover
 * creation, showing, dismissal stages, height changes, back presses and scrolling.
 */
package app.popup.listener.callback;

import com.lxj.fmpop.myview.BBasePop;

public interface PopupStateListener {
    void onCreated(BBasePop popupView);
    void onShow(BBasePop popupView);
    void onDismiss(BBasePop popupView);
    void onBeforeDismiss(BBasePop popupView);
    void onHeightChange(BBasePop popupView, int h);
    boolean onBackPressed(BBasePop popupView);
    void onDismissed(BBasePop popupView);
    void onScroll(BBasePop popupView, int value, float percent, boolean upOrLeft);
}
