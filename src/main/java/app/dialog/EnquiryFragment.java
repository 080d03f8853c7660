/*
 * Shows a dialog for sending an enquiry, with a spinner of EnquiryTypes values and a comment box.
 * OK checks the comment is not empty, builds an EnquiryData and asks EnquiryViewModel to send it.
 * A LiveData observer on the view model's enquiry response shows a toast and dismisses on SUCCESS
 * or ERROR, and any other state leaves the dialog open. The view model is created in onCreate,
 * before onViewCreated starts the observation that depends on it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.EnquiryBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel;
import com.renlavel.gps.tracker.enums.EnquiryTypes;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnquiryFragment extends DialogFragment implements View.OnClickListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public EnquiryViewModel viewModel;
    public EnquiryBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static EnquiryFragment newInstance(String str) {
            return new EnquiryFragment();
        }
    }

    private final void dismissDialog() {
        dismiss();
    }

    /**
     * Subscribes to the enquiry response using this fragment as lifecycle owner, with the handler
     * wrapped in FunctionObserver to fit the Observer interface.
     */
    private final void observeResponse() {
        LiveData data = getViewModel().getEnquiryResponse();
        // Shows the outcome of the submitted enquiry and closes the dialog
        final class ResponseHandler extends Lambda implements Function1 {
            ResponseHandler() {
                // Declares an arity of one, matching the single response value passed to invoke.
                super(1);
            }

            public final void onResponse(ViewModelsResponse viewModelsResponse) {
                State state = viewModelsResponse.getState();
                Context context;
                String str;
                // Only SUCCESS and ERROR produce a toast and close the dialog; every other state
                // returns early and leaves it open.
                switch (state) {
                    case SUCCESS:
                        context = EnquiryFragment.this.getContext();
                        str = EnquiryFragment.this.getResources().getString(R.string.enquiry_respose_string);
                        break;
                    case ERROR:
                        context = EnquiryFragment.this.getContext();
                        // The same fixed text is shown for every error, whatever its cause.
                        str = "Unauthorized request";
                        break;
                    default:
                        return;
                }
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                EnquiryFragment.this.dismiss();
            }

            @Override
            public Object invoke(Object obj) {
                onResponse((ViewModelsResponse) obj);
                return Unit.INSTANCE;
            }
        }
        ResponseHandler responseHandler = new ResponseHandler();
        data.observe(this, new FunctionObserver(responseHandler));
    }

    /**
     * An empty comment shows a short toast and returns without sending, leaving the dialog open.
     */
    private final void submitEnquiry() {
        EnquiryData enquiryData = new EnquiryData();
        if (TextUtils.isEmpty(getBinding().commentInput.getText())) {
            Toast.makeText(getContext(), getResources().getString(R.string.enquiry_input_comment), Toast.LENGTH_SHORT).show();
            return;
        }
        enquiryData.setComment(getBinding().commentInput.getText().toString());
        // The enquiry type sent is the toString of the selected EnquiryTypes constant.
        enquiryData.setEnquiryType(getBinding().enquiryTypeSpinner.getSelectedItem().toString());
        getViewModel().sendEnquiry(enquiryData);
    }

    public final EnquiryBinding getBinding() {
        EnquiryBinding enquiryBinding = this.binding;
        if (enquiryBinding != null) {
            return enquiryBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final EnquiryViewModel getViewModel() {
        EnquiryViewModel enquiryViewModel = this.viewModel;
        if (enquiryViewModel != null) {
            return enquiryViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setBinding(EnquiryBinding enquiryBinding) {
        Intrinsics.checkNotNullParameter(enquiryBinding, "<set-?>");
        this.binding = enquiryBinding;
    }

    public final void setViewModel(EnquiryViewModel enquiryViewModel) {
        Intrinsics.checkNotNullParameter(enquiryViewModel, "<set-?>");
        this.viewModel = enquiryViewModel;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scopes the view model to this fragment while taking the factory from the host activity,
        // so requireActivity throws if the fragment is not attached.
        setViewModel((EnquiryViewModel) new ViewModelProvider(this, requireActivity().getDefaultViewModelProviderFactory()).get(EnquiryViewModel.class));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.enquiry_view_layout, viewGroup, false);
        EnquiryBinding viewBinding = EnquiryBinding.bind(inflate);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        setBinding(viewBinding);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Fills the spinner with every EnquiryTypes constant, each displayed through its toString.
        getBinding().enquiryTypeSpinner.setAdapter(new ArrayAdapter(requireActivity(), android.R.layout.simple_list_item_1, EnquiryTypes.values()));
        getBinding().btnCancel.setOnClickListener(this);
        getBinding().btnOk.setOnClickListener(this);
        observeResponse();
    }

    @Override
    public void onClick(View view) {
        // A null view throws here, unlike the other dialogs, which ignore null.
        Intrinsics.checkNotNullParameter(view, "v");
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismissDialog();
        } else if (id == R.id.btn_ok) {
            submitEnquiry();
        }
    }
}
