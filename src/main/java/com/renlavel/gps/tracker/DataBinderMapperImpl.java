/*
 * Turns a layout id and its inflated root view into the matching binding object for the data
 * binding library, for a fixed set of 63 layouts. A static table first maps the layout id to a
 * dense internal number from 1 to 63. getDataBinder reads the root view's tag, sends numbers 1–50
 * and 51–63 to two helper methods, and each helper checks the tag against the literal for that
 * layout before constructing the binding. getLayoutId and convertBrIdToString answer the reverse
 * questions from two nested tables that are filled on first use. The internal table, the case
 * labels and the tag literals must all agree, or lookups fail or throw.
 */
package com.renlavel.gps.tracker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AlarmItemBinding;
import app.databinding.AnalyticsDashboardActivityBinding;
import app.databinding.AnlyticsFilterDialogLayoutBinding;
import app.databinding.CanDataActivityBinding;
import app.databinding.CanDataLayoutBinding;
import app.databinding.ChartListBinding;
import app.databinding.ClientTransporterFilterBinding;
import app.databinding.CoinFilterDialogLayoutBinding;
import app.databinding.CoinReportLayoutBinding;
import app.databinding.ContainerBindingImpl;
import app.databinding.CustomDatePickerBinding2;
import app.databinding.DmsReportTableHeaderBinding;
import app.databinding.DownloadCenterHowenItemBinding;
import app.databinding.DriverAssignmentReportLayoutBinding;
import app.databinding.DriverLayoutBinding;
import app.databinding.DurationBinding;
import app.databinding.ExpiringCoinBindingImpl;
import app.databinding.FileListBinding;
import app.databinding.FragmentTechnicianDetailDialogBinding2;
import app.databinding.FuelAnalyticsBinding2;
import app.databinding.FuelChartBinding;
import app.databinding.FuelChartReportBindingImpl;
import app.databinding.FuelChartSummaryBinding;
import app.databinding.FuelEjectLayoutBinding;
import app.databinding.FuelFillEjectReportLayoutBinding;
import app.databinding.FuelFillLayoutBinding;
import app.databinding.FuelSummaryTableBinding2;
import app.databinding.GraphListItemBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.HowenAlarmItemBinding;
import app.databinding.HowenPlaybackItemBinding;
import app.databinding.ItemSelectionBinding;
import app.databinding.JobDoneLayoutBinding;
import app.databinding.LayoutTableReportBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.LocationItemBinding;
import app.databinding.LockReportBinding;
import app.databinding.MapsActivityBinding;
import app.databinding.MetaxAlarmItemBinding;
import app.databinding.MileageLayoutBinding;
import app.databinding.MultiSelectionItemLayoutBinding;
import app.databinding.PlaybackBinding2;
import app.databinding.PlaybackListItemBinding;
import app.databinding.ProgressAlertBinding;
import app.databinding.RecordItemBinding;
import app.databinding.ReportTableLayoutActivityBinding;
import app.databinding.SelectionItemBindingImpl;
import app.databinding.SensorReportActivityBinding;
import app.databinding.SensorReportBindingImpl;
import app.databinding.SensorReportHeaderLayoutBinding;
import app.databinding.SnoFragmentBinding;
import app.databinding.SnoTextviewBinding;
import app.databinding.StreamXDownloadItemBinding2;
import app.databinding.SubscriptionChangedItemBinding2;
import app.databinding.TableLayoutBinding;
import app.databinding.TechnicianJobsheetListItemBinding;
import app.databinding.TechnicianListItemBinding;
import app.databinding.TransporterAccessManageItemBinding;
import app.databinding.UserCoinDistributionBindingImpl;
import app.databinding.VehicleCoinAttachBinding;
import app.databinding.VehicleEventBinding3;
import app.databinding.VideoAnalysisBindingImpl;
import app.databinding.ViewSnoDataRecyclerBinding2;

