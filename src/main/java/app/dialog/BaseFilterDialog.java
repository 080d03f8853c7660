package app.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.Calendar;
import java.util.List;

/**
 * State shared by the date-range filter dialogs (ADAS, DMS, driving behaviour, fuel fill/eject,
 * MetaX download): the calendar the pickers write into, which field is being picked, whether the
 * next date pick fills both fields, the list of ticked report types and the request being built.
 * The host activity receives the result as a FilterListener (report types) or a SubmitListener
 * (fuel reports). The subclasses name the same state in their own words, so each piece answers
 * to every name they use.
 */
public abstract class BaseFilterDialog extends DialogFragment {
    private Context hostContext;
    private Calendar calendar;
    private boolean fromSelected;
    /** True from the first fill until the next date pick, which then sets both fields. */
    private boolean firstSelection;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private List selectedTypes;
    private ReportRequestData requestData;
    private FilterListener filterListener;
    private SubmitListener submitListener;

    /**
     * A host gets the chosen filter through onFilterApplied; hosts that name the step
     * onReportRequested implement that instead.
     */
    public interface FilterListener {
        default void onFilterApplied(ReportRequestData reportRequestData) {
            onReportRequested(reportRequestData);
        }

        default void onReportRequested(ReportRequestData reportRequestData) {
        }
    }

    /**
     * A host gets the chosen fuel filter through onSubmit; hosts that name the step
     * onDateRangeSelected implement that instead.
     */
    public interface SubmitListener {
        default void onSubmit(FuelReportRequestData fuelReportRequestData) {
            onDateRangeSelected(fuelReportRequestData);
        }

        default void onDateRangeSelected(FuelReportRequestData fuelReportRequestData) {
        }
    }

    /** Set by the host while a report is loading; the host's own flag decides whether the dialog opens. */
    private boolean dataLoaded;

    public final boolean getDataLoaded() {
        return dataLoaded;
    }

    public final void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    /**
     * The host activity receives the result when it implements either listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FilterListener) {
            this.filterListener = (FilterListener) context;
        }
        if (context instanceof SubmitListener) {
            this.submitListener = (SubmitListener) context;
        }
    }

    public final FilterListener getFilterListener() {
        return this.filterListener;
    }

    public final SubmitListener getSubmitListener() {
        return this.submitListener;
    }

    public final Context getHostContext() {
        return this.hostContext;
    }

    public final void setHostContext(Context context) {
        this.hostContext = context;
    }

    public final void setContext(Context context) {
        setHostContext(context);
    }

    public final void setDialogContext(Context context) {
        setHostContext(context);
    }

    public final void setArgumentsData(Context context) {
        setHostContext(context);
    }

    public final void setArgs(Context context) {
        setHostContext(context);
    }

    public final Calendar getCalendar() {
        return this.calendar;
    }

    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public final void setCurrentCalendar(Calendar calendar) {
        setCalendar(calendar);
    }

    public final boolean isFromSelected() {
        return this.fromSelected;
    }

    public final void setFromSelected(boolean fromSelected) {
        this.fromSelected = fromSelected;
    }

    public final boolean isFirstSelection() {
        return this.firstSelection;
    }

    public final void setFirstSelection(boolean firstSelection) {
        this.firstSelection = firstSelection;
    }

    public final boolean isInitialRange() {
        return isFirstSelection();
    }

    public final void setInitialRange(boolean initialRange) {
        setFirstSelection(initialRange);
    }

    public final boolean isFirstDateSelection() {
        return isFirstSelection();
    }

    public final void setFirstDateSelection(boolean firstDateSelection) {
        setFirstSelection(firstDateSelection);
    }

    public final boolean isRangeEnabled() {
        return isFirstSelection();
    }

    public final void updateFilterState(boolean rangeEnabled) {
        setFirstSelection(rangeEnabled);
    }

    public final boolean isRangeMode() {
        return isFirstSelection();
    }

    public final void setCallForDownload(boolean callForDownload) {
        setFirstSelection(callForDownload);
    }

    public final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return this.dateSetListener;
    }

    public final void setDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    public final TimePickerDialog.OnTimeSetListener getTimeSetListener() {
        return this.timeSetListener;
    }

    public final void setTimeSetListener(TimePickerDialog.OnTimeSetListener listener) {
        this.timeSetListener = listener;
    }

    public final List getSelectedTypes() {
        return this.selectedTypes;
    }

    public final void setSelectedTypes(List selectedTypes) {
        this.selectedTypes = selectedTypes;
    }

    public final List getSelectedViolations() {
        return getSelectedTypes();
    }

    public final void setSelectedViolations(List selectedViolations) {
        setSelectedTypes(selectedViolations);
    }

    public final List getSelectedReports() {
        return getSelectedTypes();
    }

    public final void setSelectedReports(List selectedReports) {
        setSelectedTypes(selectedReports);
    }

    public final void setDateList(List dateList) {
        setSelectedTypes(dateList);
    }

    public final ReportRequestData getRequestData() {
        return this.requestData;
    }

    public final void setRequestData(ReportRequestData requestData) {
        this.requestData = requestData;
    }

    public final ReportRequestData getReportRequestData() {
        return getRequestData();
    }

    public final void setReportRequestData(ReportRequestData requestData) {
        setRequestData(requestData);
    }
}
