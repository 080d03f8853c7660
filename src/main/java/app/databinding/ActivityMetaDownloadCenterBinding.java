/*
 * Inflates or binds a screen layout and holds its add button, its list view and two included
 * sub-layouts, each sub-layout wrapped in its own binding object. Both inflate overloads end in
 * bind, which resolves every required id and throws if any is missing. On success the holder
 * returns the root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

public final class ActivityMetaDownloadCenterBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final SnoDataRecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding tlLayout;

  private ActivityMetaDownloadCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addButton, @NonNull NoRecordFoundBinding noRecordFound,
      @NonNull SnoDataRecyclerView recyclerView, @NonNull ToolbarBinding tlLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.noRecordFound = noRecordFound;
    this.recyclerView = recyclerView;
    this.tlLayout = tlLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityMetaDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetaDownloadCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind receives the layout's own
    // root rather than the parent. With attachToParent true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_meta_download_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetaDownloadCenterBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // An included layout is found as a plain View by its include id and then wrapped by its own
      // binding's bind. That bind checks the included layout's views in turn and can itself throw.
      id = R.id.no_record_found;
      View noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }
      NoRecordFoundBinding binding_noRecordFound = NoRecordFoundBinding.bind(noRecordFound);

      id = R.id.snoDataRecyclerView;
      SnoDataRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl;
      View tlLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_tlLayout = ToolbarBinding.bind(tlLayout);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityMetaDownloadCenterBinding((RelativeLayout) rootView, addButton, binding_noRecordFound,
          recyclerView, binding_tlLayout);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
