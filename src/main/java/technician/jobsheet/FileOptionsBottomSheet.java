/*
 * Bottom sheet that offers where an attachment comes from (camera, gallery or file) and hands the
 * chosen source to its ResultCallback, then closes. Written from its callers
 * (app.dialog.MaintenanceAlertDialog, technician.jobsheet.TechJobSheetDialog).
 */
package technician.jobsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renlavel.gps.tracker.util.ChooseFrom;
import com.renlavel.gps.tracker.util.ResultCallback;
import com.rytmap.gps.R;

public class FileOptionsBottomSheet extends BottomSheetDialogFragment {
    private ResultCallback resultCallback;

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_options_bottom_sheet, container, false);
        bindOption(view, R.id.option_camera, ChooseFrom.CAMERA);
        bindOption(view, R.id.option_gallery, ChooseFrom.GALLERY);
        bindOption(view, R.id.option_file, ChooseFrom.FILE);
        return view;
    }

    private void bindOption(View root, int id, ChooseFrom chooseFrom) {
        root.findViewById(id).setOnClickListener(v -> {
            if (resultCallback != null) {
                resultCallback.onResult(chooseFrom);
            }
            dismiss();
        });
    }
}
