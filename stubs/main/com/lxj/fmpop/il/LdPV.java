// Stand-in for the popup library's loading popup (com.lxj.fmpop.il.LdPV), written from app/ui/loading/LoadingHelper.kt:
// a centred spinner with a message, built by Popups.Builder.setMessage; uiXj() shows it and
// pFDKYy〇ajkXPy() dismisses it, the names LoadingHelper calls.
package com.lxj.fmpop.il;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.fmpop.myview.CPV;

public class LdPV extends CPV {
    private final CharSequence message;
    private TextView messageView; // set from onCreateContent, which runs in the super constructor

    public LdPV(Context context, CharSequence message) {
        super(context);
        this.message = message;
    }

    @Override
    protected View onCreateContent() {
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        box.addView(messageView);
        return box;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void uiXj() {
        show();
    }

    public void pFDKYy〇ajkXPy() {
        dismiss();
    }
}
