/*
 * Data-binding class for the user home layout that declares no variables or observed fields and
 * only resolves views for its superclass. The public constructor has mapBindings fill a 22-slot
 * array using the ID table for slots 1–21. The private constructor casts each slot and passes it
 * to the superclass, keeps slot 0 as the root LinearLayout, tags it, and marks the binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public class UserHomeBinding extends PlayFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so all bits are set and hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    // Maps view IDs to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.message_layout, 1);
        sViewsWithIds.put(R.id.iv_top_message, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.idChongZhiLayout, 4);
        sViewsWithIds.put(R.id.ll_food_recommend, 5);
        sViewsWithIds.put(R.id.user_layout, 6);
        sViewsWithIds.put(R.id.rl_user_iamge, 7);
        sViewsWithIds.put(R.id.iv_user_head, 8);
        sViewsWithIds.put(R.id.ui_main_info, 9);
        sViewsWithIds.put(R.id.ll_title_balance, 10);
        sViewsWithIds.put(R.id.ll_info_balance, 11);
        sViewsWithIds.put(R.id.ui_text_deposit, 12);
        sViewsWithIds.put(R.id.ll_deposit, 13);
        sViewsWithIds.put(R.id.ll_title_withdrawable, 14);
        sViewsWithIds.put(R.id.ll_info_withdrawable, 15);
        sViewsWithIds.put(R.id.tv_withdrawable, 16);
        sViewsWithIds.put(R.id.ll_text_withdrawable, 17);
        sViewsWithIds.put(R.id.myServiceLayout, 18);
        sViewsWithIds.put(R.id.list, 19);
        sViewsWithIds.put(R.id.hotGame_viewpager, 20);
        sViewsWithIds.put(R.id.otherGames_RecyclerView, 21);
    }

    public UserHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 22 covers slot 0 for the root plus the highest table index, 21;
        // adding a view with a larger index requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no binding expressions to evaluate, so executing only clears the flags;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit and then requests a rebind, which schedules executeBindings;
            // the constructor relies on this to leave a new binding pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private UserHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields are tracked, matching onFieldChange; slots are
        // passed in the superclass parameter order, not index order, e.g. the first view argument
        // is slot 20 (hotGame_viewpager) and the last is slot 9 (ui_main_info).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (sl.view.elasticviewlibrary.ElasticLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dorviria.bestwin.iurecustom.CustomViewSwitcher) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.android.fm.view.FIULL) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Sets the plain view tag on the root; setRootTag then stores this binding on the root
        // view under a separate key so it can be looked up from that view later.
        this.rootLayout.setTag("SBestwinTAGS");
        setRootTag(root);
        invalidateAll();
    }








    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so every change notification is reported as
        // not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
