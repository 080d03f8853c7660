/*
 * Binds a summary screen whose root is a RelativeLayout: a HorizontalBarChart, a TableView, four
 * FloatingActionButtons, a date TextView, a progress area, and two included layouts wrapped in
 * their own binding types. inflate builds the view tree from R.layout.group_km_summary and passes
 * it to bind, which looks up each child by id in a fixed order and throws naming the first id it
 * cannot find. Included layouts are first found as plain Views, then handed to
 * NoRecordFoundBinding.bind and ToolbarBinding.bind, and the resulting objects are stored as
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evrencoskun.tableview.TableView;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.rytmap.gps.R;

public final class GroupSummaryKMBinding {
  @NonNull
  public final HorizontalBarChart hzntlBarChartView;

  @NonNull
  public final FloatingActionButton groupSummaryActionCustom;

  @NonNull
  public final FloatingActionButton groupSummaryActionToday;

  @NonNull
  public final FloatingActionButton groupSummaryActionWeek;

  @NonNull
  public final FloatingActionButton groupSummaryActionYesterday;

  @NonNull
  public final TextView dateRangeView;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object for the included no-record layout, not a View; its own views are
   * reached through it.
   */
  @NonNull
  public final NoRecordFoundBinding noDataView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TableView summaryTableView;

  @NonNull
  public final ToolbarBinding tl;

  /**
   * Parameter order differs from field order, and the four FloatingActionButton parameters share
   * one type, so their order in the call from bind must match exactly or the buttons would
   * silently trade fields.
   */
  private GroupSummaryKMBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton groupSummaryActionCustom,
      @NonNull FloatingActionButton groupSummaryActionToday,
      @NonNull FloatingActionButton groupSummaryActionWeek,
      @NonNull FloatingActionButton groupSummaryActionYesterday,
      @NonNull HorizontalBarChart barChart, @NonNull ImageView progressIcon,
      @NonNull NoRecordFoundBinding noRecordBinding, @NonNull RelativeLayout progressLayout,
      @NonNull TableView tableView, @NonNull ToolbarBinding toolbar,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.groupSummaryActionCustom = groupSummaryActionCustom;
    this.groupSummaryActionToday = groupSummaryActionToday;
    this.groupSummaryActionWeek = groupSummaryActionWeek;
    this.groupSummaryActionYesterday = groupSummaryActionYesterday;
    this.hzntlBarChartView = barChart;
    this.progressIcon = progressIcon;
    this.noDataView = noRecordBinding;
    this.progressLayout = progressLayout;
    this.summaryTableView = tableView;
    this.tl = toolbar;
    this.dateRangeView = dateText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSummaryKMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSummaryKMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes only to the inflater for layout parameters, with attaching turned off; when
    // attachToParent is true the root is then added by hand, which needs a non-null parent,
    // otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.group_km_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static GroupSummaryKMBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.group_summary_action_custom;
      FloatingActionButton groupSummaryActionCustom = ViewBindings.findChildViewById(rootView, R.id.group_summary_action_custom);
      if (groupSummaryActionCustom == null) {
        break missingId;
      }

      id = R.id.group_summary_action_today;
      FloatingActionButton groupSummaryActionToday = ViewBindings.findChildViewById(rootView, R.id.group_summary_action_today);
      if (groupSummaryActionToday == null) {
        break missingId;
      }

      id = R.id.group_summary_action_week;
      FloatingActionButton groupSummaryActionWeek = ViewBindings.findChildViewById(rootView, R.id.group_summary_action_week);
      if (groupSummaryActionWeek == null) {
        break missingId;
      }

      id = R.id.group_summary_action_yesterday;
      FloatingActionButton groupSummaryActionYesterday = ViewBindings.findChildViewById(rootView, R.id.group_summary_action_yesterday);
      if (groupSummaryActionYesterday == null) {
        break missingId;
      }

      id = R.id.hzntl_bar_chart_view;
      HorizontalBarChart barChart = ViewBindings.findChildViewById(rootView, R.id.hzntl_bar_chart_view);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, R.id.iv_progress_icon);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.no_record_found;
      // Found as a plain View and then wrapped; an error raised inside NoRecordFoundBinding.bind
      // comes from that call, not from this method's missing-id path.
      View noRecordBinding = ViewBindings.findChildViewById(rootView, R.id.no_record_found);
      if (noRecordBinding == null) {
        break missingId;
      }
      NoRecordFoundBinding binding_noRecordBinding = NoRecordFoundBinding.bind(noRecordBinding);

      id = R.id.rl_progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, R.id.rl_progress_layout);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView tableView = ViewBindings.findChildViewById(rootView, R.id.table_view);
      if (tableView == null) {
        break missingId;
      }

      // The toolbar is found under the tl id; ToolbarBinding.bind then binds its own children the
      // same way.
      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (dateText == null) {
        break missingId;
      }

      // Needs every lookup above to have succeeded; the root is cast to RelativeLayout here, so
      // any other root type throws a ClassCastException at this point.
      return new GroupSummaryKMBinding((RelativeLayout) rootView, groupSummaryActionCustom,
          groupSummaryActionToday, groupSummaryActionWeek, groupSummaryActionYesterday, barChart,
          progressIcon, binding_noRecordBinding, progressLayout, tableView, binding_toolbar,
          dateText);
    }
    // Reports only the first missing id in lookup order, in package:type/entry form, for example
    // an id of tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
