/*
 * Gives typed access to the job_done_layout views and to the technicianData variable the layout
 * binds. The views are the six job-kind checkboxes, the remark field, the file controls, and save
 * and cancel. An instance comes from inflate, which inflates and binds in one step, or from bind
 * on a view already inflated from that layout. Both paths go through the data binding library,
 * which creates the concrete subclass. The abstract setter is how new data reaches the layout; the
 * getter only reads the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.renlavel.gps.tracker.customviews.DefaultButton;
import com.renlavel.gps.tracker.model.TechnicianData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

/**
 * Base binding of job_done_layout, the job sheet a technician fills to close a job: the job kinds
 * done, a remark, attached files and save/cancel. TechJobSheetDialog inflates it; JobDoneLayoutBinding
 * fills it from a TechnicianData.
 */
public abstract class TechJobSheetBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox CBDeviceChange;

    @NonNull
    public final CheckBox CBNewInstallation;

    @NonNull
    public final CheckBox CBOtherJobs;

    @NonNull
    public final CheckBox CBPaymentCollection;

    @NonNull
    public final CheckBox CBSimChange;

    @NonNull
    public final CheckBox CBWire;

    @NonNull
    public final ImageView ivAddFile;

    @NonNull
    public final DefaultButton btnSave;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final ImageView btnClearFiles;

    @NonNull
    public final LinearLayout docLayout;

    @NonNull
    public final TextView pendingText;

    @NonNull
    public final EditText etRemark;

    /**
     * Bindable marks this as a data binding property; the concrete setter writes it and
     * getTechnicianData reads it back, null until first set.
     */
    @Bindable
    protected TechnicianData technicianData;

    /**
     * Every view is handed in by the concrete subclass after it has scanned the inflated tree;
     * this class only stores them.
     */
    protected TechJobSheetBinding(Object bindingComponent, View root, int localFieldCount, CheckBox CBDeviceChange, CheckBox CBNewInstallation, CheckBox CBOtherJobs, CheckBox CBPaymentCollection, CheckBox CBSimChange, CheckBox CBWire, ImageView ivAddFile, DefaultButton btnSave, ImageView cancelButton, ImageView btnClearFiles, LinearLayout docLayout, TextView pendingText, EditText etRemark) {
        super(bindingComponent, root, localFieldCount);
        this.CBDeviceChange = CBDeviceChange;
        this.CBNewInstallation = CBNewInstallation;
        this.CBOtherJobs = CBOtherJobs;
        this.CBPaymentCollection = CBPaymentCollection;
        this.CBSimChange = CBSimChange;
        this.CBWire = CBWire;
        this.ivAddFile = ivAddFile;
        this.btnSave = btnSave;
        this.cancelButton = cancelButton;
        this.btnClearFiles = btnClearFiles;
        this.docLayout = docLayout;
        this.pendingText = pendingText;
        this.etRemark = etRemark;
    }

    public abstract void setTechnicianData(@Nullable TechnicianData technicianData);

    @Nullable
    public TechnicianData getTechnicianData() {
        return technicianData;
    }

    @NonNull
    public static TechJobSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TechJobSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates job_done_layout and returns the binding the library maps to
        // that layout.
        return ViewDataBinding.<TechJobSheetBinding>inflateInternal(inflater, R.layout.job_done_layout, root, attachToRoot, component);
    }

    @NonNull
    public static TechJobSheetBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TechJobSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by layout id, so the view must come from
        // job_done_layout for the cast to hold.
        return (TechJobSheetBinding) ViewDataBinding.bind(component, view, R.layout.job_done_layout);
    }
}