/**
 * Gives the data binding library a lookup from layout ids to binding objects, plus tag-to-layout
 * and id-to-name lookups. It holds no per-instance state: every table is static, so any number of
 * instances answer the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Maps a layout id to an internal number from 1 to 63, and the capacity matches that count.
    * SparseIntArray.get returns 0 for a key that was never put, so 0 marks a layout this class
    * does not handle and every real entry must stay above 0.
    */
   private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

   static {
      // Internal numbers follow the alphabetical order of the layout names and match the case
      // labels in the two create methods one for one. Renumbering an entry here without changing
      // its case label sends that layout to another binding's tag check, which then throws.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analytics_dashboard, 1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_can_data, 2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dms_report, 3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_assignment_report, 4);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_maps, 5);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_table_layout, 6);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_report, 7);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adas_dms_layout, 8);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytic_list, 9);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.anlytics_filter_dialog_layout, 10);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.can_data_layout, 11);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_attachment_report_layout, 12);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_distribution_report_layout, 13);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_filter_dialog_layout, 14);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_report_layout, 15);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_date_picker, 16);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_client_transpoter_filter, 17);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dms_report_layout, 18);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dms_report_table_header, 19);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_center_howen_item, 20);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_center_item, 21);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_center_streamax_item, 22);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_assignment_header_layout, 23);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_assignment_report_layout, 24);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_layout, 25);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duration_layout, 26);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elock_table_header_layout, 27);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.elock_table_layout, 28);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expiry_coin_report_layout, 29);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_list, 30);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selection, 31);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_technician_detail_dialog, 32);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_chart_report_layout, 33);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_chart_summary_layout, 34);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_consume_layout, 35);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_eject_layout, 36);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_fill_eject_report_layout, 37);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_fill_layout, 38);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fuel_summary_table, 39);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.howen_alarm_item, 40);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.howen_row_playlist_item, 41);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.job_done_layout, 42);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_table_report, 43);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_playback_doc_, 44);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metax_alarm_item, 45);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metax_row_playlist_item, 46);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mileage_layout, 47);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_selection_item_layout, 48);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_alert, 49);
      // Number 50 is the last value that (id - 1) / 50 sends to the first group, since 49 / 50 is
      // 0.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_playlist_item, 50);
      // Number 51 is the first value sent to the second group, since 50 / 50 is 1, so its case
      // lives in createSecondGroupBinding.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sensor_report_header_layout, 51);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sensor_report_layout, 52);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_selection_item_layout, 53);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sno_textview, 54);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streamax_alarm_item, 55);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.streamax_row_playlist_item, 56);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_changed_item, 57);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technician_jobsheet_list_item, 58);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technician_list_item, 59);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_report_layout, 60);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transporter_access_manage_item, 61);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vehicle_log_report_layout, 62);
      // 63 is the highest number. A 64th layout would also go to the second group, because 63 / 50
      // is still 1, but it would need a new case there and matching entries in
      // InnerLayoutIdLookup.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sno_data_recycler, 63);
   }

   /**
    * Returns the other mappers this one relies on, here a single mapper from the library's base
    * adapters package. The library can consult that mapper as well as this one.
    */
   @Override
   public List collectDependencies() {
      // Initial capacity 1 matches the single entry added below. A new instance is built on each
      // call, so callers get their own list.
      ArrayList dependencies = new ArrayList(1);
      dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return dependencies;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // An unknown layout id yields 0 here, because that is SparseIntArray's default for a missing
      // key, and the final else returns null.
      int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (internalId > 0) {
         // The tag is read only after the layout is known to be handled, so views from other
         // layouts are never required to carry a tag.
         Object tag = view.getTag();
         if (tag == null) {
            // A null tag is rejected here, before any dispatch. The create methods therefore never
            // see null, although their String.equals checks would also reject it.
            throw new RuntimeException("view must have a tag");
         } else {
            // Internal ids are split into groups of 50, each handled by its own method
            switch((internalId - 1) / 50) {
            // Group 0 covers internal numbers 1 to 50. For example, 37 gives 36 / 50 = 0.
            case 0:
               return this.createFirstGroupBinding(bindingComponent, view, internalId, tag);
            // Group 1 covers internal numbers 51 to 100, of which only 51 to 63 exist. For
            // example, 63 gives 62 / 50 = 1.
            case 1:
               return this.createSecondGroupBinding(bindingComponent, view, internalId, tag);
            // Reached only for numbers above 100. The table tops out at 63, so this branch is not
            // taken with the current entries.
            default:
               return null;
            }
         }
      } else {
         // Layouts outside the table return null rather than throwing, which leaves the decision
         // to the caller.
         return null;
      }
   }

   /**
    * Handles internal numbers 1 to 50. It takes the tag already read by getDataBinder, so the root
    * view is not queried twice. The tag is compared with a string literal, so any tag object that
    * is not an equal String, including a non-String tag, fails the check and throws with the
    * received value in the message.
    */
   private ViewDataBinding createFirstGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
      switch(internalId) {
      // Each case has the same shape: compare the tag with "layout/<layout name>_0", construct the
      // binding from the component and root view on a match, otherwise throw
      // IllegalArgumentException.
      case 1:
         if ("layout/activity_analytics_dashboard_0".equals(tag)) {
            return new AnalyticsDashboardActivityBinding(bindingComponent, view);
         } else {
            // The message names the layout the id pointed to and the tag actually found, so a
            // mismatch between the layout id and the inflated view can be traced from the
            // exception alone.
            throw new IllegalArgumentException("The tag for activity_analytics_dashboard is invalid. Received: " + tag);
         }
      case 2:
         if ("layout/activity_can_data_0".equals(tag)) {
            return new CanDataActivityBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for activity_can_data is invalid. Received: " + tag);
         }
      // The binding class does not share the layout's name here: activity_dms_report yields a
      // ChartListBinding. Search by layout name, not class name, when tracing which binding a
      // screen gets.
      case 3:
         if ("layout/activity_dms_report_0".equals(tag)) {
            return new ChartListBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for activity_dms_report is invalid. Received: " + tag);
         }
      case 4:
         if ("layout/activity_driver_assignment_report_0".equals(tag)) {
            // activity_driver_assignment_report is bound by SnoFragmentBinding, again a class
            // whose name differs from the layout's.
            return new SnoFragmentBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for activity_driver_assignment_report is invalid. Received: " + tag);
         }
      case 5:
         if ("layout/activity_maps_0".equals(tag)) {
            return new MapsActivityBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
         }
      case 6:
         if ("layout/activity_report_table_layout_0".equals(tag)) {
            return new ReportTableLayoutActivityBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for activity_report_table_layout is invalid. Received: " + tag);
         }
      case 7:
         if ("layout/activity_sensor_report_0".equals(tag)) {
            return new SensorReportActivityBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for activity_sensor_report is invalid. Received: " + tag);
         }
      case 8:
         if ("layout/adas_dms_layout_0".equals(tag)) {
            // adas_dms_layout is bound by VehicleEventBinding3. Code that casts the result of the
            // binding lookup must cast to this class.
            return new VehicleEventBinding3(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for adas_dms_layout is invalid. Received: " + tag);
         }
      case 9:
         if ("layout/analytic_list_0".equals(tag)) {
            return new GraphListItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for analytic_list is invalid. Received: " + tag);
         }
      case 10:
         if ("layout/anlytics_filter_dialog_layout_0".equals(tag)) {
            return new AnlyticsFilterDialogLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for anlytics_filter_dialog_layout is invalid. Received: " + tag);
         }
      case 11:
         if ("layout/can_data_layout_0".equals(tag)) {
            return new CanDataLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for can_data_layout is invalid. Received: " + tag);
         }
      case 12:
         if ("layout/coin_attachment_report_layout_0".equals(tag)) {
            return new VehicleCoinAttachBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for coin_attachment_report_layout is invalid. Received: " + tag);
         }
      case 13:
         if ("layout/coin_distribution_report_layout_0".equals(tag)) {
            return new UserCoinDistributionBindingImpl(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for coin_distribution_report_layout is invalid. Received: " + tag);
         }
      case 14:
         if ("layout/coin_filter_dialog_layout_0".equals(tag)) {
            return new CoinFilterDialogLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for coin_filter_dialog_layout is invalid. Received: " + tag);
         }
      case 15:
         if ("layout/coin_report_layout_0".equals(tag)) {
            return new CoinReportLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for coin_report_layout is invalid. Received: " + tag);
         }
      case 16:
         if ("layout/custom_date_picker_0".equals(tag)) {
            return new CustomDatePickerBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for custom_date_picker is invalid. Received: " + tag);
         }
      case 17:
         if ("layout/dialog_client_transpoter_filter_0".equals(tag)) {
            return new ClientTransporterFilterBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for dialog_client_transpoter_filter is invalid. Received: " + tag);
         }
      // dms_report_layout (number 18) is a different layout from activity_dms_report (number 3).
      // Each has its own tag literal and its own binding class.
      case 18:
         if ("layout/dms_report_layout_0".equals(tag)) {
            return new VideoAnalysisBindingImpl(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for dms_report_layout is invalid. Received: " + tag);
         }
      case 19:
         if ("layout/dms_report_table_header_0".equals(tag)) {
            return new DmsReportTableHeaderBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for dms_report_table_header is invalid. Received: " + tag);
         }
      case 20:
         if ("layout/download_center_howen_item_0".equals(tag)) {
            return new DownloadCenterHowenItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for download_center_howen_item is invalid. Received: " + tag);
         }
      case 21:
         if ("layout/download_center_item_0".equals(tag)) {
            // download_center_item is bound by RecordItemBinding, while the two neighbouring
            // download_center layouts use their own item bindings.
            return new RecordItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for download_center_item is invalid. Received: " + tag);
         }
      case 22:
         if ("layout/download_center_streamax_item_0".equals(tag)) {
            return new StreamXDownloadItemBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for download_center_streamax_item is invalid. Received: " + tag);
         }
      case 23:
         if ("layout/driver_assignment_header_layout_0".equals(tag)) {
            // driver_assignment_header_layout is bound by ContainerBindingImpl, and the elock
            // header layout at case 27 uses LinearContainerBinding. Distinct header layouts do not
            // share a binding class.
            return new ContainerBindingImpl(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for driver_assignment_header_layout is invalid. Received: " + tag);
         }
      case 24:
         if ("layout/driver_assignment_report_layout_0".equals(tag)) {
            return new DriverAssignmentReportLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for driver_assignment_report_layout is invalid. Received: " + tag);
         }
      case 25:
         if ("layout/driver_layout_0".equals(tag)) {
            return new DriverLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for driver_layout is invalid. Received: " + tag);
         }
      case 26:
         if ("layout/duration_layout_0".equals(tag)) {
            return new DurationBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for duration_layout is invalid. Received: " + tag);
         }
      case 27:
         if ("layout/elock_table_header_layout_0".equals(tag)) {
            return new LinearContainerBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for elock_table_header_layout is invalid. Received: " + tag);
         }
      case 28:
         if ("layout/elock_table_layout_0".equals(tag)) {
            return new LockReportBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for elock_table_layout is invalid. Received: " + tag);
         }
      case 29:
         if ("layout/expiry_coin_report_layout_0".equals(tag)) {
            return new ExpiringCoinBindingImpl(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for expiry_coin_report_layout is invalid. Received: " + tag);
         }
      case 30:
         if ("layout/file_list_0".equals(tag)) {
            return new FileListBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for file_list is invalid. Received: " + tag);
         }
      case 31:
         if ("layout/fragment_selection_0".equals(tag)) {
            return new ItemSelectionBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fragment_selection is invalid. Received: " + tag);
         }
      case 32:
         if ("layout/fragment_technician_detail_dialog_0".equals(tag)) {
            return new FragmentTechnicianDetailDialogBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fragment_technician_detail_dialog is invalid. Received: " + tag);
         }
      case 33:
         if ("layout/fuel_chart_report_layout_0".equals(tag)) {
            return new FuelChartBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fuel_chart_report_layout is invalid. Received: " + tag);
         }
      case 34:
         if ("layout/fuel_chart_summary_layout_0".equals(tag)) {
            return new FuelChartSummaryBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fuel_chart_summary_layout is invalid. Received: " + tag);
         }
      case 35:
         if ("layout/fuel_consume_layout_0".equals(tag)) {
            return new FuelAnalyticsBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fuel_consume_layout is invalid. Received: " + tag);
         }
      case 36:
         if ("layout/fuel_eject_layout_0".equals(tag)) {
            return new FuelEjectLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fuel_eject_layout is invalid. Received: " + tag);
         }
      case 37:
         if ("layout/fuel_fill_eject_report_layout_0".equals(tag)) {
            return new FuelFillEjectReportLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fuel_fill_eject_report_layout is invalid. Received: " + tag);
         }
      case 38:
         if ("layout/fuel_fill_layout_0".equals(tag)) {
            return new FuelFillLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fuel_fill_layout is invalid. Received: " + tag);
         }
      case 39:
         if ("layout/fuel_summary_table_0".equals(tag)) {
            return new FuelSummaryTableBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for fuel_summary_table is invalid. Received: " + tag);
         }
      case 40:
         if ("layout/howen_alarm_item_0".equals(tag)) {
            return new HowenAlarmItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for howen_alarm_item is invalid. Received: " + tag);
         }
      case 41:
         if ("layout/howen_row_playlist_item_0".equals(tag)) {
            return new HowenPlaybackItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for howen_row_playlist_item is invalid. Received: " + tag);
         }
      case 42:
         if ("layout/job_done_layout_0".equals(tag)) {
            return new JobDoneLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for job_done_layout is invalid. Received: " + tag);
         }
      case 43:
         if ("layout/layout_table_report_0".equals(tag)) {
            return new LayoutTableReportBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for layout_table_report is invalid. Received: " + tag);
         }
      case 44:
         // The layout name already ends in an underscore, so appending "_0" yields a double
         // underscore. The literal must keep both underscores or this case always throws.
         if ("layout/list_playback_doc__0".equals(tag)) {
            return new TableLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for list_playback_doc_ is invalid. Received: " + tag);
         }
      case 45:
         if ("layout/metax_alarm_item_0".equals(tag)) {
            return new MetaxAlarmItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for metax_alarm_item is invalid. Received: " + tag);
         }
      case 46:
         if ("layout/metax_row_playlist_item_0".equals(tag)) {
            return new PlaybackBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for metax_row_playlist_item is invalid. Received: " + tag);
         }
      case 47:
         if ("layout/mileage_layout_0".equals(tag)) {
            return new MileageLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for mileage_layout is invalid. Received: " + tag);
         }
      case 48:
         if ("layout/multi_selection_item_layout_0".equals(tag)) {
            return new MultiSelectionItemLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for multi_selection_item_layout is invalid. Received: " + tag);
         }
      case 49:
         if ("layout/progress_alert_0".equals(tag)) {
            return new ProgressAlertBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for progress_alert is invalid. Received: " + tag);
         }
      // Last case of the first group. Numbers above 50 never arrive here through getDataBinder,
      // because the division sends them to the second method.
      case 50:
         if ("layout/row_playlist_item_0".equals(tag)) {
            return new PlaybackListItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for row_playlist_item is invalid. Received: " + tag);
         }
      // Reached only when this method is called with a number outside 1 to 50, which getDataBinder
      // does not do.
      default:
         return null;
      }
   }

   /**
    * Handles internal numbers 51 to 63 with the same tag check and throw as the first group.
    * Receiving the non-null tag from getDataBinder lets it skip its own null check.
    */
   private ViewDataBinding createSecondGroupBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
      switch(internalId) {
      case 51:
         if ("layout/sensor_report_header_layout_0".equals(tag)) {
            return new SensorReportHeaderLayoutBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for sensor_report_header_layout is invalid. Received: " + tag);
         }
      case 52:
         if ("layout/sensor_report_layout_0".equals(tag)) {
            return new SensorReportBindingImpl(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for sensor_report_layout is invalid. Received: " + tag);
         }
      case 53:
         if ("layout/single_selection_item_layout_0".equals(tag)) {
            return new SelectionItemBindingImpl(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for single_selection_item_layout is invalid. Received: " + tag);
         }
      case 54:
         if ("layout/sno_textview_0".equals(tag)) {
            return new SnoTextviewBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for sno_textview is invalid. Received: " + tag);
         }
      case 55:
         if ("layout/streamax_alarm_item_0".equals(tag)) {
            return new AlarmItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for streamax_alarm_item is invalid. Received: " + tag);
         }
      case 56:
         if ("layout/streamax_row_playlist_item_0".equals(tag)) {
            return new HistoryItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for streamax_row_playlist_item is invalid. Received: " + tag);
         }
      case 57:
         if ("layout/subscription_changed_item_0".equals(tag)) {
            return new SubscriptionChangedItemBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for subscription_changed_item is invalid. Received: " + tag);
         }
      case 58:
         if ("layout/technician_jobsheet_list_item_0".equals(tag)) {
            return new TechnicianJobsheetListItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for technician_jobsheet_list_item is invalid. Received: " + tag);
         }
      case 59:
         if ("layout/technician_list_item_0".equals(tag)) {
            return new TechnicianListItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for technician_list_item is invalid. Received: " + tag);
         }
      case 60:
         if ("layout/temp_report_layout_0".equals(tag)) {
            // temp_report_layout is bound by FuelChartReportBindingImpl, while
            // fuel_chart_report_layout (case 33) uses FuelChartBinding.
            return new FuelChartReportBindingImpl(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for temp_report_layout is invalid. Received: " + tag);
         }
      case 61:
         if ("layout/transporter_access_manage_item_0".equals(tag)) {
            return new TransporterAccessManageItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for transporter_access_manage_item is invalid. Received: " + tag);
         }
      case 62:
         if ("layout/vehicle_log_report_layout_0".equals(tag)) {
            // vehicle_log_report_layout is bound by LocationItemBinding.
            return new LocationItemBinding(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for vehicle_log_report_layout is invalid. Received: " + tag);
         }
      case 63:
         if ("layout/view_sno_data_recycler_0".equals(tag)) {
            return new ViewSnoDataRecyclerBinding2(bindingComponent, view);
         } else {
            throw new IllegalArgumentException("The tag for view_sno_data_recycler is invalid. Received: " + tag);
         }
      // Numbers 64 to 100 would land here and return null, since the table holds no such entries.
      default:
         return null;
      }
   }

   /**
    * Variant for a layout whose root is several views. For a handled layout it requires a tag on
    * the first view, then returns null in every case, so none of these 63 layouts gets a binding
    * through this path.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
      // The conditions short-circuit from left to right, so a null or empty array is checked
      // before views[0] is read, and the tag is read only for layouts in the table.
      if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      }
      return null;
   }

   /**
    * Reverse lookup from a root-view tag to the layout id. For example, "layout/file_list_0"
    * returns the file_list layout id, while null or an unknown tag returns 0.
    */
   @Override
   public int getLayoutId(String tag) {
      // Checking for null first also means a null tag never triggers loading of
      // InnerLayoutIdLookup.
      if (tag == null) {
         return 0;
      }
      // The map value is an Integer that may be absent. It is tested for null before being unboxed
      // to int, which avoids a NullPointerException for unknown tags.
      Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
      return layoutId == null ? 0 : layoutId;
   }

   /**
    * Returns the name registered for the given id, or null when the id is not in the table, since
    * that is SparseArray.get's result for a missing key.
    */
   @Override
   public String convertBrIdToString(int localId) {
      return InnerBrLookup.sKeys.get(localId);
   }

   /**
    * Nested holder class: under Java class initialization its static block runs only on the first
    * access to sKeys, so the table is built on the first convertBrIdToString call rather than when
    * the outer class loads.
    */
   private static class InnerBrLookup {
      /**
       * Capacity 35 matches the 35 entries put below.
       */
      static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(35);

      static {
         // Each key is an int read from a BR field and each value is that field's own name. A
         // field added to BR without an entry here makes convertBrIdToString return null for its
         // id.
         sKeys.put(BR._all, "_all");
         sKeys.put(BR.item, "item");
         sKeys.put(BR.label, "label");
         sKeys.put(BR.position, "position");
         sKeys.put(BR.src, "src");
         sKeys.put(BR.handler, "handler");
         sKeys.put(BR.title, "title");
         sKeys.put(BR.text, "text");
         sKeys.put(BR.technicianData, "technicianData");
         sKeys.put(BR.alarm, "alarm");
         sKeys.put(BR.alarmRecord, "alarmRecord");
         sKeys.put(BR.attachModel, "attachModel");
         sKeys.put(BR.data, "data");
         sKeys.put(BR.distance, "distance");
         sKeys.put(BR.downloadItem, "downloadItem");
         sKeys.put(BR.dto, "dto");
         sKeys.put(BR.duration, "duration");
         sKeys.put(BR.event, "event");
         sKeys.put(BR.fuelAnalytics, "fuelAnalytics");
         sKeys.put(BR.fuelChartReportData, "fuelChartReportData");
         sKeys.put(BR.howenItem, "howenItem");
         sKeys.put(BR.index, "index");
         sKeys.put(BR.mediaFile, "mediaFile");
         sKeys.put(BR.metaXItem, "metaXItem");
         sKeys.put(BR.playback, "playback");
         sKeys.put(BR.record, "record");
         sKeys.put(BR.report, "report");
         sKeys.put(BR.reportData, "reportData");
         sKeys.put(BR.selection, "selection");
         sKeys.put(BR.streamaxItem, "streamaxItem");
         sKeys.put(BR.subscription, "subscription");
         sKeys.put(BR.technician, "technician");
         sKeys.put(BR.userCoinDistribution, "userCoinDistribution");
         // If two BR fields shared the same int, the later put would replace the earlier name,
         // since a SparseArray keeps one value per key.
         sKeys.put(BR.clickListener, "clickListener");
         sKeys.put(BR.clickHandler, "clickHandler");
      }
   }

   /**
    * Holder class built on first use, like InnerBrLookup: its HashMap is filled the first time
    * getLayoutId passes a non-null tag.
    */
   private static class InnerLayoutIdLookup {
      /**
       * Initial capacity 63 matches the number of tags below. The keys are the same literals that
       * the create methods compare against.
       */
      static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(63);

      static {
         // Each tag is "layout/" plus the layout name plus "_0" and maps back to that layout's id.
         // This is the reverse of the check getDataBinder makes, so changing a literal in one
         // place alone breaks one of the two directions.
         sKeys.put("layout/activity_analytics_dashboard_0", R.layout.activity_analytics_dashboard);
         sKeys.put("layout/activity_can_data_0", R.layout.activity_can_data);
         sKeys.put("layout/activity_dms_report_0", R.layout.activity_dms_report);
         sKeys.put("layout/activity_driver_assignment_report_0", R.layout.activity_driver_assignment_report);
         sKeys.put("layout/activity_maps_0", R.layout.activity_maps);
         sKeys.put("layout/activity_report_table_layout_0", R.layout.activity_report_table_layout);
         sKeys.put("layout/activity_sensor_report_0", R.layout.activity_sensor_report);
         sKeys.put("layout/adas_dms_layout_0", R.layout.adas_dms_layout);
         sKeys.put("layout/analytic_list_0", R.layout.analytic_list);
         sKeys.put("layout/anlytics_filter_dialog_layout_0", R.layout.anlytics_filter_dialog_layout);
         sKeys.put("layout/can_data_layout_0", R.layout.can_data_layout);
         sKeys.put("layout/coin_attachment_report_layout_0", R.layout.coin_attachment_report_layout);
         sKeys.put("layout/coin_distribution_report_layout_0", R.layout.coin_distribution_report_layout);
         sKeys.put("layout/coin_filter_dialog_layout_0", R.layout.coin_filter_dialog_layout);
         sKeys.put("layout/coin_report_layout_0", R.layout.coin_report_layout);
         sKeys.put("layout/custom_date_picker_0", R.layout.custom_date_picker);
         sKeys.put("layout/dialog_client_transpoter_filter_0", R.layout.dialog_client_transpoter_filter);
         sKeys.put("layout/dms_report_layout_0", R.layout.dms_report_layout);
         sKeys.put("layout/dms_report_table_header_0", R.layout.dms_report_table_header);
         sKeys.put("layout/download_center_howen_item_0", R.layout.download_center_howen_item);
         sKeys.put("layout/download_center_item_0", R.layout.download_center_item);
         sKeys.put("layout/download_center_streamax_item_0", R.layout.download_center_streamax_item);
         sKeys.put("layout/driver_assignment_header_layout_0", R.layout.driver_assignment_header_layout);
         sKeys.put("layout/driver_assignment_report_layout_0", R.layout.driver_assignment_report_layout);
         sKeys.put("layout/driver_layout_0", R.layout.driver_layout);
         sKeys.put("layout/duration_layout_0", R.layout.duration_layout);
         sKeys.put("layout/elock_table_header_layout_0", R.layout.elock_table_header_layout);
         sKeys.put("layout/elock_table_layout_0", R.layout.elock_table_layout);
         sKeys.put("layout/expiry_coin_report_layout_0", R.layout.expiry_coin_report_layout);
         sKeys.put("layout/file_list_0", R.layout.file_list);
         sKeys.put("layout/fragment_selection_0", R.layout.fragment_selection);
         sKeys.put("layout/fragment_technician_detail_dialog_0", R.layout.fragment_technician_detail_dialog);
         sKeys.put("layout/fuel_chart_report_layout_0", R.layout.fuel_chart_report_layout);
         sKeys.put("layout/fuel_chart_summary_layout_0", R.layout.fuel_chart_summary_layout);
         sKeys.put("layout/fuel_consume_layout_0", R.layout.fuel_consume_layout);
         sKeys.put("layout/fuel_eject_layout_0", R.layout.fuel_eject_layout);
         sKeys.put("layout/fuel_fill_eject_report_layout_0", R.layout.fuel_fill_eject_report_layout);
         sKeys.put("layout/fuel_fill_layout_0", R.layout.fuel_fill_layout);
         sKeys.put("layout/fuel_summary_table_0", R.layout.fuel_summary_table);
         sKeys.put("layout/howen_alarm_item_0", R.layout.howen_alarm_item);
         sKeys.put("layout/howen_row_playlist_item_0", R.layout.howen_row_playlist_item);
         sKeys.put("layout/job_done_layout_0", R.layout.job_done_layout);
         sKeys.put("layout/layout_table_report_0", R.layout.layout_table_report);
         // The double underscore mirrors the literal in case 44, so
         // getLayoutId("layout/list_playback_doc__0") returns the list_playback_doc_ id.
         sKeys.put("layout/list_playback_doc__0", R.layout.list_playback_doc_);
         sKeys.put("layout/metax_alarm_item_0", R.layout.metax_alarm_item);
         sKeys.put("layout/metax_row_playlist_item_0", R.layout.metax_row_playlist_item);
         sKeys.put("layout/mileage_layout_0", R.layout.mileage_layout);
         sKeys.put("layout/multi_selection_item_layout_0", R.layout.multi_selection_item_layout);
         sKeys.put("layout/progress_alert_0", R.layout.progress_alert);
         sKeys.put("layout/row_playlist_item_0", R.layout.row_playlist_item);
         sKeys.put("layout/sensor_report_header_layout_0", R.layout.sensor_report_header_layout);
         sKeys.put("layout/sensor_report_layout_0", R.layout.sensor_report_layout);
         sKeys.put("layout/single_selection_item_layout_0", R.layout.single_selection_item_layout);
         sKeys.put("layout/sno_textview_0", R.layout.sno_textview);
         sKeys.put("layout/streamax_alarm_item_0", R.layout.streamax_alarm_item);
         sKeys.put("layout/streamax_row_playlist_item_0", R.layout.streamax_row_playlist_item);
         sKeys.put("layout/subscription_changed_item_0", R.layout.subscription_changed_item);
         sKeys.put("layout/technician_jobsheet_list_item_0", R.layout.technician_jobsheet_list_item);
         sKeys.put("layout/technician_list_item_0", R.layout.technician_list_item);
         sKeys.put("layout/temp_report_layout_0", R.layout.temp_report_layout);
         sKeys.put("layout/transporter_access_manage_item_0", R.layout.transporter_access_manage_item);
         sKeys.put("layout/vehicle_log_report_layout_0", R.layout.vehicle_log_report_layout);
         // Last of 63 entries, in the same alphabetical order as INTERNAL_LAYOUT_ID_LOOKUP, which
         // makes it easy to check that the two tables match line by line.
         sKeys.put("layout/view_sno_data_recycler_0", R.layout.view_sno_data_recycler);
      }
   }
}
