/*
 * Shows one vehicle's per-day distance as a list and a horizontal bar chart, and exports it to
 * Excel or PDF. onCreate reads the intent extras, sends the report request to LannoLixViewModel
 * and observes its daily-summary LiveData. Each successful response replaces dayWiseKmList,
 * derives fuel figures from mileage, then feeds the adapter and setupChart. A menu choice sets
 * reportExtension and fileName and starts document creation; onFileResult later reads those same
 * fields, plus dayWiseKmList and exporter, to write the file to the returned Uri.
 */
package lannolix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.lannoLix.LannoLixViewModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.util.ReportExporter;

import kotlin.Unit;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarDataSet;

public abstract class DayWiseLannoLixActivity extends BaseActivity2 {
    public HorizontalBarChart barChart;
    /**
     * Null until the first successful response, then replaced on each later one; the chart, the
     * adapter and both exporters read it.
     */
    private List<DayWiseKm> dayWiseKmList;
    private ReportExporter exporter;
    /**
     * Empty until a menu export choice builds a name; onFileResult passes whatever value is
     * current to the exporter.
     */
    private String fileName = "";
    private LannoLixBaseAdapter adapter;
    /**
     * Read from the "mileage" intent extra and 0.0 when absent; fuel figures are computed only
     * when it exceeds 1.1.
     */
    private double mileage;
    private String ouid;
    /**
     * Set by the menu handler just before saving starts, and read in onFileResult to pick the
     * writer.
     */
    private ReportExtension reportExtension;
    public LannoLixViewModel viewModel;
    private Map<String, String> userPrefs;
    private String vehicleName;

