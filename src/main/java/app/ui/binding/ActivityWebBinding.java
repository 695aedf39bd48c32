/*
 * Concrete data binding for a layout holding a WebView inside a RelativeLayout, which are handed
 * to ActivityLocawebBinding, plus a root LinearLayout and an optional top bar binding. The
 * constructor maps the view tree into a four-slot array, builds its fields from it and marks
 * itself dirty. No variables or expressions are bound, so executeBindings only clears the dirty
 * flag. mDirtyFlags is read and written under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public class ActivityWebBinding
  extends ActivityLocawebBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 marks every bit dirty until the constructor's invalidateAll call sets it to 1.
   */
  private long mDirtyFlags = -1L;
  @Nullable
  private final TopbarBinding includedBinding;
  @NonNull
  private final LinearLayout rootLayout;
  
  // binding index of each view that has an id
  static
  {
    sViewsWithIds.put(R.id.webview_RelativeLayout, 2);
    sViewsWithIds.put(R.id.myweb, 3);
  }
  
  public ActivityWebBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // The array has 4 slots: 0 is the root, 2 and 3 come from sViewsWithIds, and 1 is filled only
    // if the top bar include is found by its tag, so it can be null.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, includedLayouts, sViewsWithIds));
  }
  
  private ActivityWebBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    super(paramDataBindingComponent, paramView, 0, (WebView)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[2]);
    this.includedBinding = paramArrayOfObject[1] != null ? TopbarBinding.bind((View)paramArrayOfObject[1]) : null;
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Once mapBindings has read the tags, the root's tag is overwritten with a fixed string.
    this.rootLayout.setTag("SBestwinTAGS");
    // Stores this binding on the root view so the library can find it from the view later.
    setRootTag(paramView);
    // Example: the flag goes from -1 to 1 here, so hasPendingBindings returns true until
    // executeBindings resets it to 0.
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
    // There are no observable fields, so no change is ever reported and no rebind follows.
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
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
