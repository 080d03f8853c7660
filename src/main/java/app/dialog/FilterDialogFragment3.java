/*
 * Lets the user pick a start and end date and time plus one or more channels, then on OK passes a
 * filled MetaXPlaybackDTO and a semicolon-joined channel value string to the hosting activity's
 * FilterListener. onAttach captures the host as listener and onCreate makes a fresh DTO.
 * onViewCreated chooses a spinner when singleChannel is false, or a checkable popup list when it
 * is true, wires every click, and seeds both date fields with today. The date and time pickers
 * share myCalendar and the fromSelected flag, which onClick sets before any picker opens. Every
 * dismissal posts false to dismissState.
 */
package app.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.HowenChannel;
import com.renlavel.gps.tracker.enums.MettaXChannel;
import com.renlavel.gps.tracker.model.MetaXPlaybackDTO;
import com.renlavel.gps.tracker.util.AppLogger;
import com.renlavel.gps.tracker.util.DateTimeUtils;

import app.checkable.list.CheckableListAdapter;
import app.databinding.FilterBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * Date range and channel filter dialog. OK sends the result to the FilterListener obtained in onAttach.
 */
public final class FilterDialogFragment3 extends DialogFragment implements View.OnClickListener {
    /**
     * Receives Boolean.FALSE from onDismiss each time the dialog goes away, by OK, by Cancel or
     * otherwise.
     */
    private final MutableLiveData dismissState;
    private String title;
    /**
     * When false, Cancel also finishes the host activity after dismissing.
     */
    private final boolean keepHostOnCancel;
    /**
     * True when the last tapped date or time field was a "from" field; the pickers, their
     * listeners and the text updaters all read it to pick the target field.
     */
    private boolean fromSelected;

    /**
     * Longest span in days the "to" date picker allows after the start date.
     */
    private int maxDays;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    /**
     * Shared scratch calendar: pickers open on its values, their listeners write the picked values
     * into it, and the update methods format it back into the fields.
     */
    public Calendar myCalendar;
    private FilterListener listener;
    /**
     * UI labels of the channels. In popup mode the first entry is the default selection, so the
     * list must not be empty.
     */
    private final List channelList;
    private CheckableListAdapter multiSelectionAdapter;
    /**
     * Starts as "1" and is replaced only when the popup closes with at least one channel checked.
     * In spinner mode it is never changed, so OK sends "1".
     */
    private String channelDbValues;
    private final boolean singleChannel;
    private MetaXPlaybackDTO playbackDto;
    public FilterBinding binding;
    /**
     * Set by the initial fill so that the first date pick writes both fields once. The flag is
     * then cleared.
     */
    private boolean isRangeMode;

    /**
     * The framework re-creates a shown dialog through this after rotation or process death; it
     * then offers the MettaX channels.
     */
    public FilterDialogFragment3() {
        // Title is null, Cancel keeps the host activity, and the spinner mode is used.
        this(new MutableLiveData(), null, true, Arrays.asList(MettaXChannel.CHANNEL1.getUiValue(), MettaXChannel.CHANNEL2.getUiValue()), false);
    }

    public FilterDialogFragment3(MutableLiveData mIsDismissed,String title,boolean keepHostOnCancel, List channelList, boolean singleChannel) {
        this.dismissState=mIsDismissed;
        this.title=title;
        this.keepHostOnCancel=keepHostOnCancel;
        this.channelList=channelList;
        this.singleChannel = singleChannel;
        // Defaults that are not taken from the caller: a six-day limit and channel value "1".
        this.maxDays = 6;
        this.channelDbValues="1";
    }

    private long daysBetween(Date from, Date to) {

        long diff = to.getTime() - from.getTime();

        // Whole days by integer division, truncated toward zero, so 36 hours gives 1. The result
        // is negative when to is before from.
        return diff / (1000 * 60 * 60 * 24);

    }

    private Date currentDate() {
        return Calendar.getInstance().getTime();
    }



    public final FilterBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(FilterBinding binding) {
        this.binding = binding;
    }

    public void onAttach(Context context) {
        // The host must implement FilterListener. Any other host makes the cast fail, and the
        // rethrown exception names the context.
        super.onAttach(context);

        try {
            this.listener = (FilterListener)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnCompleteListener");
        }
    }

