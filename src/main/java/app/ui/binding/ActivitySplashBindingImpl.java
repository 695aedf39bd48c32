/*
 * Binds a layout whose only bound view is its root LinearLayout through the data-binding runtime.
 * The public constructor maps the root's views into an array and passes it to the private one. The
 * private constructor tags the root, registers the binding on it, and marks it dirty. The runtime
 * later calls executeBindings, which has no variables or observables to apply here, so it only
 * resets the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

  private final LinearLayout mboundView0;
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 1 is the number of view slots mapBindings fills. With no includes and no id table, slot
    // 0 holds the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange has nothing to react to and returns
    // false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag("SBestwinTAGS");

    // setRootTag records this binding on the root view, so later lookups from that view return
    // this instance.
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts with all bits set so hasPendingBindings reports pending work before the first bind.
   */
  private long mDirtyFlags = -1L;

  // Marks everything dirty and schedules a rebind.
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // One flag bit is enough because this layout has no variables. Any nonzero value makes
            // hasPendingBindings return true until executeBindings clears it.
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock that invalidateAll and executeBindings use to write the flags,
        // so a concurrent rebind is seen consistently.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Nothing to bind; only clears the dirty flags.
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
