/*
 * Backs the login screen's data-binding layout, which has no variables. The constructor maps
 * twelve view slots, passes the eleven found by id to the base class and keeps only the root
 * layout. mDirtyFlags is the only state: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without updating any view.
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

public class LoginBindingImpl extends LoginActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // View ids mapped to their binding indexes
    static {
        // Only slot 0, the root, is missing from this table, so mapBindings finds it through the
        // layout's binding tag. Slots 1 to 11 come from these ids, and the size 12 passed to
        // mapBindings must exceed the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ll_mode_facebook, 2);
        sViewsWithIds.put(R.id.ll_mode_google, 3);
        sViewsWithIds.put(R.id.et_user, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.tv_forgot_password, 6);
        sViewsWithIds.put(R.id.ll_tip, 7);
        sViewsWithIds.put(R.id.iv_tip, 8);
        sViewsWithIds.put(R.id.tv_tip_text, 9);
        sViewsWithIds.put(R.id.tv_login, 10);
        sViewsWithIds.put(R.id.tv_go_sing_up, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public LoginBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private LoginBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base class order, not slot order: et_pwd (slot 5) comes before
        // et_user (slot 4). tv_go_sing_up (slot 11) is cast to SpanTextView, so a view of another
        // type there throws ClassCastException.
        super(bindingComponent, root, 0, (EditText)bindings[5], (EditText)bindings[4], (ImageView)bindings[1], (ImageView)bindings[8], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[7], (TextView)bindings[6], (SpanTextView)bindings[11], (TextView)bindings[10], (TextView)bindings[9]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)"SBestwinTAGS");
        this.setRootTag(root);
        // Runs after the root tag is set, so the rebind is requested only on a fully built
        // binding.
        this.invalidateAll();
    }
}
