/*
 * Backs the user screen's data-binding layout, which binds no variables. The constructor resolves
 * twenty-two view slots and passes eighteen of them to the base class. It keeps the root frame, a
 * content layout, a footer frame and an included top bar for itself. Rebinding state lives only in
 * mDirtyFlags, which invalidateAll sets and executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.bestwin.R;

import sl.view.elasticviewlibrary.ElasticLayout;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // View ids mapped to their binding indexes
    static {
        // Slots 0 to 3 are not listed, so mapBindings fills them from binding tags in the layout.
        // Slot 0 is the root frame, 1 the content layout, 2 the footer frame and 3 the top bar
        // include, as the private constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.replace_include, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.iv_name, 6);
        sViewsWithIds.put(R.id.tv_level, 7);
        sViewsWithIds.put(R.id.uid_LinearLayout, 8);
        sViewsWithIds.put(R.id.tv_id, 9);
        sViewsWithIds.put(R.id.copy_ImageView, 10);
        sViewsWithIds.put(R.id.ll_cash_detail, 11);
        sViewsWithIds.put(R.id.tv_cash, 12);
        sViewsWithIds.put(R.id.view_bg, 13);
        sViewsWithIds.put(R.id.tv_balance, 14);
        sViewsWithIds.put(R.id.tv_bonus, 15);
        sViewsWithIds.put(R.id.tv_amount_subtitle, 16);
        sViewsWithIds.put(R.id.tv_withdraw, 17);
        sViewsWithIds.put(R.id.rv_money, 18);
        sViewsWithIds.put(R.id.list, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.iv_service, 21);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout contentLayout;
    private long mDirtyFlags;
    @Nullable
    private final TopbarBinding titleBar;
    @NonNull
    private final FrameLayout footerFrame;

    public FragmentUserBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock used by invalidateAll and executeBindings.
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

    private FragmentUserBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the base class parameter order, not slot order. The first view is slot
        // 10 (copy_ImageView) and the second is slot 5 (iv_head), so changing the ids above or the
        // base parameters means updating these indexes together. Only slot 4's include goes to the
        // base, and it arrives as null when that slot is empty.
        super(bindingComponent, root, 0, (ImageView)bindings[10], (ImageView)bindings[5], (TextView)bindings[6], (ImageView)bindings[21], (ElasticLayout)bindings[19], (LinearLayout)bindings[11], (RecyclerView)bindings[20], (bindings[4] != null) ? LayoutPlaceholderBinding.bind((View)bindings[4]) : null, (RecyclerView)bindings[18], (TextView)bindings[16], (TextView)bindings[14], (TextView)bindings[15], (TextView)bindings[12], (TextView)bindings[9], (ImageView)bindings[7], (TextView)bindings[17], (LinearLayout)bindings[8], (View)bindings[13]);
        this.mDirtyFlags = -1L;
        (this.rootFrame = (FrameLayout)bindings[0]).setTag((Object)"SBestwinTAGS");
        this.contentLayout = (LinearLayout)bindings[1];
        // contentLayout and footerFrame have their plain tags cleared once mapBindings has found
        // them, while the root keeps the string tag set above.
        this.contentLayout.setTag((Object)null);
        this.titleBar = ((bindings[3] != null) ? TopbarBinding.bind((View)bindings[3]) : null);
        (this.footerFrame = (FrameLayout)bindings[2]).setTag((Object)null);
        this.setRootTag(root);
        // Called last so the rebind request sees a fully built binding with mDirtyFlags set to 1.
        this.invalidateAll();
    }
}
