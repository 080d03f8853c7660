/*
 * Cluster renderer for VehicleData map markers. Each single marker takes its icon from its item
 * before it is drawn. Once drawn, the marker is tagged with that item, so code holding the Marker
 * can get the VehicleData back through getTag.
 */
package com.renlavel.gps.tracker.model;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

public final class VehicleDataCluster extends DefaultClusterRenderer<VehicleData> {
   public VehicleDataCluster( Context context,  GoogleMap map,  ClusterManager<VehicleData> clusterManager) {
      super(context, map, clusterManager);
   }

   @Override
   protected void onBeforeClusterItemRendered( VehicleData item,  MarkerOptions markerOptions) {
      markerOptions.icon(item.getIcon());
   }

   @Override
   protected void onClusterItemRendered( VehicleData clusterItem,  Marker marker) {
      marker.setTag(clusterItem);
      super.onClusterItemRendered(clusterItem, marker);
   }
}
