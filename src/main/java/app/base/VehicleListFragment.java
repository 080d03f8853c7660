/*
 * Base fragment for vehicle-list screens. onAttach tries to use the host context as a
 * ShareListener, and onViewCreated builds a ProgressOverlay over the fragment's view.
 * saveVehicleList prepares each VehicleData, setting the inactive state and elapsed-time text,
 * then stores the list size and a JSON map of vehicle number to vehicle id in PrefUtils. Location
 * permission results arrive through PermissionUtils.PermissionCallback. The denied branch calls
 * onLocationPermissionDenied, which subclasses must override because the base version throws.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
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

import kotlin.collections.MapsKt;

import app.listener.ShareListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public  class VehicleListFragment extends Fragment implements PermissionUtils.PermissionCallback {

    /**
     * Stays null until onViewCreated runs, so it cannot be used from onAttach or onCreate.
     */
    public ProgressOverlay progressOverlay;
    public ShareListener utilityInterface;

    @Override
    public void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try{
            // If the host does not implement ShareListener, the failed cast is only logged and
            // utilityInterface stays null, so a later getUtilityInterface call throws.
            setUtilityInterface((ShareListener) context);
        } catch (ClassCastException e){
            AppLogger.INSTANCE.info("base activity does not implement utility interface.");
        }
    }

    @Override
    public void onLocationPermission(boolean denied) {
        if(denied){
            onLocationPermissionDenied();
        } else {
            Toast.makeText(getActivity(),getResources().getString(R.string.Please_provide_location_permission_for_better_results),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.progressOverlay = new ProgressOverlay(this.requireActivity(),
                    view);
    }

    public void onLocationPermissionDenied(){
        // Reached whenever a subclass leaves this unoverridden and the callback reports denied as
        // true.
        throw new RuntimeException("Please provide an implementation!");
    }

    /**
     * Starts the given screen from this fragment; the vehicle list's menu actions open their
     * screens through it.
     */
    public final void launchIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * A null list returns without touching the stored count or map, so earlier saved values
     * remain.
     */
    public final void saveVehicleList(@Nullable List list) {
        if(list != null) {
            Collection vehiclePairs = new ArrayList<>();

            for (VehicleData element : (Iterable<VehicleData>) list) {
                // Inactive vehicles get the INACTIVE UI value as their state, overwriting whatever
                // state they carried.
                if(element != null && !element.isActive()) {
                    element.setState(VehicleStatus.INACTIVE.getUiValue());
                }

                CharSequence since = element != null ? (CharSequence) element.getSince() : null;
                // A non-empty since value becomes relative text computed by DateTimeUtils.timeAgo
                // with the vehicle's transporter time zone. requireContext throws if the fragment
                // is detached at this point. Empty or missing since gives an empty string.
                if(since != null && since.length() != 0) {
                    Context context = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    element.setElapsedTime(DateTimeUtils.INSTANCE.timeAgo(element.getSince(), context, element.getTransporterTz()));
                } else if(element != null) {
                    element.setElapsedTime("");
                }

                kotlin.Pair vehiclePair;
                String vehicleNo;
                // Entries without a vehicle number are left out of the map but still counted by
                // list.size(). For example, three entries with one missing number store a total of
                // 3 and a map of 2 entries.
                if(element != null && (vehicleNo = element.getVehicleNo()) != null) {
                    vehiclePair = kotlin.TuplesKt.to(vehicleNo, element.getVehicleId().toString());
                } else {
                    vehiclePair = null;
                }
                if(vehiclePair != null) {
                    vehiclePairs.add(vehiclePair);
                }
            }

            // MapsKt.toMap keeps the last pair for a repeated key. Two vehicles numbered AB12 with
            // ids 5 and 9 are saved as {"AB12":"9"}.
            Map vehicleMap = MapsKt.toMap(vehiclePairs);
            String vehicleListJson = new Gson().toJson(vehicleMap);

            PrefUtils.Companion prefs = PrefUtils.Companion;
            prefs.setTotalVehicle(list.size());
            prefs.setKeyAndOuids(vehicleListJson);
        }
    }


    /**
     * Throws UninitializedPropertyAccessException when onAttach could not set the listener.
     */
    public final ShareListener getUtilityInterface() {
        ShareListener listener = this.utilityInterface;
        if(this.utilityInterface== null) {
            Intrinsics.throwUninitializedPropertyAccessException("utilityInterface");
        }

        return listener;
    }

    public final void setUtilityInterface(@NonNull ShareListener utilityInterface) {
        Intrinsics.checkNotNullParameter(utilityInterface, "<set-?>");
        this.utilityInterface = utilityInterface;
    }


}
