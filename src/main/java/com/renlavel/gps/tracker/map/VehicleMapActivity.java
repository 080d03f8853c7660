/*
 * Drives a live vehicle map by taking vehicle records one at a time from a queue and sliding the
 * marker, frame by frame, from the previous location to the new one, while a route line grows
 * behind it in a color tied to the vehicle state. The step loop is outerRunnable2, which runs
 * processNextUpdate on the main-thread handler. A moving point starts animateVehicleMove, whose
 * frame runnable re-posts itself until its fraction reaches 1 and then posts the step loop again.
 * When the queue runs dry, the pending queue is merged in and the poll interval is recomputed, or
 * the loop stops. previousLatLng and currentLatLng are the state shared by the steps, the frames
 * and showVehicle, and lifecycle callbacks cancel both runnables and the poll timer.
 */
package com.renlavel.gps.tracker.map;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.AppLogger;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.dialog.ShareCallback;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

import theme.ThemeHelper;

public abstract class VehicleMapActivity extends MapBaseActivity implements ShareCallback.Listener {

    private Polyline routePolyline;
    private Marker vehicleMarker;
    private PolylineOptions routeOptions;

    private LatLng currentLatLng;
    private LatLng previousLatLng;
    /**
     * Last status used for the route; a different status starts a new route segment in
     * appendRoutePoint. It starts as null, so the first non-null status always triggers a rebuild.
     */
    private VehicleStatus currentStatus;
    /**
     * Read from the live-map line preference in initMap; when false, frames never add route
     * points.
     */
    private boolean showingRoute;
    /**
     * Starts true, so the camera follows the marker until a caller turns it off; it gates both the
     * initial camera move and the periodic re-centering during frames.
     */
    private boolean cameraFollow = true;

    private final Interpolator interpolator = new LinearInterpolator();
    /**
     * Bound to the main looper, so both runnables and every map call they make run on the UI
     * thread, one at a time.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Frame loop for the current move; it is replaced on each animateVehicleMove call and removed
     * before a new move starts.
     */
    private Runnable animateRunnable2;
    /**
     * Queue-step loop created by scheduleAnimation; it is posted again after every step or
     * finished move until the queues are empty.
     */
    private Runnable outerRunnable2;
    /**
     * Frames since the last camera re-center; it is reset to 0 at the start of each move and after
     * every re-center.
     */
    private int frameCount;
    private boolean paused;
    /**
     * During a move it holds exactly two entries, the start at index 0 and the end at index 1,
     * which the frame runnable reads on every frame.
     */
    private List routePoints;


    /**
     * Returns Location.bearingTo, the initial bearing in degrees east of true north, in the range
     * -180 to 180. A null endpoint counts as 0,0 through toLocation.
     */
    private float bearingBetween(LatLng from, LatLng to) {
        Location fromLoc = toLocation(from);
        Location toLoc = toLocation(to);
        return fromLoc.bearingTo(toLoc);
    }

    /**
     * On the very first call previousLatLng is null, so it is seeded with currentLatLng and the
     * point counts as unchanged. After that, latitude and longitude are compared as boxed Doubles,
     * so both must match exactly, with no distance tolerance.
     */
    private boolean isSameLocation() {
        if (previousLatLng == null) {
            previousLatLng = currentLatLng;
            return true;
        }
        return Objects.equals(
                currentLatLng != null ? currentLatLng.latitude : null,
                previousLatLng != null ? previousLatLng.latitude : null
        ) && Objects.equals(
                currentLatLng != null ? currentLatLng.longitude : null,
                previousLatLng != null ? previousLatLng.longitude : null
        );
    }

    private Location toLocation(LatLng latLng) {
        // The provider string only labels the Location; nothing reads it back.
        Location location = new Location("someLoc");
        location.setLatitude(latLng != null ? latLng.latitude : 0.0);
        location.setLongitude(latLng != null ? latLng.longitude : 0.0);
        return location;
    }

    /**
     * Counts the queued points that differ from the one before them, starting from previousLatLng,
     * and spreads a fixed 25 second window over them. Example: queued points A, A, B, B, C after
     * previous A give 2 distinct points (B and C), so the interval becomes 25000 / 2 = 12500. With
     * no distinct points the interval is left unchanged, which also avoids dividing by zero.
     */
    private void processQueuedPoints() {
        LatLng lastSeen = previousLatLng;
        int differentPoints = 0;

        // Copies the queue so iterating does not depend on the live queue, which processNextUpdate
        // keeps polling.
        List<VehicleData> tempList = new ArrayList<VehicleData>(getVehicleQueue());

        for (VehicleData data : tempList) {

            boolean latSame = Objects.equals(
                    data != null ? data.getLat() : null,
                    lastSeen != null ? lastSeen.latitude : null
            );

            // longitude is only compared once the latitude matches
            boolean lngSame = latSame
                    && lastSeen != null
                    && data.getLng() == lastSeen.longitude;

            if (!latSame || !lngSame) {
                // lastSeen moves only on a change, so consecutive duplicates count once, while a
                // later return to an earlier spot counts again.
                lastSeen = new LatLng(data.getLat(), data.getLng());
                differentPoints++;
            }
        }

        if (differentPoints != 0) {
            int totalTime = 25000;
            int calculatedDelay = totalTime / differentPoints;
            setPollInterval(calculatedDelay);
            AppLogger.INSTANCE.info("DifferentPoint" + differentPoints);
        }

        AppLogger.INSTANCE.info("count" + differentPoints);
        AppLogger.INSTANCE.info("Delay" + getAnimationDuration());

    }

