/*
 * Checks the status report's filter dialog. OK without a report type shows a toast, keeps the
 * dialog open and leaves the list empty. A start date 40 days back moves the end to 30 days after
 * it, and the end picker is bounded between the two. A seven-day account can only pick start dates
 * from a week back through today. Every comparison goes through the two day helpers, so only the
 * calendar date is compared and the time of day is ignored.
 */
package com.renlavel.gps.tracker.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The status report filter's own checks: a report type is required, and the date range is bounded. */
@RunWith(RobolectricTestRunner.class)
public class ReportFilterTest {

    /**
     * Locale.US keeps the output in ASCII digits whatever the device's default locale is.
     */
    static String day(Calendar c) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime());
    }

    /**
     * Picker bounds are epoch millis; reducing them to a day string drops the hour, so a bound set
     * at another time of day still matches.
     */
    static String day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return day(c);
    }

    @Test
    public void okWithoutAReportTypeIsRefused() {
        StatusReportActivity report = StatusReportTest.openStatusReport("transporter1", "trans@123", "MH12AB1234");
        Dialog filter = StatusReportTest.filter(report);
        filter.findViewById(R.id.filter_report_ok).performClick();
        assertEquals("Please select report type", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isShowing());
        // Idling runs any load the click queued before the list is checked, so the zero count
        // means nothing was loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void endDateStaysWithinThirtyDaysAfterTheStart() {
        StatusReportActivity report = StatusReportTest.openStatusReport("transporter1", "trans@123", "MH12AB1234");
        Dialog filter = StatusReportTest.filter(report);
        Calendar start = Calendar.getInstance();
        // For example, 40 days back gives an expected end of today minus 10, which is less than
        // today.
        start.add(Calendar.DATE, -40);
        DatePickerDialog from = StatusReportTest.datePicker(filter, R.id.filter_date_from_date);
        from.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the picker's date-set handling, and idling lets it update both
        // fields.
        from.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The clone keeps adding 30 days from moving start itself.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DATE, 30);
        assertEquals(day(start), ((TextView) filter.findViewById(R.id.filter_date_from_date)).getText().toString());
        assertEquals(day(end), ((TextView) filter.findViewById(R.id.filter_date_to_date)).getText().toString());
        // the end date can't go before the start (an empty range) nor past 30 days after it
        DatePicker to = StatusReportTest.datePicker(filter, R.id.filter_date_to_date).getDatePicker();
        assertEquals(day(start), day(to.getMinDate()));
        assertEquals(day(end), day(to.getMaxDate()));
    }

    @Test
    public void accountRangeLimitBoundsTheStartDate() {
        // viewer1's account may look back 7 days (the sign-in's dataRestriction)
        StatusReportActivity report = StatusReportTest.openStatusReport("viewer1", "viewer@123", "MH12AB1234");
        DatePicker from = StatusReportTest.datePicker(StatusReportTest.filter(report), R.id.filter_date_from_date).getDatePicker();
        Calendar limit = Calendar.getInstance();
        // A negative day count rolls back across a month or year boundary.
        limit.add(Calendar.DAY_OF_YEAR, -7);
        assertEquals(day(limit), day(from.getMinDate()));
        // The start picker's upper bound is today.
        assertEquals(day(Calendar.getInstance()), day(from.getMaxDate()));
    }
}
