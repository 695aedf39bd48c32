/*
 * Builds a plain view binding for the dialog_signin layout: bind looks up each required child by
 * id and creates the binding only when all of them are found, throwing otherwise. The inflate
 * overloads inflate the layout and hand its root to bind. The root RelativeLayout is both what
 * getRoot returns and the value of outRelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorviria.bestwin.R;
import com.dorviria.bestwin.iurecustom.HDFloatLayout;

public final class DialogSignInBinding
  implements ViewBinding
{
  @NonNull
  public final HDFloatLayout floatLayout;
  @NonNull
  public final LinearLayout llBox;
  @NonNull
  public final RelativeLayout outRelativeLayout;
  /**
   * Same object as outRelativeLayout, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView tvTake;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final ImageView tvTop;
  
  private DialogSignInBinding(@NonNull RelativeLayout paramRelativeLayout, @NonNull HDFloatLayout paramHDFloatLayout, @NonNull LinearLayout paramLinearLayout, @NonNull RelativeLayout paramRelativeLayout1, @NonNull TextView paramTextView1, @NonNull TextView paramTextView2, @NonNull ImageView paramImageView)
  {
    this.rootView = paramRelativeLayout;
    this.floatLayout = paramHDFloatLayout;
    this.llBox = paramLinearLayout;
    this.outRelativeLayout = paramRelativeLayout1;
    this.tvTake = paramTextView1;
    this.tvTip = paramTextView2;
    this.tvTop = paramImageView;
  }
  
  @NonNull
  public static DialogSignInBinding bind(@NonNull View paramView)
  {
    // id of the view being looked up, reported if it is missing
    int i = R.id.floatLayout;
    // Each lookup searches the subtree under paramView; the first one that returns null skips
    // every later lookup and falls through to the throw, with i still holding its id.
    HDFloatLayout localHDFloatLayout = (HDFloatLayout)paramView.findViewById(R.id.floatLayout);
    if (localHDFloatLayout != null)
    {
      i = R.id.ll_box;
      LinearLayout localLinearLayout = (LinearLayout)paramView.findViewById(R.id.ll_box);
      if (localLinearLayout != null)
      {
        // The root itself is used, not looked up by id, so it must be a RelativeLayout or this
        // cast throws ClassCastException.
        RelativeLayout localRelativeLayout = (RelativeLayout)paramView;
        i = R.id.tv_take;
        TextView localTextView1 = (TextView)paramView.findViewById(R.id.tv_take);
        if (localTextView1 != null)
        {
          i = R.id.tv_tip;
          TextView localTextView2 = (TextView)paramView.findViewById(R.id.tv_tip);
          if (localTextView2 != null)
          {
            i = R.id.tv_top;
            ImageView localImageView = (ImageView)paramView.findViewById(R.id.tv_top);
            if (localImageView != null) {
              return new DialogSignInBinding(localRelativeLayout, localHDFloatLayout, localLinearLayout, localRelativeLayout, localTextView1, localTextView2, localImageView);
            }
          }
        }
      }
    }
    // Example: if tv_tip is missing, i still holds the tv_tip id, so the message ends with that
    // id's full resource name.
    String resourceName = paramView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // No parent and no attaching, so the root has no container layout params.
    return inflate(paramLayoutInflater, null, false);
  }
  
  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // Inflated with attachToRoot false so that inflate returns the dialog root rather than the
    // parent, which bind needs; attaching is done separately below.
    View localView = paramLayoutInflater.inflate(R.layout.dialog_signin, paramViewGroup, false);
    if (paramBoolean) {
      // paramViewGroup must be non-null when paramBoolean is true, or this call throws
      // NullPointerException.
      paramViewGroup.addView(localView);
    }
    return bind(localView);
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot()
  {
    return this.rootView;
  }
}
