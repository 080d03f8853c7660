/*
 * Supplies the report menu, built on BaseReportFilterFragment, with the intents for its
 * travel-summary, grouped KM-summary, status and driving-behaviour screens. Each menu row field
 * carries an annotation pairing one or more authorities with a layout id. The factory builds the
 * argument bundle of vehicle number, type and id, analog flag, mileage, alias and an e-lock flag.
 * Only the status-report intent adds an extra of its own: the e-lock flag.
 */
package app.dialog;

import authority.RequiresAuthorities;
import authority.RequiresAuthority;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.renlavel.gps.tracker.DrivingBehaviour.DrivingBehaviourActivity;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.lannoLix.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.util.AppConstants;

import com.rytmap.gps.R;

@SuppressLint("NonConstantResourceId")
public final class ReportsMenuFragment extends BaseReportFilterFragment {
    /**
     * These two rows use RequiresAuthorities with two authorities each; the other rows use
     * RequiresAuthority with one.
     */
    @RequiresAuthorities(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.lnl_for_travel_summary)
    private LinearLayout lnlTravelSummary;
    @RequiresAuthorities(authorities = {Authorities.REPORTS_NO_ACCESS, Authorities.ROLE_CLIENT}, id = R.id.lnl_for_km_summary)
    private LinearLayout lnlnkmsummary;

    @RequiresAuthority(authorities = Authorities.GEOFENCE_VIEW_AUTHORITY, id = R.id.lnl_geo_fence)
    private LinearLayout lnlGeofence;

    @RequiresAuthority(authorities = Authorities.DB_VIOLATION_REPORT_AUTHORITY, id = R.id.lnl_driving_behaviour)
    private LinearLayout dbReport;

    @RequiresAuthority(authorities = Authorities.DMS_REPORT_AUTHORITY, id = R.id.lnl_dms)
    private LinearLayout dmsReport;

    @RequiresAuthority(authorities = Authorities.ADAS_REPORT_AUTHORITY, id = R.id.lnl_adas)
    private LinearLayout adasReport;

    /**
     * The fill/eject, fuel-consumed and fuel-chart rows all share one authority.
     */
    @RequiresAuthority(authorities = Authorities.FUEL_VIEW_AUTHORITY, id = R.id.lnl_fill_eject_report)
    private LinearLayout fillEjectReport;

    @RequiresAuthority(authorities = Authorities.FUEL_VIEW_AUTHORITY, id = R.id.lnl_fuel_consumed_report)
    private LinearLayout fillConsumedReport;

    @RequiresAuthority(authorities = Authorities.FUEL_VIEW_AUTHORITY, id = R.id.lnl_fuel_chart_report)
    private LinearLayout fuelChartReport;

    @RequiresAuthority(authorities = Authorities.TEMPERATURE_VIEW_AUTHORITY, id = R.id.lnl_temperature_report)
    private LinearLayout tempReport;

    /**
     * The e-lock row has its own authority, separate from the "isElock" argument.
     */
    @RequiresAuthority(authorities = Authorities.E_LOCK_AUTHORITY, id = R.id.lnl_eLock)
    private LinearLayout eLockReport;

    @Override
    public Intent createTravelSummaryIntent() {
        // getActivity() is the context, so this is meant to be called while the fragment is
        // attached.
        return new Intent(getActivity(), TravelSummaryActivity.class);
    }

    @Override
    public Intent createLannoLixIntent() {
        return new Intent(getActivity(), GroupSummaryKMActivity.class);
    }

    @Override
    public Intent createStatusReportIntent() {
        // Unlike the other intents, this one carries the e-lock flag to the next screen.
        Intent intent = new Intent(getActivity(), StatusReportActivity.class);
        // The same key, "isElock", as the factory's argument and the status report's reader.
        intent.putExtra("isElock", getIsELock());
        return intent;
    }

    @Override
    public Intent createDrivingBehaviourIntent() {
        return new Intent(getActivity(), DrivingBehaviourActivity.class);
    }

    /**
     * The Factory constructor is private, so this is the only Factory instance.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final BaseReportFilterFragment newInstance(String vehicleNo, String vehicleType, String vehicleId, boolean analog, double mileage, String vehicleAlias, Boolean isELock) {
            ReportsMenuFragment fragment = new ReportsMenuFragment();

            Bundle args = new Bundle();
            // The vehicle number, type and id use keys from AppConstants.
            args.putString(AppConstants.vehicleNoKey, vehicleNo);
            args.putString(AppConstants.vehicleTypeKey, vehicleType);
            args.putString(AppConstants.vehicleIdKey, vehicleId);
            // "analog" and "mileage" are literal keys.
            args.putBoolean("analog", analog);
            args.putDouble("mileage", mileage);
            // The alias key comes through the Companion getter rather than a direct constant.
            args.putString(AppConstants.Companion.getVehicleAliasKey(), vehicleAlias);
            // Boolean.TRUE.equals maps null to false, so a null isELock is stored as false.
            args.putBoolean("isElock", Boolean.TRUE.equals(isELock));
            fragment.setArguments(args);

            return fragment;
        }
    }
}