    /**
     * When the vehicle's lock comes from the API, the answer is the vehicle's own isLock flag.
     * Otherwise it is the locally stored lock preference keyed by the vehicle id. It returns null
     * when there is no current vehicle or, in the preference branch, no vehicle id.
     */
    private Boolean getLockStatus() {
        boolean isDeviceLock;
        VehicleData vehicle = getCurrentVehicle();
        if (vehicle != null && vehicle.isLockFromApi()) {
            vehicle = getCurrentVehicle();
            if (vehicle == null) {
                return null;
            }
            isDeviceLock = vehicle.isLock();
        } else {
            AppLogger appLogger = AppLogger.INSTANCE;
            PrefUtils.Companion companion = PrefUtils.companion;
            VehicleData vehicle1 = getCurrentVehicle();
            // Only logs the preference value. With no vehicle, String.valueOf turns the null id
            // into the text "null" for this lookup.
            appLogger.error("isDeviceLock==============" + companion.isLockEnabled(String.valueOf(vehicle1 != null ? vehicle1.getVehicleId() : null)));
            VehicleData vehicle2 = getCurrentVehicle();
            if (vehicle2 == null) {
                return null;
            }
            String vehicleId = vehicle2.getVehicleId();
            if (vehicleId == null) {
                return null;
            }
            isDeviceLock = companion.isLockEnabled(vehicleId);
        }
        return isDeviceLock;
    }

    /**
     * Starts a new route segment whose first point is the last point of the current polyline's
     * list, so the new color continues from where the old line stopped, followed by latLng. Only
     * the fields are cleared; the earlier polyline object itself is not touched here.
     */
    private void rebuildRoute(LatLng latLng) {
        LatLng latLng2 = null;
        List points;
        if (this.routePolyline != null && (points = this.routePolyline.getPoints()) != null) {
            List points2;
            int lastIndex;
            if (this.routePolyline != null && (points2 = this.routePolyline.getPoints()) != null) {
                lastIndex = points2.size();
            } else {
                lastIndex = 0;
            }
            lastIndex--;
            // The index is the list size minus one, which is the last element.
            latLng2 = (LatLng) points.get(lastIndex);
        }

        this.routePolyline = null;
        this.routeOptions = null;
        PolylineOptions mapLayer = new PolylineOptions();
        this.routeOptions = mapLayer;
        mapLayer.width(AppConstants.getPolylineWidth());
        if (this.routeOptions != null) {
            this.routeOptions.add(latLng2);
        }
        if (this.routeOptions != null) {
            this.routeOptions.add(latLng);
        }
        PolylineOptions options = this.routeOptions;
        if (options != null) {
            GoogleMap map = this.getMapController();
            this.routePolyline = map != null ? map.addPolyline(options) : null;
        }
    }

