package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.renlavel.gps.tracker.model.RouteFilterObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The route filter dialog hands its date range to the host, and the channel sort order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteFilterDialogTest {

    public static class Host extends AppCompatActivity implements RouteFilterDialog.OnCompleteListener {
        RouteFilterObject result;

        @Override
        public void onComplete(RouteFilterObject filterObject) {
            result = filterObject;
        }
    }

    @Test
    public void okSendsTodaysFullDayRangeAndReportsDismissal() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        new com.renlavel.gps.tracker.util.PrefUtils(host);
        MutableLiveData<Boolean> shown = new MutableLiveData<>(true);
        RouteFilterDialog dialog = new RouteFilterDialog(shown, "KA01AB1234", true);
        dialog.show(host.getSupportFragmentManager(), "reportFilter");
        host.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("KA01AB1234", dialog.binding.filterTitle.getText().toString());
        dialog.binding.filterReportOk.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(host.result);
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
        assertEquals(today + " 00:00 - " + today + " 23:59", host.result.getDateRange());
        assertEquals(Boolean.FALSE, shown.getValue());
        assertTrue(!host.isFinishing());
    }

    @Test
    public void channelsSortByNumberWithOthersLast() {
        List<String> channels = Arrays.asList("Channel 10", "Audio", "Channel 2", "Channel 1");
        channels.sort(new ChannelComparator());
        assertEquals(Arrays.asList("Channel 1", "Channel 2", "Channel 10", "Audio"), channels);
    }
}
