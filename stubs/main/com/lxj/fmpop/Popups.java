// Stand-in for the popup library's builder (the app calls it as com.popup.core.Popups.Builder,
// app.popup.core.Popups.DialogBuilder, app.popup.listener.DialogBuilder.Builder,
// common.popup.dialog.DialogBuilder.Builder, app.widget.dialog.DialogBuilder.Builder and
// app.widget.dialog.CommonDialog.DialogBuilder: one builder under six names), written from those callers
// (MSGHomeAc, AppBaseActivity, WebJsBridge, HomeFragment, LoadingHelper, UserMenuAdapter). It gathers the
// options and hands them to a popup: the app's own (asCustom/setDialog), a loading popup (setMessage)
// or a confirm popup (setContent/setButtons).
package com.lxj.fmpop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.fmpop.il.LdPV;
import com.lxj.fmpop.myview.BBasePop;
import com.lxj.fmpop.myview.CPV;

import app.popup.listener.callback.CancelCallback;
import app.popup.listener.callback.DismissCallback;

public final class Popups {
    private Popups() {
    }

    public static final class Builder {
        private final Context context;
        private final BBasePop.Options options = new BBasePop.Options();
        private boolean showTitle = true;
        private boolean showMessage = true;
        private boolean showIcon = false;
        private boolean showCloseIcon = false;
        private boolean fullWidth = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder payType(boolean payType) {
            options.payType = payType;
            return this;
        }

        public Builder report(boolean report) {
            options.report = report;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            options.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            return dismissOnBackPressed(cancelable);
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            options.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder setCancelOnTouchOutside(boolean cancel) {
            return dismissOnTouchOutside(cancel);
        }

        public Builder hasShadowBg(boolean shadow) {
            options.hasShadowBg = shadow;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            options.destroyOnDismiss = destroy;
            return this;
        }

        public Builder destroyOnDismiss(boolean destroy) {
            return isDestroyOnDismiss(destroy);
        }

        public Builder enableDrag(boolean enable) {
            options.enableDrag = enable;
            return this;
        }

        public Builder fullScreen(boolean fullScreen) {
            options.fullScreen = fullScreen;
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            return fullScreen(fullScreen);
        }

        /** A forced popup can't be closed by Back or by a tap beside it. */
        public Builder forced(boolean forced) {
            if (forced) {
                options.dismissOnBackPressed = false;
                options.dismissOnTouchOutside = false;
            }
            return this;
        }

        /** Whether the user may close (skip) the popup with Back or a tap beside it. */
        public Builder skippable(boolean skippable) {
            options.dismissOnBackPressed = skippable;
            options.dismissOnTouchOutside = skippable;
            return this;
        }

        public Builder setShowTitle(boolean show) {
            showTitle = show;
            return this;
        }

        public Builder setShowMessage(boolean show) {
            showMessage = show;
            return this;
        }

        /** The app's icon above the text of a confirm popup. */
        public Builder setShowIcon(boolean show) {
            showIcon = show;
            return this;
        }

        /** A close mark in the corner of a confirm popup. */
        public Builder setShowCloseIcon(boolean show) {
            showCloseIcon = show;
            return this;
        }

        /** A confirm popup as wide as the window (otherwise four fifths of it). */
        public Builder setFullWidth(boolean full) {
            fullWidth = full;
            return this;
        }

        public BBasePop asCustom(BBasePop popup) {
            popup.setOptions(options);
            return popup;
        }

        public BBasePop setDialog(BBasePop popup) {
            return asCustom(popup);
        }

        /** The loading popup showing this message. */
        public LdPV setMessage(String message) {
            LdPV popup = new LdPV(context, message);
            popup.setOptions(options);
            return popup;
        }

        /** A confirm popup; either button closes it, then runs its callback (either may be null). */
        public BBasePop setContent(String title, String message, String cancelText, String confirmText,
                                   DismissCallback confirm, CancelCallback cancel, boolean hideCancel) {
            ConfirmPop popup = new ConfirmPop(context, this, title, message, cancelText, confirmText, confirm, cancel, hideCancel);
            popup.setOptions(options);
            return popup;
        }

        public BBasePop setButtons(String title, String message, String cancelText, String confirmText,
                                   DismissCallback confirm, CancelCallback cancel, boolean hideCancel) {
            return setContent(title, message, cancelText, confirmText, confirm, cancel, hideCancel);
        }
    }

    private static final class ConfirmPop extends CPV {
        private final Builder builder;
        private final String title, message, cancelText, confirmText;
        private final DismissCallback confirm;
        private final CancelCallback cancel;
        private final boolean hideCancel;

        ConfirmPop(Context context, Builder builder, String title, String message, String cancelText, String confirmText,
                   DismissCallback confirm, CancelCallback cancel, boolean hideCancel) {
            super(context);
            this.builder = builder;
            this.title = title;
            this.message = message;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirm = confirm;
            this.cancel = cancel;
            this.hideCancel = hideCancel;
        }

        @Override
        protected View onCreateContent() {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            return box;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            float density = getResources().getDisplayMetrics().density;
            int pad = Math.round(16 * density);
            LinearLayout box = (LinearLayout) getChildAt(0);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(12 * density);
            box.setBackground(bg);
            box.getLayoutParams().width = builder.fullWidth
                    ? ViewGroup.LayoutParams.MATCH_PARENT
                    : getResources().getDisplayMetrics().widthPixels * 4 / 5;
            if (builder.showCloseIcon) {
                TextView close = text("\u00D7", 22);
                close.setOnClickListener(v -> dismiss());
                box.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
                ((LinearLayout.LayoutParams) close.getLayoutParams()).gravity = Gravity.END;
            }
            if (builder.showIcon) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(getContext().getApplicationInfo().loadIcon(getContext().getPackageManager()));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Math.round(48 * density), Math.round(48 * density));
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                box.addView(icon, lp);
            }
            if (builder.showTitle) {
                TextView t = text(title, 18);
                t.setTypeface(Typeface.DEFAULT_BOLD);
                box.addView(t);
            }
            if (builder.showMessage) box.addView(text(message, 15));
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setPadding(0, pad, 0, 0);
            if (!hideCancel) {
                Button no = button(cancelText);
                no.setOnClickListener(v -> {
                    dismiss();
                    if (cancel != null) cancel.onCancel();
                });
                buttons.addView(no, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            Button ok = button(confirmText);
            ok.setOnClickListener(v -> {
                dismiss();
                if (confirm != null) confirm.onDismiss();
            });
            buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            box.addView(buttons);
        }

        private TextView text(String s, int sp) {
            TextView t = new TextView(getContext());
            t.setText(s);
            t.setTextSize(sp);
            t.setTextColor(Color.BLACK);
            t.setGravity(Gravity.CENTER);
            return t;
        }

        private Button button(String s) {
            Button b = new Button(getContext());
            b.setText(s);
            return b;
        }
    }
}
