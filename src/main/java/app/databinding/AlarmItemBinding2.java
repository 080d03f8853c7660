/*
 * Abstract data-binding holder for an alarm list row, exposing its five text views as public final
 * fields and an alarm item variable that concrete subclasses bind. Callers get an instance through
 * the inflate overloads, which pass the howen_alarm_item layout to the data-binding framework and
 * cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.AlarmItem;

public abstract class AlarmItemBinding2 extends ViewDataBinding {

    protected AlarmItem item;
    public final TextView channelId;
    public final TextView endTime;
    public final TextView snText;
    public final TextView startTime;
    public final TextView tvAlarmType;

    protected AlarmItemBinding2(Object obj, View view, int currentField, TextView channelId, TextView endTime, TextView snText, TextView startTime, TextView tvAlarmType) {
        super(obj, view, currentField);
        this.channelId = channelId;
        this.endTime = endTime;
        this.snText = snText;
        this.startTime = startTime;
        this.tvAlarmType = tvAlarmType;
    }

    /**
     * Concrete subclasses store the item, which may be null, and push its values into the text
     * fields.
     */
    public abstract void setItem(@Nullable AlarmItem item);

    public static AlarmItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Uses the default binding component registered globally through DataBindingUtil, so
        // callers without their own component still get one.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    public static AlarmItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach, @Nullable Object component) {
        // The cast throws ClassCastException if the binding the framework creates for this layout
        // is not an AlarmItemBinding2.
        return (AlarmItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.howen_alarm_item, parent, attach, component);
    }
}