    /**
     * One step of the queue loop. If the queue has an entry, it polls the next vehicle and either
     * re-posts itself at once, when the location has not changed, or starts a two-point move
     * animation. If the queue is empty, it pulls in the pending queue; when that is empty too, the
     * loop ends, otherwise the interval is recomputed and the step is posted again.
     */
    private static void processNextUpdate(VehicleMapActivity vehicleMapActivity) {
        int queueSize = vehicleMapActivity.getVehicleQueue() != null ? vehicleMapActivity.getVehicleQueue().size() : 0;
        Runnable runnable;
        Handler handler;
        if (queueSize > 0) {
            Queue queue = vehicleMapActivity.getVehicleQueue();
            // poll removes the head, so each record is consumed exactly once and becomes the
            // current vehicle.
            vehicleMapActivity.setCurrentVehicle(queue != null ? (VehicleData) queue.poll() : null);
            VehicleData vehicle = vehicleMapActivity.getCurrentVehicle();
            if (vehicle != null) {
                vehicleMapActivity.currentLatLng = new LatLng(vehicle.getLat(), vehicle.getLng());
            }
            VehicleData current = vehicleMapActivity.getCurrentVehicle();
            VehicleStatus byUiValue = VehicleStatus.Companion.getByUiValue(current != null ? current.getState() : null);
            // Stationary states that have not moved only refresh the markers and go straight to
            // the next record, with no animation.
            if (byUiValue == VehicleStatus.UNREACHABLE || byUiValue == VehicleStatus.STOPPED || byUiValue == VehicleStatus.IDLE) {
                // isSameLocation may run twice in one step, but only the first call can seed
                // previousLatLng; by the second, previousLatLng is already set.
                if (vehicleMapActivity.isSameLocation()) {
                    vehicleMapActivity.updateMarkers();
                    runnable = vehicleMapActivity.outerRunnable2;
                    if (runnable != null) {
                        handler = vehicleMapActivity.mainHandler;
                        // Removing any queued copy before posting keeps exactly one pending
                        // instance of the step loop.
                        handler.removeCallbacks(runnable);
                    }
                    handler = vehicleMapActivity.mainHandler;
                    handler.post(vehicleMapActivity.outerRunnable2);
                    return;
                }
            }

            if (vehicleMapActivity.isSameLocation()) {
                AppLogger.INSTANCE.info("points are same ........");
                if (vehicleMapActivity.getVehicleQueue() != null && vehicleMapActivity.getVehicleQueue().size() == 0) {
                    // A repeated point that drained the queue lets the subclass report that there
                    // is no route movement.
                    vehicleMapActivity.onNoRouteData();
                }
                runnable = vehicleMapActivity.outerRunnable2;
                if (runnable != null) {
                    handler = vehicleMapActivity.mainHandler;
                    handler.removeCallbacks(runnable);
                }

                handler = vehicleMapActivity.mainHandler;
                handler.post(vehicleMapActivity.outerRunnable2);
                return;
            }
            if (vehicleMapActivity.routePoints != null) {
                vehicleMapActivity.routePoints.clear();
            }
            if (vehicleMapActivity.routePoints != null) {
                // The move runs from the old previousLatLng to the new point; previousLatLng
                // advances just after, so the next step starts from this endpoint.
                vehicleMapActivity.routePoints.add(vehicleMapActivity.previousLatLng);
            }
            if (vehicleMapActivity.routePoints != null) {
                vehicleMapActivity.routePoints.add(vehicleMapActivity.currentLatLng);
            }
            vehicleMapActivity.previousLatLng = vehicleMapActivity.currentLatLng;
            AppLogger.INSTANCE.info("on live animation animate ..");
            vehicleMapActivity.updateMarkers();
            runnable = vehicleMapActivity.animateRunnable2;
            if (runnable != null) {
                handler = vehicleMapActivity.mainHandler;
                // Cancels any unfinished frame loop so that two moves never drive the marker at
                // once.
                handler.removeCallbacks(runnable);
            }

            // The start time must be set before animateVehicleMove posts its first frame, because
            // each frame measures elapsed time from it.
            vehicleMapActivity.setAnimationStartTime(SystemClock.uptimeMillis());
            if (vehicleMapActivity.routePoints != null && !vehicleMapActivity.routePoints.isEmpty()) {
                LatLng p1 = vehicleMapActivity.getRoutePoints() != null ? (LatLng) vehicleMapActivity.getRoutePoints().get(0) : null;
                LatLng p2 = vehicleMapActivity.getRoutePoints() != null ? (LatLng) vehicleMapActivity.getRoutePoints().get(1) : null;
                vehicleMapActivity.animateVehicleMove(p1, p2);
            } else {
                vehicleMapActivity.mainHandler.post(vehicleMapActivity.outerRunnable2);
            }
            return;
        }

        Queue pendingQueue = vehicleMapActivity.getPendingQueue();
        if (pendingQueue != null) {
            Queue vehicleQueue = vehicleMapActivity.getVehicleQueue();
            if (vehicleQueue != null) {
                // Pending records are appended behind whatever is queued, and the pending queue is
                // cleared only after copying, so no record is lost between the two.
                vehicleQueue.addAll(pendingQueue);
            }
        }
        if (vehicleMapActivity.getPendingQueue() != null) {
            vehicleMapActivity.getPendingQueue().clear();
        }
        if (vehicleMapActivity.getVehicleQueue() != null && vehicleMapActivity.getVehicleQueue().size() == 0) {
            runnable = vehicleMapActivity.outerRunnable2;
            if (runnable != null) {
                handler = vehicleMapActivity.mainHandler;
                handler.removeCallbacks(runnable);
            }
            // Both queues are empty, so the loop is not re-posted and the step chain ends here.
            vehicleMapActivity.setEmptyState(false);
            return;
        }
        // Recomputes the interval from the newly merged points before the next step consumes them.
        vehicleMapActivity.processQueuedPoints();
        handler = vehicleMapActivity.mainHandler;
        handler.post(vehicleMapActivity.outerRunnable2);
    }

