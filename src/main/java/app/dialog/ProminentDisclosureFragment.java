/*
 * Shows a dialog that explains a permission before it is requested. The factory puts a permission
 * string in the arguments, and onCreate reads it back. onViewCreated binds the view, attaches the
 * OK and Cancel handlers and clears the window background. It then resolves the permission type
 * and fills the texts and image. OK passes the resolved type to the listener before dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.PermissionTypes;

import app.databinding.PermissionDialogBinding;
import app.listener.DataSubmitListener;

/**
 * A DialogFragment: it overrides onCreate, onCreateView and onViewCreated.
 */
public final class ProminentDisclosureFragment extends DialogFragment implements View.OnClickListener {
    private DataSubmitListener listener;
    /**
     * Read from the arguments in onCreate; null when the key is absent.
     */
    private String permissionString;
    /**
     * Set in applyPermission, so it is null until the view has been created; OK reports this
     * value.
     */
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.permissionString = requireArguments().getString("permissionSt", null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only inflates; the binding is created afterwards, in onViewCreated.
        return layoutInflater.inflate(R.layout.prominent_disclosure_view, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        PermissionDialogBinding permissionDialogBindingBind = PermissionDialogBinding.bind(view);
        setBinding(permissionDialogBindingBind);
        // Listeners go on after setBinding, because bindClickListeners reads the binding.
        bindClickListeners();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Must run after setBinding, since it writes into the bound views.
        applyPermission(this.permissionString);
    }

    public final void bindClickListeners() {
        getBinding().btnCancel.setOnClickListener(this);
        getBinding().btnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only OK notifies the listener, and only when one is set. OK and Cancel both reach dismiss();
        // any other id returns before it.
        int id = view.getId();
        if (id != R.id.btn_ok) {
            if (id != R.id.btn_cancel) {
                return;
            }
        } else if (this.listener != null) {
            this.listener.onDataSubmitResult(this.permissionType);
        }
        dismiss();
    }

    // Fills the disclosure texts and image for the requested permission type
    private final void applyPermission(String st) {
        // Only LOCATION fills the texts and image; any other result leaves the layout's own
        // content.
        PermissionTypes typeBySt = PermissionTypes.Companion.getTypeBySt(st);
        this.permissionType = typeBySt;
        if (typeBySt == PermissionTypes.LOCATION) {
            getBinding().tvMessage.setText(requireContext().getResources().getString(R.string.location_prominent_disclosure_msg));
            getBinding().tvHeading.setText(requireContext().getResources().getString(R.string.enable_location_access));
            getBinding().ivPermission.setBackgroundResource(R.drawable.location_permission);
        }
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Uses the key "permissionSt", the same key onCreate reads.
         */
        public final ProminentDisclosureFragment newInstance(String permissionTypes) {
            Bundle bundle = new Bundle();
            bundle.putString("permissionSt", permissionTypes);
            ProminentDisclosureFragment prominentDisclosureFragment = new ProminentDisclosureFragment();
            prominentDisclosureFragment.setArguments(bundle);
            return prominentDisclosureFragment;
        }
    }

    /**
     * The Factory constructor is private, so this is the only Factory instance.
     */
    public static final ProminentDisclosureFragment.Factory FACTORY = new ProminentDisclosureFragment.Factory();
    /**
     * Null until onViewCreated assigns it.
     */
    public PermissionDialogBinding binding;
}
