/*
 * Concrete data binding for a layout whose CoordinatorLayout, placeholder include and
 * RelativeLayout are passed to OtherWebBinding, with a root LinearLayout and an optional top bar
 * binding kept here. The constructor maps the view tree into a five-slot array, builds its fields
 * from the slots and marks itself dirty. With no variables bound, executeBindings only clears
 * mDirtyFlags, which is guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public class OtherWebBindingImpl
  extends OtherWebBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so every bit is dirty until invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final TopbarBinding includedBinding;
  @NonNull
  private final LinearLayout rootLayout;
  
  // binding index of each view that has an id
  static
  {
    sViewsWithIds.put(R.id.replace_include, 3);
    sViewsWithIds.put(R.id.main, 4);
  }
  
  public OtherWebBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Five slots: 0 is the root, 3 and 4 come from sViewsWithIds, and 1 and 2 are found through
    // view tags, so an include in slot 2 or 3 may be null.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, includedLayouts, sViewsWithIds));
  }
  
  private OtherWebBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The placeholder binding is null when replace_include is not found; slot 1 is cast to
    // RelativeLayout and passed with no null check.
    super(paramDataBindingComponent, paramView, 0, (CoordinatorLayout)paramArrayOfObject[4], paramArrayOfObject[3] != null ? LayoutPlaceholderBinding.bind((View)paramArrayOfObject[3]) : null, (RelativeLayout)paramArrayOfObject[1]);
    this.includedBinding = paramArrayOfObject[2] != null ? TopbarBinding.bind((View)paramArrayOfObject[2]) : null;
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag("SBestwinTAGS");
    // Clears the tag on the inherited webviewLayout field after mapBindings has used the tags.
    this.webviewLayout.setTag(null);
    setRootTag(paramView);
    // Leaves the flag at 1, so hasPendingBindings is true until the first executeBindings call.
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    return true;
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is bound, so resetting the flag to 0 is the whole rebind.
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
