/*
 * Data-binding base for a layout with two RecyclerViews, a header LinearLayout, a footer
 * LinearLayout, a second LinearLayout, a TextView and a HorizontalScrollView. Instances come from
 * the static inflate methods, which hand this layout's id to ViewDataBinding.inflateInternal. The
 * three-argument overload fills in the default component before delegating to the four-argument
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

public abstract class ViewSnoDataRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final LinearLayout rlSNo;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView rowRecyclerView;

  /**
   * Two parameters are stored under other names: headerLayout goes into headerContainer and
   * contentLayout into rlSNo. Argument position, not parameter name, decides which view ends up in
   * each field.
   */
  protected ViewSnoDataRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout headerLayout, TextView emptyText,
      HorizontalScrollView horizontalScroll, LinearLayout contentLayout, LinearLayout footerLayout,
      RecyclerView rowRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.headerContainer = headerLayout;
    this.emptyText = emptyText;
    this.horizontalScroll = horizontalScroll;
    this.rlSNo = contentLayout;
    this.footerLayout = footerLayout;
    this.rowRecyclerView = rowRecyclerView;
  }

  @NonNull
  public static ViewSnoDataRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed through unchanged, together with root and attachToRoot, to
   * inflateInternal.
   */
  @NonNull
  public static ViewSnoDataRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSnoDataRecyclerBinding>inflateInternal(inflater, R.layout.view_sno_data_recycler, root, attachToRoot, component);
  }
}
