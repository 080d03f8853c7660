/*
 * Binds a RelativeLayout root holding a Toolbar with id my_toolbar, exposing that toolbar and the
 * root through the ViewBinding interface. bind throws a NullPointerException naming my_toolbar
 * when it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {

   /**
    * Holds the same Toolbar instance as myToolbar and appBarToolbar; the constructor assigns all
    * three from one argument.
    */
   @NonNull
   public final Toolbar toolbar;

   // Callers read the same my_toolbar view under its generated name and as appBarToolbar.
   @NonNull
   public final Toolbar myToolbar;

   @NonNull
   public final Toolbar appBarToolbar;

   @NonNull
   private final RelativeLayout rootView;

   private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar) {
     this.rootView = rootView;
     this.toolbar = toolbar;
     this.myToolbar = toolbar;
     this.appBarToolbar = toolbar;
   }

   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ToolbarBinding bind(@NonNull View view) {
     // Leaves the block with the id of the missing view.
     int id;
     missingId: {
       id = R.id.my_toolbar;
       Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
       if (toolbar == null) {
         break missingId;
       }

       // Throws ClassCastException if the root is not a RelativeLayout, after the toolbar lookup
       // has passed.
       return new ToolbarBinding((RelativeLayout) view, toolbar);
     }
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
