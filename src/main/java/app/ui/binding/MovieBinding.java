/*
 * Binds a six-slot view tree to ActivityMovieBinding. mapBindings fills slot 0 with the root and
 * slots 1 to 5 from the id table, and the private constructor casts each slot for the superclass.
 * Nothing is bound beyond the views, so pending state is just a dirty flag set by invalidateAll
 * and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.bestwin.R;

import androidx.databinding.DataBindingComponent;

public class MovieBinding extends ActivityMovieBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Each number is the slot the private constructor casts. tab_layout at 4 becomes the
        // TabLayout argument, and movie_RecyclerView at 5 becomes the RecyclerView argument.
        sViewsWithIds.put(R.id.back_imageView, 1);
        sViewsWithIds.put(R.id.title_TextView, 2);
        sViewsWithIds.put(R.id.close_ImageView, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.movie_RecyclerView, 5);
    }

    public MovieBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private MovieBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[5], (TabLayout) bindings[4], (TextView) bindings[2]);
        // Slot 0 is the root, which is not in the id table. This cast requires the layout root to
        // be a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag("SBestwinTAGS");
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
