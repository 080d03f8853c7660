/*
 * Picks an icon value from R.drawable for a tracked item based on its VehicleType and
 * VehicleStatus, in three families: live icons, status icons, and one fixed icon per type for
 * travel reports. Each public entry point first turns the type into a case number through
 * WhenMappings.$EnumSwitchMapping$1. It then passes the status to a per-type helper, which turns
 * the status into a case number through $EnumSwitchMapping$0 and returns one of that type's icons.
 * Both tables are filled once, when WhenMappings is first initialized. A null type lands on each
 * dispatcher's default branch, and a null status lands on each helper's default branch. An
 * optional Boolean lock state changes the result only for the E_Lock type.
 */
package vehiclelist;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declared abstract and holding nothing but the companion instance, so every lookup goes through
 * VehicleIconMapper.companion rather than through an instance of this class.
 */
public abstract class VehicleIconMapper {
    /**
     * The single shared instance; passing null picks the marker constructor, which only delegates
     * to the private no-argument constructor.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Has no fields of its own, so each method's result depends only on its arguments and on the
     * two WhenMappings tables. The only cross-calls are from the three type dispatchers and the
     * two E_Lock helpers down to the per-status helpers.
     */
    public static final class Companion {

        /**
         * Lets the enclosing class build its static companion even though the no-argument
         * constructor is private; the marker argument is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Live icon set for EBike and Scooty, cases 34 and 35 of getLiveVehicleIcon. STOPPED,
         * UNREACHABLE, OVERSPEED, RUNNING, IDLE and NEW each get their own icon. INACTIVE (case
         * 7), a null status and any status whose table slot holds 0 all return 0 instead of an
         * icon.
         */
        private final int liveScottyIcon(VehicleStatus vehicleStatus) {
            // The null test runs before ordinal(), so a null status becomes -1 and reaches the
            // default branch instead of throwing. Example: OVERSPEED is stored as 3 in the status
            // table and returns the overspeed icon.
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_scotty_stop;
                case 2:
                    return R.drawable.live_scotty_inactive;
                case 3:
                    return R.drawable.live_scotty_overspeed;
                case 4:
                    return R.drawable.live_scotty_running;
                case 5:
                    return R.drawable.live_scotty_idle;
                case 6:
                    return R.drawable.live_scotty_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon for E_Lock, case 43 of getLiveVehicleIcon. Any non-null lock state, TRUE or
         * FALSE alike, returns the one elock icon and ignores the status. Only a null lock state
         * falls back to liveTruckIcon, so null with RUNNING gives live_truck_running.
         */
        private final int getElockStatusIcon(Boolean bool, VehicleStatus vehicleStatus) {
            if (bool == null) {
                return liveTruckIcon(vehicleStatus);
            } else {
                return R.drawable.live_elock_icon;
            }
        }

        /**
         * Live icon set for Firetruck, case 45 of getLiveVehicleIcon. Unlike fireTruckStatusIcon,
         * INACTIVE returns 0 here rather than a nodata icon, and a null status also returns 0.
         */
        private final int fireTruckTopIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.fire_truck_stop_top;
                case 2:
                    return R.drawable.fire_truck_inactive_top;
                case 3:
                    return R.drawable.fire_truck_overspeed_top;
                case 4:
                    return R.drawable.fire_truck_runnning_top;
                case 5:
                    return R.drawable.fire_truck_idle_top;
                case 6:
                    return R.drawable.fire_truck_nodata_top;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Forklift, case 37 of getLiveVehicleIcon; INACTIVE and a null status
         * return 0, and every other mapped status returns its own icon.
         */
        private final int liveForkliftIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_forklift_stop;
                case 2:
                    return R.drawable.live_forklift_inactive;
                case 3:
                    return R.drawable.live_forklift_overspeed;
                case 4:
                    return R.drawable.live_forklift_running;
                case 5:
                    return R.drawable.live_forklift_idle;
                case 6:
                    return R.drawable.live_forklift_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Garbage, case 25 of getLiveVehicleIcon. The icon names here lead with
         * garbage_live, not live_garbage, so a search by the live_ prefix will not find them.
         */
        private final int liveGarbageIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.garbage_live_stop;
                case 2:
                    return R.drawable.garbage_live_inactive;
                case 3:
                    return R.drawable.garbage_live_overspeed;
                case 4:
                    return R.drawable.garbage_live_running;
                case 5:
                    return R.drawable.garbage_live_idle;
                case 6:
                    return R.drawable.garbage_live_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Harvester, case 42 of getLiveVehicleIcon; NEW returns the nodata icon,
         * while INACTIVE, a null status and an unmapped status return 0.
         */
        private final int liveHarvesterIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_harvester_stop;
                case 2:
                    return R.drawable.live_harvester_inactive;
                case 3:
                    return R.drawable.live_harvester_overspeed;
                case 4:
                    return R.drawable.live_harvester_running;
                case 5:
                    return R.drawable.live_harvester_idle;
                case 6:
                    return R.drawable.live_harvester_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for JCB, case 39 of getLiveVehicleIcon; an INACTIVE JCB returns 0, whereas
         * jcbStatusIcon returns its nodata icon for the same status.
         */
        private final int liveJcbIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_jcb_stop;
                case 2:
                    return R.drawable.live_jcb_inactive;
                case 3:
                    return R.drawable.live_jcb_overspeed;
                case 4:
                    return R.drawable.live_jcb_running;
                case 5:
                    return R.drawable.live_jcb_idle;
                case 6:
                    return R.drawable.live_jcb_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Jeep, case 4 of getLiveVehicleIcon; the UNREACHABLE status (table
         * value 2) is the one shown with the inactive icon here.
         */
        private final int liveJeepIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_jeep_stop;
                case 2:
                    return R.drawable.live_jeep_inactive;
                case 3:
                    return R.drawable.live_jeep_overspeed;
                case 4:
                    return R.drawable.live_jeep_running;
                case 5:
                    return R.drawable.live_jeep_idle;
                case 6:
                    return R.drawable.live_jeep_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Locomotive, case 44 of getLiveVehicleIcon. It uses the locomotive_top
         * icons, while getStatusVehicleIcon sends the same type to locomotiveStatusIcon.
         */
        private final int locomotiveTopIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.locomotive_top_stop;
                case 2:
                    return R.drawable.locomotive_top_inactive;
                case 3:
                    return R.drawable.locomotive_top_overspeed;
                case 4:
                    return R.drawable.locomotive_top_running;
                case 5:
                    return R.drawable.locomotive_top_idle;
                case 6:
                    return R.drawable.locomotive_top_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for MPV, case 33 of getLiveVehicleIcon; INACTIVE, null and unmapped
         * statuses return 0.
         */
        private final int liveMuvIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_muv_stop;
                case 2:
                    return R.drawable.live_muv_inactive;
                case 3:
                    return R.drawable.live_muv_overspeed;
                case 4:
                    return R.drawable.live_muv_running;
                case 5:
                    return R.drawable.live_muv_idle;
                case 6:
                    return R.drawable.live_muv_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Reached from getLiveVehicleIcon only for Roller, case 40. Tractor, case 6, goes through
         * liveFarmTractorIcon, which returns the same six live_tractor icons, so both types
         * currently look alike on the live view.
         */
        private final int liveTractorIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_tractor_stop;
                case 2:
                    return R.drawable.live_tractor_inactive;
                case 3:
                    return R.drawable.live_tractor_overspeed;
                case 4:
                    return R.drawable.live_tractor_running;
                case 5:
                    return R.drawable.live_tractor_idle;
                case 6:
                    return R.drawable.live_tractor_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for SUV, case 32 of getLiveVehicleIcon; six statuses get icons, and
         * INACTIVE or null returns 0.
         */
        private final int liveSuvIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_suv_stop;
                case 2:
                    return R.drawable.live_suv_inactive;
                case 3:
                    return R.drawable.live_suv_overspeed;
                case 4:
                    return R.drawable.live_suv_running;
                case 5:
                    return R.drawable.live_suv_idle;
                case 6:
                    return R.drawable.live_suv_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Tempo, case 5 of getLiveVehicleIcon; getStatusVehicleIcon sends the
         * same type to tempoStatusIcon.
         */
        private final int liveTempoIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_tempo_stop;
                case 2:
                    return R.drawable.live_tempo_inactive;
                case 3:
                    return R.drawable.live_tempo_overspeed;
                case 4:
                    return R.drawable.live_tempo_running;
                case 5:
                    return R.drawable.live_tempo_idle;
                case 6:
                    return R.drawable.live_tempo_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Traveller, case 36 of getLiveVehicleIcon. The live icons here are
         * named tempotvr, while the status family uses travellerStatusIcon for the same type.
         */
        private final int liveTempoTvrIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_tempotvr_stop;
                case 2:
                    return R.drawable.live_tempotvr_inactive;
                case 3:
                    return R.drawable.live_tempotvr_overspeed;
                case 4:
                    return R.drawable.live_tempotvr_running;
                case 5:
                    return R.drawable.live_tempotvr_idle;
                case 6:
                    return R.drawable.live_tempotvr_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for VAN, case 38 of getLiveVehicleIcon; INACTIVE and a null status return
         * 0.
         */
        private final int liveVanIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_van_stop;
                case 2:
                    return R.drawable.live_van_inactive;
                case 3:
                    return R.drawable.live_van_overspeed;
                case 4:
                    return R.drawable.live_van_running;
                case 5:
                    return R.drawable.live_van_idle;
                case 6:
                    return R.drawable.live_van_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Locomotive, case 44 of getStatusVehicleIcon. Unlike the live helpers,
         * INACTIVE gets an icon, so only a null status or a status whose table slot is 0 returns
         * 0.
         */
        private final int locomotiveStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.locomotive_stop;
                case 2:
                    return R.drawable.locomotive_inactive;
                case 3:
                    return R.drawable.locomotive_overspeed;
                case 4:
                    return R.drawable.locomotive_running;
                case 5:
                    return R.drawable.locomotive_idle;
                case 6:
                // NEW (6) falls through to INACTIVE (7), so both statuses show the nodata icon.
                case 7:
                    return R.drawable.locomotive_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for MPV, case 33 of getStatusVehicleIcon; NEW and INACTIVE share muv_nodata.
         */
        private final int muvStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.muv_stop;
                case 2:
                    return R.drawable.muv_inactive;
                case 3:
                    return R.drawable.muv_overspeed;
                case 4:
                    return R.drawable.muv_running;
                case 5:
                    return R.drawable.muv_idle;
                case 6:
                case 7:
                    return R.drawable.muv_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for BiCycle, case 29 of getStatusVehicleIcon. travelReportIcon also reuses
         * cycle_running from this set for the same type.
         */
        private final int cycleStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.cycle_stop;
                case 2:
                    return R.drawable.cycle_inactive;
                case 3:
                    return R.drawable.cycle_overspeed;
                case 4:
                    return R.drawable.cycle_running;
                case 5:
                    return R.drawable.cycle_idle;
                case 6:
                case 7:
                    return R.drawable.cycle_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Roller, case 40 of getStatusVehicleIcon; this is the one family in which
         * Roller has its own icons, apart from the travel report.
         */
        private final int rollerStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.roller_stop;
                case 2:
                    return R.drawable.roller_inactive;
                case 3:
                    return R.drawable.roller_overspeed;
                case 4:
                    return R.drawable.roller_running;
                case 5:
                    return R.drawable.roller_idle;
                case 6:
                case 7:
                    return R.drawable.roller_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Boat, case 41 of getStatusVehicleIcon; NEW and INACTIVE both give
         * boat_nodata, and null gives 0.
         */
        private final int boatStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.boat_stop;
                case 2:
                    return R.drawable.boat_inactive;
                case 3:
                    return R.drawable.boat_overspeed;
                case 4:
                    return R.drawable.boat_running;
                case 5:
                    return R.drawable.boat_idle;
                case 6:
                case 7:
                    return R.drawable.boat_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for SUV, case 32 of getStatusVehicleIcon; travelReportIcon reuses
         * suv_running from this set.
         */
        private final int suvStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.suv_stop;
                case 2:
                    return R.drawable.suv_inactive;
                case 3:
                    return R.drawable.suv_overspeed;
                case 4:
                    return R.drawable.suv_running;
                case 5:
                    return R.drawable.suv_idle;
                case 6:
                case 7:
                    return R.drawable.suv_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Tempo, case 5 of getStatusVehicleIcon. Tempo has no case in
         * travelReportIcon, so its report icon is the truck default.
         */
        private final int tempoStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.tempo_stop;
                case 2:
                    return R.drawable.tempo_inactive;
                case 3:
                    return R.drawable.tempo_overspeed;
                case 4:
                    return R.drawable.tempo_running;
                case 5:
                    return R.drawable.tempo_idle;
                case 6:
                case 7:
                    return R.drawable.tempo_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for E_Lock, case 43 of getStatusVehicleIcon. TRUE returns the locked icon
         * and FALSE the unlocked icon, both ignoring the status. A null lock state defers to
         * truckStatusIcon, so null with IDLE gives truck_idle.
         */
        private final int getElockLockIcon(Boolean bool, VehicleStatus vehicleStatus) {
            // areEqual is Kotlin's null-aware equals, so a null lock state matches neither branch
            // and no unboxing takes place.
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                return R.drawable.elock_lock_icon;
            } else if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                return R.drawable.elock_unlock_icon;
            } else {
                return truckStatusIcon(vehicleStatus);
            }
        }