    /**
     * Points the camera at currentLatLng, with the bearing from the previous point and a fixed
     * tilt of 30. It keeps the current zoom unless that zoom is below 6, or there is no map
     * position, in which case it uses 16. Example: at zoom 4 it moves to 16; at zoom 12 it stays
     * at 12.
     */
    private void moveCameraToVehicle() {
        float zoomLevel;
        CameraPosition cameraPosition = null;
        LatLng latLng = this.currentLatLng;
        CameraPosition.Builder builder = latLng != null ? new CameraPosition.Builder().target(latLng).bearing(bearingBetween(this.previousLatLng, this.currentLatLng)).tilt(30.0f) : null;
        if (builder != null) {
            GoogleMap map = this.getMapController();
            CameraPosition cameraPosition2;
            if (map != null && (cameraPosition2 = map.getCameraPosition()) != null) {
                zoomLevel = (cameraPosition2.zoom < 6.0f ? (Number) Integer.valueOf(16) : Float.valueOf(cameraPosition2.zoom)).floatValue();
            } else {
                zoomLevel = 16.0f;
            }
            cameraPosition = builder.zoom(zoomLevel).build();

        }
        if (cameraPosition != null) {
            GoogleMap map = this.getMapController();
            if (map != null) {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 500, null);
            }
        }
    }

    /**
     * Overspeed paints the current route segment with the overspeed color; every other status,
     * null included, gets the normal color. Nothing happens while there is no polyline.
     */
    private void applyRouteColor(VehicleStatus vehicleStatus) {
        if (vehicleStatus == VehicleStatus.OVERSPEED) {
            Polyline mapPolyline = this.routePolyline;
            if (mapPolyline != null) {
                mapPolyline.setColor(ContextCompat.getColor(this, R.color.route_overspeed));
                return;
            } else {
                return;
            }
        } else {
            Polyline mapPolyline = this.routePolyline;
            if (mapPolyline != null) {
                mapPolyline.setColor(ContextCompat.getColor(this, R.color.route_normal));
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Sets up the map once data is ready: it picks a start point, optionally starts the route
     * there, replaces the vehicle marker and zooms the camera onto it. The camera callback then
     * either ends the animation for stationary vehicles or starts the queue loop.
     */
    private void initMap() {
        PrefUtils.Companion prefs = PrefUtils.companion;
        this.showingRoute = prefs.isLiveMapAddLine();
        VehicleStatus byUiValue = VehicleStatus.Companion.getByUiValue((getCurrentVehicle() != null) ? getCurrentVehicle().getState() : null);

        // A 25 second default interval, replaced by processQueuedPoints once queued points are
        // counted.
        setPollInterval(25_000);

        // A moving vehicle starts from its previous packet location, otherwise from its current location
        if (!isStaleVehicle(getCurrentVehicle(), byUiValue)
                && getCurrentVehicle() != null && getCurrentVehicle().getTerminalPacketMeta() != null
                && byUiValue != VehicleStatus.UNREACHABLE
                && byUiValue != VehicleStatus.STOPPED
                && byUiValue != VehicleStatus.IDLE
                && !prefs.isTodayPath()) {
            // pLoc stores longitude at index 0 and latitude at index 1, hence the swapped order in
            // the LatLng constructor. If either value is missing, there is no start point and no
            // marker is created below.
            Double[] pLoc = getCurrentVehicle().getTerminalPacketMeta().getpLoc();
            this.previousLatLng = (pLoc != null
                    && (pLoc[1] != null)
                    && (pLoc[0] != null))
                    ? new LatLng(pLoc[1].doubleValue(), pLoc[0].doubleValue())
                    : null;
        } else if (getCurrentVehicle() != null) {
            this.previousLatLng = new LatLng(getCurrentVehicle().getLat(), getCurrentVehicle().getLng());
        } else {
            this.previousLatLng = null;
        }

        // A fresh list each time, so a re-initialised map never animates between stale points.
        this.routePoints = new ArrayList();

        // Route
        if (this.showingRoute) {
            PolylineOptions mapLayer = this.routeOptions;
            if (mapLayer != null) {
                mapLayer.add(this.previousLatLng);
            }
            PolylineOptions mapLayer2 = this.routeOptions;
            GoogleMap routeMap;
            this.routePolyline = (mapLayer2 != null && (routeMap = getMapController()) != null) ? routeMap.addPolyline(mapLayer2) : null;
        }

        // Marker
        MarkerOptions mapMarkerOptions = this.previousLatLng != null
                ? new MarkerOptions()
                .icon(getCurrentVehicle() != null ? getVehicleIcon(getCurrentVehicle()) : null)
                .position(this.previousLatLng)
                : null;

        if (this.vehicleMarker != null) {
            // The old marker is handled before a new one is added, so repeated initMap calls leave
            // a single vehicle marker here.
            this.vehicleMarker.remove();
        }

        GoogleMap markerMap;
        this.vehicleMarker = (mapMarkerOptions != null && (markerMap = getMapController()) != null)
                ? markerMap.addMarker(mapMarkerOptions)
                : null;

        if (this.vehicleMarker != null) {
            this.vehicleMarker.setTag("VEHICLE_MARKER");
        }

        this.updateMarkers();

        // Zoom into the marker, then start or stop the live animation
        float zoom = prefs.isZoomInEnabled() ? 20f : 16f;
        if (this.previousLatLng != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(this.previousLatLng, zoom);

            if (cameraUpdate != null) {
                GoogleMap cameraMap = this.getMapController();
                if (cameraMap != null) {
                    cameraMap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onFinish() {
                            // Camera animation finished
                            VehicleStatus byUiValue = VehicleStatus.Companion.getByUiValue((VehicleMapActivity.this.getCurrentVehicle() != null) ? VehicleMapActivity.this.getCurrentVehicle().getState() : null);

                            if (byUiValue == VehicleStatus.UNREACHABLE || byUiValue == VehicleStatus.STOPPED || byUiValue == VehicleStatus.IDLE) {
                                VehicleMapActivity.this.onAnimationEnd();
                            } else {
                                VehicleMapActivity.this.scheduleAnimation();
                            }
                        }
                    });
                }
            }

        }
        // Loading ends right away and does not wait for the camera callback.
        this.getLoader().dismiss();
    }

    private void appendRoutePoint(LatLng latLng, VehicleStatus vehicleStatus) {

        // A status change, including the first non-null status, starts a new colored segment; an
        // unchanged status appends latLng to the current list and passes it back through c. With
        // no polyline nothing is appended.
        if (this.currentStatus != vehicleStatus) {
            this.rebuildRoute(latLng);
            this.applyRouteColor(vehicleStatus);
            this.currentStatus = vehicleStatus;
        } else {
            List list = null;
            if (this.routePolyline != null) {
                list = this.routePolyline.getPoints();
            }
            if (list != null) {
                list.add(latLng);
            }
            if (list != null && this.routePolyline != null) {
                this.routePolyline.setPoints(list);
            }
            return;
        }
    }

    /**
     * Static accessors expose private state to code that holds only the activity reference.
     */
    public static final Interpolator getInterpolator(VehicleMapActivity activity) {
        return activity.interpolator;
    }

    public static final Runnable getOuterRunnable(VehicleMapActivity activity) {
        return activity.outerRunnable2;
    }

    public static final void appendRouteAt(VehicleMapActivity activity, LatLng latLng, VehicleStatus vehicleStatus) {
        activity.appendRoutePoint(latLng, vehicleStatus);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.bindViews();
        this.initListeners();
        // The order matters: views and listeners must exist before saved state is restored and the
        // route map is prepared, and data is loaded only when there is a vehicle key.
        // TextUtils.isEmpty treats null and "" alike.
        this.restoreState(bundle);
        this.setupRouteMap();
        if (!TextUtils.isEmpty(this.getVehicleKey())) {
            this.loadVehicleData2();
        }
    }

    public abstract void bindViews();

    public abstract void initListeners();

    public abstract void setupRouteMap();

    public abstract void loadVehicleData2();

    @Override
    protected void onDestroy() {

        this.getLoader().dismiss();
        // Both runnables are removed so that no step or frame touches the map after destruction.
        if (animateRunnable2 != null) {
            mainHandler.removeCallbacks(animateRunnable2);
        }
        if (outerRunnable2 != null) {
            mainHandler.removeCallbacks(outerRunnable2);
        }

        if (getPollTimer() != null) {
            getPollTimer().cancel();
        }

        AppLogger.INSTANCE.info("onDestroy method execute");
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!TextUtils.isEmpty(this.getVehicleKey())) {
            getLoader().show();
            // Returning to the screen drops the old route and both queues and reloads from
            // scratch, so queued points from before the stop never replay.
            getMapViewModel().refresh();
            this.clearRoute();
            if(this.getVehicleQueue() != null){
                this.getVehicleQueue().clear();
            }
            if(this.getPendingQueue() != null){
                this.getPendingQueue().clear();
            }
            getLoader().reset();
            this.reloadData();

            PrefUtils.Companion prefs = PrefUtils.companion;

            // With the today-path preference on, the vehicle is marked idle and the route is
            // reloaded for the current day.
            if(prefs.isTodayPath()){
                prefs.setIdle(true);
                applyDefaultDateFilter();
            }
            AppLogger.INSTANCE.info("onRestart method execute");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stopping ends the queue loop and any move in progress; onRestart later rebuilds the
        // state instead of resuming it.
        if (outerRunnable2 != null) {
            mainHandler.removeCallbacks(outerRunnable2);
        }
        if (animateRunnable2 != null) {
            mainHandler.removeCallbacks(animateRunnable2);
        }

        if (getPollTimer() != null) {
            getPollTimer().cancel();
        }

        AppLogger.INSTANCE.info("onStop method execute");

        GoogleMap map = this.getMapController();
        if (map != null) {
            map.clear();
        }
    }

    public final void openDetailScreen() {
        // setIntent replaces the activity's own intent, so the extras below are written onto the
        // new detail intent that getIntent now returns.
        setIntent(createDetailIntent());
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleNoKey, this.getOuid());
        }
        intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleTypeKey, this.getCurrentVehicle() != null ? this.getCurrentVehicle().getVehicleType() : null);
        }
        intent = this.getIntent();
        if (intent != null) {
            // Mileage is boxed to a Double so that a missing vehicle puts a null extra instead of
            // a number.
            intent.putExtra("mileage", this.getCurrentVehicle() != null ? Double.valueOf(this.getCurrentVehicle().getMileage()) : null);
        }
        this.startActivity(this.getIntent());
    }

    public abstract Intent createDetailIntent();


    public final void openLockScreen() {
        this.setIntent(new Intent(this, LockActivity.class));
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleIdKey, this.getCurrentVehicle() != null ? this.getCurrentVehicle().getVehicleId() : null);
        }
        intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleNoKey, this.getCurrentVehicle() != null ? this.getCurrentVehicle().getVehicleNo() : null);
        }
        intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleTypeKey, this.getCurrentVehicle() != null ? this.getCurrentVehicle().getDeviceType() : null);
        }
        intent = this.getIntent();
        if (intent != null) {
            // The lock flags are sent as boxed Booleans, null when there is no current vehicle, so
            // the lock screen gets the same source flags that getLockStatus reads.
            intent.putExtra(AppConstants.instance.getApiLockKey(), this.getCurrentVehicle() != null ? Boolean.valueOf(this.getCurrentVehicle().isLockFromApi()) : null);
        }
        intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.instance.getIsLockKey(), this.getCurrentVehicle() != null ? Boolean.valueOf(this.getCurrentVehicle().isLock()) : null);
        }
        intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.instance.getSimNumberKey(), this.getCurrentVehicle() != null ? this.getCurrentVehicle().getSimNo() : null);
        }
        this.startActivity(this.getIntent());
    }


    public final void openAlternateScreen() {
        // Only the vehicle id and number are passed here, unlike the fuller lock-screen extras.
        this.setIntent(this.createUnlockIntent());
        Intent intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleIdKey, this.getCurrentVehicle() != null ? this.getCurrentVehicle().getVehicleId() : null);
        }
        intent = this.getIntent();
        if (intent != null) {
            intent.putExtra(AppConstants.vehicleNoKey, this.getCurrentVehicle() != null ? this.getCurrentVehicle().getVehicleNo() : null);
        }
        this.startActivity(this.getIntent());
    }

    public abstract Intent createUnlockIntent();

    public final void showTimeDialog() {
        // The activity listens for the dialog's result, and the dialog is shown only when a
        // fragment manager exists.
        ShareCallback dialog = ShareCallback.Companion
                .newInstance(this.getVehicleKey(), this.getOuid(), true);
        dialog.setListener(this);
        FragmentManager fragmentManager = this.getSupportFragmentManager();

        if (fragmentManager != null) {
            dialog.show(fragmentManager, "fragment_time_to_live");
        }
    }

    // The live map's names for the members of this class.
    public final Marker vehicleMarker() {
        return this.vehicleMarker;
    }

    public final List<LatLng> vehiclePath() {
        return this.routePoints;
    }

    public final void setFollowVehicle(boolean follow) {
        setCameraFollow(follow);
    }

    public final void updateMarkerIcon(Marker marker, int iconRes) {
        setMarkerIcon(marker, iconRes);
    }

    /** Today's path: the route from midnight until now. */
    public final void loadTodayPath() {
        applyDefaultDateFilter();
    }

    public final void openHistory() {
        openDetailScreen();
    }

    public final void toggleLock() {
        openLockScreen();
    }

    public final void openNotifications() {
        openAlternateScreen();
    }

    public final void shareLocation() {
        showTimeDialog();
    }

    /** Follows the vehicle again and brings it back into view. */
    public final void centerOnVehicle() {
        setCameraFollow(true);
        moveCameraToVehicle();
    }

    /** Moves the camera to the vehicle, facing the next point of its move when there is one. */
    public final void recenterCamera(LatLng position, LatLng next) {
        GoogleMap map = getMapController();
        if (map == null || position == null) return;
        CameraPosition current = map.getCameraPosition();
        float zoom = current != null && current.zoom >= 6f ? current.zoom : 16f;
        CameraPosition.Builder builder = new CameraPosition.Builder().target(position).zoom(zoom);
        if (next != null) builder.bearing(bearingBetween(position, next));
        map.animateCamera(CameraUpdateFactory.newCameraPosition(builder.build()), 500, null);
    }

    public final List getRoutePoints() {
        return this.routePoints;
    }

    public final Handler getMainHandler() {
        return this.mainHandler;
    }

    @Override
    public void onFilterApplied(int filterType, List list, String ouidsVehicleNameMap, Collection keys) {
        this.setPageIndex(filterType);
        this.setVehicleSelection(list);
        this.setSearchFilter(ouidsVehicleNameMap);
        this.getMapViewModel().updateVehicleNames(ouidsVehicleNameMap, filterType);
    }

    @Override
    public void showVehicle(VehicleData vehicleData) {

        MarkerOptions mapMarkerOptions = null;
        this.setCurrentVehicle(vehicleData);
        // Fresh route options in the normal color replace any earlier ones, so the route drawn
        // below starts from this update.
        PolylineOptions mapLayer = (this.routeOptions = new PolylineOptions()).color(ContextCompat.getColor(this, R.color.route_normal));
        if (mapLayer != null) {
            mapLayer.width(AppConstants.getPolylineWidth());
        }

        if (vehicleData != null) {
            this.currentLatLng = new LatLng(vehicleData.getLat(), vehicleData.getLng());
        }
        if (this.isMapReady()) {
            this.refreshVehicles();
            mapMarkerOptions = this.currentLatLng != null
                    ? new MarkerOptions()
                    .icon(this.getCurrentVehicle() != null ? getVehicleIcon(this.getCurrentVehicle()) : null)
                    .position(this.currentLatLng)
                    : null;
            if (this.vehicleMarker != null) {
                this.vehicleMarker.remove();
            }
            GoogleMap markerMap;
            this.vehicleMarker = mapMarkerOptions != null && (markerMap = this.getMapController()) != null
                    ? markerMap.addMarker(mapMarkerOptions)
                    : null;
            if (this.routeOptions != null ) {
                this.routeOptions.add(this.currentLatLng);
            }
            if (this.routePolyline != null) {
                this.routePolyline.remove();
            }
            GoogleMap routeMap;
            this.routePolyline = (this.routeOptions != null && (routeMap = this.getMapController()) != null
                    ? routeMap.addPolyline(this.routeOptions)
                    : null);
            this.getLoader().dismiss();
            if (vehicleData != null && vehicleData.getTerminalPacketMeta() != null) {
                Double[] pLoc = vehicleData.getTerminalPacketMeta().getpLoc();
                if (pLoc != null) {
                    // pLoc overrides previousLatLng so that the camera bearing in
                    // moveCameraToVehicle runs from the packet's previous location.
                    this.previousLatLng = ((pLoc[1] != null)
                            && (pLoc[0] != null))
                            ? new LatLng(pLoc[1].doubleValue(), pLoc[0].doubleValue())
                            : null;
                }
            }
            this.moveCameraToVehicle();
        }
        updateMarkers();
        if (this.currentLatLng != null && this.vehicleMarker != null) {
            this.vehicleMarker.setPosition(this.currentLatLng);
        }
        // Nothing moved, so the camera and route stay as they are and previousLatLng keeps its
        // value.
        if (this.isSameLocation()) {
            return;
        }
        this.moveCameraToVehicle();
        if (PrefUtils.companion.isLiveMapAddLine() && this.currentLatLng != null) {
            this.appendRoutePoint(this.currentLatLng, vehicleData != null ? vehicleData.getVehicleStatusEnum() : null);
        }
        this.previousLatLng = this.currentLatLng;

    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final Marker getVehicleMarker() {
        return this.vehicleMarker;
    }

    public final void applyDefaultDateFilter() {
        Date date = Calendar.getInstance().getTime();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        // Builds a range from the start of today, the date followed by 00:00, to the current
        // minute, using the two DateTimeUtils formats.
        String filterDate = dateTimeUtils.getDateFormat().format(date) + " 00:00" + " - " + dateTimeUtils.getDateMinuteFormat().format(date);

        RouteFilterObject routeFilterObject = new RouteFilterObject();
        routeFilterObject.setDateRange(filterDate);
        this.applyRouteFilter(routeFilterObject);
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }



    public final void showProgress() {
        this.getLoader().show();
    }

    /**
     * Resets the route options to the normal color. With the map ready it runs initMap, whose
     * camera callback starts the loop; otherwise it starts the queue loop right away.
     */
    @Override
    public void notifyDataChanged() {

        PolylineOptions mapLayer = (this.routeOptions = new PolylineOptions()).color(ContextCompat.getColor(this, R.color.route_normal));
        if (mapLayer != null) {
            mapLayer.width(AppConstants.getPolylineWidth());
        }

        if (this.isMapReady()) {
            initMap();
        } else {
            this.scheduleAnimation();
        }
    }

    public abstract void onAnimationEnd();

    public final int getFrameCount() {
        return this.frameCount;
    }

    public final boolean isCameraFollow() {
        return this.cameraFollow;
    }

    public final boolean isShowingRoute() {
        return this.showingRoute;
    }

    /**
     * Each call builds and posts a new step runnable, replacing the field, so later
     * removeCallbacks calls target only the latest instance.
     */
    public final void scheduleAnimation() {
        VehicleMapActivity activity = this;

        outerRunnable2 = () -> processNextUpdate(activity);

        mainHandler.post(outerRunnable2);
    }

    public final void setCameraFollow(boolean cameraFollow) {
        this.cameraFollow = cameraFollow;
    }

    public final void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    /**
     * Applies the theme, then shows the lock prompt with the vehicle's own lock flag when locking
     * is enabled and comes from the API; every other case, including no vehicle, goes to
     * onLockRequired.
     */
    @Override
    public void refreshVehicles() {
        ThemeHelper.instance.apply(this, null, null);
        if (this.getCurrentVehicle() != null && (this.getCurrentVehicle().isLockEnable() == true && this.getCurrentVehicle().isLockFromApi())) {
            this.showLockPrompt(this.getLockStatus());
            return;
        }
        this.onLockRequired();
    }

    public abstract void onLockRequired();

    public abstract void showLockPrompt(Boolean locked);


    public abstract void updateMarkers();

    public abstract void onNoRouteData();

    /**
     * Moves the marker from latLng to target over the animation duration. It first sets the camera
     * on latLng, facing target, when following is on, then posts a frame runnable that re-posts
     * itself until the fraction reaches 1. At the end it calls onAnimationEnd and posts the queue
     * loop for the next record.
     */
    public final void animateVehicleMove(LatLng latLng, LatLng target) {
        // E-lock vehicles get a flat camera with tilt 0; all others get tilt 30.
        boolean isELock = getCurrentVehicle() != null
                && getString(VehicleType.E_Lock.getUiValue())
                .equals(getCurrentVehicle().getVehicleType());

        float bearing = bearingBetween(latLng, target);
        frameCount = 0;

        CameraPosition cameraPosition = null;

        if (latLng != null) {
            GoogleMap map = getMapController();
            CameraPosition currentPosition;
            float currentZoom = map != null && (currentPosition = map.getCameraPosition()) != null
                    ? currentPosition.zoom
                    : 0f;
            Float zoom;
            // With no map or no position the zoom reads as 0, which falls below 6 and gives 16.
            if (currentZoom < 6f) {
                zoom = 16f;
            } else {
                GoogleMap map2 = getMapController();
                CameraPosition position2 = map2 != null ? map2.getCameraPosition() : null;
                zoom = position2 != null ? position2.zoom : null;
            }

            if (zoom != null) {
                CameraPosition.Builder cameraBuilder = new CameraPosition.Builder()
                        .target(latLng)
                        .bearing(bearing)
                        .tilt(isELock ? 0f : 30f)
                        .zoom(zoom.floatValue());

                cameraPosition = cameraBuilder.build();
            }
        }

        if (cameraFollow && cameraPosition != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
            if (cameraUpdate != null) {
                GoogleMap map = getMapController();
                if (map != null) {
                    map.animateCamera(cameraUpdate, 500, null);
                }
            }
        }

        this.animateRunnable2 = new Runnable() {

            @Override
            public void run() {
                if(routePoints != null && !routePoints.isEmpty()){
                    long elapsed = SystemClock.uptimeMillis() - getAnimationStartTime();
                    // The fraction is elapsed time over duration; a linear interpolator returns it
                    // unchanged. Example: with a 5000 ms duration and 1250 ms elapsed, t = 0.25,
                    // so lat = 0.25 * end + 0.75 * start.
                    double t = interpolator.getInterpolation((float) elapsed / (float) getAnimationDuration());
                    LatLng end = (LatLng) routePoints.get(1);
                    LatLng start = (LatLng) routePoints.get(0);
                    // linear interpolation between the two route points, missing points count as 0,0
                    double lat = (t * (end != null ? end.latitude : 0.0) + (1 - t) * (start != null ? start.latitude : 0.0));
                    double lng = (t * (end != null ? end.longitude : 0.0) + (1 - t) * (start != null ? start.longitude : 0.0));
                    LatLng newPosition = new LatLng(lat, lng);

                    if (vehicleMarker != null)
                        vehicleMarker.setPosition(newPosition);


                    if (showingRoute) {
                        VehicleStatus status = getCurrentVehicle() != null
                                ? getCurrentVehicle().getVehicleStatusEnum()
                                : null;

                        // Every frame adds its interpolated point, so the line follows the marker
                        // smoothly instead of jumping between records.
                        appendRouteAt(VehicleMapActivity.this, newPosition, status);
                    }

                    if (cameraFollow) {

                        int previousCount = frameCount;
                        frameCount = previousCount + 1;

                        // The count before the increment is compared, so the camera re-centers on
                        // the 101st frame after each reset and then starts counting again.
                        if (previousCount == 100) {

                            GoogleMap map = getMapController();
                            if (map != null) {
                                map.animateCamera(
                                        CameraUpdateFactory.newLatLng(newPosition),
                                        500,
                                        null
                                );
                            }

                            frameCount = 0;
                        }
                    }

                    if (t < 1.0) {
                        // not reached the end of the animation yet
                        mainHandler.postDelayed(this, 0L);
                        return;
                    }

                    // reached the end of the animation
                    AppLogger.INSTANCE.info("on animation end.....");
                    onAnimationEnd();

                    if (outerRunnable2 != null)
                        mainHandler.removeCallbacks(this);

                    // Hands control back to the queue loop, which polls the next record.
                    mainHandler.postDelayed(
                            outerRunnable2,
                            0
                    );

                }
            }
        };

        mainHandler.post(animateRunnable2);
    }

    /**
     * Tries to set the marker's icon from the resource. On any exception it creates a new marker
     * at the vehicle's position with the vehicle icon and stores it in vehicleMarker, not in the
     * passed marker. vehicleMarker becomes null when there is no vehicle, no position or no map.
     */
    public final void setMarkerIcon(Marker mapMarker, int iconRes) {
        if (mapMarker != null) {

            try {
                mapMarker.setIcon(
                        BitmapDescriptorFactory.fromResource(iconRes)
                );
            }
            catch (Exception e) {

                MarkerOptions mapMarkerOptions = this.getCurrentVehicle() != null
                        && this.getCurrentVehicle().getPosition() != null
                        ? new MarkerOptions()
                        .position(this.getCurrentVehicle().getPosition())
                        .icon(this.getCurrentVehicle() != null ? getVehicleIcon(this.getCurrentVehicle()) : null)
                        : null;

                GoogleMap map;
                vehicleMarker = mapMarkerOptions != null && (map = getMapController()) != null
                        ? map.addMarker(mapMarkerOptions)
                        : null;
            }
        }
    }
}
