/*
 * Every factory builds an ActivityMetaDownloadCenterBinding and wraps it. The constructor copies
 * that binding's root and four views into fields under the names the activity uses, and the
 * wrapped binding itself is not kept. Inflating, attaching to a parent and the missing-view check
 * all happen in that binding, so any exception from them reaches the caller unchanged.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.databinding.ActivityMetaDownloadCenterBinding;
import app.databinding.NoRecordFoundBinding;
import app.databinding.ToolbarBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

/**
 * The MetaX download center's binding, under the names MetaXDownloadCenterActivity reads. It binds
 * the activity_meta_download_center layout through ActivityMetaDownloadCenterBinding: the floating
 * button opens the filter, no_record_found is the empty state, and the SnoDataRecyclerView holds
 * the serial and data columns.
 */
public final class ActivityTriplogCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton btnFilter;

  @NonNull
  public final NoRecordFoundBinding noDataLayout;

  @NonNull
  public final SnoDataRecyclerView snoDataRecyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Field mapping: addButton becomes btnFilter, noRecordFound becomes noDataLayout, recyclerView
   * becomes snoDataRecyclerView and tlLayout becomes toolbarLayout. A view renamed in the wrapped
   * binding has to be renamed here too.
   */
  private ActivityTriplogCardBinding(@NonNull ActivityMetaDownloadCenterBinding binding) {
    this.rootView = binding.getRoot();
    this.btnFilter = binding.addButton;
    this.noDataLayout = binding.noRecordFound;
    this.snoDataRecyclerView = binding.recyclerView;
    this.toolbarLayout = binding.tlLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTriplogCardBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityTriplogCardBinding(ActivityMetaDownloadCenterBinding.inflate(inflater));
  }

  /**
   * Whether the root is added to parent is decided by the wrapped inflate; this overload only
   * passes the arguments on.
   */
  @NonNull
  public static ActivityTriplogCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return new ActivityTriplogCardBinding(
        ActivityMetaDownloadCenterBinding.inflate(inflater, parent, attachToParent));
  }

  @NonNull
  public static ActivityTriplogCardBinding bind(@NonNull View rootView) {
    return new ActivityTriplogCardBinding(ActivityMetaDownloadCenterBinding.bind(rootView));
  }
}
