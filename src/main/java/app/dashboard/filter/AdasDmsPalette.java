/*
 * Keeps fixed pairs of title and colour for chart items, in four lists built once when the class
 * loads. Callers reach them through the single INSTANCE. PieChartMarkerView walks the harsh event
 * list and compares its titles with an entry's key.
 */
package app.dashboard.filter;

import android.graphics.Color;

import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.model.AdasDmsDTO;

import java.util.Arrays;
import java.util.List;

/**
 * Titles and colours of the ADAS, DMS, harsh-event and vehicle-status chart items.
 */
public final class AdasDmsPalette {
    /**
     * The constructor is private, so INSTANCE is the only object of this class.
     */
    private AdasDmsPalette() {
    }

    public static final AdasDmsPalette INSTANCE = new AdasDmsPalette();

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException. Every caller gets this same list, so a set() call would
     * change it for all of them.
     */
    public static final List<AdasDmsDTO> driverBehaviorItems = Arrays.asList(
            new AdasDmsDTO("Drowsiness", Color.parseColor("#2caffe")),
            new AdasDmsDTO("Distraction", Color.parseColor("#544fc5")),
            new AdasDmsDTO("Yawning", Color.parseColor("#00e272")),
            new AdasDmsDTO("Phone usage", Color.parseColor("#666666")),
            new AdasDmsDTO("Smoking", Color.parseColor("#6b8abc")),
            new AdasDmsDTO("Driver Absence", Color.parseColor("#d568fb")),
            new AdasDmsDTO("Camera Blocking", Color.parseColor("#2ee0ca"))
    );

    /**
     * Ten entries. Several colours repeat across lists; for example, the first three match the
     * driver behaviour list.
     */
    public static final List<AdasDmsDTO> adasItems = Arrays.asList(
            new AdasDmsDTO("LDW Right", Color.parseColor("#2caffe")),
            new AdasDmsDTO("LDW Left", Color.parseColor("#544fc5")),
            new AdasDmsDTO("Safe Distance Alarm", Color.parseColor("#00e272")),
            new AdasDmsDTO("Front Vehicle Start", Color.parseColor("#fe6a35")),
            new AdasDmsDTO("Forward Proximity", Color.parseColor("#6b8abc")),
            new AdasDmsDTO("Forward Collision", Color.parseColor("#d568fb")),
            new AdasDmsDTO("Pedestrian Collision", Color.parseColor("#2ee0ca")),
            new AdasDmsDTO("Low Visibility", Color.parseColor("#fa4b42")),
            new AdasDmsDTO("ADAS Camera Blocking", Color.parseColor("#feb56a")),
            new AdasDmsDTO("Error Code", Color.parseColor("#91e8e1"))
    );

    /**
     * These titles are the ones PieChartMarkerView compares with a pie entry's key text.
     */
    public static final List<AdasDmsDTO> harshEventItems = Arrays.asList(
            new AdasDmsDTO("Harsh Acceleration", Color.parseColor("#eded0e")),
            new AdasDmsDTO("Harsh Braking", Color.parseColor("#ed4d31")),
            new AdasDmsDTO("Harsh Cornering", Color.parseColor("#25a9f5")),
            new AdasDmsDTO("Over Speed", Color.parseColor("#fe6a35"))
    );

    /**
     * The titles come from VehicleStatus.getUiValue once, at class load.
     */
    private static final List vehicleStatusItems = Arrays.asList(
            new AdasDmsDTO(VehicleStatus.RUNNING.getUiValue(), Color.parseColor("#63be77")),
            new AdasDmsDTO(VehicleStatus.IDLE.getUiValue(), Color.parseColor("#ffb20e")),
            new AdasDmsDTO(VehicleStatus.OVERSPEED.getUiValue(), Color.parseColor("#df6c1a")),
            new AdasDmsDTO(VehicleStatus.UNREACHABLE.getUiValue(), Color.parseColor("#2196f3")),
            new AdasDmsDTO(VehicleStatus.STOPPED.getUiValue(), Color.parseColor("#ee6464"))
    );

    /**
     * Returns the shared list itself, not a copy.
     */
    public final List getDriverBehaviorItems() {
        return driverBehaviorItems;
    }

    public final List getAdasItems() {
        return adasItems;
    }

    public final List getHarshEventItems() {
        return harshEventItems;
    }
}
