/*
 * Concrete data-binding class for a registration form layout: mapBindings collects the inflated
 * views into an array, thirteen of them go to RegisterBinding's constructor, and the root
 * LinearLayout is kept here and tagged. No variables or observable fields are bound, so
 * mDirtyFlags only records whether a rebind is pending, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;
import com.dorviria.bestwin.iurecustom.tvview.SpanTextView;

public class ContentFormBinding
        extends RegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Each ID gets an array slot from 1 to 13, and slot 0 is taken by the root, which is why
        // mapBindings is asked for 14 slots.
        VIEWS_WITH_IDS.put(R.id.iv_back, 1);
        VIEWS_WITH_IDS.put(R.id.et_user, 2);
        VIEWS_WITH_IDS.put(R.id.et_code, 3);
        VIEWS_WITH_IDS.put(R.id.tv_sendcode, 4);
        VIEWS_WITH_IDS.put(R.id.et_pwd, 5);
        VIEWS_WITH_IDS.put(R.id.iv_show_pwd, 6);
        VIEWS_WITH_IDS.put(R.id.et_pwd2, 7);
        VIEWS_WITH_IDS.put(R.id.et_invitation_code, 8);
        VIEWS_WITH_IDS.put(R.id.ll_tip, 9);
        VIEWS_WITH_IDS.put(R.id.iv_tip, 10);
        VIEWS_WITH_IDS.put(R.id.tv_tip_text, 11);
        VIEWS_WITH_IDS.put(R.id.tv_login, 12);
        VIEWS_WITH_IDS.put(R.id.tv_go_sign_in, 13);
    }

    /**
     * Starts at -1, all bits set, so a new binding reports pending work until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public ContentFormBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 start value and the 1 set by invalidateAll,
            // counts as pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so executing only clears the pending state.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requestRebind asks the library to schedule a rebind,
            // which reaches executeBindings and clears the flag.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private ContentFormBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Slots follow VIEWS_WITH_IDS: slot 3 is et_code and is passed as the first EditText, and
        // slot 1 is iv_back as the first ImageView; a wrong index would cast or pass the wrong
        // view.
        super(bindingComponent, root, 0, (EditText) bindings[3], (EditText) bindings[8], (EditText) bindings[5], (EditText) bindings[7], (EditText) bindings[2], (ImageView) bindings[1], (ImageView) bindings[6], (ImageView) bindings[10], (LinearLayout) bindings[9], (SpanTextView) bindings[13], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[11]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag("SBestwinTAGS");

        this.setRootTag(root);
        // Sets the pending state from the constructor, so the first frame after creation runs
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
        return true;
    }
}
