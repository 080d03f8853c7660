/*
 * Names three geofence shapes and maps a shape's ordinal number to its drawable icon resource.
 */
package com.renlavel.gps.tracker.enums;

public enum GeoJsonTypes {
    CIRCLE,
    POLYGON,
    RECTANGLE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The int follows declaration order, so 0 is CIRCLE, 1 is POLYGON (shown with the polyline
         * drawable) and 2 is RECTANGLE. Any other number returns 0 rather than a resource id.
         */
        public final int getIcon(int type) {
            switch (type) {
                case 0:
                    return com.rytmap.gps.R.drawable.geofence_circle;
                case 1:
                    return com.rytmap.gps.R.drawable.geofence_polyline;
                case 2:
                    return com.rytmap.gps.R.drawable.geofence_rectangle;
                default:
                    return 0;

            }
        }
    }
}
