/*
 * Sends Firebase Analytics events for screens and user actions. Each static method builds a fresh
 * Bundle whose "user_id" is the user name PrefUtils currently holds, adds its own extra keys,
 * fetches the shared FirebaseAnalytics from BaseApplication.instance and logs one named event.
 * When that lookup gives null, the event is dropped without error, so callers never have to check
 * whether analytics is ready. The class keeps no state of its own: INSTANCE is built once in the
 * static initializer, and none of the methods read it.
 */
package com.renlavel.gps.tracker.util;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.renlavel.gps.tracker.BaseApplication;

public final class AnalyticsLogger {
   public static final AnalyticsLogger INSTANCE;

   /**
    * This and the other parameterless loggers differ only in the event name they send; each
    * carries the user name alone.
    */
   public static void logDownload() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      // A null FirebaseAnalytics means the event is lost, not queued for later.
      if (analytics != null) {
         analytics.logEvent("download", bundle);
      }
   }

   public static void logEmail() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("email", bundle);
      }
   }

   public static void logHomePage() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("home_page", bundle);
      }
   }

   public static void logKmPage() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("km_page", bundle);
      }
   }

   public static void logLivePage() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("live_page", bundle);
      }
   }

   /**
    * Puts the date and vehicle number under "history_date" and "vehicle_number" exactly as given,
    * so a null argument stores a null string in the bundle.
    */
   public static void logHistoryQuery(String selectedDate, String vehicleNumber) {
      Bundle bundle = new Bundle();
      bundle.putString("history_date", selectedDate);
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      bundle.putString("vehicle_number", vehicleNumber);
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("history_query", bundle);
      }
   }

   public static void logLogin() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("login", bundle);
      }
   }

   public static void logUnregister() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         // The event name "unRegister" is sent exactly as written, capital R included, so any
         // report that filters on it must use that spelling.
         analytics.logEvent("unRegister", bundle);
      }
   }

   public static void logAddressMapQuest() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("address_map_quest", bundle);
      }
   }

   /**
    * The caller's message goes under "error", next to the user name.
    */
   public static void logNetworkError(String errorMsg) {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      bundle.putString("error", errorMsg);
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("network_error", bundle);
      }
   }

   public static void logNotificationPage() {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("notification_page", bundle);
      }
   }

   /**
    * Same payload shape as logHistoryQuery, but the date goes under "report_date" and the event is
    * "report_page".
    */
   public static void logReportPage(String selectedDate, String vehicleNumber) {
      Bundle bundle = new Bundle();
      bundle.putString("report_date", selectedDate);
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      bundle.putString("vehicle_number", vehicleNumber);
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("report_page", bundle);
      }
   }

   /**
    * shareTime is stored with putLong under "share_time", the only numeric value any of these
    * events carries.
    */
   public static void logShare(long shareTime, String vehicleNumber) {
      Bundle bundle = new Bundle();
      bundle.putString("user_id", PrefUtils.companion.getUserName());
      bundle.putString("vehicle_number", vehicleNumber);
      bundle.putLong("share_time", shareTime);
      FirebaseAnalytics analytics = BaseApplication.instance.getFirebaseAnalytics();
      if (analytics != null) {
         analytics.logEvent("share", bundle);
      }
   }

   /**
    * Private, so no other instance can be built; every method is static.
    */
   private AnalyticsLogger() {
   }

   static {
      INSTANCE = new AnalyticsLogger();
   }
}
