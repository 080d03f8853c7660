/*
 * Drives a distance summary screen. A day preset becomes a date range, which goes into a report
 * request for the chosen vehicle keys and is sent through the view model. The rows handed back
 * through the setters into summaryRows, sortedList and chartRows fill a numbered table and a
 * horizontal bar chart. The sort menu items keep the sort mode in their checked state; the two
 * nested comparators read that state while the row lists are re-sorted in place, and then the
 * table and chart are rebuilt. The export items record a format and hand a file name to
 * createDocument, and onReportPicked writes summaryRows to the URI that comes back.
 */
package com.renlavel.gps.tracker.lannoLix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import adapter.KmSummaryTableAdapter;
import app.base.BaseActivity2;
import contract.StartActivityResultContract;
import formatter.KmAxisFormatter;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.DayEnum;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.DistanceUnits;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.util.ReportDownloader;
import com.renlavel.gps.tracker.util.ReportUtils;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/**
 * Abstract. The chart, table adapter, sort menu items and row lists start unset and are filled
 * only through the public fields and setters, so each must be set before the feature that uses it
 * runs.
 */
public abstract class LannoLixActivity extends BaseActivity2 {


    /**
     * Table adapter for the summary grid. refreshTables skips pushing data while it is null, and
     * both setTableView and setSumAdapter write this field.
     */
    private KmSummaryTableAdapter tableView;
    public LannoLixViewModel viewModel;
    public HorizontalBarChart barChart;
    /**
     * chartRows feed the bar chart and sortedList the table cells. summaryRows feed the table
     * headers, the export and the non-empty check that gates sorting. The sort menu items re-sort
     * all three in place.
     */
    private List chartRows, summaryRows, sortedList;
    private List rowHeaders, columnHeaders, cellRows, extraRows;
    private boolean loaded;
    /**
     * Replaced by a fresh instance on each applyDayRange, where it is the same object as the local
     * toDate.
     */
    private Calendar calendar;
    /**
     * Their checked states are the sort mode that both comparators read. The comparators return 0
     * for every pair while sortVehicleItem is null.
     */
    private MenuItem sortKmItem, sortVehicleItem;
    private ReportDownloader reportExporter;
    /**
     * Starts as today's range from onCreate. loadReport then stores the file-safe form, which the
     * export file names and the day-wise drill-down read.
     */
    public String searchDate;
    /**
     * Number of table columns found by the last buildColumnHeaders, including the alias column.
     * refreshTables resets it to 0 first, and the exporter receives it.
     */
    private int columnCount;
    private String fileName = "";
    /**
     * Format chosen from the menu. onReportPicked reads it when the picker result returns and does
     * nothing while it is null.
     */
    private ReportExtension reportExtension;

    /**
     * Vehicle key from the launching intent. When it is non-null, loadReport requests only this
     * vehicle, and it also becomes part of export file names.
     */
    private String vehicleFilter;
    private String extraKey;
    /**
     * Vehicle keys read from preferences. Only its keys, not its values, go into report requests.
     */
    private Map vehicleMap;
    private List vehicleList;

    private ReportRequestData reportRequest = new ReportRequestData();

