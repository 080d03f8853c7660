/*
 * Lets the user pick an image, copies it into the app cache, shows it and uploads it, then closes
 * on success. The flow runs in a fixed order. The picker launcher is registered in the
 * constructor, and onCreate opens the picker at once and starts observing the upload result. The
 * pick result records the chosen Uri and a new cache file. A tap on the show button then copies
 * the bytes, displays the file and calls uploadFile. The ViewModel's upload result either closes
 * the screen with a toast or hands the error to the base error handler.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.AppLogger;

import app.base.BaseActivity2;

import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.databinding.ActivityVaultImageUploadBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class VaultImageUploadActivity extends HiltAppCompatActivity implements View.OnClickListener {
    public ActivityVaultImageUploadBinding binding;
    private File photoFile;
    private Uri pickedImage;
    /**
     * Registered in the constructor, because an activity can register for results only before it
     * is started; a later registration throws.
     */
    private final ActivityResultLauncher photoPickerLauncher;

    private void observeState() {
        LiveData uploadResult = this.getViewModel().getUploadResult();
        final class StateObserver extends Lambda implements Function1 {
            StateObserver() {
                super(1);
            }

            public final void handleResponse(ViewModelsResponse response) {
                State state = response.getState();

                // Any other state is ignored.
                switch (state) {
                    case SUCCESS:
                        Toast.makeText(VaultImageUploadActivity.this, "save successfully", Toast.LENGTH_SHORT).show();
                        VaultImageUploadActivity.this.finish();
                        break;
                    case ERROR:
                        BaseActivity2 activity = VaultImageUploadActivity.this;
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        // A missing error model passes null to handleApiError.
                        activity.handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handleResponse((ViewModelsResponse)value);
                return Unit.INSTANCE;
            }
        }

        StateObserver stateObserver = new StateObserver();
        // Observed with this activity as lifecycle owner, so results arrive only while it is
        // active, and the observer is dropped when it is destroyed.
        uploadResult.observe(this, new FunctionCallbackAdapter(stateObserver));
    }

    private static final void onPhotoResult(VaultImageUploadActivity activity, ActivityResult it) {
        // A new target file is made for every result, even a cancelled pick; with no returned
        // Intent or no data, pickedImage becomes null.
        File file = activity.createImageFile();
        activity.photoFile = file;
        // The picked image, copied into photoFile when it is saved.
        activity.pickedImage = it.getData() != null ? it.getData().getData() : null;
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null) {
                Log.d("FilePath==========", absolutePath);
            }
        }

    }

    private final void launchImagePicker() {
        Intent pickImage = new Intent("android.intent.action.GET_CONTENT");
        pickImage.setType("image/*");
        this.photoPickerLauncher.launch(pickImage);
    }

    private final void saveAndShowImage() {
        try (FileOutputStream fileOutputStream = new FileOutputStream(this.photoFile);
             InputStream inputStream = this.getContentResolver().openInputStream(this.pickedImage)) {
            // readBytes loads the whole image into memory before writing it, so the image size is
            // bounded by the available heap.
            fileOutputStream.write(kotlin.io.ByteStreamsKt.readBytes(inputStream));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            // Errors are printed, and the image is then neither displayed nor uploaded.
            e.printStackTrace();
            return;
        }

        // Display and upload both use the local copy, not the picked Uri.
        this.getBinding().imageView.setImageURI(Uri.fromFile(this.photoFile));
        this.uploadFile(this.photoFile);
    }

    public final File createImageFile() {
        // The name has second precision in the yyyyMMdd_HHmmss pattern, in the device's default
        // time zone. So two picks in the same second map to the same file, and the copy overwrites
        // it.
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String message = "filesSize()-----------------------------" + (storageDir != null ? storageDir.listFiles() : null);
        AppLogger.INSTANCE.error(message);
        // The file lives in the cache directory; the external pictures directory is read only for
        // the log line above.
        return new File(this.getCacheDir(), timeStamp + ".jpg");
    }

    @Override
    public void onClick(View view) {
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        int showCroppedId = R.id.btn_show_cropped;
        // A null view or any other id does nothing.
        if (viewId != null && viewId == showCroppedId) {
            this.saveAndShowImage();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVaultImageUploadBinding inflated = ActivityVaultImageUploadBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().showCroppedButton.setOnClickListener(this);
        // Opens the picker on every creation, including a re-creation after a configuration
        // change.
        this.launchImagePicker();
        this.observeState();
    }

    public final ActivityVaultImageUploadBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ActivityVaultImageUploadBinding binding) {
        this.binding = binding;
    }

    public VaultImageUploadActivity() {
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult it) {
                VaultImageUploadActivity.onPhotoResult(VaultImageUploadActivity.this, it);
            }
        });
        this.photoPickerLauncher = launcher;
    }
}
