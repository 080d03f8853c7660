/*
 * Loads the user's profile through ProfileViewModel when the screen is created, fills the form
 * from it and stores it locally. On submit it validates the form, builds a new MyProfileData and
 * asks the ViewModel to save it. Two LiveData results drive the UI. The load result fills the
 * fields. The save result stores the returned profile, shows a toast and closes the screen. Both
 * observers show the loading animation while loading, hide it otherwise and pass errors to
 * handleApiError. The profile is kept as Gson JSON through PrefUtils.
 */
package com.renlavel.gps.tracker.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import databinding.ActivityProfileBinding;

import com.google.gson.Gson;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.PrefUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileActivity extends HiltProfileBaseActivity implements View.OnClickListener {

    public ActivityProfileBinding binding;
    public ProfileViewModel viewModel;
    /**
     * Holds the last loaded profile, then the profile being submitted; it is null when a load
     * returned no data.
     */
    private MyProfileData myprofileData;


    private void observeViewModel() {
        // For save results, the profile returned in the response is stored locally, not the one
        // that was submitted.
        getViewModel().getProfileResult().observe( this, new ObserverAdapter((Function1<ViewModelsResponse, Unit>) responses -> {
            switch (responses.getState()) {

                case LOADING:
                    getLoadingAnimation().show();

                    break;

                case SUCCESS:
                    getLoadingAnimation().hide();
                    // If the response carries no model, null is passed and stored as described in
                    // saveProfileLocally.
                    saveProfileLocally(
                            responses.getApiResponseModel() != null
                                    ? (MyProfileData) ((ApiResponseModel) responses.getApiResponseModel()).getData()
                                    : null
                    );
                    // After a successful save the toast is shown and the activity finishes.
                    Toast.makeText(this,"user profile updated",Toast.LENGTH_SHORT).show();
                    // Profile updated successfully
                    finish();
                    break;

                case ERROR:
                    getLoadingAnimation().hide();

                    handleApiError(responses.getApiErrorModel() != null
                            ? responses.getApiErrorModel().getException()
                            : null);
                    break;
            }
            return Unit.INSTANCE;
        }) );

        // For load results, the fetched profile is kept in myprofileData, stored locally and shown
        // in the form.
        getViewModel().getProfileLoadResult().observe( this,  new ObserverAdapter((Function1<ViewModelsResponse, Unit>) responses -> {

            switch (responses.getState()) {

                case LOADING:
                    getLoadingAnimation().show();
                    break;

                case SUCCESS:
                    getLoadingAnimation().hide();

                    myprofileData = responses.getApiResponseModel() != null
                            ? (MyProfileData) ((ApiResponseModel) responses.getApiResponseModel()).getData()
                            : null;
                    saveProfileLocally(myprofileData);

                    // displayProfile treats a null profile by showing a no-data toast instead of
                    // clearing the fields.
                    displayProfile(myprofileData);

                    break;

                case ERROR:
                    getLoadingAnimation().hide();

                    handleApiError(responses.getApiErrorModel() != null
                            ? responses.getApiErrorModel().getException()
                            : null);
                    break;
            }
            return Unit.INSTANCE;
        }) );

    }

    /**
     * Saves the profile as JSON through PrefUtils.
     */
    private void saveProfileLocally(MyProfileData profile) {
        // Gson.toJson(null) returns the text "null", so an empty response replaces any stored
        // profile with that text.
        String profileJson = new Gson().toJson(profile);
        PrefUtils.Companion.setUserProfileData(profileJson);
    }
    private void setupToolbar() {
        setSupportActionBar(getBinding().tl.myToolbar);

        // setSupportActionBar above normally makes this non-null; each check keeps its call from
        // failing if it is not.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.profile_title));
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getBinding().tl.myToolbar.setNavigationIcon(R.drawable.back_action);

        getBinding().tl.myToolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(this,v));


    }
    private static final void onToolbarNavigationClick(ProfileActivity activity, View view) {
        activity.finish();
    }
    /**
     * Display profile data in fields
     */
    private void displayProfile(MyProfileData profile) {
        if (profile != null) {
            getBinding().etProfileName.setText(profile.getMyProfileName());
            getBinding().tvProfileName.setText(profile.getMyProfileName());
            getBinding().etMobileNumber.setText(profile.getMyProfileMobileNumber());
            getBinding().etEmailId.setText(profile.getMyProfileEmailId());
            getBinding().etAddress.setText(profile.getMyProfileAddress());
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
        }
    }
    public final ActivityProfileBinding getBinding() {
        return this.binding;
    }
    public final ProfileViewModel getViewModel() {
        return this.viewModel;
    }
    public final void setBinding( ActivityProfileBinding binding) {
        this.binding = binding;
    }
    public final void setViewModel( ProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }
    /**
     * Name, mobile and email must be non-empty and are checked in that order; the first empty one
     * stops the submit with its own toast. Address is optional and may be sent empty. Only
     * emptiness is tested, so text made of spaces passes.
     */
    public final void submitProfile() {
        // ✅ Validate full name
        if (TextUtils.isEmpty(getBinding().etProfileName.getText())) {
            Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
            return;
        } // ✅ Validate mobile
        if (TextUtils.isEmpty(getBinding().etMobileNumber.getText())) {
            Toast.makeText(this, getString(R.string.please_enter_mobileno), Toast.LENGTH_SHORT).show();
            return;
        } // ✅ Validate email
        if (TextUtils.isEmpty(getBinding().etEmailId.getText())) {
            Toast.makeText(this, getString(R.string.please_enter_emailId), Toast.LENGTH_SHORT).show();
            return;
        }
        // ✅ Prepare profile object
        myprofileData = new MyProfileData();
        ((MyProfileData) myprofileData).setMyProfileName(getBinding().etProfileName.getText().toString());
        // myprofileData was just given a new object, so these null checks always pass; each setter
        // copies one field's text into it.
        MyProfileData profile = myprofileData;
        if (profile != null) {
            profile.setMyProfileMobileNumber(getBinding().etMobileNumber.getText().toString());
        } profile = myprofileData;
        if (profile != null) {
            profile.setMyProfileEmailId(getBinding().etEmailId.getText().toString());
        } profile = myprofileData;
        if (profile != null) {
            profile.setMyProfileAddress(getBinding().etAddress.getText().toString());
        }
        // The save observer hides this animation again on success or error.
        getLoadingAnimation().show();
        getViewModel().saveProfile(myprofileData);
    }
    @Override
    public void onClick(View v) {
        // Only the submit button is handled; other views that use this listener do nothing.
        if (v.getId() == R.id.btn_profile_sbmt) {
            submitProfile();
        }
    }
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before setupToolbar and the click wiring, because both read it
        // through getBinding().
        ActivityProfileBinding inflatedBinding = ActivityProfileBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflatedBinding);
        this.setContentView(this.getBinding().getRoot());
        setupToolbar();
        this.getBinding().btnProfileSbmt.setOnClickListener((View.OnClickListener)this);

        // The ViewModel is scoped to this activity, so it and its LiveData survive configuration
        // changes.
        ProfileViewModel profileViewModel = (ProfileViewModel)(new ViewModelProvider(this)).get(ProfileViewModel.class);
        this.setViewModel(profileViewModel);
        getLoadingAnimation().show();
        // Loading starts before the observers are attached. LiveData hands its latest value to a
        // newly active observer, so a result posted in between is still delivered.
        this.getViewModel().loadProfile();
        this.observeViewModel();
    }





}
