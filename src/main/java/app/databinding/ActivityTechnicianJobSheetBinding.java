/*
 * Binds the activity_technician_job_sheet layout, a RelativeLayout root, into typed fields for a
 * swipe-refresh container, tab bar, ViewPager2 and two included sections. inflate inflates the
 * layout unattached, optionally adds it to a parent and calls bind. bind looks up each id in
 * order, wraps the included no_record_found and tl views with NoRecordFoundBinding.bind and
 * ToolbarBinding.bind, and throws a NullPointerException naming the first id that is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rytmap.gps.R;

public final class ActivityTechnicianJobSheetBinding {

   /**
    * Binding of the included view with id no_record_found, built by NoRecordFoundBinding.bind.
    */
   @NonNull
   public final NoRecordFoundBinding noRecordFound;

   @NonNull
   public final SwipeRefreshLayout swipeRefreshLayout;

   @NonNull
   public final TabLayout tabLayout;

   /**
    * Binding of the view with id tl, built by ToolbarBinding.bind, which needs that view to be a
    * RelativeLayout with a my_toolbar child.
    */
   @NonNull
   public final ToolbarBinding toolbarContainer;

   @NonNull
   public final ViewPager2 viewPager;

   @NonNull
   private final RelativeLayout rootView;

   private ActivityTechnicianJobSheetBinding(@NonNull RelativeLayout rootView,
       @NonNull NoRecordFoundBinding noRecordFound,
       @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabLayout,
       @NonNull ToolbarBinding toolbarContainer, @NonNull ViewPager2 viewPager) {
     this.rootView = rootView;
     this.noRecordFound = noRecordFound;
     this.swipeRefreshLayout = swipeRefreshLayout;
     this.tabLayout = tabLayout;
     this.toolbarContainer = toolbarContainer;
     this.viewPager = viewPager;
   }

   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityTechnicianJobSheetBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityTechnicianJobSheetBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false, so addView below does the attaching and needs a non-null parent when
     // attachToParent is true.
     View root = inflater.inflate(R.layout.activity_technician_job_sheet, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityTechnicianJobSheetBinding bind(@NonNull View rootView) {
     // Leaves the block with the id of the first missing view.
     int id;
     missingId: {
       id = R.id.no_record_found;
       View noRecordFound = ViewBindings.findChildViewById(rootView, id);
       if (noRecordFound == null) {
         break missingId;
       }
       // The nested bind runs before the remaining lookups, so its failure surfaces before
       // refreshLayout and later ids are checked.
       NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

       // Field names differ from ids here: refreshLayout fills swipeRefreshLayout and tl fills
       // toolbarContainer.
       id = R.id.refreshLayout;
       SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
       if (swipeRefreshLayout == null) {
         break missingId;
       }

       id = R.id.tabLayout;
       TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
       if (tabLayout == null) {
         break missingId;
       }

       id = R.id.tl;
       View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
       if (toolbarContainer == null) {
         break missingId;
       }
       // ToolbarBinding.bind throws its own NullPointerException naming my_toolbar if tl lacks
       // that child, or ClassCastException if tl is not a RelativeLayout.
       ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

       id = R.id.viewPager;
       ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
       if (viewPager == null) {
         break missingId;
       }

       // The root cast runs after every lookup has passed and throws ClassCastException if the
       // root is not a RelativeLayout.
       return new ActivityTechnicianJobSheetBinding((RelativeLayout) rootView,
           binding_noRecordFound, swipeRefreshLayout, tabLayout, binding_toolbarContainer,
           viewPager);
     }
     // Example: with no tabLayout child, id still holds R.id.tabLayout, so the message names that
     // entry.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
