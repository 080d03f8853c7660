package core;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.vault.VaultViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity2;

/**
 * Base of VaultImageUploadActivity: uploads a picked document image through the backend
 * (api/files/uploadToS3) under the client's folder (the "username/name" paths VaultBaseActivity's
 * grid loads), then saves the vehicle's vault with the new document among its other documents;
 * the view model's uploadResult reports that save.
 */
public abstract class UploadBaseActivity extends BaseActivity2 {
    private VaultViewModel viewModel;
    private Vault vault;
    private File uploading;

    public final VaultViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(VaultViewModel.class);
        vault = (Vault) getIntent().getSerializableExtra(AppConstants.transferableModelKey);
        if (vault == null) {
            vault = new Vault();
        }
        if (vault.getOuid() == null) {
            // The vault screen passes the vehicle under the vehicle id key.
            vault.setOuid(getIntent().getStringExtra(AppConstants.vehicleIdKey));
        }
        viewModel.getUploadFileResult().observe(this, response -> {
            if (response.getState() == State.SUCCESS && uploading != null) {
                List<String> other = vault.getOther() != null ? new ArrayList<>(vault.getOther()) : new ArrayList<>();
                other.add(uploading.getName());
                vault.setOther(other);
                uploading = null;
                viewModel.saveVault(vault);
            } else if (response.getState() == State.ERROR) {
                handleApiError(response.getApiErrorModel() != null ? response.getApiErrorModel().getException() : null);
            }
        });
    }

    public final void uploadFile(final File file) {
        if (file == null) {
            return;
        }
        UserClientData userData = new Gson().fromJson(PrefUtils.getClientDetail(), UserClientData.class);
        uploading = file;
        viewModel.uploadFile(file, userData != null ? userData.getUsername() : null);
    }
}
