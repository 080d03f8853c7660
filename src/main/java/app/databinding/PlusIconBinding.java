/*
 * Binds a FrameLayout root and its iv_plus ImageView, throwing a NullPointerException with the
 * resource name when iv_plus is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class PlusIconBinding {

   @NonNull
   public final ImageView ivPlus;

   /**
    * Set in the constructor and read nowhere else; no getter exposes it.
    */
   @NonNull
   private final FrameLayout rootLayout;

   private PlusIconBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView ivPlus) {
     this.rootLayout = rootLayout;
     this.ivPlus = ivPlus;
   }

   @NonNull
   public static PlusIconBinding bind(@NonNull View view) {
     // Leaves the block with the id of the missing view.
     int id;
     missingId: {
       id = R.id.iv_plus;
       ImageView ivPlus = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
       if (ivPlus == null) {
         break missingId;
       }

       // Throws ClassCastException if the root is not a FrameLayout, after the iv_plus lookup has
       // passed.
       return new PlusIconBinding((FrameLayout) view, ivPlus);
     }
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
