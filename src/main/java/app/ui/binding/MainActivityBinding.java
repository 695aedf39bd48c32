/*
 * Binds the main screen layout: a RelativeLayout in slot 0, a ViewPager2, a FIULL bottom bar, and
 * five tabs, each made of a LinearLayout, an ImageView and a TextView. The constructor gets an
 * 18-slot array from mapBindings, keyed by the ids below. It passes the slots to
 * MainActivityBinding2 in that constructor's parameter order, which differs from slot order. After
 * tagging the root views it marks the binding dirty; with no variables or observed fields,
 * executeBindings merely clears that flag.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

public class MainActivityBinding extends MainActivityBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 17 come from this map, and slot 0 is not mapped here. Each tab takes three
        // consecutive slots: play 3 to 5, tickets 6 to 8, report 9 to 11, mine 12 to 14, profile
        // 15 to 17.
        viewIdMap.put(R.id.viewpage2, 1);
        viewIdMap.put(R.id.bottom_bar, 2);
        viewIdMap.put(R.id.play_LinearLayout, 3);
        viewIdMap.put(R.id.play_ImageView, 4);
        viewIdMap.put(R.id.play_TextView, 5);
        viewIdMap.put(R.id.tickets_LinearLayout, 6);
        viewIdMap.put(R.id.tickets_ImageView, 7);
        viewIdMap.put(R.id.tickets_TextView, 8);
        viewIdMap.put(R.id.report_LinearLayout, 9);
        viewIdMap.put(R.id.report_ImageView, 10);
        viewIdMap.put(R.id.report_TextView, 11);
        viewIdMap.put(R.id.mine_LinearLayout, 12);
        viewIdMap.put(R.id.mine_ImageView, 13);
        viewIdMap.put(R.id.mine_TextView, 14);
        viewIdMap.put(R.id.profile_LinearLayout, 15);
        viewIdMap.put(R.id.profile_ImageView, 16);
        viewIdMap.put(R.id.profile_TextView, 17);
    }

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 must be one more than the highest slot index, 17, or reading bindings[17] in
        // the constructor would go out of bounds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewIdMap));
    }
    /**
     * Starts at -1 so the binding reports pending work before its first execution; executeBindings
     * sets it to 0 and invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // profile LinearLayout in slot 15 goes third and the mine ImageView in slot 13 goes
        // fourth, so changing the map means updating these indices together.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (FIULL) bindings[2]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[14]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[8]
                , (ViewPager2) bindings[1]
        );
        // allLayout is inherited and only assigned by the super call, so tagging it must come
        // after that call.
        this.allLayout.setTag("SBestwinTAGS");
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
        // requestRebind asks ViewDataBinding to run executeBindings later, which here only resets
        // the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing anything, so callers cannot detect an unknown
        // variable id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists and no change
        // ever requests a rebind.
        return false;
    }
}