    public final Calendar getMyCalendar() {
        return this.myCalendar;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A new DTO on each creation, so a dialog that is shown again never carries an earlier
        // range or channel.
        this.playbackDto=new MetaXPlaybackDTO();

    }

    public final void setMyCalendar(Calendar calendar) {
        this.myCalendar = calendar;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mettax_filter_dialog, container, false);
        FilterBinding bindingVar = FilterBinding.bind(view);
        this.setBinding(bindingVar);
        this.getBinding().title.setText(title);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A fully transparent window background, so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        return this.getBinding().getRoot();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // singleChannel false gives the single-choice spinner. True gives the tappable text with a
        // multi-select popup.
        if (!singleChannel) {
            this.getBinding().typeSpinner.setVisibility(View.VISIBLE);
            this.getBinding().typeSpinnerText.setVisibility(View.GONE);
            ArrayAdapter adapter = new ArrayAdapter(this.requireActivity(), R.layout.spinner_dropdown_item, (List)this.channelList);
            this.getBinding().typeSpinner.setAdapter(adapter);
        } else {
            // Multi-selection mode
            this.getBinding().typeSpinnerText.setVisibility(View.VISIBLE);
            this.getBinding().typeSpinner.setVisibility(View.GONE);

            // Shows the first channel and pre-checks it in the adapter, so the selection is never
            // empty before the user opens the popup.
            this.getBinding().typeSpinnerText.setText((CharSequence) channelList.get(0));
            HashSet set = SetsKt.hashSetOf(new String[]{(String)channelList.get(0)});
            multiSelectionAdapter = new CheckableListAdapter(this.requireActivity(), CollectionsKt.toSet((Iterable) channelList), set, false);

        }

