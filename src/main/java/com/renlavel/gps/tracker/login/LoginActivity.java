/*
 * Drives the login form through view binding. onCreate inflates the binding, sets up user-name
 * autocomplete and the listeners, and shows the contact rows taken from PrefUtils. Submit, the
 * show-password button and the keyboard Done action all go through attemptLogin(). That method
 * validates both fields, syncs the remembered-credentials map, then hands the trimmed user name
 * and the raw password to the two-argument attemptLogin. Typing a user name that is already in
 * that map fills in its stored password.
 */
package com.renlavel.gps.tracker.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.ActivityLoginNewBinding;

import java.util.Objects;

/**
 * Login screen. It checks both fields, keeps remembered credentials in step with the "remember me"
 * box, then calls attemptLogin(user, password). It is its own click, editor-action and text listener.
 */
public class LoginActivity extends HiltLoginActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher {

    /**
     * Null until onCreate inflates it, and every listener reads it, so no listener may be
     * registered before that point.
     */
    public ActivityLoginNewBinding binding;

    /**
     * Must run after setBinding in onCreate, because each call dereferences the binding.
     */
    private final void setupListeners() {
        getBinding().edtUserName.addTextChangedListener(this);
        getBinding().edtPassword.setOnEditorActionListener(this);
        getBinding().btnShow.setOnClickListener(this);
        getBinding().btnSubmit.setOnClickListener(this);
    }

    /**
     * The user name is trimmed before the empty check but the password is not, so a password of
     * only spaces passes. If both fields are empty, only the user-name toast is shown.
     */
    public final void attemptLogin(){
        hideKeyboard2();
        if(binding.edtUserName.getText().toString().trim().equals("") || binding.edtPassword.getText().toString().equals("")){
            if (binding.edtUserName.getText().toString().trim().equals("")){
                Toast.makeText(this, getResources().getString(R.string.enter_email), Toast.LENGTH_LONG).show();
            }else if (binding.edtPassword.getText().toString().equals("")){
                Toast.makeText(this, getResources().getString(R.string.enter_password), Toast.LENGTH_LONG).show();
            }
            return;
        }
        // Remember me: store credentials for a new user name
        if (binding.cbRemember.isChecked() && getCredentialsMap() != null && !getCredentialsMap().containsKey(binding.edtUserName.getText().toString())){
            saveUserLogin(binding.edtUserName, binding.edtPassword);
            attemptLogin(binding.edtUserName.getText().toString().trim(), binding.edtPassword.getText().toString());
            return;
        }
        // Remember me: update the stored password when it changed
        if (binding.cbRemember.isChecked() && getCredentialsMap() != null && getCredentialsMap().containsKey(binding.edtUserName.getText().toString()) && !Objects.equals(getCredentialsMap() != null ? getCredentialsMap().get(binding.edtUserName.getText().toString()) : null, binding.edtPassword.getText().toString())) {
            updateUserPassword(binding.edtUserName, binding.edtPassword);
            attemptLogin(binding.edtUserName.getText().toString().trim(), binding.edtPassword.getText().toString());
            return;
        }
        // Reached when the box is unchecked, when the map is null, or when the stored password
        // already matches.
        attemptLogin(binding.edtUserName.getText().toString().trim(), binding.edtPassword.getText().toString());
    }

    @Override
    public Intent getLoginIntent() {
        return new Intent(this, HomeActivity.class);
    }

    public final ActivityLoginNewBinding getBinding() {
        return binding;
    }

    public final void setBinding(ActivityLoginNewBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, because one listener serves both buttons.
        int id = v.getId();
        if (id == R.id.btn_show) {
            togglePasswordVisibility();
        } else if (id == R.id.btn_submit) {
            attemptLogin();
        }
    }

    private final void togglePasswordVisibility() {
        ActivityLoginNewBinding binding = getBinding();
        // Compared with the shared singleton. Any other transformation, including none, falls to
        // the else branch and the field becomes masked.
        if (Objects.equals(binding.edtPassword.getTransformationMethod(), PasswordTransformationMethod.getInstance())) {
            binding.btnShow.setBackgroundResource(R.drawable.login_hide_eye);
            binding.edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.btnShow.setBackgroundResource(R.drawable.login_show_eye);
            binding.edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // After the switch, the cursor is placed back at the end of a non-empty password so that
        // typing continues there.
        Editable edtPassword = binding.edtPassword.getText();
        if (edtPassword.length() > 0) {
            binding.edtPassword.setSelection(binding.edtPassword.getText().length());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setupUsernameAutoComplete and setupListeners, which both read the binding.
        setBinding(ActivityLoginNewBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        setupUsernameAutoComplete(binding.edtUserName);
        setupListeners();
        String contactNo = PrefUtils.Companion.getContactNo();
        String contactEmail = PrefUtils.Companion.getContactEmail();
        // A contact value counts as present only when it is neither null nor empty.
        boolean showContactNo = (contactNo == null || contactNo.length() == 0) == false;
        boolean showContactEmail = (contactEmail == null || contactEmail.length() == 0) == false;
        binding.layoutContactNo.setVisibility(showContactNo ? View.VISIBLE : View.GONE);
        binding.layoutContactEmail.setVisibility(showContactEmail ? View.VISIBLE : View.GONE);
        // The outer contact layout is only ever made visible here. When both values are missing,
        // it keeps the visibility set in the layout.
        if (showContactNo || showContactEmail) {
            binding.layoutContact.setVisibility(View.VISIBLE);
        }
        binding.tvContactNo.setVisibility(showContactNo ? View.VISIBLE : View.GONE);
        binding.tvContactEmail.setVisibility(showContactEmail ? View.VISIBLE : View.GONE);
        // Null values become empty text, so the hidden views never hold null.
        binding.tvContactNo.setText(contactNo == null ? "" : contactNo);
        binding.tvContactEmail.setText(contactEmail == null ? "" : contactEmail);

    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Only Done is consumed. Returning false for any other action leaves it to the default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard2();
            attemptLogin();
            return true;
        }
        return false;
    }

    /**
     * Only onTextChanged does any work. This method and afterTextChanged are left empty because
     * TextWatcher requires them.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Fill in the remembered password for a known user name
        if (getCredentialsMap() != null && getCredentialsMap().containsKey(binding.edtUserName.getText().toString())) {
            // A missing map or a null stored value gives an empty password rather than null.
            binding.edtPassword.setText(getCredentialsMap() == null ? "" : getCredentialsMap().get(binding.edtUserName.getText().toString()) == null ? "" : (String) getCredentialsMap().get(binding.edtUserName.getText().toString()));
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
