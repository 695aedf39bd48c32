/*
 * Binds a layout whose root LinearLayout is tagged and whose views fill the fields of
 * FragmentTicketsBinding, from an array that mapBindings builds out of the root. The constructor
 * hands three slots to the superclass, keeps two locally, then marks the binding dirty.
 * executeBindings only clears that flag, because no variables or observed fields exist.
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

public class CoordinatorContentBinding extends FragmentTicketsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only slots 3 and 4 are mapped by id here; the constructor sizes the array at 5 and also
        // reads slots 0 to 2.
        viewIdMap.put(R.id.replace_include, 3);
        viewIdMap.put(R.id.main, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final TopbarBinding includedPanel;

    public CoordinatorContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    /**
     * Starts at -1 so a new binding reports pending work; 0 means bound, and invalidateAll sets it
     * to 1.
     */
    private long dirtyFlags = -1;

    private CoordinatorContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is optional: when the placeholder include is absent the superclass receives null
        // rather than a bind failure.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[4]
                , bindings[3] != null ? LayoutPlaceholderBinding.bind((View) bindings[3]) : null
                , (FrameLayout) bindings[1]
        );
        // Like slot 3, slot 2 may be missing, leaving includedPanel null.
        this.includedPanel = bindings[2] != null ? TopbarBinding.bind((View) bindings[2]) : null;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag("SBestwinTAGS");
        this.webviewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1 or 1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Reports every variable as accepted without storing it, so setting any id leaves the
        // views unchanged.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
