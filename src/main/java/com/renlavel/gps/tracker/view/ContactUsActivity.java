/*
 * Builds the contact screen from the client record stored in preferences as JSON: it shows the
 * email and then lays out the phone numbers. The phone field is split on '/' or ','. With two or
 * more parts the call button is hidden and the first two parts fill two tappable number views.
 * Otherwise the whole field goes into the first view beside a visible call button. A tap stores
 * the chosen view's text in selectedNumber, and dialSelectedNumber passes it to makeCall.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.base.BaseActivity2;

import app.databinding.ContactUsBinding;

import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;

/*
 * Class Name:
ContactUsActivity
 *
 * This class is used to create Screen for Contact us
 *
 */

public final class ContactUsActivity extends BaseActivity2 implements View.OnClickListener {

    /**
     * The number last tapped; onClick sets it just before dialSelectedNumber reads it.
     */
    private String selectedNumber = "";
    public ContactUsBinding binding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setupClickListeners();

        String userData = PrefUtils.Companion.getClientDetail();
        // The stored detail must parse to a record, because user is used below without a null
        // check.
        UserClientData user = new Gson().fromJson(userData, UserClientData.class);

        binding.tvEmail.setText(user.getEmail());

        String[] phoneNo = null;
        // A null phone field leaves phoneNo null, so the count below is 0 and the else branch
        // runs.
        if (user.getPhoneNo() != null) {
            // numbers are separated by '/' or ','
            phoneNo = user.getPhoneNo().split("[/,]", -1);
        }

        // With "111/222" the parts are "111" and "222", so there are two and the split layout is
        // used. With "111" there is one part, so the whole text and the call button are shown. A
        // trailing separator, as in "111/", still gives two parts, the second one empty.
        if ((phoneNo != null ? phoneNo.length : 0) > 1) {
            binding.contactCallBtn.setVisibility(View.GONE);
            if (phoneNo != null) {
                Iterable<IndexedValue<String>> iterable = ArraysKt.withIndex(phoneNo);
                if (iterable != null) {
                    // Only indexes 0 and 1 are displayed; a third or later number is skipped.
                    for (IndexedValue<String> indexedValue : iterable) {
                        switch (indexedValue.getIndex()) {
                            case 0:
                                binding.contactAttendentNo1.setText(phoneNo[0]);
                                continue;
                            case 1:
                                // The second number view and its comma separator start out hidden
                                // and are shown only when a second part exists.
                                binding.contactAttendentNo2.setVisibility(View.VISIBLE);
                                binding.tvComma.setVisibility(View.VISIBLE);
                                binding.contactAttendentNo2.setText(phoneNo[1]);
                                continue;
                            default:
                                continue;
                        }

                    }
                }
            }
        } else {
            // In this branch the raw field text, which may be null, goes into the first view
            // unsplit.
            binding.contactCallBtn.setVisibility(View.VISIBLE);
            binding.contactAttendentNo1.setText(user.getPhoneNo());
        }
    }

    public final ContactUsBinding getBinding() {
        return binding;
    }

    public final void setBinding(ContactUsBinding binding) {
        this.binding = binding;
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle((CharSequence)this.getString(R.string.contact_us_title));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(((view) -> {
            finish();
        }));
    }

    private void setupClickListeners() {
        binding.contactCallBtn.setOnClickListener(this);
        binding.contactAttendentNo1.setOnClickListener(this);
        binding.contactAttendentNo2.setOnClickListener(this);
    }

    @Override
    public void onClick(View it) {
        Integer id = it != null ? it.getId() : null;

        // The call button and the first number view both dial whatever text the first number view
        // shows.
        if ((id != null && Integer.valueOf(id) == R.id.contact_call_btn) || (id != null && Integer.valueOf(id) == R.id.contact_attendent_no1)) {
            selectedNumber = binding.contactAttendentNo1.getText().toString();
            dialSelectedNumber();
        } else if (id != null && Integer.valueOf(id) == R.id.contact_attendent_no2) {
            selectedNumber = binding.contactAttendentNo2.getText().toString();
            dialSelectedNumber();
        }
    }

    /**
     * Reads selectedNumber, so it must be set before this is called.
     */
    public final void dialSelectedNumber() {
        makeCall(selectedNumber);
    }
}
