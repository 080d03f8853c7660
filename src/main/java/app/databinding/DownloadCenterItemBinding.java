/*
 * Exposes the image views, text views and three buttons of a data-bound list item layout, and
 * holds the MediaFile variable that the layout binds to. Callers get an instance from one of the
 * two inflate methods, which delegate to ViewDataBinding.inflateInternal, and then pass a
 * MediaFile to setMediaFile. The abstract class leaves storing that value and updating the views
 * to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.MediaFile;

public abstract class DownloadCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView type;

  @NonNull
  public final Button btnShowProgress;

  @NonNull
  public final TextView tvUploadingProgress;

  @NonNull
  public final Button btnUpdateProgress;

  @NonNull
  public final Button btnUpload;

  /**
   * Starts null; it is protected so the subclass that implements setMediaFile can store the value
   * here.
   */
  protected MediaFile mMediaFile;

  protected DownloadCenterItemBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageView icon, final TextView title,
      final TextView subtitle, final ImageView thumbnail, final TextView duration,
      final TextView size, final TextView date, final TextView status, final TextView type,
      final Button btnShowProgress, final TextView tvUploadingProgress,
      final Button btnUpdateProgress, final Button btnUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.duration = duration;
    this.size = size;
    this.date = date;
    this.status = status;
    this.type = type;
    this.btnShowProgress = btnShowProgress;
    this.tvUploadingProgress = tvUploadingProgress;
    this.btnUpdateProgress = btnUpdateProgress;
    this.btnUpload = btnUpload;
  }

  /**
   * Declared nullable, so callers may pass null; what the views show then depends on the
   * implementing subclass.
   */
  public abstract void setMediaFile(@Nullable final MediaFile mediaFile);

  @NonNull
  public static DownloadCenterItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // DataBindingUtil's default component is null unless the app has registered one with
    // setDefaultComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadCenterItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // inflateInternal inflates download_center_howen_item through DataBindingUtil and returns its
    // binding; attachToParent decides whether the root is added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.download_center_howen_item, parent, attachToParent, component);
  }
}
