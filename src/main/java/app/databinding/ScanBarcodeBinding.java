/*
 * Holds typed references to a Toolbar and a CameraX PreviewView inside the activity_scan_barcode
 * layout, whose root must be a RelativeLayout. inflate builds the view tree and passes it to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ScanBarcodeBinding {
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final PreviewView previewView;

  /**
   * The toolbar parameter is stored in the field myToolbar.
   */
  private ScanBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbar,
      @NonNull PreviewView previewView) {
    this.root = rootView;
    this.myToolbar = toolbar;
    this.previewView = previewView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public static ScanBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      return new ScanBarcodeBinding((RelativeLayout) rootView, toolbar, previewView);
    }
    // Example: if previewView is absent, the toolbar lookup passes, id stays R.id.previewView, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.activity_scan_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
