/*
 * Binds an activity layout that holds a WebView and two included layouts. The ids in sViewsWithIds
 * map each view to a slot of the array that mapBindings fills, and the private constructor turns
 * those slots into typed fields. No variables are bound, so the dirty-flag methods only track
 * whether a rebind is due: invalidateAll marks it and requests one, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

import androidx.databinding.DataBindingComponent;

public class ActivityWeb3BindingImpl extends ActivityWeb3Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here index the bindings array. Slot 0 holds the root, so the array size passed to
   * mapBindings is 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.replace_include, 1);
    sViewsWithIds.put(R.id.replace_error_include, 2);
    sViewsWithIds.put(R.id.webView, 3);
  }


  /**
   * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public ActivityWeb3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWeb3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, which is why onFieldChange never has a field to react to. An
    // include absent from the inflated layout leaves its binding null.
    super(bindingComponent, root, 0
            , bindings[2] != null ? ErrorLayoutBinding.bind((View) bindings[2]) : null
            , bindings[1] != null ? LayoutGameloadingBinding.bind((View) bindings[1]) : null
            , (WebView) bindings[3]
            , (RelativeLayout) bindings[0]
    );
    this.webviewRelativeLayout.setTag("SBestwinTAGS");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