        /**
         * Status icon for Trailer, case 3 of getStatusVehicleIcon. getLiveVehicleIcon has no case
         * 3, so a Trailer's live icon comes from liveTruckIcon instead.
         */
        private final int trailerStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.trailer_stop;
                case 2:
                    return R.drawable.trailer_inactive;
                case 3:
                    return R.drawable.trailer_overspeed;
                case 4:
                    return R.drawable.trailer_running;
                case 5:
                    return R.drawable.trailer_idle;
                case 6:
                case 7:
                    return R.drawable.trailer_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for EBike and Scooty, cases 34 and 35 of getStatusVehicleIcon; the two types
         * cannot be told apart by icon.
         */
        private final int scootyStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.scooty_stop;
                case 2:
                    return R.drawable.scooty_inactive;
                case 3:
                    return R.drawable.scooty_overspeed;
                case 4:
                    return R.drawable.scooty_running;
                case 5:
                    return R.drawable.scooty_idle;
                case 6:
                case 7:
                    return R.drawable.scooty_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Traveller, case 36 of getStatusVehicleIcon; travelReportIcon reuses
         * traveller_running for the same type.
         */
        private final int travellerStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.traveller_stop;
                case 2:
                    return R.drawable.traveller_inactive;
                case 3:
                    return R.drawable.traveller_overspeed;
                case 4:
                    return R.drawable.traveller_running;
                case 5:
                    return R.drawable.traveller_idle;
                case 6:
                case 7:
                    return R.drawable.traveller_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Firetruck, case 45 of getStatusVehicleIcon; travelReportIcon reuses
         * fire_truck_running from this set.
         */
        private final int fireTruckStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.fire_truck_stop;
                case 2:
                    return R.drawable.fire_truck_inactive;
                case 3:
                    return R.drawable.fire_truck_overspeed;
                case 4:
                    return R.drawable.fire_truck_running;
                case 5:
                    return R.drawable.fire_truck_idle;
                case 6:
                case 7:
                    return R.drawable.fire_truck_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Forklift, case 37 of getStatusVehicleIcon; NEW and INACTIVE share
         * forklift_nodata.
         */
        private final int forkliftStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.forklift_stop;
                case 2:
                    return R.drawable.forklift_inactive;
                case 3:
                    return R.drawable.forklift_overspeed;
                case 4:
                    return R.drawable.forklift_running;
                case 5:
                    return R.drawable.forklift_idle;
                case 6:
                case 7:
                    return R.drawable.forklift_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for VAN, case 38 of getStatusVehicleIcon; a null status returns 0.
         */
        private final int vanStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.van_stop;
                case 2:
                    return R.drawable.van_inactive;
                case 3:
                    return R.drawable.van_overspeed;
                case 4:
                    return R.drawable.van_running;
                case 5:
                    return R.drawable.van_idle;
                case 6:
                case 7:
                    return R.drawable.van_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Harvester, case 42 of getStatusVehicleIcon; NEW and INACTIVE both map to
         * harvester_nodata.
         */
        private final int harvesterStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.harvester_stop;
                case 2:
                    return R.drawable.harvester_inactive;
                case 3:
                    return R.drawable.harvester_overspeed;
                case 4:
                    return R.drawable.harvester_running;
                case 5:
                    return R.drawable.harvester_idle;
                case 6:
                case 7:
                    return R.drawable.harvester_nodata;
                default:
                    return 0;
            }
        }

        // Default-argument bridge: bit 4 of the mask leaves the lock state unset.
        public static int getStatusVehicleIcon$default(Companion companion, VehicleStatus vehicleStatus, VehicleType vehicleType, Boolean bool, int mask, Object marker) {
            // Example: with mask 4 the lock argument becomes null, so an E_Lock goes to
            // truckStatusIcon. With mask 0 a TRUE lock argument is passed on and gives the locked
            // icon. Mask bits other than 4 have no effect here, and the marker is ignored.
            return companion.getStatusVehicleIcon(vehicleStatus, vehicleType, (mask & 4) != 0 ? null : bool);
        }

        /**
         * Status icon for JCB, case 39 of getStatusVehicleIcon; NEW and INACTIVE share jcb_nodata.
         */
        private final int jcbStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.jcb_stop;
                case 2:
                    return R.drawable.jcb_inactive;
                case 3:
                    return R.drawable.jcb_overspeed;
                case 4:
                    return R.drawable.jcb_running;
                case 5:
                    return R.drawable.jcb_idle;
                case 6:
                case 7:
                    return R.drawable.jcb_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Status icon for Jeep, case 4 of getStatusVehicleIcon. Jeep has no case in
         * travelReportIcon and so gets the truck report icon there.
         */
        private final int jeepStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.jeep_stop;
                case 2:
                    return R.drawable.jeep_inactive;
                case 3:
                    return R.drawable.jeep_overspeed;
                case 4:
                    return R.drawable.jeep_running;
                case 5:
                    return R.drawable.jeep_idle;
                case 6:
                case 7:
                    return R.drawable.jeep_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for BiCycle, case 29 of getLiveVehicleIcon; INACTIVE, null and unmapped
         * statuses return 0.
         */
        private final int liveCycleIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_cycle_stop;
                case 2:
                    return R.drawable.live_cycle_inactive;
                case 3:
                    return R.drawable.live_cycle_overspeed;
                case 4:
                    return R.drawable.live_cycle_running;
                case 5:
                    return R.drawable.live_cycle_idle;
                case 6:
                    return R.drawable.live_cycle_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Live icon set for Boat, case 41 of getLiveVehicleIcon; the NEW status returns
         * live_boat_nodata.
         */
        private final int liveBoatIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_boat_stop;
                case 2:
                    return R.drawable.live_boat_inactive;
                case 3:
                    return R.drawable.live_boat_overspeed;
                case 4:
                    return R.drawable.live_boat_running;
                case 5:
                    return R.drawable.live_boat_idle;
                case 6:
                    return R.drawable.live_boat_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Crane, case 28 of getLiveVehicleIcon, and callable directly
         * with any status; INACTIVE or null returns 0.
         */
        public final int liveCraneIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_crane_stop;
                case 2:
                    return R.drawable.live_crane_inactive;
                case 3:
                    return R.drawable.live_crane_overspeed;
                case 4:
                    return R.drawable.live_crane_running;
                case 5:
                    return R.drawable.live_crane_idle;
                case 6:
                    return R.drawable.live_crane_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Dumper, case 26 of getLiveVehicleIcon; the same status table
         * drives it as every other helper, so a status added to that table without a case here
         * returns 0.
         */
        public final int liveDumperIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_dumper_stop;
                case 2:
                    return R.drawable.live_dumper_inactive;
                case 3:
                    return R.drawable.live_dumper_overspeed;
                case 4:
                    return R.drawable.live_dumper_running;
                case 5:
                    return R.drawable.live_dumper_idle;
                case 6:
                    return R.drawable.live_dumper_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Mixer, case 27 of getLiveVehicleIcon; INACTIVE and null return
         * 0, unlike mixerStatusIcon, which maps INACTIVE to mixer_nodata.
         */
        public final int liveMixerIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_mixer_stop;
                case 2:
                    return R.drawable.live_mixer_inactive;
                case 3:
                    return R.drawable.live_mixer_overspeed;
                case 4:
                    return R.drawable.live_mixer_running;
                case 5:
                    return R.drawable.live_mixer_idle;
                case 6:
                    return R.drawable.live_mixer_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Pickup, case 23 of getLiveVehicleIcon; UNREACHABLE returns the
         * inactive icon, and INACTIVE itself returns 0.
         */
        public final int livePickupIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_pickup_stop;
                case 2:
                    return R.drawable.live_pickup_inactive;
                case 3:
                    return R.drawable.live_pickup_overspeed;
                case 4:
                    return R.drawable.live_pickup_running;
                case 5:
                    return R.drawable.live_pickup_idle;
                case 6:
                    return R.drawable.live_pickup_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for SchoolBus, case 10 of getLiveVehicleIcon; the icons are named
         * live_school rather than live_school_bus.
         */
        public final int liveSchoolBusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_school_stop;
                case 2:
                    return R.drawable.live_school_inactive;
                case 3:
                    return R.drawable.live_school_overspeed;
                case 4:
                    return R.drawable.live_school_running;
                case 5:
                    return R.drawable.live_school_idle;
                case 6:
                    return R.drawable.live_school_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Tanker, case 24 of getLiveVehicleIcon; a null status returns 0.
         */
        public final int liveTankerIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_tanker_stop;
                case 2:
                    return R.drawable.live_tanker_inactive;
                case 3:
                    return R.drawable.live_tanker_overspeed;
                case 4:
                    return R.drawable.live_tanker_running;
                case 5:
                    return R.drawable.live_tanker_idle;
                case 6:
                    return R.drawable.live_tanker_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for ThreeWheeler, case 19 of getLiveVehicleIcon; each mapped status
         * except INACTIVE gets its own icon.
         */
        public final int liveErickshawIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_erickshaw_stop;
                case 2:
                    return R.drawable.live_erickshaw_inactive;
                case 3:
                    return R.drawable.live_erickshaw_overspeed;
                case 4:
                    return R.drawable.live_erickshaw_running;
                case 5:
                    return R.drawable.live_erickshaw_idle;
                case 6:
                    return R.drawable.live_erickshaw_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon for Tractor, case 6 of getLiveVehicleIcon. It returns exactly the same
         * icons as liveTractorIcon, which serves Roller.
         */
        public final int liveFarmTractorIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_tractor_stop;
                case 2:
                    return R.drawable.live_tractor_inactive;
                case 3:
                    return R.drawable.live_tractor_overspeed;
                case 4:
                    return R.drawable.live_tractor_running;
                case 5:
                    return R.drawable.live_tractor_idle;
                case 6:
                    return R.drawable.live_tractor_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Truck, also used by getLiveVehicleIcon's default branch and by
         * getElockStatusIcon when the lock state is null. Example: a null type with STOPPED gives
         * live_truck_stop.
         */
        public final int liveTruckIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_truck_stop;
                case 2:
                    return R.drawable.live_truck_inactive;
                case 3:
                    return R.drawable.live_truck_overspeed;
                case 4:
                    return R.drawable.live_truck_running;
                case 5:
                    return R.drawable.live_truck_idle;
                case 6:
                    return R.drawable.live_truck_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Picks the live icon for a type. The type is turned into a case number (1 to 46) through
         * $EnumSwitchMapping$1, and most cases hand the status to one live helper. Person and Pet
         * return fixed icons, and only E_Lock reads the lock argument. A null type, or a type
         * whose table slot is 0, reaches the default.
         */
        public final int getLiveVehicleIcon(VehicleStatus vehicleStatus, VehicleType vehicleType, Boolean bool) {
            // A null type is tested before ordinal() and becomes -1, which reaches the default
            // branch and so the truck icons.
            switch (vehicleType == null ? -1 : WhenMappings.$EnumSwitchMapping$1[vehicleType.ordinal()]) {
                case 4:
                    return liveJeepIcon(vehicleStatus);
                case 5:
                    return liveTempoIcon(vehicleStatus);
                case 6:
                    return liveFarmTractorIcon(vehicleStatus);
                // PersonalCar and Taxi share the car icons.
                case 7:
                case 8:
                    return liveCarIcon(vehicleStatus);
                case 9:
                    return liveBikeIcon(vehicleStatus);
                case 10:
                    return liveSchoolBusIcon(vehicleStatus);
                case 11:
                    return liveBusIcon(vehicleStatus);
                // The seven types from Ambulance to NNV, table values 12 to 18, all share the
                // ambulance icons.
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    return liveAmbulanceIcon(vehicleStatus);
                case 19:
                    return liveErickshawIcon(vehicleStatus);
                // Bulldozer and Machinery share one icon set.
                case 20:
                case 21:
                    return liveBuldozerIcon(vehicleStatus);
                case 22:
                    return liveAssetIcon(vehicleStatus);
                case 23:
                    return livePickupIcon(vehicleStatus);
                case 24:
                    return liveTankerIcon(vehicleStatus);
                case 25:
                    return liveGarbageIcon(vehicleStatus);
                case 26:
                    return liveDumperIcon(vehicleStatus);
                case 27:
                    return liveMixerIcon(vehicleStatus);
                case 28:
                    return liveCraneIcon(vehicleStatus);
                case 29:
                    return liveCycleIcon(vehicleStatus);
                // Person and Pet ignore the status entirely, so they never change icon with
                // movement state.
                case 30:
                    return R.drawable.live_user;
                case 31:
                    return R.drawable.live_dog;
                case 32:
                    return liveSuvIcon(vehicleStatus);
                case 33:
                    return liveMuvIcon(vehicleStatus);
                case 34:
                case 35:
                    return liveScottyIcon(vehicleStatus);
                case 36:
                    return liveTempoTvrIcon(vehicleStatus);
                case 37:
                    return liveForkliftIcon(vehicleStatus);
                case 38:
                    return liveVanIcon(vehicleStatus);
                case 39:
                    return liveJcbIcon(vehicleStatus);
                // Roller uses the live_tractor icons, the same set Tractor gets at case 6.
                case 40:
                    return liveTractorIcon(vehicleStatus);
                case 41:
                    return liveBoatIcon(vehicleStatus);
                case 42:
                    return liveHarvesterIcon(vehicleStatus);
                // E_Lock is the only case that reads the lock argument.
                case 43:
                    return getElockStatusIcon(bool, vehicleStatus);
                case 44:
                    return locomotiveTopIcon(vehicleStatus);
                case 45:
                    return fireTruckTopIcon(vehicleStatus);
                // Truck (1), Sonographic (2), Trailer (3), Mobile (46), a null type and any
                // unmapped type all end here.
                default:
                    return liveTruckIcon(vehicleStatus);
            }
        }

        /**
         * Public status icon for the seven types from Ambulance to NNV, cases 12 to 18 of
         * getStatusVehicleIcon; NEW and INACTIVE share ambulance_nodata.
         */
        public final int ambulanceStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.ambulance_stop;
                case 2:
                    return R.drawable.ambulance_inactive;
                case 3:
                    return R.drawable.ambulance_overspeed;
                case 4:
                    return R.drawable.ambulance_running;
                case 5:
                    return R.drawable.ambulance_idle;
                case 6:
                case 7:
                    return R.drawable.ambulance_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Mixer, case 27 of getStatusVehicleIcon; only a null status or one
         * whose table slot is 0 returns 0.
         */
        public final int mixerStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.mixer_stop;
                case 2:
                    return R.drawable.mixer_inactive;
                case 3:
                    return R.drawable.mixer_overspeed;
                case 4:
                    return R.drawable.mixer_running;
                case 5:
                    return R.drawable.mixer_idle;
                case 6:
                case 7:
                    return R.drawable.mixer_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Asset, case 22 of getStatusVehicleIcon. Mobile has no case there
         * and so gets truck icons, even though travelReportIcon groups Mobile with Asset.
         */
        public final int assetStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.asset_stop;
                case 2:
                    return R.drawable.asset_inactive;
                case 3:
                    return R.drawable.asset_overspeed;
                case 4:
                    return R.drawable.asset_running;
                case 5:
                    return R.drawable.asset_idle;
                case 6:
                case 7:
                    return R.drawable.asset_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Pickup, case 23 of getStatusVehicleIcon; NEW and INACTIVE share
         * pickup_nodata.
         */
        public final int pickupStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.pickup_stop;
                case 2:
                    return R.drawable.pickup_inactive;
                case 3:
                    return R.drawable.pickup_overspeed;
                case 4:
                    return R.drawable.pickup_running;
                case 5:
                    return R.drawable.pickup_idle;
                case 6:
                case 7:
                    return R.drawable.pickup_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Bike, case 9 of getStatusVehicleIcon; EBike does not come here,
         * it goes to scootyStatusIcon.
         */
        public final int bikeStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.bike_stop;
                case 2:
                    return R.drawable.bike_inactive;
                case 3:
                    return R.drawable.bike_overspeed;
                case 4:
                    return R.drawable.bike_running;
                case 5:
                    return R.drawable.bike_idle;
                case 6:
                case 7:
                    return R.drawable.bike_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for SchoolBus, case 10 of getStatusVehicleIcon; a null status returns
         * 0.
         */
        public final int schoolBusStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.school_bus_stop;
                case 2:
                    return R.drawable.school_bus_inactive;
                case 3:
                    return R.drawable.school_bus_overspeed;
                case 4:
                    return R.drawable.school_bus_running;
                case 5:
                    return R.drawable.school_bus_idle;
                case 6:
                case 7:
                    return R.drawable.school_bus_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Bulldozer and Machinery, cases 20 and 21 of getStatusVehicleIcon.
         */
        public final int buldozerStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.buldozer_stop;
                case 2:
                    return R.drawable.buldozer_inactive;
                case 3:
                    return R.drawable.buldozer_overspeed;
                case 4:
                    return R.drawable.buldozer_running;
                case 5:
                    return R.drawable.buldozer_idle;
                case 6:
                case 7:
                    return R.drawable.buldozer_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for PublicBus, case 11 of getStatusVehicleIcon; NEW and INACTIVE both
         * give bus_nodata.
         */
        public final int busStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.bus_stop;
                case 2:
                    return R.drawable.bus_inactive;
                case 3:
                    return R.drawable.bus_overspeed;
                case 4:
                    return R.drawable.bus_running;
                case 5:
                    return R.drawable.bus_idle;
                case 6:
                case 7:
                    return R.drawable.bus_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Tanker, case 24 of getStatusVehicleIcon.
         */
        public final int tankerStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.tanker_stop;
                case 2:
                    return R.drawable.tanker_inactive;
                case 3:
                    return R.drawable.tanker_overspeed;
                case 4:
                    return R.drawable.tanker_running;
                case 5:
                    return R.drawable.tanker_idle;
                case 6:
                case 7:
                    return R.drawable.tanker_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for PersonalCar and Taxi, cases 7 and 8 of getStatusVehicleIcon;
         * example: Taxi with INACTIVE gives car_nodata.
         */
        public final int carStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.car_stop;
                case 2:
                    return R.drawable.car_inactive;
                case 3:
                    return R.drawable.car_overspeed;
                case 4:
                    return R.drawable.car_running;
                case 5:
                    return R.drawable.car_idle;
                case 6:
                case 7:
                    return R.drawable.car_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Crane, case 28 of getStatusVehicleIcon; NEW and INACTIVE share
         * crane_nodata.
         */
        public final int craneStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.crane_stop;
                case 2:
                    return R.drawable.crane_inactive;
                case 3:
                    return R.drawable.crane_overspeed;
                case 4:
                    return R.drawable.crane_running;
                case 5:
                    return R.drawable.crane_idle;
                case 6:
                case 7:
                    return R.drawable.crane_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for ThreeWheeler, case 19 of getStatusVehicleIcon.
         */
        public final int erickshawStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.erickshaw_stop;
                case 2:
                    return R.drawable.erickshaw_inactive;
                case 3:
                    return R.drawable.erickshaw_overspeed;
                case 4:
                    return R.drawable.erickshaw_running;
                case 5:
                    return R.drawable.erickshaw_idle;
                case 6:
                case 7:
                    return R.drawable.erickshaw_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Dumper, case 26 of getStatusVehicleIcon; a null status returns 0.
         */
        public final int dumperStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.dumper_stop;
                case 2:
                    return R.drawable.dumper_inactive;
                case 3:
                    return R.drawable.dumper_overspeed;
                case 4:
                    return R.drawable.dumper_running;
                case 5:
                    return R.drawable.dumper_idle;
                case 6:
                case 7:
                    return R.drawable.dumper_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Tractor, case 6 of getStatusVehicleIcon. This family keeps
         * separate farm_tractor icons, while the live family uses the tractor set.
         */
        public final int farmTractorStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.farm_tractor_stop;
                case 2:
                    return R.drawable.farm_tractor_inactive;
                case 3:
                    return R.drawable.farm_tractor_overspeed;
                case 4:
                    return R.drawable.farm_tractor_running;
                case 5:
                    return R.drawable.farm_tractor_idle;
                case 6:
                case 7:
                    return R.drawable.farm_tractor_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Truck. It also covers getStatusVehicleIcon's default branch and
         * an E_Lock whose lock state is null; example: a null type with OVERSPEED gives
         * truck_overspeed.
         */
        public final int truckStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.truck_stop;
                case 2:
                    return R.drawable.truck_inactive;
                case 3:
                    return R.drawable.truck_overspeed;
                case 4:
                    return R.drawable.truck_running;
                case 5:
                    return R.drawable.truck_idle;
                case 6:
                case 7:
                    return R.drawable.truck_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Public status icon for Garbage, case 25 of getStatusVehicleIcon; NEW and INACTIVE share
         * garbage_nodata.
         */
        public final int garbageStatusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.garbage_stop;
                case 2:
                    return R.drawable.garbage_inactive;
                case 3:
                    return R.drawable.garbage_overspeed;
                case 4:
                    return R.drawable.garbage_running;
                case 5:
                    return R.drawable.garbage_idle;
                case 6:
                case 7:
                    return R.drawable.garbage_nodata;
                default:
                    return 0;
            }
        }

        /**
         * Picks the status icon for a type, using the same type table and case numbers as
         * getLiveVehicleIcon. Trailer (case 3) has its own set here, and the status helpers give
         * INACTIVE a nodata icon instead of 0. Only E_Lock reads the lock argument.
         */
        public final int getStatusVehicleIcon(VehicleStatus vehicleStatus, VehicleType vehicleType, Boolean bool) {
            // Null and unmapped types become -1 or 0, and both go to the truck default.
            switch (vehicleType == null ? -1 : WhenMappings.$EnumSwitchMapping$1[vehicleType.ordinal()]) {
                case 3:
                    return trailerStatusIcon(vehicleStatus);
                case 4:
                    return jeepStatusIcon(vehicleStatus);
                case 5:
                    return tempoStatusIcon(vehicleStatus);
                case 6:
                    return farmTractorStatusIcon(vehicleStatus);
                case 7:
                case 8:
                    return carStatusIcon(vehicleStatus);
                case 9:
                    return bikeStatusIcon(vehicleStatus);
                case 10:
                    return schoolBusStatusIcon(vehicleStatus);
                case 11:
                    return busStatusIcon(vehicleStatus);
                // Cases 12 to 18 share the ambulance set, matching the live dispatcher's grouping.
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    return ambulanceStatusIcon(vehicleStatus);
                case 19:
                    return erickshawStatusIcon(vehicleStatus);
                case 20:
                case 21:
                    return buldozerStatusIcon(vehicleStatus);
                case 22:
                    return assetStatusIcon(vehicleStatus);
                case 23:
                    return pickupStatusIcon(vehicleStatus);
                case 24:
                    return tankerStatusIcon(vehicleStatus);
                case 25:
                    return garbageStatusIcon(vehicleStatus);
                case 26:
                    return dumperStatusIcon(vehicleStatus);
                case 27:
                    return mixerStatusIcon(vehicleStatus);
                case 28:
                    return craneStatusIcon(vehicleStatus);
                case 29:
                    return cycleStatusIcon(vehicleStatus);
                // Person and Pet return fixed icons whatever the status, and differ from the live
                // family's live_user and live_dog.
                case 30:
                    return R.drawable.user;
                case 31:
                    return R.drawable.pet;
                case 32:
                    return suvStatusIcon(vehicleStatus);
                case 33:
                    return muvStatusIcon(vehicleStatus);
                case 34:
                case 35:
                    return scootyStatusIcon(vehicleStatus);
                case 36:
                    return travellerStatusIcon(vehicleStatus);
                case 37:
                    return forkliftStatusIcon(vehicleStatus);
                case 38:
                    return vanStatusIcon(vehicleStatus);
                case 39:
                    return jcbStatusIcon(vehicleStatus);
                // Unlike the live dispatcher, Roller gets its own roller icons here.
                case 40:
                    return rollerStatusIcon(vehicleStatus);
                case 41:
                    return boatStatusIcon(vehicleStatus);
                case 42:
                    return harvesterStatusIcon(vehicleStatus);
                // The lock argument matters only here; a caller that passes null gets truck icons
                // for an E_Lock.
                case 43:
                    return getElockLockIcon(bool, vehicleStatus);
                case 44:
                    return locomotiveStatusIcon(vehicleStatus);
                case 45:
                    return fireTruckStatusIcon(vehicleStatus);
                // Truck, Sonographic, Mobile, null and unmapped types end up here.
                default:
                    return truckStatusIcon(vehicleStatus);
            }
        }

        /**
         * Returns one icon per type for travel reports and takes no status. It uses the same type
         * table as the other dispatchers but a different set of cases. Some types reuse a running
         * icon from the status family, for example BiCycle gives cycle_running.
         */
        public final int travelReportIcon(VehicleType vehicleType) {
            // A null type becomes -1 and returns the truck report icon from the default branch.
            switch (vehicleType == null ? -1 : WhenMappings.$EnumSwitchMapping$1[vehicleType.ordinal()]) {
                case 6:
                    return R.drawable.travel_report_farm_tractor;
                case 7:
                case 8:
                    return R.drawable.travel_report_car;
                case 9:
                    return R.drawable.travel_report_bike;
                case 10:
                    return R.drawable.travel_report_school_bus;
                case 11:
                    return R.drawable.travel_report_bus;
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    return R.drawable.travel_report_ambulance;
                case 19:
                    return R.drawable.travel_report_erickshaw;
                case 20:
                case 21:
                    return R.drawable.travel_report_buldozer;
                // Mobile (46) is handled only in this dispatcher and shares the asset report icon.
                case 22:
                case 46:
                    return R.drawable.travel_report_asset;
                case 23:
                    return R.drawable.travel_report_pickup;
                case 24:
                    return R.drawable.travel_report_tanker;
                case 25:
                    return R.drawable.travel_report_garbage;
                case 26:
                    return R.drawable.travel_report_dumper;
                case 27:
                    return R.drawable.travel_report_mixer;
                case 28:
                    return R.drawable.travel_report_crane;
                // BiCycle, SUV, MPV, Traveller, Locomotive and Firetruck have no travel_report
                // icon here and return their status-family running icon instead.
                case 29:
                    return R.drawable.cycle_running;
                case 30:
                    return R.drawable.user;
                case 31:
                    return R.drawable.pet;
                case 32:
                    return R.drawable.suv_running;
                case 33:
                    return R.drawable.muv_running;
                case 34:
                case 35:
                    return R.drawable.travel_report_scooty;
                case 36:
                    return R.drawable.traveller_running;
                case 37:
                    return R.drawable.travel_report_forklift;
                case 38:
                    return R.drawable.travel_report_van;
                case 39:
                    return R.drawable.travel_report_jcb;
                case 40:
                    return R.drawable.travel_report_roller;
                case 41:
                    return R.drawable.travel_report_boat;
                case 42:
                    return R.drawable.travel_report_harvester;
                case 44:
                    return R.drawable.locomotive_running;
                case 45:
                    return R.drawable.fire_truck_running;
                // Truck, Sonographic, Trailer, Jeep, Tempo, E_Lock, null and unmapped types all
                // get the truck report icon.
                default:
                    return R.drawable.travel_report_truck;
            }
        }

        /**
         * Public live icon set for the seven types from Ambulance to NNV, cases 12 to 18 of
         * getLiveVehicleIcon; INACTIVE and null return 0.
         */
        public final int liveAmbulanceIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_ambulance_stop;
                case 2:
                    return R.drawable.live_ambulance_inactive;
                case 3:
                    return R.drawable.live_ambulance_overspeed;
                case 4:
                    return R.drawable.live_ambulance_running;
                case 5:
                    return R.drawable.live_ambulance_idle;
                case 6:
                    return R.drawable.live_ambulance_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Asset, case 22 of getLiveVehicleIcon; each mapped status except
         * INACTIVE gets its own icon.
         */
        public final int liveAssetIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_asset_stop;
                case 2:
                    return R.drawable.live_asset_inactive;
                case 3:
                    return R.drawable.live_asset_overspeed;
                case 4:
                    return R.drawable.live_asset_running;
                case 5:
                    return R.drawable.live_asset_idle;
                case 6:
                    return R.drawable.live_asset_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Bike, case 9 of getLiveVehicleIcon; UNREACHABLE shows
         * live_bike_inactive, while INACTIVE returns 0.
         */
        public final int liveBikeIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_bike_stop;
                case 2:
                    return R.drawable.live_bike_inactive;
                case 3:
                    return R.drawable.live_bike_overspeed;
                case 4:
                    return R.drawable.live_bike_running;
                case 5:
                    return R.drawable.live_bike_idle;
                case 6:
                    return R.drawable.live_bike_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for Bulldozer and Machinery, cases 20 and 21 of getLiveVehicleIcon.
         */
        public final int liveBuldozerIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_buldozer_stop;
                case 2:
                    return R.drawable.live_buldozer_inactive;
                case 3:
                    return R.drawable.live_buldozer_overspeed;
                case 4:
                    return R.drawable.live_buldozer_running;
                case 5:
                    return R.drawable.live_buldozer_idle;
                case 6:
                    return R.drawable.live_buldozer_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for PublicBus, case 11 of getLiveVehicleIcon; a null status returns
         * 0.
         */
        public final int liveBusIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_bus_stop;
                case 2:
                    return R.drawable.live_bus_inactive;
                case 3:
                    return R.drawable.live_bus_overspeed;
                case 4:
                    return R.drawable.live_bus_running;
                case 5:
                    return R.drawable.live_bus_idle;
                case 6:
                    return R.drawable.live_bus_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Public live icon set for PersonalCar and Taxi, cases 7 and 8 of getLiveVehicleIcon;
         * example: PersonalCar with IDLE, status value 5, gives live_car_idle.
         */
        public final int liveCarIcon(VehicleStatus vehicleStatus) {
            switch (vehicleStatus == null ? -1 : WhenMappings.$EnumSwitchMapping$0[vehicleStatus.ordinal()]) {
                case 1:
                    return R.drawable.live_car_stop;
                case 2:
                    return R.drawable.live_car_inactive;
                case 3:
                    return R.drawable.live_car_overspeed;
                case 4:
                    return R.drawable.live_car_running;
                case 5:
                    return R.drawable.live_car_idle;
                case 6:
                    return R.drawable.live_car_nodata;
                case 7:
                    return 0;
                default:
                    return 0;
            }
        }

        /**
         * Private so that the only instance is the static companion created through the marker
         * constructor.
         */
        private Companion() {
        }

        // Switch indices per enum constant; a constant missing at runtime keeps index 0.
        public abstract static class WhenMappings {
            /**
             * Holds one case number per VehicleType ordinal; the dispatchers read it as
             * $EnumSwitchMapping$1[type.ordinal()], and a value of 0 matches no case.
             */
            public static final int[] $EnumSwitchMapping$1;
            /**
             * Holds one case number per VehicleStatus ordinal, from 1 for STOPPED to 7 for
             * INACTIVE; every status helper switches on the value found here.
             */
            public static final int[] $EnumSwitchMapping$0;

            static {
                // Sized from values().length so that any ordinal of the runtime enum falls inside
                // the array, even if that enum has more constants than are listed below.
                int[] typeMapping = new int[VehicleType.values().length];
                try {
                    // Each assignment sits in its own try, so a missing constant skips only its
                    // own line and the rest of the table is still filled.
                    typeMapping[VehicleType.Truck.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Sonographic.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Trailer.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Jeep.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Tempo.ordinal()] = 5;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Tractor.ordinal()] = 6;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.PersonalCar.ordinal()] = 7;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Taxi.ordinal()] = 8;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Bike.ordinal()] = 9;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.SchoolBus.ordinal()] = 10;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.PublicBus.ordinal()] = 11;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Ambulance.ordinal()] = 12;
                } catch (NoSuchFieldError e) {}
                // Types 12 to 18 are separate constants, but all three dispatchers put their case
                // labels together and give them the same icons.
                try {
                    typeMapping[VehicleType.ALS.ordinal()] = 13;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.CCA.ordinal()] = 14;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.DBV.ordinal()] = 15;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.FR.ordinal()] = 16;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.HVV.ordinal()] = 17;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.NNV.ordinal()] = 18;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.ThreeWheeler.ordinal()] = 19;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Bulldozer.ordinal()] = 20;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Machinery.ordinal()] = 21;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Asset.ordinal()] = 22;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Pickup.ordinal()] = 23;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Tanker.ordinal()] = 24;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Garbage.ordinal()] = 25;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Dumper.ordinal()] = 26;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Mixer.ordinal()] = 27;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Crane.ordinal()] = 28;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.BiCycle.ordinal()] = 29;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Person.ordinal()] = 30;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Pet.ordinal()] = 31;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.SUV.ordinal()] = 32;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.MPV.ordinal()] = 33;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.EBike.ordinal()] = 34;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Scooty.ordinal()] = 35;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Traveller.ordinal()] = 36;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Forklift.ordinal()] = 37;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.VAN.ordinal()] = 38;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.JCB.ordinal()] = 39;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Roller.ordinal()] = 40;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Boat.ordinal()] = 41;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Harvester.ordinal()] = 42;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.E_Lock.ordinal()] = 43;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Locomotive.ordinal()] = 44;
                } catch (NoSuchFieldError e) {}
                try {
                    typeMapping[VehicleType.Firetruck.ordinal()] = 45;
                } catch (NoSuchFieldError e) {}
                // Mobile is given 46, which only travelReportIcon checks; in the other two
                // dispatchers it reaches the truck default.
                try {
                    typeMapping[VehicleType.Mobile.ordinal()] = 46;
                } catch (NoSuchFieldError e) {}
                // Published only after every type entry has been written; the status table is
                // built next in the same initializer.
                $EnumSwitchMapping$1 = typeMapping;
                // Sized from the runtime status enum for the same reason as the type table.
                int[] statusMapping = new int[VehicleStatus.values().length];
                try {
                    statusMapping[VehicleStatus.STOPPED.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMapping[VehicleStatus.UNREACHABLE.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMapping[VehicleStatus.OVERSPEED.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMapping[VehicleStatus.RUNNING.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMapping[VehicleStatus.IDLE.ordinal()] = 5;
                } catch (NoSuchFieldError e) {}
                // NEW (6) and INACTIVE (7) get separate numbers, so the live helpers can return 0
                // for INACTIVE while the status helpers group both into nodata.
                try {
                    statusMapping[VehicleStatus.NEW.ordinal()] = 6;
                } catch (NoSuchFieldError e) {}
                try {
                    statusMapping[VehicleStatus.INACTIVE.ordinal()] = 7;
                } catch (NoSuchFieldError e) {}
                // Once both tables are assigned, class initialization ends, and the companion
                // methods can then index them.
                $EnumSwitchMapping$0 = statusMapping;
            }
        }
    }
}
