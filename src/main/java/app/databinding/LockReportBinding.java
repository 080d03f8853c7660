/*
 * Binds a lock report model and a title string to one row of nine text views inside a
 * LinearLayout. setReport and setTitle store their value, set bit 1 or bit 2 of mDirtyFlags,
 * notify property id 1 or 7 and request a rebind; invalidateAll sets bit 4. executeBindings uses
 * mask 5 for the report group and mask 6 for the title group, so a title change leaves the report
 * views alone and a report change leaves the title alone. Any missing report field or title is
 * shown as "--".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlavel.gps.tracker.model.ELockReportResponseModel;

public class LockReportBinding extends ElockTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are registered, so mapBindings fills its 10 slots from binding tags
        // alone: the root layout plus nine text views.
        sViewsWithIds = null;
    }
    
    private final LinearLayout rootLayout;
    private final TextView valueView;
    private final TextView addedView;
    private final TextView statusView;
    private final TextView viaView;
    private final TextView extraView;
    private final TextView coordinatesView;
    private final TextView addressView;
    private final TextView unauthorizedView;
    private final TextView tripNameView;

    // 1: report changed, 2: title changed, 4: full rebind
    private long mDirtyFlags = -1L;

    public LockReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LockReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives no view fields and a local field count of 0, so every view
        // reference is kept here.
        super(bindingComponent, root, 0
            );
        // Slots 0 to 9 are read in tag order and their binding tags cleared once each reference is
        // held.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        this.addedView = (TextView) bindings[2];
        this.addedView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.viaView = (TextView) bindings[4];
        this.viaView.setTag(null);
        this.extraView = (TextView) bindings[5];
        this.extraView.setTag(null);
        this.coordinatesView = (TextView) bindings[6];
        this.coordinatesView.setTag(null);
        this.addressView = (TextView) bindings[7];
        this.addressView.setTag(null);
        this.unauthorizedView = (TextView) bindings[8];
        this.unauthorizedView.setTag(null);
        this.tripNameView = (TextView) bindings[9];
        this.tripNameView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass. Until a report and title are set, every view shows "--".
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 lies inside both mask 5 and mask 6, so a full rebind refreshes the report
                // group and the title group together.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setReport(@Nullable ELockReportResponseModel report) {
        this.mReport = report;
        synchronized(this) {
            // The report is stored before its bit is raised, so the next pass reads the new value.
            // Property id 1 matches the id handled in setVariable.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Only the title group is marked. Property id 7 matches the id handled in setVariable.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under one lock, so a setter that runs during this pass
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ELockReportResponseModel report = this.mReport;
        String title = this.mTitle;
        // Mask 5 selects bit 1 (report changed) and bit 4 (full rebind).
        long reportDirtyFlags = dirtyFlags & 5L;
        String reportAddress;
        boolean reportTripNameNull;
        boolean reportUnAuthorized;
        boolean reportExtraNull;
        boolean reportViaNull;
        boolean reportStatusNull;
        boolean reportAddedNull;
        boolean reportAddressNull;
        boolean reportNotUnAuthorized;
        String coordinates;
        boolean coordinatesNull;
        String reportTripName;
        String reportExtra;
        String reportVia;
        String reportStatus;
        String reportAdded;
        if (reportDirtyFlags != 0L) {
            Double reportLng;
            Boolean reportUnAuthorizedValue;
            Double reportLat;
            // A null report leaves every field null, so each report view later gets "--" and the
            // unauthorised view gets "--" too.
            if (report != null) {
                reportLng = report.getLng();
                reportTripName = report.getTripName();
                reportUnAuthorizedValue = report.getUnAuthorized();
                reportExtra = report.getExtra();
                reportLat = report.getLat();
                reportVia = report.getVia();
                reportStatus = report.getStatus();
                reportAdded = report.getAdded();
                reportAddress = report.getAddress();
            } else {
                reportAddress = null;
                reportLat = null;
                reportLng = null;
                reportTripName = null;
                reportUnAuthorizedValue = null;
                reportExtra = null;
                reportVia = null;
                reportStatus = null;
                reportAdded = null;
            }
            reportTripNameNull = reportTripName == null;
            // safeUnbox turns a null Boolean into false, so a missing unauthorised flag is treated
            // the same as false.
            reportUnAuthorized = ViewDataBinding.safeUnbox(reportUnAuthorizedValue);
            reportExtraNull = reportExtra == null;
            // Concatenating a null Double yields "null,". That text is never shown, because
            // coordinates below is built only when both lat and lng are present.
            String reportLatComma = reportLat + ",";
            reportViaNull = reportVia == null;
            reportStatusNull = reportStatus == null;
            reportAddedNull = reportAdded == null;
            reportAddressNull = reportAddress == null;
            if (reportDirtyFlags != 0L) {
                dirtyFlags |= reportTripNameNull ? 1024L : 512L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= reportExtraNull ? 16384L : 8192L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= reportViaNull ? 64L : 32L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= reportStatusNull ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= reportAddedNull ? 262144L : 131072L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= reportAddressNull ? 1048576L : 524288L;
            }
            // This is true when the flag is false or missing; that case shows "--" instead of the
            // word "false".
            reportNotUnAuthorized = !reportUnAuthorized;
            // Example: a lat of 12.5 and a lng of 77.25 give "12.5,77.25". If either one is null,
            // coordinates is null and is later replaced by "--".
            coordinates = (reportLat == null || reportLng == null) ? null : reportLatComma + reportLng;
            if ((dirtyFlags & 5L) != 0L) {
                if (reportNotUnAuthorized) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            coordinatesNull = coordinates == null;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= coordinatesNull ? 16L : 8L;
            }
        } else {
            reportAddress = null;
            reportNotUnAuthorized = false;
            coordinates = null;
            reportViaNull = false;
            coordinatesNull = false;
            reportTripName = null;
            reportUnAuthorized = false;
            reportExtra = null;
            reportVia = null;
            reportStatus = null;
            reportAdded = null;
            reportTripNameNull = false;
            reportExtraNull = false;
            reportStatusNull = false;
            reportAddedNull = false;
            reportAddressNull = false;
        }
        // Mask 6 selects bit 2 (title changed) and bit 4 (full rebind).
        long titleDirtyFlags = dirtyFlags & 6L;
        boolean titleNull;
        if (titleDirtyFlags != 0L) {
            titleNull = title == null;
            if (titleDirtyFlags != 0L) {
                dirtyFlags |= titleNull ? 256L : 128L;
            }
        } else {
            titleNull = false;
        }
        // The bits set above are all 8 or higher, so masking with 5 here gives the same result as
        // reportDirtyFlags.
        long reportBindFlags = 5L & dirtyFlags;
        if (reportBindFlags != 0L) {
            // Each null text in the report group is replaced by "--" so that the view shows a
            // placeholder rather than empty text.
            if (coordinatesNull) {
                coordinates = "--";
            }
            if (reportViaNull) {
                reportVia = "--";
            }
            if (reportTripNameNull) {
                reportTripName = "--";
            }
            if (reportExtraNull) {
                reportExtra = "--";
            }
            if (reportStatusNull) {
                reportStatus = "--";
            }
            if (reportAddedNull) {
                reportAdded = "--";
            }
            if (reportAddressNull) {
                reportAddress = "--";
            }
        } else {
            reportAddress = null;
            reportTripName = null;
            coordinates = null;
            reportExtra = null;
            reportVia = null;
            reportStatus = null;
            reportAdded = null;
        }
        long titleBindFlags = dirtyFlags & 6L;
        if (titleBindFlags != 0L) {
            if (titleNull) {
                title = "--";
            }
        } else {
            title = null;
        }
        // The unauthorised text is "true" only when the flag is true. If the flag is false or
        // null, it is overwritten with "--" just below.
        String unAuthorizedText = (dirtyFlags & 0x800L) != 0L ? String.valueOf(reportUnAuthorized) : null;
        if (reportBindFlags != 0L) {
            if (reportNotUnAuthorized) {
                unAuthorizedText = "--";
            }
        } else {
            unAuthorizedText = null;
        }
        if (titleBindFlags != 0L) {
            // The title goes into valueView only when the title group is dirty, and a null title
            // shows "--".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, title);
        }
        if (reportBindFlags != 0L) {
            // All eight report views are written together whenever the report group is dirty,
            // including views whose value did not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addedView, reportAdded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, reportStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viaView, reportVia);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraView, reportExtra);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coordinatesView, coordinates);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, reportAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unauthorizedView, unAuthorizedText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tripNameView, reportTripName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 1 carries the report and id 7 carries the title; a value of the wrong type fails with
        // ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setReport((ELockReportResponseModel) variable);
            return true;
        }
        if (7 == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is never a
        // field change to report.
        return false;
    }
}
