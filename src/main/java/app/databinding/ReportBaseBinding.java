/*
 * Declares the views shared by report layouts that use data binding: a floating action button, a
 * frame layout, a header text view, two recycler views, two linear layouts, a scroll view, and
 * included no-record and toolbar bindings. The class is abstract, so a subclass maps the views and
 * passes them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class ReportBaseBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton reportFabMenu;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headerSno;

  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final LinearLayout snoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView tableRecyclerView;

  @NonNull
  public final LinearLayout tableLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores each view reference as given and forwards the binding component, root and local field
   * count to ViewDataBinding. Nothing is looked up or checked here, so the subclass must supply
   * every view.
   */
  protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton reportFabMenu, FrameLayout frameLayout, TextView headerSno,
      NoRecordFoundBinding noRecordFound, LinearLayout snoLayout, RecyclerView recyclerView,
      RecyclerView tableRecyclerView, LinearLayout tableLayout, ScrollView scrollView,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportFabMenu = reportFabMenu;
    this.frameLayout = frameLayout;
    this.headerSno = headerSno;
    this.noRecordFound = noRecordFound;
    this.snoLayout = snoLayout;
    this.recyclerView = recyclerView;
    this.tableRecyclerView = tableRecyclerView;
    this.tableLayout = tableLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
