/*
 * Rotates a ViewSwitcher through a list of items on a repeating timer. setItems copies the items,
 * stores the delay and shows item 0. start posts a message to a main-looper Handler, and each
 * message calls advance() and queues the next one after loopTime milliseconds. stop clears the
 * queued message. Before each showNext, the listener gets the incoming view and its index so it
 * can fill it in.
 */
package com.dorviria.bestwin.iurecustom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.dorviria.bestwin.R;

import java.util.ArrayList;
import java.util.List;

public class CustomViewSwitcher extends ViewSwitcher{

    private List items;
    private OnLoopListener loopListener;
    private int currentIndex;
    private String label = "";
    private int loopTime;

    // Each message shows the next item and schedules the following one.
    private Handler loopHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Any message that reaches this handler triggers an advance, whatever its what-code.
            advance();
            scheduleNext(getLoopTime(CustomViewSwitcher.this));
        }
    };

    public static int getLoopTime(CustomViewSwitcher viewSwitcher){
        return viewSwitcher.loopTime;
    }

    public static void scheduleNextFor(CustomViewSwitcher viewSwitcher,long time){
        viewSwitcher.scheduleNext(time);
    }

    private void scheduleNext(long time) {
        // With no items, nothing is queued, so the loop ends by itself.
        if (items == null || items.isEmpty()) return;
        // Removing the queued message first keeps at most one pending, so repeated start() calls
        // do not stack timers.
        loopHandler.removeMessages(0);
        loopHandler.sendEmptyMessageDelayed(0,time);
    }

    public CustomViewSwitcher(Context context){
        this(context,null);
    }

    public CustomViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initItems();
        setAnimations();
    }

    private void initItems(){
        items = new ArrayList();
    }

    private CustomViewSwitcher setAnimations(){
        setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_down_up_in_animation));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.animation_down_up_out_animation));
        return this;
    }

    public CustomViewSwitcher setOnLoopListener(OnLoopListener listener){
        this.loopListener = listener;
        return this;
    }


    public void advance() {
        if (items == null || items.isEmpty()) return;
        // Wraps to 0 at the end: with 3 items, index 2 goes to 0, and -1 becomes 0.
        currentIndex = (currentIndex == items.size() -1) ?  0 : currentIndex +1;

        // The view passed is the one about to slide in, so the listener can bind item currentIndex
        // before showNext animates it.
        if (loopListener != null)
            loopListener.onLoop(getNextView(),currentIndex);
        showNext();
    }

    public void stop(){
        loopHandler.removeMessages(0);
    }

    public CustomViewSwitcher setLayoutRes(final int layoutRes){
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                // Inflated without a parent, so each view is built fresh for the switcher to hold.
                return LayoutInflater.from(getContext()).inflate(layoutRes,null);
            }
        });
        return this;
    }

    public void start(){
        scheduleNext(0);
    }

    public CustomViewSwitcher setItems(List items,int time){
        // Starts at -1 so the advance() below lands on item 0; with no items advance() returns and
        // the index stays -1.
        this.currentIndex = -1;
        this.loopTime = time;
        if (items != null){
            // Replaces the old contents with a copy, so later changes to the caller's list do not
            // reach the switcher.
            this.items.clear();
            this.items.addAll(items);
            advance();
        }
        return this;
    }


    public interface OnLoopListener {
        void onLoop(View view,int pos);
    }
}
