package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.AppLogger;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PermissionUtils;
import com.renlavel.gps.tracker.util.PrefUtils;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import ii.i0_2;

import listeners.ShareListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.util.m;

/**
 * Base fragment that takes the host's ShareListener and builds a ProgressOverlay per view.
 * Subclasses must override onLocationPermissionDenied, because the base version throws.
 */
public  class VehicleListFragment extends Fragment implements PermissionUtils.PermissionCallback {

    public ProgressOverlay viewHelper;
    public ShareListener utilityInterface;

    @Override
    public void onAttach(@NonNull Context context) {
        m.i(context, "context");
        super.onAttach(context);
        // If the host does not implement ShareListener, the cast fails and is only logged. The
        // field then stays null.
        try{
            setUtilityInterface((ShareListener) context);
        } catch (ClassCastException e){
            AppLogger.INSTANCE.info("base activity does not implement utility interface.");
        }
    }

    @Override
    public void onLocationPermission(boolean denied) {
        // Only denied == true reaches the overridable hook. Otherwise a long toast asks for the
        // location permission.
        if(denied){
            onLocationPermissionDenied();
        } else {
            Toast.makeText(B(),i0().getString(R.string.Please_provide_location_permission_for_better_results),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        m.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Rebuilt on every onViewCreated, so it always refers to the current view. It is null
        // before the first view exists.
        this.viewHelper = new ProgressOverlay(this.Q1(),
                    view);
    }

    /**
     * Always throws. Any subclass whose permission callback can report denied must override this.
     */
    public void onLocationPermissionDenied(){
        throw new RuntimeException("Please provide an implementation!");
    }

    /**
     * A null list does nothing, and the stored preferences keep their previous values.
     */
    public final void saveVehicleList(@Nullable List list) {
        if(list != null) {
            Collection vehiclePairs = new ArrayList<>();

            for (VehicleData element : (Iterable<VehicleData>) list) {
                // Inactive vehicles have their state overwritten with INACTIVE's UI value before
                // being cached.
                if(element != null && !element.isActive()) {
                    element.setState(VehicleStatus.INACTIVE.getUiValue());
                }

                CharSequence since = element != null ? (CharSequence) element.getSince() : null;
                // A missing or empty since gives an elapsed time of "", so no earlier value is
                // left behind.
                if(since != null && since.length() != 0) {
                    Context context = this.requireContext();
                    m.h(context, "requireContext()");
                    element.setElapsedTime(DateTimeUtils.INSTANCE.timeAgo(element.getSince(), context, element.getTransporterTz()));
                } else if(element != null) {
                    element.setElapsedTime("");
                }

                hi.n_2 vehiclePair;
                String vehicleNo;
                if(element != null && (vehicleNo = element.getVehicleNo()) != null) {
                    vehiclePair = hi.s_2.a(vehicleNo, element.getVehicleId().toString());
                } else {
                    vehiclePair = null;
                }
                // Null elements and elements without a vehicle number are left out of the map.
                if(vehiclePair != null) {
                    vehiclePairs.add(vehiclePair);
                }
            }

            Map vehicleMap = i0_2.m(vehiclePairs);
            String vehicleListJson = new Gson().toJson(vehicleMap);

            PrefUtils.Companion prefs = PrefUtils.Companion;
            // The total counts the whole list, including skipped entries. For example, 5 items
            // with one lacking a number store total 5 but only 4 map entries.
            prefs.setTotalVehicle(list.size());
            prefs.setKeyAndOuids(vehicleListJson);
        }
    }


    public final ShareListener getUtilityInterface() {
        ShareListener listener = this.utilityInterface;
        // When the field is unset, m.w is called with the field name. The value returned is the
        // field as read before this check.
        if(this.utilityInterface== null) {
            m.w("utilityInterface");
        }

        return listener;
    }

    public final void setUtilityInterface(@NonNull ShareListener utilityInterface) {
        m.i(utilityInterface, "<set-?>");
        this.utilityInterface = utilityInterface;
    }


}
