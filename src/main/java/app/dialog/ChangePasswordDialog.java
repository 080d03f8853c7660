/*
 * Shows a password-change form as a dialog fragment and hands the entered values to a listener.
 * onCreateView inflates and binds the layout, onViewCreated wires both buttons to onClick, and the
 * OK path runs validateInput before submitPasswordChange builds a PasswordData. Validation
 * compares against the password stored in PrefUtils. The binding field is shared by every step and
 * exists only after onCreateView.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.ChangePasswordBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChangePasswordDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Holds the one Factory instance whose newInstance() builds dialogs of this class.
     */
    public static final Factory factory = new Factory(null);
    public ChangePasswordBinding binding;
    /**
     * Optional receiver of the result; when it is null, a valid submit still dismisses the dialog
     * but delivers nothing.
     */
    private PasswordSubmitListener listener;

    public interface PasswordSubmitListener {
        void onPasswordSubmitted(PasswordData passwordData);
    }

    /**
     * Returns the binding set in onCreateView; calling it earlier throws an uninitialized-property
     * exception instead of returning null.
     */
    public final ChangePasswordBinding getBinding() {
        ChangePasswordBinding changePasswordBinding = this.binding;
        if (changePasswordBinding != null) {
            return changePasswordBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ChangePasswordBinding changePasswordBinding) {
        Intrinsics.checkNotNullParameter(changePasswordBinding, "<set-?>");
        this.binding = changePasswordBinding;
    }

    public final void setListener(PasswordSubmitListener passwordSubmitListener) {
        this.listener = passwordSubmitListener;
    }

    public static final class Factory {
        private Factory() {
        }

        public final ChangePasswordDialog newInstance() {
            return new ChangePasswordDialog();
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ChangePasswordBinding bind = ChangePasswordBinding.bind(layoutInflater.inflate(R.layout.password_change_dialog, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color int 0 is fully transparent, so only the inflated layout's own background
                // shows around the form.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both buttons share this fragment as their listener, and onClick tells them apart by view
        // id.
        getBinding().filterReportOk.setOnClickListener(this);
        getBinding().filterReportCancel.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.filter_report_ok) {
            submitPasswordChange();
        } else if (id == R.id.filter_report_cancel) {
            dismiss();
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing its message as a
     * short toast and returning false. The new-password check trims, so whitespace only counts as
     * empty, while the old and confirm checks test raw length. Confirm and new are compared after
     * trimming, so new "abc" and confirm " abc " pass. The old password is compared untrimmed with
     * the stored value, so "secret " fails against a stored "secret".
     */
    private final boolean validateInput() {
        String savedPassword = PrefUtils.companion.getUserPassword();
        Context context;
        int i;
        if (getBinding().tvOld.getText().toString().length() == 0) {
            context = getContext();
            i = R.string.please_enter_the_old_password;
        } else {
            CharSequence text = getBinding().tvNew.getText();
            Intrinsics.checkNotNullExpressionValue(text, "binding.tvNew.text");
            if (StringsKt.trim(text).length() == 0) {
                context = getContext();
                i = R.string.please_enter_the_new_password;
            } else {
                CharSequence text2 = getBinding().edtConfirmPass.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "binding.edtConfirmPass.text");
                if (text2.length() == 0) {
                    context = getContext();
                    i = R.string.please_enter_the_confirm_password;
                } else if (!Intrinsics.areEqual(StringsKt.trim(getBinding().edtConfirmPass.getText().toString()).toString(), StringsKt.trim(getBinding().tvNew.getText().toString()).toString())) {
                    context = getContext();
                    i = R.string.confirm_password_doesn_t_match_with_new_password;
                } else if (Intrinsics.areEqual(savedPassword, getBinding().tvOld.getText().toString())) {
                    return true;
                } else {
                    context = getContext();
                    i = R.string.old_password_is_incorrect;
                }
            }
        }
        // Every failing branch reaches this line, with i holding the message resource chosen
        // above.
        Toast.makeText(context, getString(i), Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Proceeds only when validateInput passes. The PasswordData gets trimmed copies of all three
     * fields, so the old password it carries can differ from the raw text that was validated.
     */
    public final void submitPasswordChange() {
        if (validateInput()) {
            PasswordData passwordData = new PasswordData();
            passwordData.setOldPassword(StringsKt.trim(getBinding().tvOld.getText().toString()).toString());
            passwordData.setNewPassword(StringsKt.trim(getBinding().tvNew.getText().toString()).toString());
            passwordData.setConfirmPassword(StringsKt.trim(getBinding().edtConfirmPass.getText().toString()).toString());
            PasswordSubmitListener passwordSubmitListener = this.listener;
            if (passwordSubmitListener != null) {
                passwordSubmitListener.onPasswordSubmitted(passwordData);
            }
            // Dismisses after submitting whether or not a listener was set; a failed validation
            // returns earlier and leaves the dialog open for correction.
            dismiss();
        }
    }
}