        getBinding().typeSpinnerText.setOnClickListener(v -> showChannelPopup(v));
        this.getBinding().dateToDate.setOnClickListener(this);
        this.getBinding().dateFromDate.setOnClickListener(this);
        this.getBinding().dateFromTime.setOnClickListener(this);
        this.getBinding().dateToTime.setOnClickListener(this);
        this.getBinding().reportCancel.setOnClickListener(this);
        this.getBinding().reportOk.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        this.setMyCalendar(calendar);
        // Writes today into both date fields and turns range mode on. The time fields are not
        // touched here.
        updateDateFields(true, Calendar.getInstance());
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The end candidate is the
        // picked day plus six days, capped at now. With today the 20th, picking the 5th gives the
        // 11th, while picking the 18th gives the 24th, which is capped to today.
        this.dateSetListener = (picker, year, month, dayOfMonth) -> {
            this.getMyCalendar().set(1, year);
            this.getMyCalendar().set(2, month);
            this.getMyCalendar().set(5, dayOfMonth);

            Calendar utcCalendar = Calendar.getInstance();
            utcCalendar.set(year, month, dayOfMonth);
            utcCalendar.add(Calendar.DATE, 6);
            Calendar now = Calendar.getInstance();
            if (utcCalendar.after(now)) {
                utcCalendar.setTime(now.getTime());
            }

            updateDateFields(false, utcCalendar);
        };
        this.timeSetListener = (picker, hourOfDay, minute) -> {
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE.
            this.getMyCalendar().set(11, hourOfDay);
            this.getMyCalendar().set(12, minute);
            this.updateTimeText();
        };
    }

    private void showChannelPopup(View anchor) {
        // Inflate your custom layout
        View popupView = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.video_dropdown__item, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view);
        androidx.appcompat.widget.SearchView searchView = popupView.findViewById(R.id.search_view);
        // The shared dropdown layout has a search box, which stays hidden for the short channel
        // list.
        searchView.setVisibility(View.GONE);

        // Setup RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(anchor.getContext()));
        recyclerView.setAdapter(multiSelectionAdapter);

        // Measure the RecyclerView content height
        popupView.measure(
                View.MeasureSpec.makeMeasureSpec(anchor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        // The width is fixed to the anchor and the height is left unbounded, so the measured
        // height is the list's natural height. The factor of 1 keeps it unchanged.
        int calculatedHeight = (int) (popupView.getMeasuredHeight() * 1); // scale if needed

        PopupWindow popupWindow = new PopupWindow(
                popupView,
                anchor.getWidth(),
                calculatedHeight,
                true
        );
        // The window is focusable (the last constructor argument), so a touch outside closes it
        // and the dismiss listener runs.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);

        popupWindow.setOnDismissListener(() -> {
            // The displayed text and channelDbValues change only when the popup closes, not on
            // each check.
            updateChannelText();
        });
    }


    private void showDatePicker(boolean from) {
        // Now minus one second serves as the latest selectable date.
        long today=System.currentTimeMillis()- 1000;

        DatePickerDialog dialog = new DatePickerDialog(this.requireContext(), this.dateSetListener, this.getMyCalendar().get(1), this.getMyCalendar().get(2), this.getMyCalendar().get(5));
        DatePicker dp = dialog.getDatePicker();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        Date currentSelected = dateTimeUtils.parseDate((fromSelected ? this.getBinding().dateFromDate :this.getBinding().dateToDate).getText().toString());
        // The picker was built with myCalendar's old values; it is re-seeded from the text of the
        // field being edited.
        getMyCalendar().setTime(currentSelected);

        dp.updateDate(getMyCalendar().get(Calendar.YEAR), getMyCalendar().get(Calendar.MONTH), getMyCalendar().get(Calendar.DAY_OF_MONTH));
        // For the "to" field: when the start date is more than six days back, minimum and maximum
        // are both pinned to start+6. The later minimum of start widens this to the range start to
        // start+6. Otherwise the latest date is today.
        if(!fromSelected) {
            Date currentStartDate = dateTimeUtils.parseDate(getBinding().dateFromDate.getText().toString());
            long diff = daysBetween(currentStartDate, currentDate());
            if (diff > maxDays) {
                getMyCalendar().setTime(currentStartDate);
                getMyCalendar().add(Calendar.DATE, maxDays);
                dp.setMaxDate(getMyCalendar().getTimeInMillis());
                dp.setMinDate(getMyCalendar().getTimeInMillis());
            } else {
                dp.setMaxDate(today);
            }
        } else {
            dp.setMaxDate(today);
        }

        // onClick passes true for the "to" field, so the earliest date becomes the current start
        // date. The "from" field gets no lower bound.
        if (from) {
            Date parsedDate = DateTimeUtils.INSTANCE.parseDate(getBinding().dateFromDate.getText().toString());
            getMyCalendar().setTime(parsedDate);
            dp.setMinDate(parsedDate.getTime());
        } else {
            dp.setMinDate(0);
        }

        dialog.show();
    }

    private void showTimePicker() {

        Date parsedTime = DateTimeUtils.INSTANCE.parseTime((fromSelected ? this.getBinding().dateFromTime :
                this.getBinding().dateToTime).getText().toString());
        // If the field's text does not parse, the picker opens on myCalendar's existing time.
        if (parsedTime != null) {
            this.getMyCalendar().setTime(parsedTime);
        }

        (new TimePickerDialog(this.getActivity(), timeSetListener, this.getMyCalendar().get(11), this.getMyCalendar().get(12), true)).show();
    }

    /**
     * On the first pick after opening (range mode), the picked date goes to "from" and the six-day
     * end goes to "to", whichever field was tapped. After that a "from" pick sets both the same
     * way, and a "to" pick sets only "to" and ignores selectedCalendar.
     */
    private void updateDateFields(boolean setBoth, Calendar selectedCalendar) {
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        String startDate = dateTimeUtils.getDateFormat().format(this.getMyCalendar().getTime());
        String endDate = dateTimeUtils.getDateFormat().format(selectedCalendar.getTime());

        if(setBoth) {
            getBinding().dateToDate.setText(startDate);
            getBinding().dateFromDate.setText(startDate);
            isRangeMode = true;

        }else if (isRangeMode) {
            getBinding().dateFromDate.setText(startDate);
            getBinding().dateToDate.setText(endDate);
            isRangeMode = false;
        } else if(fromSelected) {
            getBinding().dateFromDate.setText(startDate);
            getBinding().dateToDate.setText(endDate);
        }else {
            getBinding().dateToDate.setText( startDate);
        }
    }


    private void updateChannelText() {
        // ChannelComparator orders "Channel N" labels by N and puts the rest last. Limit -1 means
        // the join never truncates.
        List selectedItems = CollectionsKt.sortedWith(multiSelectionAdapter.getSelected(), new ChannelComparator());
        AppLogger.INSTANCE.error("selectedItems=====================" + selectedItems);
        if (!selectedItems.isEmpty()) {
            getBinding().typeSpinnerText.setText(CollectionsKt.joinToString(selectedItems, ", ", "", "", -1, "...", null));
            // UI labels are mapped to stored values through HowenChannel and joined with ";".
            channelDbValues = CollectionsKt.joinToString((Iterable) HowenChannel.Companion.getDbValuesByUiValuesList(CollectionsKt.toList(selectedItems)),
                    ";", "", "", -1, "...", null);
        } else {
            // When getContext() is null, the selector is left blank.
            getBinding().typeSpinnerText.setText(this.getContext()!=null?this.getContext().getResources().getString(R.string.select_channel):"");//select_channel
        }
    }

    private void updateTimeText() {

        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        // The time is written into the from or to time field chosen by fromSelected.
        String formatted = dateTimeUtils.getTimeFormat()
                .format(getMyCalendar().getTime());
        (fromSelected ? getBinding().dateFromTime
                                    :getBinding().dateToTime).setText(formatted);

    }


    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.filter_date_from_date) {
            // The "from" field passes false, so its picker has no lower bound. The "to" field
            // passes true, so its picker starts at the start date.
            fromSelected = true;
            showDatePicker( false);
        } else if (id != null && id == R.id.filter_date_to_date) {
            fromSelected = false;
            showDatePicker(true);
        } else if (id != null && id == R.id.filter_date_from_time) {
            fromSelected = true;
            showTimePicker();
        } else if (id != null && id == R.id.filter_date_to_time) {
            fromSelected = false;
            showTimePicker();
        }

        // Cancel always dismisses. It finishes the host only when keepHostOnCancel is false and an
        // activity is attached.
        if (id != null && id == R.id.filter_report_cancel) {
            this.dismiss();
            if (this.keepHostOnCancel){
                return;
            }
            Activity host = this.getActivity();
            if (host != null) {
                host.finish();
                return;
            }
        } else if (id != null && id == R.id.filter_report_ok) {
            // In popup mode, only the select_channel prompt text blocks OK. Any other selector
            // text passes.
            if (singleChannel && getResources().getString(R.string.select_channel).equals(getBinding().typeSpinnerText.getText().toString())) {
                Toast.makeText(this.getContext(), this.getContext()!=null?this.getContext().getResources().getString(R.string.please_select_channel):"", Toast.LENGTH_SHORT).show();//please_select_channel
                return;
            }
            if (playbackDto != null) {
                CharSequence fromDate = this.getBinding().dateFromDate.getText();
                CharSequence fromTime = getBinding().dateFromTime.getText();
                CharSequence toDate = this.getBinding().dateToDate.getText();
                CharSequence toTime = getBinding().dateToTime.getText();

               // Built from the four field texts as "fromDate fromTime - toDate toTime".
               this.playbackDto.setDateRange(fromDate + " " + fromTime + " - " + toDate + " " + toTime);
            }

            if (this.playbackDto != null &&!singleChannel) {
                // Spinner mode only: the chosen label is turned into a numeric id through
                // MettaXChannel. Popup mode carries the channels only in channelDbValues.
                Integer channelId = MettaXChannel.Companion.getDbValueByUiValue(getBinding().typeSpinner.getSelectedItem().toString());
                this.playbackDto.setChannelId(channelId);
            }
            if (this.listener != null) {
                this.listener.onFilterApplied(playbackDto,this.channelDbValues);//def value 1
            }

            dismiss();
        }

    }

    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal path, so observers can react to the dialog closing regardless
        // of the button used.
        this.dismissState.setValue(Boolean.FALSE);
    }

    /**
     * Implemented by the host activity; onAttach enforces this.
     */
    public interface FilterListener {
        void onFilterApplied(MetaXPlaybackDTO playbackDto,String channel);
    }


}
