/*
 * Prompts for a password in a dialog fragment and passes the typed text to the hosting context.
 * onAttach takes the listener from the context, onCreateView binds the layout, onViewCreated
 * routes both buttons to onClick, and onClick delivers the text only for the OK button. No
 * checking is done here; the receiver decides whether the password is correct.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.rytmap.gps.R;

import app.databinding.PasswordVerifyBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordVerifyDialog extends DialogFragment implements View.OnClickListener {
    public PasswordVerifyBinding binding;
    /**
     * Set only in onAttach, from the host context.
     */
    private PasswordVerifyListener listener;
    public static final Factory factory = new Factory(null);

    public interface PasswordVerifyListener {
        void onPasswordEntered(String str);
    }

    /**
     * Valid only after onCreateView; earlier access throws an uninitialized-property exception.
     */
    public final PasswordVerifyBinding getBinding() {
        PasswordVerifyBinding passwordVerifyBinding = this.binding;
        if (passwordVerifyBinding != null) {
            return passwordVerifyBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(PasswordVerifyBinding passwordVerifyBinding) {
        Intrinsics.checkNotNullParameter(passwordVerifyBinding, "<set-?>");
        this.binding = passwordVerifyBinding;
    }

    public static final class Factory {
        private Factory() {
        }

        public final PasswordVerifyDialog newInstance() {
            return new PasswordVerifyDialog();
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host must implement PasswordVerifyListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        this.listener = (PasswordVerifyListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        PasswordVerifyBinding bind = PasswordVerifyBinding.bind(layoutInflater.inflate(R.layout.password_verification_layout, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        setBinding(bind);
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both buttons share one listener and are told apart by id in onClick.
        getBinding().okButton.setOnClickListener(this);
        getBinding().cancelButton.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // The text is passed raw, without trimming, so surrounding spaces reach the listener. Any
        // other id, including the cancel button, only dismisses.
        if (view.getId() == R.id.ok_button) {
            PasswordVerifyListener passwordVerifyListener = this.listener;
            if (passwordVerifyListener != null) {
                passwordVerifyListener.onPasswordEntered(getBinding().passwordEdit.getText().toString());
            }
            dismiss();
            return;
        }
        dismiss();
    }
}
