/*
 * Binds a fourteen-slot view tree to the typed fields of FragmentPlayBinding. The public
 * constructor has ViewDataBinding.mapBindings fill an array in which slot 0 is the root and slots
 * 1 to 13 follow the id table in the static block. The private constructor casts each slot and
 * passes it to the superclass. No variables are bound, so the dirty flag is only set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fm.shiyong.sbtn.UBt;
import com.dorviria.bestwin.R;
import com.dorviria.bestwin.iurecustom.CustomViewSwitcher;
import com.zhpan.bannerview.BannerViewPager;

import androidx.databinding.DataBindingComponent;

public class HomeBinding extends FragmentPlayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, which is nonzero, so hasPendingBindings reports true until the first
     * executeBindings. After that, invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    // View ids mapped to their index in the bindings array
    static {
        // Each number must match a cast in the private constructor. For example, banner is slot 10
        // and is cast to BannerViewPager there, so moving an id without moving its cast throws
        // ClassCastException.
        sViewsWithIds.put(R.id.home_iv_u_info, 1);
        sViewsWithIds.put(R.id.home_iv_u_info_cash, 2);
        sViewsWithIds.put(R.id.home_iv_u_head, 3);
        sViewsWithIds.put(R.id.nologin_LinearLayout, 4);
        sViewsWithIds.put(R.id.login_TextView, 5);
        sViewsWithIds.put(R.id.register_TextView, 6);
        sViewsWithIds.put(R.id.home_iv_u_event, 7);
        sViewsWithIds.put(R.id.home_iv_u_event_de, 8);
        sViewsWithIds.put(R.id.home_iv_u_event_vi, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.serch_editText, 11);
        sViewsWithIds.put(R.id.tab_recyclerView, 12);
        sViewsWithIds.put(R.id.classify_recyclerView, 13);
    }

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 14 is the array size: thirteen mapped ids plus slot 0 for the root. A null sIncludes
        // means no included layouts are resolved.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (BannerViewPager) bindings[10], (RecyclerView) bindings[13], (LinearLayout) bindings[7], (UBt) bindings[8], (UBt) bindings[9], (ImageView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (LinearLayout) bindings[4], (TextView) bindings[6], (LinearLayout) bindings[0], (CustomViewSwitcher) bindings[11], (RecyclerView) bindings[12]);
        this.rootLayout.setTag("SBestwinTAGS");
        setRootTag(view);
        // Called last, so the flag becomes 1 and requestRebind runs only after every field is
        // assigned.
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
        // Accepts every variable id and ignores the value, because executeBindings reads no
        // variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
