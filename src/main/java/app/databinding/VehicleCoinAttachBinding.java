/*
 * Data-binding implementation for a coin-attachment report row that fills eight text views from a
 * VehicleCoinAttachModel. setAttachModel and invalidateAll record pending work in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings takes and clears those flags,
 * reads the model's getters once, and writes all eight texts together. Expiring-on, remark and
 * client username fall back to "--" when absent. The other five fields are written exactly as the
 * getters return them.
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

import com.renlavel.gps.tracker.model.VehicleCoinAttachModel;

public class VehicleCoinAttachBinding extends CoinAttachmentReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; every view this class uses is taken by index from the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView actionPerformedOnText;
    @NonNull
    private final TextView actionPerformedText;
    @NonNull
    private final TextView clientUsernameText;
    @NonNull
    private final TextView coinNoText;
    @NonNull
    private final TextView expiringOnText;
    @NonNull
    private final LinearLayout layout;
    @NonNull
    private final TextView remarkText;
    @NonNull
    private final TextView triggeredByText;
    @NonNull
    private final TextView vehicleNoText;

    public VehicleCoinAttachBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout at 0 and eight text views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private VehicleCoinAttachBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives no views, so every view this row uses is held in the private fields
        // below.
        super(bindingComponent, root, 0);
        this.actionPerformedOnText = (TextView) bindings[4];
        this.actionPerformedOnText.setTag(null);
        this.actionPerformedText = (TextView) bindings[2];
        this.actionPerformedText.setTag(null);
        this.clientUsernameText = (TextView) bindings[5];
        this.clientUsernameText.setTag(null);
        this.coinNoText = (TextView) bindings[3];
        this.coinNoText.setTag(null);
        this.expiringOnText = (TextView) bindings[6];
        this.expiringOnText.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.remarkText = (TextView) bindings[8];
        this.remarkText.setTag(null);
        this.triggeredByText = (TextView) bindings[7];
        this.triggeredByText.setTag(null);
        this.vehicleNoText = (TextView) bindings[1];
        this.vehicleNoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x8 marks a full rebind and 0x4 a new model; the mask 0xc in
                // executeBindings tests for either one.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, that is, from a setter or invalidateAll until
                // executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAttachModel(@Nullable VehicleCoinAttachModel AttachModel) {
        this.attachModel = AttachModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the attach model, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleCoinAttachModel attachModel = this.attachModel;
        // Bits 0x4 and 0x8 come from the stored flags; higher bits are added to this local copy
        // only and are never stored back.
        long attachModelDirty = dirtyFlags & 0xcL;
        String attachModelActionPerformed;
        String attachModelExpiringOn;
        String attachModelClientUsername;
        String attachModelCoinNo;
        boolean expiringOnNotNull;
        boolean clientUsernameNotNull;
        boolean remarkNotNull;
        String attachModelTriggeredBy;
        String attachModelActionPerformedOn;
        String attachModelVehicleNo;
        String attachModelRemark;

        if (attachModelDirty != 0) {
            if (attachModel != null) {
                attachModelActionPerformed = attachModel.getActionPerformed();
                attachModelExpiringOn = attachModel.getExpiringOn();
                attachModelClientUsername = attachModel.getClientUsername();
                attachModelTriggeredBy = attachModel.getTriggeredBy();
                attachModelActionPerformedOn = attachModel.getActionPerformedOn();
                attachModelRemark = attachModel.getRemark();
                attachModelVehicleNo = attachModel.getVehicleNo();
                attachModelCoinNo = attachModel.getCoinNo();
            } else {
                attachModelCoinNo = null;
                attachModelActionPerformed = null;
                attachModelExpiringOn = null;
                attachModelClientUsername = null;
                attachModelTriggeredBy = null;
                attachModelActionPerformedOn = null;
                attachModelRemark = null;
                attachModelVehicleNo = null;
            }
            expiringOnNotNull = attachModelExpiringOn != null;
            clientUsernameNotNull = attachModelClientUsername != null;
            remarkNotNull = attachModelRemark != null;
            // Bit pairs record each checked value: expiring-on 0x800 present or 0x400 absent,
            // client username 0x80 or 0x40, remark 0x200 or 0x100. Only 0x80 is read again, to
            // guard the isEmpty call.
            if (attachModelDirty != 0) {
                dirtyFlags |= expiringOnNotNull ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (clientUsernameNotNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= remarkNotNull ? 0x200L : 0x100L;
            }
        } else {
            attachModelCoinNo = null;
            attachModelTriggeredBy = null;
            attachModelActionPerformedOn = null;
            attachModelVehicleNo = null;
            attachModelActionPerformed = null;
            attachModelExpiringOn = null;
            attachModelClientUsername = null;
            attachModelRemark = null;
            expiringOnNotNull = false;
            clientUsernameNotNull = false;
            remarkNotNull = false;
        }
        // The client username is shown only when it is neither null nor empty.
        boolean clientUsernameNotEmpty = (dirtyFlags & 0x80L) != 0
                ? !(attachModelClientUsername != null ? attachModelClientUsername.isEmpty() : false) : false;
        long bindDirty = dirtyFlags & 0xcL;
        if (bindDirty != 0) {
            // Remark and expiring-on need only a null check, so an empty string is written as is,
            // unlike the client username.
            if (!remarkNotNull) {
                attachModelRemark = "--";
            }
            if (!expiringOnNotNull) {
                attachModelExpiringOn = "--";
            }
        } else {
            attachModelRemark = null;
            attachModelExpiringOn = null;
        }
        if (bindDirty != 0) {
            // Resets the flag for a null username, then records 0x20 for a non-empty name or 0x10
            // otherwise; those two bits are not read afterwards.
            if (!clientUsernameNotNull) {
                clientUsernameNotEmpty = false;
            }
            if (bindDirty != 0) {
                dirtyFlags |= clientUsernameNotEmpty ? 0x20L : 0x10L;
            }
        } else {
            clientUsernameNotEmpty = false;
        }
        long textDirty = dirtyFlags & 0xcL;
        // Worked cases: "user01" sets 0x80, is non-empty, and is shown; "" sets 0x80, but isEmpty
        // is true, so "--" is shown; null sets 0x40 and also shows "--". When nothing is dirty the
        // value stays null and no text is written.
        String clientUsernameValue = textDirty != 0 ? !clientUsernameNotEmpty ? "--" : attachModelClientUsername : null;
        // All eight texts are rewritten on any pending change, so a full rebind and a new model
        // behave the same.
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.vehicleNoText, attachModelVehicleNo);
            TextViewBindingAdapter.setText(this.actionPerformedText, attachModelActionPerformed);
            TextViewBindingAdapter.setText(this.coinNoText, attachModelCoinNo);
            TextViewBindingAdapter.setText(this.actionPerformedOnText, attachModelActionPerformedOn);
            TextViewBindingAdapter.setText(this.clientUsernameText, clientUsernameValue);
            TextViewBindingAdapter.setText(this.expiringOnText, attachModelExpiringOn);
            TextViewBindingAdapter.setText(this.triggeredByText, attachModelTriggeredBy);
            TextViewBindingAdapter.setText(this.remarkText, attachModelRemark);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 1 is handled; any other id returns false and leaves the row unchanged.
        if (1 == variableId) {
            setAttachModel((VehicleCoinAttachModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
