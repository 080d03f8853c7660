/*
 * Binds the views of the activity_login_new layout into typed final fields, one for each required
 * child plus the RelativeLayout root. A caller either uses inflate, which inflates the layout
 * unattached, optionally adds it to a parent and hands it to bind, or calls bind directly on a
 * view that already holds that layout. bind looks up each id in a fixed order and builds the
 * object only when every lookup succeeds. The first id that is absent ends the lookups and is
 * reported by its resource name in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ActivityLoginNewBinding {

   @NonNull
   public final ImageView btnShow;

   @NonNull
   public final Button btnSubmit;

   @NonNull
   public final AppCompatCheckBox cbRemember;

   @NonNull
   public final LinearLayout layoutContact;

   @NonNull
   public final TextView layoutContactNo;

   @NonNull
   public final TextView layoutContactEmail;

   @NonNull
   public final EditText edtPassword;

   @NonNull
   public final AutoCompleteTextView edtUserName;

   @NonNull
   public final ImageView ivProgressIcon;

   @NonNull
   public final RelativeLayout rlProgressLayout;

   @NonNull
   public final TextView textLabel;

   @NonNull
   public final TextView tvContactEmail;

   @NonNull
   public final TextView tvContactNo;

   @NonNull
   public final View view;

   /**
    * The inflated layout's root, returned by getRoot; bind fills it by casting the view it was
    * given to RelativeLayout.
    */
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Private, so instances come only from bind, which calls it after every lookup has returned a
    * view; no field is ever null on a built object.
    */
   private ActivityLoginNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnShow,
       @NonNull Button btnSubmit, @NonNull AppCompatCheckBox cbRemember,
       @NonNull LinearLayout layoutContact, @NonNull TextView layoutContactNo,
       @NonNull TextView layoutContactEmail,
       @NonNull EditText edtPassword, @NonNull AutoCompleteTextView edtUserName,
       @NonNull ImageView ivProgressIcon, @NonNull RelativeLayout rlProgressLayout,
       @NonNull TextView textLabel, @NonNull TextView tvContactEmail, @NonNull TextView tvContactNo,
       @NonNull View view) {
     this.rootView = rootView;
     this.btnShow = btnShow;
     this.btnSubmit = btnSubmit;
     this.cbRemember = cbRemember;
     this.layoutContact = layoutContact;
     this.layoutContactNo = layoutContactNo;
     this.layoutContactEmail = layoutContactEmail;
     this.edtPassword = edtPassword;
     this.edtUserName = edtUserName;
     this.ivProgressIcon = ivProgressIcon;
     this.rlProgressLayout = rlProgressLayout;
     this.textLabel = textLabel;
     this.tvContactEmail = tvContactEmail;
     this.tvContactNo = tvContactNo;
     this.view = view;
   }

   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, LayoutInflater cannot resolve the XML root's layout params against a
     // container, and nothing is attached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here, so parent only supplies layout params; attaching is done
     // by the addView below, which needs a non-null parent whenever attachToParent is true.
     View root = inflater.inflate(R.layout.activity_login_new, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityLoginNewBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     // Every step writes its id before the lookup, so a break leaves the absent view's id in id
     // for the message below; reaching the return means all fourteen lookups found a view.
     missingId: {
       id = R.id.btn_show;
       // findChildViewById searches the children of rootView; the cast throws ClassCastException
       // if the view under this id is not an ImageView, and the same holds for each later cast.
       ImageView btnShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (btnShow == null) {
         break missingId;
       }

       id = R.id.btn_submit;
       Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
       if (btnSubmit == null) {
         break missingId;
       }

       id = R.id.cb_remember;
       AppCompatCheckBox cbRemember = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
       if (cbRemember == null) {
         break missingId;
       }

       id = R.id.layout_contact;
       LinearLayout layoutContact = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
       if (layoutContact == null) {
         break missingId;
       }

       id = R.id.layout_contact_no;
       TextView layoutContactNo = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (layoutContactNo == null) {
         break missingId;
       }

       id = R.id.layout_contact_email;
       TextView layoutContactEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (layoutContactEmail == null) {
         break missingId;
       }

       id = R.id.edt_password;
       EditText edtPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
       if (edtPassword == null) {
         break missingId;
       }

       id = R.id.edt_user_name;
       AutoCompleteTextView edtUserName = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
       if (edtUserName == null) {
         break missingId;
       }

       id = R.id.iv_progress_icon;
       ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivProgressIcon == null) {
         break missingId;
       }

       id = R.id.rl_progress_layout;
       RelativeLayout rlProgressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
       if (rlProgressLayout == null) {
         break missingId;
       }

       // The view with id textView is stored in the field textLabel.
       id = R.id.textView;
       TextView textLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (textLabel == null) {
         break missingId;
       }

       id = R.id.tv_contact_email;
       TextView tvContactEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvContactEmail == null) {
         break missingId;
       }

       id = R.id.tv_contact_no;
       TextView tvContactNo = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvContactNo == null) {
         break missingId;
       }

       id = R.id.view;
       View view = ViewBindings.findChildViewById(rootView, id);
       if (view == null) {
         break missingId;
       }

       // The root cast runs only after all lookups pass, and throws ClassCastException if the
       // layout's root is not a RelativeLayout.
       return new ActivityLoginNewBinding((RelativeLayout) rootView, btnShow, btnSubmit, cbRemember,
           layoutContact, layoutContactNo, layoutContactEmail, edtPassword, edtUserName, ivProgressIcon,
           rlProgressLayout, textLabel, tvContactEmail, tvContactNo, view);
     }
     // Example: if cb_remember is absent, id still holds R.id.cb_remember from its step, so the
     // message ends with the full resource name of cb_remember.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
