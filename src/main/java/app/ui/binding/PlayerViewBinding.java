/*
 * Concrete data binding for a video item layout. mapBindings locates its five child views and
 * ConstraintLayout root in one pass and hands them to the ItemVideoBinding superclass. It binds no
 * variables: its dirty flag only marks whether a rebind is pending, and executeBindings just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public class PlayerViewBinding extends ItemVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.player_container, 1);
    sViewsWithIds.put(R.id.userIcon_ImageView, 2);
    sViewsWithIds.put(R.id.userName_TextView, 3);
    sViewsWithIds.put(R.id.dislikebtn_TextView, 4);
    sViewsWithIds.put(R.id.dislike_TextView, 5);
  }

  /**
   * Starts at -1, which is non-zero, so hasPendingBindings reports true until executeBindings
   * first runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;

  public PlayerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
  }
  private PlayerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order the superclass constructor expects, not in slot order. For
    // example, slot 5 (dislike_TextView) comes first and slot 1 (player_container) third.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootConstraintLayout.setTag("SBestwinTAGS");
    setRootTag(root);
    // Sets the flag to 1 and calls requestRebind, so a rebind is scheduled for the new binding.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }

  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
}
