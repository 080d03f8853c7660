/*
 * Binds the activity_main layout, whose root is a DrawerLayout, into typed fields, wrapping two
 * included sections in their own binding classes. inflate inflates the layout unattached,
 * optionally adds it to a parent and then calls bind. bind finds each child by id in order, passes
 * the included sections to ReportContentBinding.bind and ClientInfoBinding.bind, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.rytmap.gps.R;

public final class ActivityMainBinding {

   @NonNull
   public final ReportContentBinding appBar;

   /**
    * Holds the same object as the private rootView; both come from the view given to bind.
    */
   @NonNull
   public final DrawerLayout drawerLayout;

   @NonNull
   public final ClientInfoBinding navigationHeader;

   @NonNull
   public final NavigationView navViewLeft;

   @NonNull
   public final TextView tvAppVersion;

   @NonNull
   private final DrawerLayout rootView;

   private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull ReportContentBinding appBar,
       @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navViewLeft,
       @NonNull ClientInfoBinding navigationHeader, @NonNull TextView tvAppVersion) {
     this.rootView = rootView;
     this.appBar = appBar;
     this.drawerLayout = drawerLayout;
     this.navViewLeft = navViewLeft;
     this.navigationHeader = navigationHeader;
     this.tvAppVersion = tvAppVersion;
   }

   @NonNull
   public DrawerLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false, so attaching happens only through addView below, which needs a
     // non-null parent when attachToParent is true.
     View root = inflater.inflate(R.layout.activity_main, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.app_bar;
       View appBar = ViewBindings.findChildViewById(rootView, id);
       if (appBar == null) {
         break missingId;
       }
       // The nested bind runs before the later lookups, so anything it throws propagates before
       // nav_view_left and the rest are checked.
       ReportContentBinding binding_appBar = ReportContentBinding.bind(appBar);

       // The root itself is the drawer, so no lookup is made; the cast throws ClassCastException
       // if the root is not a DrawerLayout.
       DrawerLayout drawerLayout = (DrawerLayout) rootView;

       id = R.id.nav_view_left;
       NavigationView navViewLeft = (NavigationView) ViewBindings.findChildViewById(rootView, id);
       if (navViewLeft == null) {
         break missingId;
       }

       id = R.id.navigation_header_container;
       View navigationHeader = ViewBindings.findChildViewById(rootView, id);
       if (navigationHeader == null) {
         break missingId;
       }
       ClientInfoBinding binding_navigationHeader = ClientInfoBinding.bind(navigationHeader);

       id = R.id.tv_app_version;
       TextView tvAppVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvAppVersion == null) {
         break missingId;
       }

       return new ActivityMainBinding((DrawerLayout) rootView, binding_appBar, drawerLayout,
           navViewLeft, binding_navigationHeader, tvAppVersion);
     }
     // id holds the last id set before the break, e.g. R.id.nav_view_left when that view is
     // absent.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
