/*
 * Wraps a ProfileBinding. At construction it copies each of its views into a field with another
 * name, so both bindings point at the same view objects and a change made through either shows on
 * screen. Only the inflater-only inflate is offered: there is no bind and no parent overload, and
 * the class doesn't implement ViewBinding. getRoot hands back the wrapped binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.databinding.ProfileBinding;
import app.databinding.ToolbarBinding;

/**
 * The name ProfileActivity gives the binding of activity_profile: the views of
 * app.databinding.ProfileBinding under the names the activity reads.
 */
public final class ActivityProfileBinding {
    @NonNull
    public final ProfileBinding profileBinding;
    public final ToolbarBinding tl;
    public final EditText etProfileName;
    public final TextView tvProfileName;
    public final EditText etMobileNumber;
    public final EditText etEmailId;
    public final EditText etAddress;
    /**
     * Declared as TextView, so the activity reaches the submit control only through TextView
     * methods.
     */
    public final TextView btnProfileSbmt;

    private ActivityProfileBinding(@NonNull ProfileBinding profileBinding) {
        this.profileBinding = profileBinding;
        this.tl = profileBinding.toolbarLayout;
        this.etProfileName = profileBinding.etName;
        this.tvProfileName = profileBinding.tvProfileName;
        this.etMobileNumber = profileBinding.etMobileNo;
        this.etEmailId = profileBinding.etEmail;
        this.etAddress = profileBinding.etAddress;
        this.btnProfileSbmt = profileBinding.btnSubmit;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return profileBinding.getRoot();
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityProfileBinding(ProfileBinding.inflate(inflater));
    }
}
