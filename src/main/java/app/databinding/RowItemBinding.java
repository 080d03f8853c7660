/*
 * Wraps an inflated row_item view, checking once that its download icon, play icon and item
 * container exist, and holds them as fields so callers skip repeated lookups. Both inflate
 * overloads end in bind, which also serves a view inflated elsewhere. A missing child makes bind
 * throw rather than return a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of row_item, one alarm or playback file of the media lists with play and download
 * buttons.
 */
public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layoutItem;

  private RowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload, @NonNull ImageView ivPlay, @NonNull LinearLayout layoutItem) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivPlay = ivPlay;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching is done
    // by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names exactly the view that was absent.
    // Lookups run in field order, so the first missing one is the one reported.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The passed view itself must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new RowItemBinding((LinearLayout) rootView, ivDownload, ivPlay, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the absent view, resolved from the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
