/*
 * Takes the row's two directly referenced views in the constructor as final fields. The bound data
 * and position are kept in fields whose setters are left abstract for the subclass, and the
 * getters return those fields as they stand. The static inflate pair builds the binding from the
 * row layout. The shorter overload supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.VideoAnalysisDataDTO;
import com.rytmap.gps.R;

/**
 * Base binding of dms_report_layout, one row of the ADAS/DMS video analysis report: the event
 * icon and location are set by the adapter, the other texts come from data.
 * VideoAnalysisBindingImpl fills it.
 */
public abstract class AbstractVideoAnalysisBinding extends ViewDataBinding {
    @NonNull
    public final ImageView eventIcon;

    @NonNull
    public final TextView locationText;

    @Bindable
    protected VideoAnalysisDataDTO data;

    @Bindable
    protected String position;

    protected AbstractVideoAnalysisBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView eventIcon, TextView locationText) {
        super(bindingComponent, root, localFieldCount);
        // Both views are final and set once here, so they stay the same objects for the binding's
        // whole life.
        this.eventIcon = eventIcon;
        this.locationText = locationText;
    }

    public abstract void setData(@Nullable VideoAnalysisDataDTO data);

    @Nullable
    public VideoAnalysisDataDTO getData() {
        // Returns the field as it stands, which is null until something assigns it.
        return data;
    }

    public abstract void setPosition(@Nullable String position);

    @Nullable
    public String getPosition() {
        return position;
    }

    @NonNull
    public static AbstractVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractVideoAnalysisBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the generic result to this class. The layout is always
        // dms_report_layout, whatever parent is given.
        return ViewDataBinding.<AbstractVideoAnalysisBinding>inflateInternal(inflater, R.layout.dms_report_layout,
                root, attachToRoot, component);
    }
}
