/*
 * Binds a layout whose LinearLayout root holds an ImageView and a TextView, looked up by id in
 * that order. bind throws a NullPointerException naming the first absent id, and it is the only
 * way to build an instance, as no inflate method exists.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class CurrentUserItemBinding {

   /**
    * Same view as rootLayout: bind casts the root once for each field.
    */
   @NonNull
   public final LinearLayout container;

   @NonNull
   public final ImageView ivCurrentUser;

   @NonNull
   public final TextView tvUserName;

   @NonNull
   private final LinearLayout rootLayout;

   private CurrentUserItemBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout container,
       @NonNull ImageView ivCurrentUser, @NonNull TextView tvUserName) {
     this.rootLayout = rootLayout;
     this.container = container;
     this.ivCurrentUser = ivCurrentUser;
     this.tvUserName = tvUserName;
   }

   @NonNull
   public static CurrentUserItemBinding bind(@NonNull View view) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       // The root itself is the container, so this cast throws ClassCastException before any
       // lookup if the root is not a LinearLayout.
       LinearLayout container = (LinearLayout) view;
       id = R.id.iv_current_user;
       ImageView ivCurrentUser = (ImageView) ViewBindings.findChildViewById(view, id);
       if (ivCurrentUser == null) {
         break missingId;
       }

       id = R.id.tv_user_name;
       TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, id);
       if (tvUserName == null) {
         break missingId;
       }

       return new CurrentUserItemBinding((LinearLayout) view, container, ivCurrentUser, tvUserName);
     }
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
