package core;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.AppLogger;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.util.S3ClientHolder;
import com.renlavel.gps.tracker.vault.VaultViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity2;

/**
 * Base of VaultImageUploadActivity: uploads a picked document image to the vault bucket under the
 * client's folder (the "username/name" keys VaultBaseActivity's grid downloads), then saves the
 * vehicle's vault with the new document among its other documents; the view model's uploadResult
 * reports that save.
 */
public abstract class UploadBaseActivity extends BaseActivity2 {
    private static final String BUCKET_NAME = "tb-image";
    private VaultViewModel viewModel;
    private Vault vault;
    private TransferUtility transferUtility;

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
        transferUtility = new TransferUtility(S3ClientHolder.Companion.createS3Client(), getApplicationContext());
    }

    public final void uploadFile(final File file) {
        if (file == null) {
            return;
        }
        UserClientData userData = new Gson().fromJson(PrefUtils.getClientDetail(), UserClientData.class);
        String key = (userData != null ? userData.getUsername() : null) + "/" + file.getName();
        TransferObserver observer = transferUtility.upload(BUCKET_NAME, key, file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (TransferState.COMPLETED == state) {
                    List<String> other = vault.getOther() != null ? new ArrayList<>(vault.getOther()) : new ArrayList<>();
                    other.add(file.getName());
                    vault.setOther(other);
                    viewModel.saveVault(vault);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                AppLogger.error("Error in uploading--------");
            }
        });
    }
}
