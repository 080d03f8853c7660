/*
 * Holds typed references to the views of the activity_profile layout: a RelativeLayout root, four
 * EditTexts, a submit TextView, a profile-name TextView, a ScrollView and a nested toolbar
 * binding. The inflate overloads build that layout and pass its root to bind. bind finds each
 * child by ID, wraps the toolbar view in a ToolbarBinding and hands everything to the private
 * constructor. bind throws at the first absent view, so an instance exists only when every field
 * refers to a real view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rytmap.gps.R;

import views.ViewLookup;

public final class ProfileBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etMobileNo;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final TextView tvProfileName;

    private ProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
            @NonNull EditText etAddress, @NonNull EditText etEmail, @NonNull EditText etMobileNo,
            @NonNull EditText etName, @NonNull ScrollView scrollView2,
            @NonNull ToolbarBinding toolbarLayout, @NonNull TextView tvProfileName) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etAddress = etAddress;
        this.etEmail = etEmail;
        this.etMobileNo = etMobileNo;
        this.etName = etName;
        this.scrollView2 = scrollView2;
        this.toolbarLayout = toolbarLayout;
        this.tvProfileName = tvProfileName;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so a given parent only supplies layout params;
        // attaching is done by the explicit addView below, which keeps the returned view the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, and the first null result breaks out of
        // this labelled block with id still naming that view; later lookups never run.
        missingId: {
            id = R.id.btn_profile_sbmt;
            TextView btnSubmit = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_profile_address;
            EditText etAddress = (EditText) ViewLookup.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_profile_email;
            EditText etEmail = (EditText) ViewLookup.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_profile_mobile_no;
            EditText etMobileNo = (EditText) ViewLookup.findChildViewById(rootView, id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_profile_name;
            EditText etName = (EditText) ViewLookup.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = (ScrollView) ViewLookup.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            // Found as a plain View and then bound separately, so an absent toolbar is reported
            // here, while any failure inside ToolbarBinding.bind propagates out of that call.
            View toolbarLayout = ViewLookup.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            id = R.id.tv_profile_name;
            TextView tvProfileName = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (tvProfileName == null) {
                break missingId;
            }

            // The root cast requires the passed view to be a RelativeLayout; any other root type
            // throws ClassCastException here even when all eight children were found.
            return new ProfileBinding((RelativeLayout) rootView, btnSubmit, etAddress, etEmail,
                    etMobileNo, etName, scrollView2, binding_toolbarLayout, tvProfileName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