    private final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LannoLixViewModel.class);
        calendar = Calendar.getInstance();
        vehicleFilter = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        extraKey = getIntent().getStringExtra(AppConstants.getVehicleAliasKey());
        vehicleMap = PrefUtils.companion.getKeysAndOuids();
        columnHeaders = new ArrayList();
        rowHeaders = new ArrayList();
        cellRows = new ArrayList();
        extraRows = new ArrayList();
        String currentDate = DateTimeUtils.INSTANCE.getCurrentDate();
        // The default range runs from today to today, so searchDate holds a range before any load.
        searchDate = DateTimeUtils.INSTANCE.buildDateRange(currentDate, currentDate);

        reportExporter = new ReportDownloader(this, vehicleFilter);
        // Registered in onCreate because AndroidX result launchers must be registered before the
        // activity is started. The callback lands in onReportPicked.
        setCreateDocumentLauncher(registerForActivityResult(new StartActivityResultContract(), result ->
                LannoLixActivity.onReportPicked(this, (ActivityResult) result)));
    }

    /**
     * Handles the picker result. For the format in reportExtension, it takes the file URI from the
     * result intent and passes fileName, the URI, summaryRows, searchDate and columnCount to the
     * exporter. A result with no intent, no URI or no loaded rows writes nothing.
     */
    private static final void onReportPicked(LannoLixActivity this$0, ActivityResult it) {
        ReportExtension extension = this$0.reportExtension;
        if (extension == null) {
            return;
        }
        // Excel goes through exportDistanceReport and PDF through exportDistanceSummaryReport,
        // with the same arguments.
        switch (extension) {
            case excel: {
                Uri uri;
                Intent intent = it.getData();
                if (intent != null) {
                    uri = intent.getData();
                }
                else
                    uri = null;
                if (uri != null) {
                    List mapList = this$0.summaryRows;
                    if (mapList != null) {
                        ReportDownloader reportExporter = this$0.reportExporter;
                        if (reportExporter != null)
                            reportExporter.exportDistanceReport(this$0.fileName, uri, mapList, this$0.getSearchDate(), this$0.columnCount);
                    }
                }
                break;
            }
            case pdf: {
                Uri uri;
                Intent intent = it.getData();
                if (intent != null) {
                    uri = intent.getData();
                }
                else
                    uri = null;
                if (uri != null) {
                    List mapList = this$0.summaryRows;
                    if (mapList != null) {
                        ReportDownloader reportExporter = this$0.reportExporter;
                        if (reportExporter != null)
                            reportExporter.exportDistanceSummaryReport(this$0.fileName, uri, mapList, this$0.getSearchDate(), this$0.columnCount);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unless the filter is set to persist, the vehicles selected for report filtering are
        // cleared as the screen is destroyed, before the base class's own teardown.
        PrefUtils.Companion companion = PrefUtils.companion;
        if (!companion.isReportFilterPersist())
            companion.clearSelectedOuidsForFilterReport();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The base result is ignored; every path below returns true, including ids not listed
        // here.
        super.onOptionsItemSelected(menuItem);

        switch (menuItem.getItemId()) {

            // The checked states change before sorting because the comparators pick km or vehicle
            // mode from them.
            case R.id.sort_km:
                if (sortKmItem != null)
                    sortKmItem.setChecked(true);
                if (sortVehicleItem != null)
                    sortVehicleItem.setChecked(false);

                // With no rows nothing is sorted, but the menu checks have already moved.
                if  (summaryRows != null && ((List) summaryRows).size() != 0) {
                    if (summaryRows != null)
                        Collections.sort(((List) summaryRows), (Comparator) new RowComparator());
                    if (sortedList != null)
                        Collections.sort(((List) sortedList), (Comparator) new RowComparator());
                    refreshTables();
                    if (chartRows != null)
                        Collections.sort(((List) chartRows), (Comparator) new ReversedRowComparator());
                    if (chartRows != null)
                        showChart((List<Map>) chartRows);
                    return true;
                } else {
                    return true;
                }


            // Same steps as sort_km, but with the vehicle item checked, so the comparators order
            // rows by the text of their first entry.
            case R.id.sort_vehicleNo:
                if (sortVehicleItem != null)
                    sortVehicleItem.setChecked(true);
                if (sortKmItem != null)
                    sortKmItem.setChecked(false);
                if  (summaryRows != null && ((List) summaryRows).size() != 0) {
                    if (summaryRows != null)
                        Collections.sort(((List) summaryRows), (Comparator) new RowComparator());
                    if (sortedList != null)
                        Collections.sort(((List) sortedList), (Comparator) new RowComparator());
                    refreshTables();
                    if (chartRows != null)
                        Collections.sort(((List) chartRows), (Comparator) new ReversedRowComparator());
                    if (chartRows != null)
                        showChart((List<Map>) chartRows);
                    return true;
                } else {
                    return true;
                }


            case R.id.download_pdf:
                // reportExtension must be set before the export starts because onReportPicked
                // reads it only when the picker result returns.
                reportExtension = ReportExtension.pdf;
                exportPdf();
                return true;

            case R.id.download_excel:
                reportExtension = ReportExtension.excel;
                exportExcel();
                return true;


            case android.R.id.home:
                finish();
                return true;
        }

        return true;
    }

    /**
     * Builds the Excel file name from the report title, vehicle filter, searchDate and
     * getDeviceIdentifier(). It keeps the name in fileName for onReportPicked and passes it with
     * the Excel MIME type and summaryRows to createDocument.
     */
    private void exportExcel() {
        ReportUtils.Companion companion = ReportUtils.companion;
        String string = getString(R.string.distance_summary_report);
        fileName = companion.buildExportFileName(string, vehicleFilter, getSearchDate(), getDeviceIdentifier());
        AppConstants instance = AppConstants.instance;
        String type = instance.getExcelMimeType();
        createDocument(fileName, type, this.summaryRows);
    }

    /**
     * Same as exportExcel, except the last part of the file name is a dot plus the pdf string
     * resource and the MIME type is the PDF one.
     */
    private void exportPdf() {
        ReportUtils.Companion companion = ReportUtils.companion;
        String string = getString(R.string.distance_summary_report);
        fileName = companion.buildExportFileName(string, vehicleFilter, getSearchDate(), "." + getString(R.string.pdf));
        AppConstants instance = AppConstants.instance;
        String type = instance.getPdfFormat();
        createDocument(fileName, type, summaryRows);
    }

    public final String getSearchDate() {
        return searchDate;
    }

    public final MenuItem getSortKmItem() {
        return sortKmItem;
    }

    public final MenuItem getSortVehicleItem() {
        return sortVehicleItem;
    }

    public final String getVehicleFilter() {
        return vehicleFilter;
    }


    /**
     * Adds one ColumnHeader per shown key of a sample row, in the row's iteration order, and adds
     * their number to columnCount. TotalKm and Alias entries are skipped, TotalDistance is titled
     * with the unit label, and any other key is shown as is. For keys Vehicle, Alias,
     * TotalDistance and TotalKm, this gives Vehicle, Alias and distance headers, and columnCount
     * rises by 3. Headers are appended, so the caller clears the list first.
     */
    private final void buildColumnHeaders(Map kmMap) {
        List headers = new ArrayList();
        Iterator iterator = kmMap.entrySet().iterator();

       while(iterator.hasNext()) {
           Map.Entry col = (Map.Entry)iterator.next();
           String key = (String)col.getKey();
           // Values must be Strings or this cast throws ClassCastException, even though the value
           // is not read afterwards.
           String value = (String)col.getValue();

           if (Objects.equals(key, "TotalKm")) continue;

           // A continue inside this switch moves on to the next map entry and so also skips the
           // count at the end of the loop.
           switch(key) {
               case "Alias":
                   continue;

               case "TotalDistance":
                   String totalDistanceHeader = getResources().getString(
                           R.string.group_summary_distance
                   ) + " (" + DistanceUnits.companion.getUnitLabel(this) + ")";
                   headers.add(new ColumnHeader(totalDistanceHeader));
                   break;


               case "Vehicle":
                   // Vehicle column
                   headers.add(
                           new ColumnHeader(
                                   getResources().getString(R.string.vehicle)
                           )
                   );
                   // This follows Vehicle even though it has no matching key pass. Alias's own
                   // entry takes the continue above, so columnCount is raised for it here.
                   if (kmMap.containsKey("Alias")) {
                       ++this.columnCount;
                       // Alias column
                       headers.add(
                               new ColumnHeader(
                                       getResources().getString(R.string.alias)
                               )
                       );
                   }
                   break;

               default:
                   headers.add(new ColumnHeader(key));
           }

           ++this.columnCount;
       }

        if (this.columnHeaders != null) {
            this.columnHeaders.addAll(headers);
        }

    }

    /**
     * Rebuilds the table from scratch. columnCount and the three table lists are reset, headers
     * come from the first row of summaryRows, and cells and numbered row headers come from
     * sortedList; the adapter then gets all three and refreshes. Because headers and cells come
     * from different lists, cells line up only when each sortedList row yields its keys in the
     * header order, with Alias right after Vehicle.
     */
    public final void refreshTables() {
        // Reset here because buildColumnHeaders only adds to it.
        columnCount = 0;
        if (columnHeaders != null) {
            columnHeaders.clear();
        }
        if (rowHeaders != null) {
            rowHeaders.clear();
        }
        if (cellRows != null) {
            cellRows.clear();
        }
        List rows = summaryRows;
        if (rows != null) {
            // An empty or null summaryRows gives no headers, but cells are still built from
            // sortedList.
            Map firstRow = (Map) CollectionsKt.firstOrNull(rows);
            if (firstRow != null) {
                buildColumnHeaders(firstRow);
            }
        }
        List sorted = sortedList;
        if (sorted != null) {
            int rowNumber = 1;
            for (Map row : (List<Map>) sorted) {
                ArrayList cells = new ArrayList();
                for (Map.Entry entry : (Set<Map.Entry>) row.entrySet()) {
                    String key = (String) entry.getKey();
                    // Vehicle values go in unchanged even when empty, while Alias and other values
                    // show "--" when null or empty.
                    if (Objects.equals(key, "Vehicle")) {
                        cells.add(new Cell(entry.getValue()));
                    } else if (Objects.equals(key, "Alias")) {
                        CharSequence value = (CharSequence) entry.getValue();
                        cells.add(new Cell(value == null || value.length() == 0 ? "--" : (String) entry.getValue()));
                    }
                    // TotalKm gives no cell, matching its skipped header.
                    if (!Objects.equals(entry.getKey(), "Vehicle") && !Objects.equals(entry.getKey(), "Alias")
                            && !Objects.equals(entry.getKey(), "TotalKm")) {
                        // empty values are shown as "--"
                        CharSequence value = (CharSequence) entry.getValue();
                        cells.add(new Cell(value == null || value.length() == 0 ? "--" : (String) entry.getValue()));
                    }
                }
                if (cellRows != null) {
                    cellRows.add(cells);
                }
                if (rowHeaders != null) {
                    // Row headers count from 1 in sortedList order, so they renumber after each
                    // sort.
                    rowHeaders.add(new RowHeader("" + rowNumber));
                }
                rowNumber++;
            }
        }
        if (tableView != null) {
            tableView.setAllItems(columnHeaders, rowHeaders, cellRows);
        }
        if (tableView != null) {
            tableView.refresh();
        }
    }


    public final void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    /**
     * Makes one bar per row, at x equal to the row's index, with its TotalDistance text parsed as
     * a float. A row without TotalDistance gets no bar, and text Float.parseFloat cannot read
     * throws NumberFormatException. Rows with "12.5" and "7" give entries (0, 12.5) and (1, 7).
     */
    private ArrayList buildBarEntries(List summaryKMList) {
        Log.d("Listsize", ""+summaryKMList.size());
         ArrayList entries = new ArrayList();

        int size = summaryKMList.size();
        for (int i = 0; i < size; i++) {
            Iterator iterator = ((Map)summaryKMList.get(i)).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry)iterator.next();
                if (Objects.equals(entry.getKey(), "TotalDistance"))
                    entries.add(new com.github.mikephil.charting.data.BarEntry((float)i, Float.parseFloat((String) MapsKt.getValue((Map) summaryKMList.get(i), entry.getKey()))));
            }
        }

        return entries;

    }

    /**
     * Draws summaryKMList as a horizontal bar chart where bar i is row i, labelled with that row's
     * Vehicle value. Tapping a bar opens DayWiseKmActivity for that row's vehicle and the current
     * range.
     */
    public final void showChart(List summaryKMList) {
        float scale = this.getResources().getDisplayMetrics().density;
        // Height is set in pixels from dp as dp times density plus 0.5, truncated to round. At
        // density 2.0, fewer than three rows give 120 pixels and three or more give 340.
        if (summaryKMList.size() < 3) {

            this.getBarChart().getLayoutParams().height = (int) (60.0f * scale + 0.5F);
        } else {
            this.getBarChart().getLayoutParams().height = (int) (170.0f * scale + 0.5F);
        }
        this.getBarChart().setDoubleTapToZoomEnabled(false);
        // Names are collected in row order. IndexAxisValueFormatter maps x value i to the i-th
        // name, so a row without a Vehicle entry would shift every later label.
        ArrayList vehicleNames = new ArrayList();
        Iterator rowIterator = summaryKMList.iterator();

        while(rowIterator.hasNext()) {
            Map summaryKMMap = (Map)rowIterator.next();
            Iterator entryIterator = summaryKMMap.entrySet().iterator();

            while(entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry)entryIterator.next();
                if (Objects.equals(entry.getKey(), "Vehicle")) {
                    vehicleNames.add(MapsKt.getValue(summaryKMMap, entry.getKey()));
                }
            }
        }



        com.github.mikephil.charting.data.BarDataSet barDataSet = new com.github.mikephil.charting.data.BarDataSet(
                this.buildBarEntries(summaryKMList)
                , "km Covered");
        // With two colours, the library alternates them bar by bar.
        barDataSet.setColors(ContextCompat.getColor(this, R.color.chart_color_1),
                ContextCompat.getColor(this, R.color.chart_color_2));
        // Alpha 0 keeps a tapped bar from being drawn highlighted, while the tap still reaches the
        // listener below.
        barDataSet.setHighLightAlpha(0);
        com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(barDataSet);
        data.setBarWidth(0.5f);
        // The left value axis is fully hidden. The right one carries grid lines and
        // KmAxisFormatter labels, and both start at 0 so bars are measured from zero.
        YAxis axisLeft = this.getBarChart().getAxisLeft();
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(false);
        axisLeft.setAxisMinimum(0.0f);
        YAxis axisRight = this.getBarChart().getAxisRight();
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setAxisMinimum(0.0f);
        XAxis xAxis = this.getBarChart().getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps one label per bar index, with none between bars.
        xAxis.setGranularity(1.0f);
        xAxis.setTextSize(12.0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(vehicleNames));
        this.getBarChart().getAxisRight().setValueFormatter(new KmAxisFormatter());
        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.setText(DistanceUnits.companion.getUnitLabel(this));
        this.getBarChart().setData(data);
        this.getBarChart().setDescription(description);
        this.getBarChart().setExtraOffsets(10.0f, 10.0f, 40.0f, 5.0f);
        this.getBarChart().setDrawBarShadow(false);
        this.getBarChart().setVisibleXRange(0.0f, 0.0f);
        this.getBarChart().notifyDataSetChanged();
        this.getBarChart().setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(com.github.mikephil.charting.data.Entry e, com.github.mikephil.charting.highlight.Highlight h) {
                        if (h != null) {
                            // The highlight x is the row index given to the bar in
                            // buildBarEntries, so it picks the tapped row from the same list.
                            int pos = (int) h.getX();
                            Map KmClicked = (Map) summaryKMList.get(pos);
                            // After loadReport, searchDate is in file-safe form. Underscores
                            // become slashes and then the two time parts are put back, so "a_b
                            // 00_00" becomes "a/b 00:00".
                            startActivity(new Intent(LannoLixActivity.this, DayWiseKmActivity.class).putExtra(AppConstants.vehicleNoKey, (String) KmClicked.get("Vehicle"))
                                    .putExtra(AppConstants.getDateRangeKey(), getSearchDate().replace("_", "/").replace("00/00", "00:00").replace("23/59", "23:59")));
                        }
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                });
        this.getBarChart().setDrawGridBackground(false);
        // These replace the range set above, so at most six bars are in view at once.
        this.getBarChart().setVisibleXRangeMinimum(1.0f);
        this.getBarChart().setVisibleXRangeMaximum(6.0f);
        this.getBarChart().getLegend().setEnabled(false);
        // Bars grow over one second, and invalidate redraws with the new data and settings.
        this.getBarChart().animateY(1000);
        this.getBarChart().invalidate();
    }


    /**
     * Turns a day preset into start and end day strings in DateTimeUtils' date format, joins them
     * into a range, stores it and loads the report. toDate and calendar are the same Calendar, so
     * moving toDate also moves the time read through calendar. With a null preset, both strings
     * stay empty before being joined.
     */
    public final void applyDayRange(DayEnum days) {
        Calendar toDate = Calendar.getInstance();
        calendar = toDate;

        String startDayDate = "";
        String endDayDate = "";
        String ret = "";
        if (days != null) {
            switch (days) {
                case TODAY: {
                    startDayDate = endDayDate =
                            DateTimeUtils.INSTANCE.getDateFormat().format(calendar.getTime());
                    break;
                }
                case YESTERDAY: {
                    // YESTERDAY moves back one day and uses it for both ends.
                    toDate.add(Calendar.DATE, -1);
                    startDayDate = endDayDate =
                            DateTimeUtils.INSTANCE.getDateFormat().format(calendar.getTime());
                    break;
                }
                case WEEK: {

                    endDayDate = DateTimeUtils.INSTANCE.getDateFormat().format(calendar.getTime());
                    // WEEK ends today and starts six days earlier, which is seven days counting
                    // both ends.
                    toDate.add(Calendar.DATE, -6);
                    startDayDate = DateTimeUtils.INSTANCE.getDateFormat().format(calendar.getTime());
                    break;
                }
                case THIS_MONTH: {
                    //setting date range to current month
                    endDayDate = DateTimeUtils.INSTANCE.getDateFormat().format(toDate.getTime());
                    // The end is formatted before day 1 is set, otherwise both ends would read the
                    // first of the month.
                    toDate.set(Calendar.DAY_OF_MONTH, 1);
                    startDayDate = DateTimeUtils.INSTANCE.getDateFormat().format(calendar.getTime());
                    break;
                }
                case LAST_MONTH: {
                    // Going back a month before setting day 1 works even on a 31st because the day
                    // is reset right after. The end is that month's last day from
                    // getActualMaximum, such as 28 or 29 for February.
                    toDate.add(Calendar.MONTH, -1);
                    toDate.set(Calendar.DAY_OF_MONTH, 1);
                    startDayDate = DateTimeUtils.INSTANCE.getDateFormat().format(toDate.getTime());
                    toDate.set(Calendar.DAY_OF_MONTH,
                            toDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDayDate = DateTimeUtils.INSTANCE.getDateFormat().format(toDate.getTime());

                }
            }
        }
        // The range is stored here and then again, in file-safe form, by loadReport.
        ret = DateTimeUtils.INSTANCE.buildDateRange(startDayDate, endDayDate);
        setSearchDate(ret);
        String searchDate = getSearchDate();
        loadReport(searchDate);

    }

    /**
     * Builds a request for the given range and the chosen vehicle keys, shows the loading
     * animation, stores the file-safe range in searchDate and asks the view model for the summary.
     * The rows come back outside this method.
     */
    public final void loadReport(String dateRange) {
        ArrayList vehicleList;
        // With a filter, only the map key equal to it is kept, so a filter missing from vehicleMap
        // gives an empty list rather than all vehicles.
        if (this.vehicleFilter != null) {
            Set set = (Set) (new HashSet());
            Map map = this.vehicleMap;
            if (map != null) {
                Set entries = map.entrySet();
                if (entries != null) {
                    Iterator iter = entries.iterator();
                    if (iter != null) {
                        while(iter.hasNext()) {
                            Map.Entry e = (Map.Entry)iter.next();
                            if (Objects.equals(e.getKey(), this.vehicleFilter)) {
                                set.add(e.getKey());
                            }
                        }
                    }
                }
            }

            vehicleList = new ArrayList(set);
        } else {
            // Without a filter, every key of vehicleMap is requested, in the key set's iteration
            // order.
            Map map = this.vehicleMap;
             vehicleList = new ArrayList(map != null ? map.keySet() : null);
        }

        this.vehicleList = vehicleList;
        ReportRequestData reportRequestData = new ReportRequestData();
        reportRequestData.setDateRange(dateRange);
        reportRequestData.setVehicleList(this.vehicleList);
        this.getLoadingAnimation().show();
        ReportUtils.Companion companion = ReportUtils.companion;
        // The request keeps the range as given, while searchDate takes the file-safe form used by
        // exports and the drill-down. String.valueOf turns a null range into the text "null".
        this.setSearchDate(companion.toFileSafeDate(String.valueOf(dateRange)));
        this.getViewModel().loadMonthlySummary(reportRequestData);
    }



    /** The table adapter under the name the screen uses. */
    public final KmSummaryTableAdapter getSumAdapter() {
        return this.tableView;
    }

    /**
     * Writes the same field as setTableView.
     */
    public final void setSumAdapter(KmSummaryTableAdapter adapter) {
        this.tableView = adapter;
    }

    public final void setTableView(KmSummaryTableAdapter tableView) {
        this.tableView = tableView;
    }

    public final void setSortKmItem(MenuItem item) {
        this.sortKmItem = item;
    }

    public final void setSortVehicleItem(MenuItem item) {
        this.sortVehicleItem = item;
    }

    public final List getSummaryRows() {
        return this.summaryRows;
    }

    public final void setSummaryRows(List rows) {
        this.summaryRows = rows;
    }

    public final List getChartRows() {
        return this.chartRows;
    }

    public final List getSortedList() {
        return this.sortedList;
    }

    public final void setSortedList(List rows) {
        this.sortedList = rows;
    }



    public final void setChartRows(List rows) {
        this.chartRows = rows;
    }

    public final KmSummaryTableAdapter getTableView() {
        return this.tableView;
    }

    public final MutableLiveData<Boolean> getResultLiveData() {
        return this.resultLiveData;
    }

    public final LannoLixViewModel getViewModel() {
        return this.viewModel;
    }

    public final void setViewModel(LannoLixViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final HorizontalBarChart getBarChart() {
        return this.barChart;
    }

    public final void setBarChart(HorizontalBarChart barChart) {
        this.barChart = barChart;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Orders chart rows, the reverse of RowComparator. Rows go by ascending TotalDistance when the
     * km item is checked and by ascending first-entry text when the vehicle item is checked. The
     * result is 0 when neither is checked or sortVehicleItem is null.
     */
    public final class ReversedRowComparator implements Comparator {
        public ReversedRowComparator() {
        }

        @Override
        public int compare(Object first, Object second) {
            return this.compareRowsReversed((Map)first, (Map)second);
        }

        public int compareRowsReversed(Map map1, Map map2) {
            if (getSortVehicleItem() == null) {
                return 0;
            }
            MenuItem kmItem = getSortKmItem();
            if (kmItem != null && kmItem.isChecked()) {
                List rows = getSummaryRows();
                Map firstRow;
                Integer columnSize;
                if (rows != null && (firstRow = (Map) CollectionsKt.firstOrNull(rows)) != null) {
                    columnSize = firstRow.size();
                } else {
                    columnSize = null;
                }
                // The loop is bounded by the entry count of the first summaryRows row, even when
                // chartRows is being sorted. It compares only where both rows have TotalDistance
                // at the same position; otherwise it falls through to the vehicle check, which
                // gives 0 in km mode.
                int count = columnSize;
                for (int i = 0; i < count; i++) {
                    String key = map1 != null ? (String) CollectionsKt.elementAt(map1.keySet(), i) : null;
                    if (key != null && key.equals("TotalDistance")) {
                        String otherKey = map2 != null ? (String) CollectionsKt.elementAt(map2.keySet(), i) : null;
                        if (otherKey != null && otherKey.equals("TotalDistance")) {
                            int result = 0;
                            // The values are parsed as decimal text, the same way the chart
                            // parses them.
                            if (Float.parseFloat((String) CollectionsKt.elementAt(map1.values(), i))
                                    > Float.parseFloat(((String) CollectionsKt.elementAt(map2.values(), i)).toString())) {
                                result = 1;
                            } else if (Float.parseFloat((String) CollectionsKt.elementAt(map1.values(), i))
                                    < Float.parseFloat(((String) CollectionsKt.elementAt(map2.values(), i)).toString())) {
                                result = -1;
                            }
                            // For 5.5 against 12 this gives -1, so the 5.5 row comes first.
                            return result;
                        }
                    }
                }
            }

            MenuItem vehicleItem = getSortVehicleItem();
            if (vehicleItem != null && vehicleItem.isChecked()) {
                // Compares the value of each row's first entry in iteration order as Java text by
                // char codes, so "B10" sorts before "B9".
                String val1 = (String) ((Map.Entry) CollectionsKt.elementAt(map1.entrySet(), 0)).getValue();
                String val2 = null;
                if (map2 != null) {
                    Map.Entry entry = (Map.Entry) CollectionsKt.elementAt(map2.entrySet(), 0);
                    if (entry != null) {
                        val2 = (String) entry.getValue();
                    }
                }
                return val1.compareTo(String.valueOf(val2));
            }

            return 0;
        }
    }

    /**
     * Orders table rows by comparing map2 against map1. Rows go by descending TotalDistance when
     * the km item is checked and by descending first-entry text when the vehicle item is checked.
     * Other cases give 0, and Collections.sort keeps equal rows in their current order.
     */
    public final class RowComparator implements Comparator {
        public RowComparator() {
        }

        @Override
        public int compare(Object first, Object second) {
            return this.compareRows((Map)first, (Map)second);
        }

        public int compareRows(Map map1, Map map2) {
            if (getSortVehicleItem() == null) {
                return 0;
            }
            MenuItem kmItem = getSortKmItem();
            if (kmItem != null && kmItem.isChecked()) {
                List rows = getSummaryRows();
                Map firstRow;
                Integer columnSize;
                if (rows != null && (firstRow = (Map) CollectionsKt.firstOrNull(rows)) != null) {
                    columnSize = firstRow.size();
                } else {
                    columnSize = null;
                }
                // As in the chart comparator, positions run up to the first summaryRows row's
                // entry count, whichever list is being sorted.
                int count = columnSize;
                for (int i = 0; i < count; i++) {
                    String key = map1 != null ? (String) CollectionsKt.elementAt(map1.keySet(), i) : null;
                    if (key != null && key.equals("TotalDistance")) {
                        String otherKey = map2 != null ? (String) CollectionsKt.elementAt(map2.keySet(), i) : null;
                        if (otherKey != null && otherKey.equals("TotalDistance")) {
                            int result = 0;
                            if (Float.parseFloat((String) CollectionsKt.elementAt(map2.values(), i))
                                    > Float.parseFloat(((String) CollectionsKt.elementAt(map1.values(), i)).toString())) {
                                result = 1;
                            } else if (Float.parseFloat((String) CollectionsKt.elementAt(map2.values(), i))
                                    < Float.parseFloat(((String) CollectionsKt.elementAt(map1.values(), i)).toString())) {
                                result = -1;
                            }
                            // For 5.5 against 12, map2 is larger and the result is 1, so the 12
                            // row comes first.
                            return result;
                        }
                    }
                }
            }

            MenuItem vehicleItem = getSortVehicleItem();
            if (vehicleItem != null && vehicleItem.isChecked()) {
                String val2 = (String) ((Map.Entry) CollectionsKt.elementAt(map2.entrySet(), 0)).getValue();
                String val1 = null;
                if (map1 != null) {
                    Map.Entry entry = (Map.Entry) CollectionsKt.elementAt(map1.entrySet(), 0);
                    if (entry != null) {
                        val1 = (String) entry.getValue();
                    }
                }
                // The arguments are swapped against ReversedRowComparator, so "B9" sorts before
                // "B10" and text order runs from Z to A.
                return val2.compareTo(String.valueOf(val1));
            }

            return 0;
        }
    }
}
