/*
 * Gives typed access to the views of the recharge dialog layout. Both inflate overloads lead into
 * bind, which looks up each required child by ID and throws if any is absent. Otherwise it builds
 * a binding whose fields hold the root and ten child views, set once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.fm.view.FIULL;
import com.dorviria.bestwin.R;

public final class DialogRechargeBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final EditText email;
    @NonNull
    public final EditText phone;
    @NonNull
    public final EditText userName;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final FIULL box;
    @NonNull
    public final LinearLayout contextLayout;
    @NonNull
    public final RecyclerView rechargeList;
    @NonNull
    public final RecyclerView typeList;
    @NonNull
    public final LinearLayout servicesLayout;
    @NonNull
    public final TextView submitView;




    /**
     * Private, so instances only come from bind, which has already null-checked every argument;
     * parameter names follow the layout IDs while the fields use other names, e.g. ivBack is
     * stored as backButton and llBox as box.
     */
    private DialogRechargeBinding(@NonNull RelativeLayout rootView,
        @NonNull EditText etEmail,
        @NonNull EditText etPhone,
        @NonNull EditText etUser,
        @NonNull ImageView ivBack,
        @NonNull FIULL llBox,
        @NonNull LinearLayout llContext,
        @NonNull final RecyclerView rechargeList,
        @NonNull RecyclerView rvType,
        @NonNull LinearLayout servicesLinearLayout,
        @NonNull TextView tvSubmit) {
      this.root = rootView;
      this.email = etEmail;
      this.phone = etPhone;
      this.userName = etUser;
      this.backButton  =ivBack;
      this.box  =llBox;
      this.contextLayout  =llContext;
      this.rechargeList = rechargeList;
      this.typeList = rvType;
      this.servicesLayout = servicesLinearLayout;
      this.submitView  =tvSubmit;
    }

  @Override
    @NonNull
    public RelativeLayout getRoot() {
      return root;
    }

    @NonNull
    public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root's layout parameters are not resolved against any
      // container and nothing is attached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates detached and adds the view afterwards only when asked, while still handing
      // parent in so the root's layout parameters can be generated from it; with attachToParent
      // true the parent must be non-null because addView is called on it.
      View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogRechargeBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first view that is not found.
      int id;
      // Each lookup assigns id before its null check, so on leaving the block id holds the ID that
      // failed; when several views are absent, the lookup order decides which one is reported,
      // e.g. et_email is reported before tv_submit.
      missingId: {
        id = R.id.et_email;
        EditText email = (EditText) rootView.findViewById(id);
        if (email == null) {
          break missingId;
        }

        id = R.id.et_phone;
        EditText phone = (EditText) rootView.findViewById(id);
        if (phone == null) {
          break missingId;
        }

        id = R.id.et_user;
        EditText userName = (EditText) rootView.findViewById(id);
        if (userName == null) {
          break missingId;
        }

        id = R.id.iv_back;
        ImageView backButton = (ImageView) rootView.findViewById(id);
        if (backButton == null) {
          break missingId;
        }

        id = R.id.ll_box;
        FIULL box = (FIULL) rootView.findViewById(id);
        if (box == null) {
          break missingId;
        }

        id = R.id.ll_context;
        LinearLayout contextLayout = (LinearLayout) rootView.findViewById(id);
        if (contextLayout == null) {
          break missingId;
        }

        // The view with ID rechargeList becomes the rechargeList field.
        id = R.id.rechargeList;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
        if (recyclerView == null) {
          break missingId;
        }

        id = R.id.rv_type;
        RecyclerView typeList = (RecyclerView) rootView.findViewById(id);
        if (typeList == null) {
          break missingId;
        }

        id = R.id.services_LinearLayout;
        LinearLayout servicesLayout = (LinearLayout) rootView.findViewById(id);
        if (servicesLayout == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        TextView submitView = (TextView) rootView.findViewById(id);
        if (submitView == null) {
          break missingId;
        }

        // Casts the root to RelativeLayout, so bind expects a layout whose top element is that
        // type; any other root fails here with a ClassCastException rather than the missing-view
        // error.
        return new DialogRechargeBinding((RelativeLayout) rootView, email, phone, userName, backButton, box,
            contextLayout, recyclerView, typeList, servicesLayout, submitView);
      }
      // Converts the numeric ID into its full resource name, so the exception message names the
      // view, e.g. a missing tv_submit appears as its package-qualified id name instead of a bare
      // integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
