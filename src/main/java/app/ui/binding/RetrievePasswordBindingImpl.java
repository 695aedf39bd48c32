/*
 * Concrete data binding for the retrieve-password layout, which holds four text fields, images, a
 * tip row and text buttons; all of them are passed to RetrievePasswordBinding, and only the root
 * LinearLayout is kept here. The constructor maps the tree into an eleven-slot array, reorders the
 * slots into the superclass's parameter order and marks itself dirty. No variables or expressions
 * are bound, so executeBindings only clears mDirtyFlags under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorviria.bestwin.R;

public class RetrievePasswordBindingImpl
  extends RetrievePasswordBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * -1 means all bits dirty; invalidateAll in the constructor sets it to 1.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout rootLayout;
  
  // binding index of each view that has an id
  static
  {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.et_user, 2);
    sViewsWithIds.put(R.id.et_code, 3);
    sViewsWithIds.put(R.id.tv_sendcode, 4);
    sViewsWithIds.put(R.id.et_pwd, 5);
    sViewsWithIds.put(R.id.et_pwd2, 6);
    sViewsWithIds.put(R.id.ll_tip, 7);
    sViewsWithIds.put(R.id.iv_tip, 8);
    sViewsWithIds.put(R.id.tv_tip_text, 9);
    sViewsWithIds.put(R.id.tv_login, 10);
  }
  
  public RetrievePasswordBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Eleven slots: 0 is the root and 1 to 10 are the ids listed in sViewsWithIds.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 11, includedLayouts, sViewsWithIds));
  }
  
  private RetrievePasswordBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The superclass takes the views sorted by id name, not by slot: slot 3 (et_code) is the first
    // view argument, while slot 2 (et_user) comes fourth and slot 1 (iv_back) fifth.
    super(paramDataBindingComponent, paramView, 0, (EditText)paramArrayOfObject[3], (EditText)paramArrayOfObject[5], (EditText)paramArrayOfObject[6], (EditText)paramArrayOfObject[2], (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[8], (LinearLayout)paramArrayOfObject[7], (TextView)paramArrayOfObject[10], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[9]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Replaces the root tag that mapBindings read with a fixed string.
    this.rootLayout.setTag("SBestwinTAGS");
    setRootTag(paramView);
    // The flag becomes 1 here, so a rebind is pending until executeBindings resets it to 0.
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
    // No observable fields exist, so changes never trigger a rebind.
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
      // No expressions exist, so clearing the dirty flag is all a rebind does.
      this.mDirtyFlags = 0L;
      return;
    }
  }
}
