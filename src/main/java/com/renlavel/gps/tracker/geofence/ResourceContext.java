package com.renlavel.gps.tracker.geofence;

import android.content.res.Resources;

/**
 * What PlaceType.getBySpanishType needs from its caller: the resources its labels are read from
 * (an activity or context of the geofence screens gives them).
 */
public interface ResourceContext {
    Resources getResources();
}