    private static final void onFileResult(DayWiseLannoLixActivity dayWiseLannoLixActivity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(dayWiseLannoLixActivity, "this$0");
        // Any code other than RESULT_OK, such as a cancelled save, only shows the toast.
        if (result.getResultCode() == Activity.RESULT_OK) {
            ReportExtension reportExtension = dayWiseLannoLixActivity.reportExtension;
            // A null reportExtension gives -1, and an enum constant missing from WhenMappings
            // gives 0; both end in a silent return. 1 means Excel and 2 means PDF.
            int i = reportExtension == null ? -1 : WhenMappings.$SwitchMap$com$renlavel$gps$tracker$enums$ReportExtension[reportExtension.ordinal()];
            if (i != 1) {
                if (i == 2) {
                    Intent intentA = result.getData();
                    Uri data = intentA != null ? intentA.getData() : null;
                    // Writing needs a destination Uri, loaded data and the exporter; if any one is
                    // missing, the result is dropped without a message.
                    if (data != null) {
                        List<DayWiseKm> list = dayWiseLannoLixActivity.dayWiseKmList;
                        if (list != null) {
                            ReportExporter reportExporter = dayWiseLannoLixActivity.exporter;
                            if (reportExporter != null) {
                                // String.valueOf turns a missing vehicleName into the text "null"
                                // instead of passing null.
                                reportExporter.createDayWiseKmPdf(dayWiseLannoLixActivity.fileName, data, list, String.valueOf(dayWiseLannoLixActivity.vehicleName));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            Intent intentA2 = result.getData();
            Uri data2 = intentA2 != null ? intentA2.getData() : null;
            if (data2 != null) {
                List<DayWiseKm> list2 = dayWiseLannoLixActivity.dayWiseKmList;
                if (list2 != null) {
                    ReportExporter reportExporter2 = dayWiseLannoLixActivity.exporter;
                    if (reportExporter2 != null) {
                        reportExporter2.exportDayWiseKmExcel(dayWiseLannoLixActivity.fileName, data2, list2, String.valueOf(dayWiseLannoLixActivity.vehicleName));
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        Toast.makeText(dayWiseLannoLixActivity, "Please save file first", Toast.LENGTH_SHORT).show();
    }

    /**
     * The name is vehicleName, a fixed label, then getDeviceIdentifier(), with no extension added
     * here, unlike the PDF name. It is kept in fileName because onFileResult reuses it.
     */
    private final void saveExcelReport() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.vehicleName);
        sb.append("-km summary Report");
        sb.append(getDeviceIdentifier());
        this.fileName = sb.toString();
        createDocument(this.fileName, AppConstants.instance.getExcelMimeType(), this.dayWiseKmList);
    }

    /**
     * For vehicleName "Truck 7" this gives "Truck 7-km summary Report.pdf", and the same name
     * later reaches createDayWiseKmPdf.
     */
    private final void savePdfReport() {
        this.fileName = this.vehicleName + "-km summary Report.pdf";
        createDocument(this.fileName, AppConstants.instance.getPdfFormat(), this.dayWiseKmList);
    }

    /**
     * Returns an empty list for null input. Each index from the list's indices becomes both the entry's first
     * value and the index of the item whose total distance is the second value, so it must stay
     * below items.size().
     */
    private final ArrayList<com.github.mikephil.charting.data.BarEntry> buildBarEntries(List<DayWiseKm> items) {
        ArrayList<com.github.mikephil.charting.data.BarEntry> arrayList = new ArrayList<>();
        if (items != null) {
            Iterable iterableI = kotlin.collections.CollectionsKt.getIndices((Collection) items);
            if (iterableI != null) {
                Iterator it = iterableI.iterator();
                while (it.hasNext()) {
                    int iB = ((IntIterator) it).nextInt();
                    arrayList.add(new com.github.mikephil.charting.data.BarEntry(iB, (float) items.get(iB).getTotalDistance()));
                }
            }
        }
        return arrayList;
    }

    /**
     * setupChart calls this repeatedly, so setBarChart must have run before any response arrives.
     */
    public final HorizontalBarChart getBarChart() {
        HorizontalBarChart horizontalBarChart = this.barChart;
        if (horizontalBarChart != null) {
            return horizontalBarChart;
        }
        Intrinsics.throwUninitializedPropertyAccessException("barChart");
        return null;
    }

    public final List<DayWiseKm> getDayWiseKmList() {
        return this.dayWiseKmList;
    }

    // The day-wise screen sets and reads its adapter under these names.
    public final void setDayAdapter(LannoLixBaseAdapter lannoLixBaseAdapter) {
        setAdapter(lannoLixBaseAdapter);
    }

    public final LannoLixBaseAdapter getDayAdapter() {
        return getAdapter();
    }

    // Shown after the screen title; it is the value read into vehicleName.
    public final String getTitleSuffix() {
        return this.vehicleName;
    }

    public final LannoLixBaseAdapter getAdapter() {
        return this.adapter;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final String getOuid() {
        return this.ouid;
    }

    public final LannoLixViewModel getViewModel() {
        LannoLixViewModel lannoLixViewModel = this.viewModel;
        if (lannoLixViewModel != null) {
            return lannoLixViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * The vehicleName argument goes into the request's date range, and the ouid argument, which
     * onCreate takes from userPrefs, goes into its ouid. The spinner shown here is hidden by the
     * observer on SUCCESS or ERROR.
     */
    private final void requestReport(String vehicleName, String ouid) {
        ReportRequestData data = new ReportRequestData();
        data.setOuid(ouid);
        data.setDateRange(vehicleName);
        getLoadingAnimation().show();
        getViewModel().loadDailySummary(data);
    }

    private final void observeViewModel() {
        LiveData dailySummary = getViewModel().getDailySummary();
        final class ResponseHandler extends kotlin.jvm.internal.Lambda implements Function1 {
            ResponseHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object p1) {
                handleResponse((ViewModelsResponse) p1);
                return Unit.INSTANCE;
            }

            public final void handleResponse(ViewModelsResponse response) {
                State state = response.getState();
                // LOADING only shows the spinner. ERROR hides it and passes the wrapped exception
                // to handleApiError, or null when there is no error model. States other than these
                // three are ignored.
                switch (state) {
                    case LOADING:
                        getLoadingAnimation().show();
                        return;
                    case ERROR:
                        getLoadingAnimation().hide();
                        handleApiError(response.getApiErrorModel() != null ? response.getApiErrorModel().getException() : null);
                        return;
                    case SUCCESS:
                        break;
                    default:
                        return;
                }
                getLoadingAnimation().hide();
                ApiResponseModel apiResponseModel = (ApiResponseModel) response.getApiResponseModel();
                // A SUCCESS with a null response model or null data hides the spinner but leaves
                // the list, adapter and chart untouched.
                if ((apiResponseModel != null ? (List) apiResponseModel.getData() : null) != null) {
                    setDayWiseKmList((List) TypeIntrinsics.asMutableList(((ApiResponseModel) response.getApiResponseModel()).getData()));
                    // Fuel per day is distance divided by mileage, rounded to two decimals: 150 km
                    // at mileage 12.5 gives "12.00". At or below 1.1, including the 0.0 default,
                    // nothing is written here, so DayWiseKmAdapter shows the fuel row only if the
                    // model already carries a value.
                    if (getMileage() > 1.1) {
                        List<DayWiseKm> dayWiseKmList = getDayWiseKmList();
                        if (dayWiseKmList != null) {
                            DayWiseLannoLixActivity dayWiseLannoLixActivity = DayWiseLannoLixActivity.this;
                            Iterator<DayWiseKm> it = dayWiseKmList.iterator();
                            while (it.hasNext()) {
                                DayWiseKm dayWiseKm = it.next();
                                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                                double totalDistance = dayWiseKm.getTotalDistance();
                                double mileage = dayWiseLannoLixActivity.getMileage();
                                double d = totalDistance / mileage;
                                String str = "%.2f";
                                Object[] objArr = {Double.valueOf(d)};
                                // String.format uses the device's default locale here, so the
                                // decimal separator follows that locale.
                                String str2 = String.format(str, Arrays.copyOf(objArr, objArr.length));
                                Intrinsics.checkNotNullExpressionValue(str2, "format(format, *args)");
                                dayWiseKm.setTotalFuelConsumed(str2);
                            }
                        }
                    }
                    // The adapter copies the new list into its own, while the chart reads
                    // dayWiseKmList directly.
                    LannoLixBaseAdapter adapter = getAdapter();
                    if (adapter != null) {
                        adapter.setItems(getDayWiseKmList());
                    }
                    setupChart(getDayWiseKmList());
                }
            }
        }
        ResponseHandler responseHandler = new ResponseHandler();
        // Observing with this activity as lifecycle owner delivers updates only while it is
        // started and removes the observer when it is destroyed.
        dailySummary.observe(this, new ObserverFunction(responseHandler));
    }

    public final void setAdapter(LannoLixBaseAdapter lannoLixBaseAdapter) {
        this.adapter = lannoLixBaseAdapter;
    }

    public final void setBarChart(HorizontalBarChart horizontalBarChart) {
        Intrinsics.checkNotNullParameter(horizontalBarChart, "<set-?>");
        this.barChart = horizontalBarChart;
    }

    public final void setDayWiseKmList(List<DayWiseKm> dayWiseKmList) {
        this.dayWiseKmList = dayWiseKmList;
    }

    public final void setViewModel(LannoLixViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public final void setupChart(List<DayWiseKm> dayWiseKmList) {
        ViewGroup.LayoutParams layoutParams2;
        float f = getResources().getDisplayMetrics().density;
        // Fewer than three days, including a null or empty list, gets a 60 dp chart, otherwise 170
        // dp. dp becomes px as dp × density + 0.5, truncated: at density 2.625, 170 gives 446.25 +
        // 0.5 = 446.75, so 446 px.
        if ((dayWiseKmList != null ? dayWiseKmList.size() : 0) < 3) {
            ViewGroup.LayoutParams layoutParams3 = getBarChart().getLayoutParams();
            if (layoutParams3 != null) {
                layoutParams3.height = (int) ((60 * f) + 0.5f);
            }
        } else {
            layoutParams2 = getBarChart().getLayoutParams();
            if (layoutParams2 != null) {
                layoutParams2.height = (int) ((170 * f) + 0.5f);
            }
        }
        // Dates are collected in list order, the same order as the bar entries, and passed through
        // IndexAxisValueFormatter to the x-axis.
        ArrayList arrayList = new ArrayList();
        if (dayWiseKmList != null) {
            Iterator<DayWiseKm> it = dayWiseKmList.iterator();
            while (it.hasNext()) {
                arrayList.add(((DayWiseKm) it.next()).getDate());
            }
        }
        BarDataSet b_2Var = new BarDataSet(buildBarEntries(dayWiseKmList), "km Covered");
        b_2Var.setColors(ContextCompat.getColor(this, R.color.chart_color_1), ContextCompat.getColor(this, R.color.chart_color_2));
        List listBuild = new ArrayList();
        b_2Var.setHighLightAlpha(0);
        listBuild.add(b_2Var);
        com.github.mikephil.charting.data.BarData a_2Var = new com.github.mikephil.charting.data.BarData(b_2Var);
        a_2Var.setBarWidth(0.5f);
        YAxis axisLeft = getBarChart().getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, "barChart.axisLeft");
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setEnabled(false);
        axisLeft.setAxisMinimum(0.0f);
        com.github.mikephil.charting.components.AxisBase axisRight = getBarChart().getAxisRight();
        Intrinsics.checkNotNullExpressionValue(axisRight, "barChart.axisRight");
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawGridLines(true);
        axisRight.setAxisMinimum(0.0f);
        XAxis xAxis = getBarChart().getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, "barChart.xAxis");
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f);
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(arrayList));
        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.setText(getString(R.string.km));
        getBarChart().setData(a_2Var);
        getBarChart().setDescription(description);
        getBarChart().setExtraOffsets(10.0f, 10.0f, 40.0f, 5.0f);
        getBarChart().setDrawBarShadow(false);
        getBarChart().setDrawGridBackground(false);
        getBarChart().setFitBars(true);
        // At least one and at most six bars fit in the visible x range; any further days are
        // reached by scrolling.
        getBarChart().setVisibleXRangeMinimum(1.0f);
        getBarChart().setVisibleXRangeMaximum(6.0f);
        getBarChart().getLegend().setEnabled(false);
        getBarChart().animateY(1000);
        getBarChart().invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are null when their extra is missing; note that vehicleName is read under
        // the date-range key.
        this.ouid = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        this.vehicleName = getIntent().getStringExtra(AppConstants.instance.getDateRangeKey());
        setViewModel((LannoLixViewModel) new ViewModelProvider(this).get(LannoLixViewModel.class));
        this.userPrefs = PrefUtils.companion.getKeysAndOuids();
        this.mileage = getIntent().getDoubleExtra("mileage", 0.0d);
        String str = this.vehicleName;
        Map<String, String> map = this.userPrefs;
        // The value sent as the request's ouid is the userPrefs entry for this.ouid, or null when
        // the map is null or has no such key.
        requestReport(str, map != null ? map.get(this.ouid) : null);
        this.exporter = new ReportExporter(this, this.ouid);
        // The observer is registered after the request is sent; LiveData gives a newly active
        // observer its latest value, so a response set in between is still delivered.
        observeViewModel();
        // registerForActivityResult's return value is stored with setCreateDocumentLauncher, and the lambda forwards each
        // ActivityResult it receives to onFileResult.
        setCreateDocumentLauncher(registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> onFileResult(this, (ActivityResult) result)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.daywise_km_summary, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        super.onOptionsItemSelected(item);
        // reportExtension is set before each save call so that onFileResult, which runs after the
        // document is created, writes the matching format. Unmatched items also return true once
        // super has handled them.
        switch (item.getItemId()) {
            case R.id.download_excel:
                this.reportExtension = ReportExtension.excel;
                saveExcelReport();
                return true;
            case R.id.download_pdf:
                this.reportExtension = ReportExtension.pdf;
                savePdfReport();
                return true;
            default:
                return true;
        }
    }

    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$com$renlavel$gps$tracker$enums$ReportExtension;

        static {
            // Excel maps to 1, PDF to 2, and any other ordinal stays 0. A NoSuchFieldError is
            // swallowed, so a missing constant leaves its slot at 0, which onFileResult treats as
            // neither format.
            int[] mapping = new int[ReportExtension.values().length];
            try {
                mapping[ReportExtension.excel.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                mapping[ReportExtension.pdf.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            $SwitchMap$com$renlavel$gps$tracker$enums$ReportExtension = mapping;
        }
    }
}
