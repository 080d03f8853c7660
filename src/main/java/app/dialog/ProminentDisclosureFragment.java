package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.e_2;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.PermissionTypes;

import app.databinding.PermissionDialogBinding;
import listener.DataSubmitListener;

/**
 * Not a plain Fragment: the superclass is e_2, so the lifecycle overrides below are N0, R0 and m1.
 */
public final class ProminentDisclosureFragment extends e_2 implements View.OnClickListener {
    private DataSubmitListener listener;
    private String permissionString;
    private PermissionTypes permissionType;

    public final PermissionDialogBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(PermissionDialogBinding permissionDialogBinding) {
        this.binding = permissionDialogBinding;
    }

    public final void setListener(DataSubmitListener dataSubmitListener) {
        this.listener = dataSubmitListener;
    }

    @Override
    public void N0(Bundle bundle) {
        super.N0(bundle);
        // The key "permissionSt" must match the one written by Factory.newInstance. A missing key
        // yields null.
        this.permissionString = R1().getString("permissionSt", null);
    }

    @Override
    public View R0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.prominent_disclosure_view, viewGroup, false);
    }

    @Override
    public void m1(View view, Bundle bundle) {
        super.m1(view, bundle);
        PermissionDialogBinding permissionDialogBindingBind = PermissionDialogBinding.bind(view);
        setBinding(permissionDialogBindingBind);
        // bindClickListeners reads getBinding(), so setBinding must run first.
        bindClickListeners();
        Dialog dialog = s2();
        Window window = dialog != null ? dialog.getWindow() : null;
        // With no dialog or no window, the background is left as it is.
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // This runs last because applyPermission writes through getBinding(), which is set a few
        // lines above. It also sets permissionType, which OK later passes to the listener.
        applyPermission(this.permissionString);
    }

    public final void bindClickListeners() {
        getBinding().btnCancel.setOnClickListener(this);
        getBinding().btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only OK notifies the listener, and only when one is set. OK and Cancel both reach p2();
        // any other id returns before it.
        int id = view.getId();
        if (id != R.id.btn_ok) {
            if (id != R.id.btn_cancel) {
                return;
            }
        } else if (this.listener != null) {
            this.listener.onSubmit(this.permissionType);
        }
        p2();
    }

    // Fills the disclosure texts and image for the requested permission type
    private final void applyPermission(String st) {
        PermissionTypes typeBySt = PermissionTypes.Companion.getTypeBySt(st);
        this.permissionType = typeBySt;
        // Only LOCATION changes the texts and image. Every other type keeps what the layout
        // inflated.
        if (typeBySt == PermissionTypes.LOCATION) {
            getBinding().tvMessage.setText(Q1().getResources().getString(R.string.location_prominent_disclosure_msg));
            getBinding().tvHeading.setText(Q1().getResources().getString(R.string.enable_location_access));
            getBinding().ivPermission.setBackgroundResource(R.drawable.location_permission);
        }
    }

    public static final class Factory {
        /**
         * The constructor is private, so FACTORY is the only instance.
         */
        private Factory() {
        }

        public final ProminentDisclosureFragment newInstance(String permissionTypes) {
            Bundle bundle = new Bundle();
            bundle.putString("permissionSt", permissionTypes);
            ProminentDisclosureFragment prominentDisclosureFragment = new ProminentDisclosureFragment();
            prominentDisclosureFragment.Y1(bundle);
            return prominentDisclosureFragment;
        }
    }

    public static final ProminentDisclosureFragment.Factory FACTORY = new ProminentDisclosureFragment.Factory();
    public PermissionDialogBinding binding;
}
