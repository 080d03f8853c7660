/*
 * Declares the view fields of a data-binding layout with a floating button, a record list, and
 * included toolbar and no-record layouts. A subclass passes these views in, and the constructor
 * hands the binding component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.renlavel.gps.tracker.view.SnoDataRecyclerView;

public abstract class PlaybackDocsBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final NoRecordFoundBinding noRecordFound;

  @NonNull
  public final SnoDataRecyclerView snoDataRecyclerView;

  @NonNull
  public final ToolbarBinding tlLayout;

  /** tlLayout and noRecordFound under the names the coin report screens read. */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final NoRecordFoundBinding noDataLayout;

  protected PlaybackDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, NoRecordFoundBinding noRecordFound,
      SnoDataRecyclerView snoDataRecyclerView, ToolbarBinding tlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.noRecordFound = noRecordFound;
    this.snoDataRecyclerView = snoDataRecyclerView;
    this.tlLayout = tlLayout;
    // Both aliases hold the same binding objects as tlLayout and noRecordFound, so a change made
    // through either name affects the same views.
    this.toolbarLayout = tlLayout;
    this.noDataLayout = noRecordFound;
  }
}
