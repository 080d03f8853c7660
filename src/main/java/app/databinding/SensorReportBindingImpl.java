/*
 * Implements SensorReportBinding by mapping the layout's seven views by index. On each rebind it
 * copies six string fields of a SensorReportData into six TextViews, with "--" standing in for any
 * null field. setReportData and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the lock and writes the texts when either
 * bit is set. The label variable is kept in its field only.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renlavel.gps.tracker.model.SensorReportData;

public class SensorReportBindingImpl
        extends SensorReportBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView mediumText;
    @NonNull
    private final TextView createdByText;
    @NonNull
    private final TextView addedText;
    @NonNull
    private final TextView addressText;
    /**
     * Bit 0x4 means reportData changed and 0x8 means rebind everything. The starting -1 is
     * overwritten with 0x8 by invalidateAll in the constructor, and hasPendingBindings reports
     * true while any bit is set.
     */
    private long dirtyFlags = -1;

    public SensorReportBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Seven slots: index 0 is the root LinearLayout, 4 is the summary view handed to the
        // superclass, and 1, 2, 3, 5 and 6 are the other text views; no includes or id-only views
        // are mapped, since both tables are null.
        this(
                bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 7, sIncludes,
                        sViewsWithIds
                )
        );
    }

    private SensorReportBindingImpl(
            DataBindingComponent _bindingComponent,
            View _root,
            Object[] _bindings
    ) {
        super(
                _bindingComponent, _root, 0,
                (android.widget.TextView) _bindings[4]
        );
        // Each mapped view's tag is cleared so the layout's binding markers don't stay visible
        // through getTag.
        this.summaryView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (android.widget.TextView) _bindings[1];
        this.typeText.setTag(null);
        this.mediumText = (android.widget.TextView) _bindings[2];
        this.mediumText.setTag(null);
        this.createdByText = (android.widget.TextView) _bindings[3];
        this.createdByText.setTag(null);
        this.addedText = (android.widget.TextView) _bindings[5];
        this.addedText.setTag(null);
        this.addressText = (android.widget.TextView) _bindings[6];
        this.addressText.setTag(null);
        // setRootTag ties the binding to its root view so the library can find this binding again
        // from the view; invalidateAll then schedules the first full bind.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void setReportData(@Nullable SensorReportData reportData) {
        this.reportData = reportData;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so a change arriving mid-rebind
            // stays set for the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // notifyPropertyChanged tells registered property listeners about variable id 1 before the
        // rebind is queued.
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        // Stores the label without setting a dirty bit or asking for a rebind; executeBindings has
        // no use for it.
        this.label = label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy is this pass's snapshot; clearing the field under the same lock means
            // setters called afterwards start a fresh set of bits.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String reportDataCreatedBy = null;
        String reportDataMedium = null;
        String reportDataAdded = null;
        String reportDataLoc = null;
        String reportDataType = null;
        String reportDataAddress = null;
        java.lang.String reportDataCreatedByString = null;
        boolean reportDataMediumUtilIsStringEmpty = false;
        boolean reportDataAddedUtilIsStringEmpty = false;
        boolean reportDataCreatedByUtilIsStringEmpty = false;
        java.lang.String reportDataMediumString = null;
        java.lang.String reportDataAddedString = null;
        java.lang.String reportDataTypeString = null;
        com.renlavel.gps.tracker.model.SensorReportData reportData = this.reportData;
        java.lang.String reportDataLocString = null;
        boolean reportDataLocUtilIsStringEmpty = false;
        boolean reportDataTypeJavaLangStringStringValueOfInt011NoteTypeNull = false;
        java.lang.String reportDataAddressString = null;
        boolean reportDataAddressUtilIsStringEmpty = false;

        // 0xc is the union of the data bit 0x4 and the invalidate bit 0x8. With reportData null,
        // every getter is skipped, all six values stay null and every text becomes "--".
        if ((dirtyFlags & 0xcL) != 0) {
            if (reportData != null) {
                // read reportData.createdBy
                reportDataCreatedBy = reportData.getCreatedBy();
                // read reportData.medium
                reportDataMedium = reportData.getMedium();
                // read reportData.added
                reportDataAdded = reportData.getAdded();
                // read reportData.loc
                reportDataLoc = reportData.getLoc();
                // read reportData.type
                reportDataType = reportData.getType();
                // read reportData.address
                reportDataAddress = reportData.getAddress();
            }


            // read ((reportData.createdBy) == (null)) ? ("--") : (reportData.createdBy)
            reportDataCreatedByUtilIsStringEmpty = (reportDataCreatedBy) == (null);
            // read ((reportData.medium) == (null)) ? ("--") : (reportData.medium)
            reportDataMediumUtilIsStringEmpty = (reportDataMedium) == (null);
            // read ((reportData.added) == (null)) ? ("--") : (reportData.added)
            reportDataAddedUtilIsStringEmpty = (reportDataAdded) == (null);
            // read ((reportData.loc) == (null)) ? ("--") : (reportData.loc)
            reportDataLocUtilIsStringEmpty = (reportDataLoc) == (null);
            // read ((reportData.type) == (null)) ? ("--") : (reportData.type)
            reportDataTypeJavaLangStringStringValueOfInt011NoteTypeNull = (reportDataType) == (null);
            // read ((reportData.address) == (null)) ? ("--") : (reportData.address)
            reportDataAddressUtilIsStringEmpty = (reportDataAddress) == (null);
            if ((dirtyFlags & 0xcL) != 0) {
                if (reportDataCreatedByUtilIsStringEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (reportDataMediumUtilIsStringEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (reportDataAddedUtilIsStringEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (reportDataLocUtilIsStringEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (reportDataTypeJavaLangStringStringValueOfInt011NoteTypeNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (reportDataAddressUtilIsStringEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // Each field falls back to "--" only when it is null, so an empty string passes
            // through and shows as blank. For example, medium null and type "A1" give mediumText
            // "--" and typeText "A1".
            reportDataCreatedByString = ((reportDataCreatedByUtilIsStringEmpty) ? ("--") : (reportDataCreatedBy));
            reportDataAddedString = ((reportDataAddedUtilIsStringEmpty) ? ("--") : (reportDataAdded));
            reportDataLocString = ((reportDataLocUtilIsStringEmpty) ? ("--") : (reportDataLoc));
            reportDataTypeString = ((reportDataTypeJavaLangStringStringValueOfInt011NoteTypeNull) ? ("--") : (reportDataType));
            reportDataMediumString = ((reportDataMediumUtilIsStringEmpty) ? ("--") : (reportDataMedium));
            reportDataAddressString = ((reportDataAddressUtilIsStringEmpty) ? ("--") : (reportDataAddress));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // summaryView shows loc; the other five views take type, medium, createdBy, added and
            // address, in that order.
            TextViewBindingAdapter.setText(this.summaryView, reportDataLocString);
            TextViewBindingAdapter.setText(this.typeText, reportDataTypeString);
            TextViewBindingAdapter.setText(this.mediumText, reportDataMediumString);
            TextViewBindingAdapter.setText(this.createdByText, reportDataCreatedByString);
            TextViewBindingAdapter.setText(this.addedText, reportDataAddedString);
            TextViewBindingAdapter.setText(this.addressText, reportDataAddressString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 1 is accepted; any other id, including whatever id the label uses,
        // returns false. A value that isn't a SensorReportData throws ClassCastException at the
        // cast.
        if (1 == variableId) {
            setReportData((SensorReportData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can request a rebind.
        return false;
    }
}
