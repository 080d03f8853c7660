package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;

public final class ToolbarBinding {

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   private final RelativeLayout rootView;

   private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar) {
     this.rootView = rootView;
     this.toolbar = toolbar;
   }

   @NonNull
   public static ToolbarBinding bind(@NonNull View view) {
     // Leaves the block with the id of the missing view.
     int id;
     missingId: {
       id = R.id.my_toolbar;
       Toolbar toolbar = (Toolbar) b4.a_2.a(view, id);
       if (toolbar == null) {
         break missingId;
       }

       // Used as an include by other bindings. The root must be a RelativeLayout holding
       // my_toolbar; the lookup is checked first and the cast runs last.
       return new ToolbarBinding((RelativeLayout) view, toolbar);
     }
     String missingId = view.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
