/*
 * Shows a dialog that asks for an email address and hands the typed text to an OnCompleteListener
 * when OK is pressed; cancel only dismisses. Instances come from Companion.newInstance, and the
 * listener is attached with setOnCompleteListener before the user can press OK. The binding is
 * created in onCreateView and the click handlers are wired in onViewCreated, so that order must
 * hold.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.databinding.EmailReportBinding;

import com.rytmap.gps.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmailDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Factory holder; newInstance attaches an empty arguments Bundle.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private OnCompleteListener listener;
    public EmailReportBinding binding;

    /**
     * Receives the raw input text as typed, which can be empty since nothing here validates it.
     */
    public interface OnCompleteListener {
        void onComplete(String str);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final EmailDialog newInstance() {
            EmailDialog emailDialog = new EmailDialog();
            emailDialog.setArguments(new Bundle());
            return emailDialog;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if used before onCreateView stores the binding.
     */
    public final EmailReportBinding getBinding() {
        EmailReportBinding emailReportBinding = this.binding;
        if (emailReportBinding != null) {
            return emailReportBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(EmailReportBinding emailReportBinding) {
        Intrinsics.checkNotNullParameter(emailReportBinding, "<set-?>");
        this.binding = emailReportBinding;
    }

    /**
     * Passing null removes the listener, and OK then only dismisses.
     */
    public final void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.listener = onCompleteListener;
    }

    /**
     * The title is set to a fixed "Email", and the window background is made transparent so the
     * layout supplies the visible frame.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_email, viewGroup, false);
        EmailReportBinding viewBinding = EmailReportBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        setBinding(viewBinding);
        getBinding().title.setText("Email");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().reportCancel.setOnClickListener(this);
        getBinding().reportOk.setOnClickListener(this);
    }

    /**
     * Compares the clicked id against the cancel and OK ids; a null view or any other id does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        OnCompleteListener onCompleteListener;
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        int cancelId = R.id.email_report_cancel;
        if (viewId != null && viewId.intValue() == cancelId) {
            dismiss();
        } else {
            int okId = R.id.email_report_ok;
            if (viewId != null && viewId.intValue() == okId) {
                onCompleteListener = this.listener;
                if (onCompleteListener != null) {
                    // The listener is called before dismiss, so it runs while the binding and
                    // input are still attached.
                    onCompleteListener.onComplete(getBinding().emailInput.getText().toString());
                }
                dismiss();
            }
        }
    }
}
