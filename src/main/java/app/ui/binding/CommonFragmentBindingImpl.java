/*
 * Backs a data-binding layout that binds no variables. The constructor maps the inflated view tree
 * into six slots. It hands the coordinator, the two included layouts and a frame to the base
 * class, and keeps the root and a top bar include for itself. The dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, and executeBindings just clears it because nothing
 * is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public class CommonFragmentBindingImpl extends CommonFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // View ids mapped to their binding indexes
    static {
        // Slots 0 to 2 are not listed here, so mapBindings fills them from binding tags in the
        // layout, while slots 3 to 5 are found by these ids. The slot numbers must match the casts
        // in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.replace_include, 3);
        sViewsWithIds.put(R.id.replace_error_include, 4);
        sViewsWithIds.put(R.id.main, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    @Nullable
    private final TopbarBinding titleBar;

    public CommonFragmentBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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

    private CommonFragmentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each include slot is null-checked, so an absent include reaches the base class as null
        // instead of failing in bind. Slot 5 is cast to CoordinatorLayout and slot 1 to
        // FrameLayout, so any other view type there throws ClassCastException.
        super(bindingComponent, root, 0, (CoordinatorLayout)bindings[5], (bindings[4] != null) ? LayoutErrorBinding.bind((View)bindings[4]) : null, (bindings[3] != null) ? LayoutPlaceholderBinding.bind((View)bindings[3]) : null, (FrameLayout)bindings[1]);
        this.mDirtyFlags = -1L;
        this.titleBar = ((bindings[2] != null) ? TopbarBinding.bind((View)bindings[2]) : null);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)"SBestwinTAGS");
        this.webviewRelativeLayout.setTag((Object)null);
        this.setRootTag(root);
        // Runs last so every field is assigned before the flag is set to 1 and a rebind is
        // requested.
        this.invalidateAll();
    }
}
