/*
 * Keeps the app's session, user and display settings in one private Android SharedPreferences
 * file, behind static methods on the outer class that forward to one Companion instance. The
 * constructor must run first. It opens the file and stores both the SharedPreferences and a single
 * shared Editor in static fields. Companion getters read through getPreferences(), and setters
 * write through getEditor() and save at once with commit, or with apply for the theme. Structured
 * values such as the profile settings, the vehicle alias map and the key-to-ouid map are stored as
 * Gson JSON text, and logout removes a fixed list of keys in one commit while the other keys keep
 * their values.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrefUtils {
    /**
     * Key for the client detail text. getClientDetail and setClientDetail both reach it through
     * getClientDetailKey(), so they always use the same key.
     */
    private static String clientDetailKey = "clientDetail";
    /**
     * The one Editor that every setter reuses. An Android editor collects puts and removes until
     * commit or apply, so anything pending on it is written by the next commit from any method. It
     * is null until a PrefUtils is constructed.
     */
    private static SharedPreferences.Editor editor = null;
    /**
     * Null until the constructor runs. While it is null, the null-checked getters throw
     * UninitializedPropertyAccessException instead of returning a default.
     */
    private static SharedPreferences pref = null;
    /**
     * Key for the role string. getRole, setRole and logout all read it through getRoleKey().
     */
    private static String roleKey = "role";
    /**
     * Key for the coin-user flag. isCoinUser, setCoinUser and logout all read it through
     * getCoinUserKey().
     */
    private static String coinUserKey = "coin_user";

    public static final Companion companion = new Companion(null);
    // Java callers name the companion in three ways; Kotlin and Java callers also call its
    // members on the class itself.
    public static final Companion Companion = companion;
    public static final Companion INSTANCE = companion;
    /**
     * Each static wrapper below calls the Companion method of the same name, so it has that
     * method's key, default and null rules. A PrefUtils must have been constructed before any of
     * them is called.
     */
    public static boolean isTodayPath() { return companion.isTodayPath(); }
    public static void setDataRestriction(String str) { companion.setDataRestriction(str); }
    public static boolean isTrafficView() { return companion.isTrafficView(); }
    public static void setDefaultActivityValue(String str) { companion.setDefaultActivityValue(str); }
    public static boolean isTransporterSave() { return companion.isTransporterSave(); }
    public static void setLockEnabled(String str, boolean z) { companion.setLockEnabled(str, z); }
    public static void setDownloadExcelInXlsx(boolean z) { companion.setDownloadExcelInXlsx(z); }
    public static boolean isVehicleNo() { return companion.isVehicleNo(); }
    public static void setFbToken(String str) { companion.setFbToken(str); }
    public static boolean isVibrateNotiEnabled() { return companion.isVibrateNotiEnabled(); }
    public static void setIndex(int i) { companion.setIndex(i); }
    public static boolean isVoiceNotiEnabled() { return companion.isVoiceNotiEnabled(); }
    public static void setAllClientSelected(boolean z) { companion.setAllClientSelected(z); }
    /**
     * Returns a newly parsed map on each call. Changing it does not change what is stored; new
     * content must go through setKeyAndOuids as JSON text.
     */
    public static Map<String, String> getKeysAndOuids() { return companion.getKeysAndOuids(); }
    public static void setAllTransporterSelected(boolean z) { companion.setAllTransporterSelected(z); }
    public static String getLanguage() { return companion.getLanguage(); }
    public static void setClustering(boolean z) { companion.setClustering(z); }
    public static String getRole() { return companion.getRole(); }
    public static void setIdle(boolean z) { companion.setIdle(z); }
    public static String getRootOwner() { return companion.getRootOwner(); }
    public static void setLiveMapAddLine(boolean z) { companion.setLiveMapAddLine(z); }
    /**
     * Returns the stored set itself, not a copy, or null when none is stored.
     */
    public static Set<String> getSelectedClientSet() { return companion.getSelectedClientSet(); }
    public static void setLiveMapAnimation(boolean z) { companion.setLiveMapAnimation(z); }
    public static Set<String> getSelectedOuidsForFilterReport() { return companion.getSelectedOuidsForFilterReport(); }
    public static void setLiveMapInfoWindow(boolean z) { companion.setLiveMapInfoWindow(z); }
    public static Set<String> getSelectedTransporterKeys() { return companion.getSelectedTransporterKeys(); }
    public static void setReportFilterPersist(boolean z) { companion.setReportFilterPersist(z); }
    public static String getThemeColorCode() { return companion.getThemeColorCode(); }
    public static void setSatelliteView(boolean z) { companion.setSatelliteView(z); }
    public static String getSaveTokenForHowen() { return companion.getSaveTokenForHowen(); }
    public static void setSatelliteViewOnHistory(boolean z) { companion.setSatelliteViewOnHistory(z); }
    public static String getSaveToken() { return companion.getSaveToken(); }
    public static void setSoundNotiEnabled(boolean z) { companion.setSoundNotiEnabled(z); }
    public static String getSaveTokenForStreamax() { return companion.getSaveTokenForStreamax(); }
    public static void setTodayPath(boolean z) { companion.setTodayPath(z); }
    public static String getTransporterId() { return companion.getTransporterId(); }
    public static void setTrafficView(boolean z) { companion.setTrafficView(z); }
    public static String getUserName() { return companion.getUserName(); }
    public static void setTransporterSave(boolean z) { companion.setTransporterSave(z); }
    public static String getUserPassword() { return companion.getUserPassword(); }
    public static void setTwelveHourTimeFormat(boolean z) { companion.setTwelveHourTimeFormat(z); }
    public static UserProfileSettingDTO getUserProfileSettingData() { return companion.getUserProfileSettingData(); }
    public static void setVehicleNo(boolean z) { companion.setVehicleNo(z); }
    public static String getUserTimezone() { return companion.getUserTimezone(); }
    public static void setVibrateNotiEnabled(boolean z) { companion.setVibrateNotiEnabled(z); }
    public static Map<String, String> getVehicleAliasMap() { return companion.getVehicleAliasMap(); }
    public static void setVoiceNotiEnabled(boolean z) { companion.setVoiceNotiEnabled(z); }
    public static String getSaveVehicleId() { return companion.getSaveVehicleId(); }
    public static void setKeyAndOuids(String str) { companion.setKeyAndOuids(str); }
    public static boolean isLockEnabled(String str) { return companion.isLockEnabled(str); }
    public static void setLanguage(String str) { companion.setLanguage(str); }
    /**
     * Removes the session keys in a single commit. isLoggedIn is false afterwards, and keys not in
     * logout's list, such as the language, keep their values.
     */
    public static void logout() { companion.logout(); }
    public static boolean isIdle() { return companion.isIdle(); }
    public static void setRole(String str) { companion.setRole(str); }
    public static String getAccessToken() { return companion.getAccessToken(); }
    public static boolean isNotificationEnabled() { return companion.isNotificationEnabled(); }
    public static void setRootOwner(String str) { companion.setRootOwner(str); }
    public static Set<String> getAnnouncementIds() { return companion.getAnnouncementIds(); }
    public static boolean isSortEnabled() { return companion.isSortEnabled(); }
    public static void setSelectedClientSet(Set set) { companion.setSelectedClientSet(set); }
    public static Set<String> getAuthorities() { return companion.getAuthorities(); }
    public static boolean isLoggedIn() { return companion.isLoggedIn(); }
    public static void setSelectedOuidsForFilterReport(Set set) { companion.setSelectedOuidsForFilterReport(set); }
    public static String getAwsAccessKey() { return companion.getAwsAccessKey(); }
    public static boolean isZoomInEnabled() { return companion.isZoomInEnabled(); }
    public static void setSelectedTransporterKeys(Set set) { companion.setSelectedTransporterKeys(set); }
    public static String getAwsSecretKey() { return companion.getAwsSecretKey(); }
    public static void clearSelectedGeofenceData() { companion.clearSelectedGeofenceData(); }
    public static void setThemeColorCode(String str) { companion.setThemeColorCode(str); }
    public static String getClientDetail() { return companion.getClientDetail(); }
    public static void clearSelectedOuids() { companion.clearSelectedOuids(); }
    public static void setTotalVehicle(int i) { companion.setTotalVehicle(i); }
    public static List<ClientTransporterData> getClientTransporterData() { return companion.getClientTransporterData(); }
    /** The clients (getClientTransporterData) as the coin filter names them. */
    public static List<ClientTransporterData> getClientList() { return companion.getClientTransporterData(); }
    public static void clearSelectedOuidsForFilterReport() { companion.clearSelectedOuidsForFilterReport(); }
    public static void setTransporterId(String str) { companion.setTransporterId(str); }
    public static boolean isCoinUser() { return companion.isCoinUser(); }
    public static void setContactEmail(String str) { companion.setContactEmail(str); }
    public static void setAuthorities(Set set) { companion.setAuthorities(set); }
    public static String getCurrentDate() { return companion.getCurrentDate(); }
    public static void setContactNo(String str) { companion.setContactNo(str); }
    public static void setLoggedIn(boolean z) { companion.setLoggedIn(z); }
    public static String getDataRestriction() { return companion.getDataRestriction(); }
    public static void setCurrentDate(String currentDate) { companion.setCurrentDate(currentDate); }
    public static void setUserName(String str) { companion.setUserName(str); }
    public static String getDefaultActivityValue() { return companion.getDefaultActivityValue(); }
    public static void setImageUrl(String str) { companion.setImageUrl(str); }
    public static void setUserPassword(String str) { companion.setUserPassword(str); }
    public static boolean isDownloadExcelInXlsx() { return companion.isDownloadExcelInXlsx(); }
    public static void setTheme(String theme) { companion.setTheme(theme); }
    public static void setUserProfileData(String str) { companion.setUserProfileData(str); }
    public static String getContactEmail() { return companion.getContactEmail(); }
    public static void setSaveTokenForHowen(String str) { companion.setSaveTokenForHowen(str); }
    public static void setUserProfileSettingData(UserProfileSettingDTO userProfileSettingDTO) { companion.setUserProfileSettingData(userProfileSettingDTO); }
    public static String getContactNo() { return companion.getContactNo(); }
    public static void setSaveToken(String str) { companion.setSaveToken(str); }
    public static void setUserTimezone(String str) { companion.setUserTimezone(str); }
    public static int getIndex() { return companion.getIndex(); }
    public static void setSaveTokenForStreamax(String str) { companion.setSaveTokenForStreamax(str); }
    public static void setNotificationEnabled(boolean z) { companion.setNotificationEnabled(z); }
    public static boolean isAllClientSelected() { return companion.isAllClientSelected(); }
    public static void setVehicleAliasMap(Map map) { companion.setVehicleAliasMap(map); }
    public static void setSortEnabled(boolean z) { companion.setSortEnabled(z); }
    public static boolean isAllTransporterSelected() { return companion.isAllTransporterSelected(); }
    public static void setSaveVehicleId(String str) { companion.setSaveVehicleId(str); }
    // The add-vehicle wizard's names: the saved vehicle's id is also its ouid and its key; the
    // saved transporter's id is the owner of the access roles; vehicle numbers map to ouids.
    public static String getOuid() { return companion.getSaveVehicleId(); }
    public static String getVehicleKey() { return companion.getSaveVehicleId(); }
    public static void setVehicleKey(String str) { companion.setSaveVehicleId(str); }
    /**
     * Writes to the transporterId key. getTransporterId and getAccessOwnerId then return this
     * value, or an empty string if null was passed, because a null put removes the key.
     */
    public static void setIsTVDSet(String str) { companion.setTransporterId(str); }
    public static String getAccessOwnerId() { return companion.getTransporterId(); }
    /**
     * Reads user_name, so it returns "none" before any user name is saved and again after logout.
     */
    public static String getUserId() { return companion.getUserName(); }
    /**
     * Parses the keyAndOuid JSON and returns an empty map when nothing is stored.
     */
    public static Map<String, String> getTransporterMap() { return companion.getKeysAndOuids(); }
    /**
     * Returns the selected client set, or null when none is stored or after logout.
     */
    public static Set<String> privilegeClients() { return companion.getSelectedClientSet(); }
    public static void setZoomInEnabled(boolean z) { companion.setZoomInEnabled(z); }
    public static boolean isClustering() { return companion.isClustering(); }
    public static void setSaveVehicleNo(String str) { companion.setSaveVehicleNo(str); }
    public static boolean isLiveMapAddLine() { return companion.isLiveMapAddLine(); }
    public static void setAccessToken(String token) { companion.setAccessToken(token); }
    public static boolean isLiveMapAnimation() { return companion.isLiveMapAnimation(); }
    public static void setAnnouncementIds(Set set) { companion.setAnnouncementIds(set); }
    public static boolean isLiveMapInfoWindow() { return companion.isLiveMapInfoWindow(); }
    public static void setAwsAccessKey(String value) { companion.setAwsAccessKey(value); }
    public static boolean isReportFilterPersist() { return companion.isReportFilterPersist(); }
    public static void setAwsSecretKey(String value) { companion.setAwsSecretKey(value); }
    public static boolean isSatelliteView() { return companion.isSatelliteView(); }
    public static void setClientDetail(String clientDetailString) { companion.setClientDetail(clientDetailString); }
    public static boolean isSatelliteViewOnHistory() { return companion.isSatelliteViewOnHistory(); }
    public static void setClientTransporterData(String str) { companion.setClientTransporterData(str); }
    public static boolean isSoundNotiEnabled() { return companion.isSoundNotiEnabled(); }
    public static void setCoinUser(boolean z) { companion.setCoinUser(z); }
    // The names other screens read the same stored values by.
    public static boolean isCustomDateFormat() { return isTwelveHourTimeFormat(); }
    public static boolean isDateFormatEnabled() { return isTwelveHourTimeFormat(); }
    public static boolean isDateReformatEnabled() { return isTwelveHourTimeFormat(); }
    public static boolean isTimeConversionEnabled() { return isTwelveHourTimeFormat(); }
    public static boolean reformatDates() { return isTwelveHourTimeFormat(); }
    public static boolean shouldReformatDate() { return isTwelveHourTimeFormat(); }
    public static boolean shouldReformatDates() { return isTwelveHourTimeFormat(); }
    public static boolean isClusteringEnabled() { return isClustering(); }
    /**
     * Reads the satellite view flag, which is false until set and after logout.
     */
    public static boolean isHybridMap() { return isSatelliteView(); }
    /**
     * Reads the isZoomInEnable flag, which is false until set.
     */
    public static boolean isHighZoomEnabled() { return isZoomInEnabled(); }
    /**
     * Reads the isliveMapAnimation flag, which is true when the flag was never written.
     */
    public static boolean isLiveQueueEnabled() { return isLiveMapAnimation(); }
    /**
     * Reads the isVehicleNo flag, which is true when the flag was never written.
     */
    public static boolean isShowVehicleLabels() { return isVehicleNo(); }
    /**
     * Reads the "is idle" flag, which is false until set.
     */
    public static boolean isIdleMarkerEnabled() { return isIdle(); }
    /**
     * Both map names return the same parse of the keyAndOuid JSON as getKeysAndOuids.
     */
    public static Map<String, String> getVehicleIdMap() { return getKeysAndOuids(); }
    public static Map<String, String> getOuidMap() { return getKeysAndOuids(); }
    /**
     * Each token alias returns the same stored string as the getter it calls, or null when that
     * token was never saved or logout removed it.
     */
    public static String getStreamaxToken() { return getSaveTokenForStreamax(); }
    public static String getToken() { return getSaveTokenForHowen(); }
    public static String getAuthToken() { return getSaveTokenForHowen(); }
    /**
     * Writes saveVehicleId, so getOuid, getVehicleKey and getSaveVehicleId all return this value
     * afterwards.
     */
    public static void setSelectedVehicle(String str) { setSaveVehicleId(str); }
    /**
     * Defaults to true when never set. logout does not remove this key, so the value survives a
     * logout.
     */
    public static boolean isLiveAutoRefresh() { return companion.isLiveAutoRefresh(); }
    public static void setLiveAutoRefresh(boolean z) { companion.setLiveAutoRefresh(z); }
    public static final String getCoinUserKey() {
        return coinUserKey;
    }

    public static final String getClientDetailKey() {
        return clientDetailKey;
    }

    /**
     * Returns the shared Editor, or null before construction. The Companion calls this on every
     * access, so an editor from a later construction is picked up at once.
     */
    public static final SharedPreferences.Editor getEditor() {
        return editor;
    }

    /**
     * Returns the open preferences, or null before any PrefUtils has been constructed.
     */
    public static final SharedPreferences getPreferences() {
        return pref;
    }

    public static final String getRoleKey() {
        return roleKey;
    }

    /**
     * The date aliases above go through this method, so all of them share the
     * isTweleveHourTimeFormat key.
     */
    public static final boolean isTwelveHourTimeFormat() {
        return companion.isTwelveHourTimeFormat();
    }

    /**
     * Opens the preferences file and publishes it, together with a fresh Editor, in the static
     * fields that every Companion method reads. Each construction replaces both fields. Android
     * returns the same SharedPreferences object for the same name within a process, so data that
     * was already stored stays visible.
     */
    public PrefUtils(Context context) {
        // Throws if context is null, before any static field is touched.
        Intrinsics.checkNotNullParameter(context, "context");

        // MODE_PRIVATE limits the file to this app. Every key in this class lives in this one
        // file.
        SharedPreferences pref = context.getSharedPreferences("wedding_pref", Context.MODE_PRIVATE);
        // Throws if Android returned no preferences object, so the static field is not set to null
        // here.
        Intrinsics.checkNotNullExpressionValue(pref, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        PrefUtils.pref = pref;
        SharedPreferences sharedPreferences = PrefUtils.pref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            sharedPreferences = null;
        }

        // This editor becomes the single shared one. Puts from every setter queue on it until some
        // commit or apply writes them.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "pref.edit()");
        PrefUtils.editor = edit;
        SharedPreferences.Editor editor = PrefUtils.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            editor = null;
        }
        // Commits the fresh editor while it has no pending edits; the boolean result is not used.
        editor.commit();
    }

    /**
     * Holds every read and write. It keeps no state of its own and fetches the preferences and
     * editor through the outer static getters on each call.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The outer class builds its single instance through this overload by passing null for the
         * marker. It simply delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * False when unset. logout removes the "today path" key, so the flag reads false again
         * afterwards.
         */
        public final boolean isTodayPath() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("today path", false);
        }

        /**
         * A null argument removes the key, so getDataRestriction then returns null. logout leaves
         * this key in place.
         */
        public final void setDataRestriction(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("dataRestriction", str).commit();
        }

        /**
         * False when unset. The same "traffic view" key is written by setTrafficView and removed
         * by logout.
         */
        public final boolean isTrafficView() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("traffic view", false);
        }

        /**
         * getDefaultActivityValue falls back to "dashboard" when this key is absent. A null
         * argument removes the key, which brings that fallback back. logout keeps this key.
         */
        public final void setDefaultActivityValue(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("defaultActivityValue", str).commit();
        }

        /**
         * False when unset or after logout, since logout removes isTransporterSave.
         */
        public final boolean isTransporterSave() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isTransporterSave", false);
        }

        /**
         * Builds a separate key for each id by appending it to "isLockEnable". For example, id
         * "42" gives the key "isLockEnable42". A null id throws before anything is queued. logout
         * removes none of these keys.
         */
        public final void setLockEnabled(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, "id");
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            // Only queues the change. The commit below, made through a second getEditor() call on
            // the same shared editor, writes it along with anything else pending.
            editor.putBoolean("isLockEnable" + str, z);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * The key text must match setTwelveHourTimeFormat and logout exactly. If it were renamed,
         * values already saved would no longer be found and the flag would read false.
         */
        public final boolean isTwelveHourTimeFormat() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isTweleveHourTimeFormat", false);
        }

        /**
         * isDownloadExcelInXlsx reads the same key with a default of false. logout removes it.
         */
        public final void setDownloadExcelInXlsx(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("downloadExcel_in_xlsx", z).commit();
        }

        /**
         * Defaults to true, so a user who never changed the setting reads true.
         */
        public final boolean isVehicleNo() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isVehicleNo", true);
        }

        /**
         * Stored under FB_Token. logout does not remove this key, so it survives sign-out.
         */
        public final void setFbToken(String str) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("FB_Token", str);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Defaults to true. Because logout removes the key, the flag reads true again after logout
         * even if it had been turned off.
         */
        public final boolean isVibrateNotiEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isVibrateNotiEnable", true);
        }

        /**
         * getIndex returns 0 when this key is absent. logout keeps it.
         */
        public final void setIndex(int i) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putInt("index", i);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Defaults to false, unlike the sound and vibrate flags, which default to true.
         */
        public final boolean isVoiceNotiEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isVoiceNotiEnable", false);
        }

        /**
         * isAllClientSelected defaults to true. After logout removes the key, it reads true again.
         */
        public final void setAllClientSelected(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isAllClientSelected", z).commit();
        }

        /**
         * Parses the JSON object stored under keyAndOuid into a map of strings. When the key is
         * absent, the "{}" default gives an empty map. For example, stored text {"K1":"O1"} gives
         * a one-entry map from K1 to O1.
         */
        public final Map<String, String> getKeysAndOuids() {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
            // Map<String, String> rather than a raw map.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            Object fromJson = gson.fromJson(sharedPreferences.getString("keyAndOuid", "{}"), type);
            // Throws if parsing produced null, for example when the stored text is the JSON
            // literal null.
            Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(pref.getSt…AND_OUID, \"{}\"), mapType)");
            return (Map) fromJson;
        }

        /**
         * isAllTransporterSelected defaults to true, so after logout it reads true again.
         */
        public final void setAllTransporterSelected(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isAllTransporterSelected", z).commit();
        }

        /**
         * Defaults to "en". logout keeps language_key, so the chosen language outlives a session.
         */
        public final String getLanguage() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("language_key", "en");
        }

        /**
         * isClustering defaults to true. logout removes the key, which returns the flag to true.
         */
        public final void setClustering(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isClustering", z).commit();
        }

        /**
         * Never returns null. String.valueOf of the "" default gives an empty string when no role
         * is stored, such as after logout.
         */
        public final String getRole() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString(getRoleKey(), ""));
        }

        /**
         * The key contains a space. isIdle and logout use the same literal text.
         */
        public final void setIdle(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("is idle", z).commit();
        }

        /**
         * Returns null when unset. logout keeps the root owner key.
         */
        public final String getRootOwner() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("root owner", null);
        }

        /**
         * isLiveMapAddLine defaults to true, so removing the key in logout restores true.
         */
        public final void setLiveMapAddLine(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isLiveMapAddLine", z).commit();
        }

        /**
         * Returns the preferences' own set instance, or null when absent. Android's contract
         * forbids changing that instance, and setSelectedClientSet removes the key before putting,
         * so a changed set still gets written.
         */
        public final Set<String> getSelectedClientSet() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("selectedclientSet", null);
        }

        /**
         * The key starts with a lowercase "isl". isLiveMapAnimation and logout use the same
         * spelling.
         */
        public final void setLiveMapAnimation(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isliveMapAnimation", z).commit();
        }

        /**
         * Null when absent, after clearSelectedOuidsForFilterReport, or after logout.
         */
        public final Set<String> getSelectedOuidsForFilterReport() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("SelectedOuidsForFilterReport", null);
        }

        /**
         * isLiveMapInfoWindow defaults to false. logout removes the key.
         */
        public final void setLiveMapInfoWindow(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("live map info window", z).commit();
        }

        /**
         * Null when absent. logout removes isAllTransporterSelected but leaves this set in place.
         */
        public final Set<String> getSelectedTransporterKeys() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("selectedTransporterKey", null);
        }

        /**
         * isReportFilterPersist defaults to false, and logout removes the key.
         */
        public final void setReportFilterPersist(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("ReportFilterPersist", z).commit();
        }

        /**
         * Returns an empty string, never null, when no colour code is stored. logout keeps this
         * key.
         */
        public final String getThemeColorCode() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("theme color code", ""));
        }

        /**
         * isSatelliteView and the isHybridMap alias read this key with a default of false.
         */
        public final void setSatelliteView(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("satellite view", z).commit();
        }

        /**
         * Null when the token was never saved. logout removes it in its chained removal step.
         */
        public final String getSaveTokenForHowen() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveTokenForHowen", null);
        }

        /**
         * A separate flag from the live-map satellite view, read with a default of false.
         */
        public final void setSatelliteViewOnHistory(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("satellite view on history", z).commit();
        }

        /**
         * Null when unset. logout removes saveToken.
         */
        public final String getSaveToken() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveToken", null);
        }

        /**
         * isSoundNotiEnabled defaults to true, and logout removes the key, so it reads true again
         * afterwards.
         */
        public final void setSoundNotiEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isSoundNotiEnable", z).commit();
        }

        /**
         * Null when unset. logout removes it in the same chain as the other tokens.
         */
        public final String getSaveTokenForStreamax() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveTokenForStreamax", null);
        }

        /**
         * Writes the same "today path" key that isTodayPath reads.
         */
        public final void setTodayPath(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("today path", z).commit();
        }

        /**
         * Returns an empty string when absent, never null, because of the "" default and
         * String.valueOf.
         */
        public final String getTransporterId() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("transporterId", ""));
        }

        /**
         * Writes the "traffic view" key. isTrafficView reads it with a default of false.
         */
        public final void setTrafficView(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("traffic view", z).commit();
        }

        /**
         * Falls back to "none" rather than null. Both setUserName(null) and logout remove the key,
         * so both lead to "none".
         */
        public final String getUserName() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("user_name", "none");
        }

        /**
         * Writes the isTransporterSave flag that isTransporterSave reads.
         */
        public final void setTransporterSave(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isTransporterSave", z).commit();
        }

        /**
         * Null when unset. logout removes user_password.
         */
        public final String getUserPassword() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("user_password", null);
        }

        /**
         * Every date alias on the outer class reads the key this writes.
         */
        public final void setTwelveHourTimeFormat(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isTweleveHourTimeFormat", z).commit();
        }

        /**
         * Parses the JSON under "user profile setting Data" into a new object on each call. When
         * the key is absent, Gson gets null and returns null. Changes to the returned object are
         * not saved unless passed back to setUserProfileSettingData.
         */
        public final UserProfileSettingDTO getUserProfileSettingData() {
            Gson gson = new Gson();
            Type type = new TypeToken<UserProfileSettingDTO>() {
            }.getType();
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            // logout removes user_profile_data, which is a different key, so this value survives
            // logout.
            return (UserProfileSettingDTO) gson.fromJson(sharedPreferences.getString("user profile setting Data", null), type);
        }

        /**
         * Writes the isVehicleNo flag, which isVehicleNo and isShowVehicleLabels read.
         */
        public final void setVehicleNo(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isVehicleNo", z).commit();
        }

        /**
         * Defaults to "UTC". After logout, or after setUserTimezone(null), it returns "UTC".
         */
        public final String getUserTimezone() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("user timezone", "UTC");
        }

        /**
         * Writes the flag that isVibrateNotiEnabled reads with a default of true.
         */
        public final void setVibrateNotiEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isVibrateNotiEnable", z).commit();
        }

        /**
         * Returns Kotlin's read-only empty map when no JSON is stored, so callers cannot add to
         * that result. Otherwise it parses a new map on each call. logout keeps vehicle_data.
         */
        public final Map<String, String> getVehicleAliasMap() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            String string = sharedPreferences.getString("vehicle_data", null);
            if (string == null) return MapsKt.emptyMap();
            // The wildcard in the type token is Kotlin's variance form. Gson still builds a map
            // whose values are strings.
            Object fromJson = new Gson().fromJson(string, new TypeToken<Map<String, ? extends String>>() {
            }.getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(json, ob…ring, String>>() {}.type)");
            return (Map) fromJson;
        }

        /**
         * Writes the flag that isVoiceNotiEnabled reads with a default of false.
         */
        public final void setVoiceNotiEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isVoiceNotiEnable", z).commit();
        }

        /**
         * Null when unset or after logout. The outer getOuid and getVehicleKey aliases return this
         * same value.
         */
        public final String getSaveVehicleId() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveVehicleId", null);
        }

        /**
         * Stores the text as given, without parsing it. It must be a JSON object of string values,
         * such as {"a":"b"}, or getKeysAndOuids throws when it parses the text.
         */
        public final void setKeyAndOuids(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("keyAndOuid", str).commit();
        }

        /**
         * False for any id that has no stored flag. A null id throws before the read.
         */
        public final boolean isLockEnabled(String str) {
            Intrinsics.checkNotNullParameter(str, "id");
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isLockEnable" + str, false);
        }

        /**
         * A null language throws, so this setter cannot remove the key. getLanguage keeps
         * returning a real value.
         */
        public final void setLanguage(String str) {
            Intrinsics.checkNotNullParameter(str, "language");
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("language_key", str).commit();
        }

        /**
         * Queues removal of each session key on the shared editor. The single commit at the end
         * writes all of them together. Keys that are not named here keep their values, such as
         * language_key, theme, theme color code, vehicle_data, FB_Token and the per-id lock flags.
         */
        public final void logout() {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            // Once this removal is committed, isLoggedIn falls back to false.
            editor.remove("islogin");
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor3 = null;
            }
            editor3.remove("selected_ouids");
            SharedPreferences.Editor editor4 = getEditor();
            if (editor4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor4 = null;
            }
            editor4.remove("selectedGeofenceData");
            SharedPreferences.Editor editor5 = getEditor();
            if (editor5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor5 = null;
            }
            editor5.remove("user_name");
            SharedPreferences.Editor editor6 = getEditor();
            if (editor6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor6 = null;
            }
            // Removing this key makes isNotificationEnabled read its default of true again.
            editor6.remove("isNotificationEnable");
            SharedPreferences.Editor editor7 = getEditor();
            if (editor7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor7 = null;
            }
            editor7.remove("access_token");
            SharedPreferences.Editor editor8 = getEditor();
            if (editor8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor8 = null;
            }
            editor8.remove("isSoundNotiEnable");
            SharedPreferences.Editor editor9 = getEditor();
            if (editor9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor9 = null;
            }
            editor9.remove("isVibrateNotiEnable");
            SharedPreferences.Editor editor10 = getEditor();
            if (editor10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor10 = null;
            }
            editor10.remove("isVoiceNotiEnable");
            SharedPreferences.Editor editor11 = getEditor();
            if (editor11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor11 = null;
            }
            // After this removal, getClientTransporterData returns null until new data is saved.
            editor11.remove("clientTransporter");
            SharedPreferences.Editor editor12 = getEditor();
            if (editor12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor12 = null;
            }
            // Clears the selected client set, so getSelectedClientSet and privilegeClients return
            // null. isAllClientSelected goes back to true once its key is removed just below.
            editor12.remove("selectedclientSet");
            SharedPreferences.Editor editor13 = getEditor();
            if (editor13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor13 = null;
            }
            editor13.remove("isAllClientSelected");
            SharedPreferences.Editor editor14 = getEditor();
            if (editor14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor14 = null;
            }
            editor14.remove("isAllTransporterSelected");
            SharedPreferences.Editor editor15 = getEditor();
            if (editor15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor15 = null;
            }
            editor15.remove("SelectedOuidsForFilterReport");
            SharedPreferences.Editor editor16 = getEditor();
            if (editor16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor16 = null;
            }
            editor16.remove("keyAndOuid");
            SharedPreferences.Editor editor17 = getEditor();
            if (editor17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor17 = null;
            }
            editor17.remove("isLiveMapAddLine");
            SharedPreferences.Editor editor18 = getEditor();
            if (editor18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor18 = null;
            }
            editor18.remove("ReportFilterPersist");
            SharedPreferences.Editor editor19 = getEditor();
            if (editor19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor19 = null;
            }
            editor19.remove("totalVehicle");
            SharedPreferences.Editor editor20 = getEditor();
            if (editor20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor20 = null;
            }
            editor20.remove("isClustering");
            SharedPreferences.Editor editor21 = getEditor();
            if (editor21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor21 = null;
            }
            editor21.remove("isliveMapAnimation");
            SharedPreferences.Editor editor22 = getEditor();
            if (editor22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor22 = null;
            }
            editor22.remove("downloadExcel_in_xlsx");
            SharedPreferences.Editor editor23 = getEditor();
            if (editor23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor23 = null;
            }
            // The stored password is removed here along with the tokens below.
            editor23.remove("user_password");
            SharedPreferences.Editor editor24 = getEditor();
            if (editor24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor24 = null;
            }
            editor24.remove("vehiclelist");
            SharedPreferences.Editor editor25 = getEditor();
            if (editor25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor25 = null;
            }
            editor25.remove("user_profile_data");
            SharedPreferences.Editor editor26 = getEditor();
            if (editor26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor26 = null;
            }
            editor26.remove("authorities");
            SharedPreferences.Editor editor27 = getEditor();
            if (editor27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor27 = null;
            }
            editor27.remove("isZoomInEnable");
            SharedPreferences.Editor editor28 = getEditor();
            if (editor28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor28 = null;
            }
            // Removes the twelve-hour flag, which returns every date alias to false.
            editor28.remove("isTweleveHourTimeFormat");
            SharedPreferences.Editor editor29 = getEditor();
            if (editor29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor29 = null;
            }
            editor29.remove("user timezone");
            SharedPreferences.Editor editor30 = getEditor();
            if (editor30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor30 = null;
            }
            editor30.remove("live map info window");
            SharedPreferences.Editor editor31 = getEditor();
            if (editor31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor31 = null;
            }
            editor31.remove("satellite view");
            SharedPreferences.Editor editor32 = getEditor();
            if (editor32 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor32 = null;
            }
            editor32.remove("satellite view on history");
            SharedPreferences.Editor editor33 = getEditor();
            if (editor33 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor33 = null;
            }
            editor33.remove("traffic view");
            SharedPreferences.Editor editor34 = getEditor();
            if (editor34 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor34 = null;
            }
            // Uses the same key getter as isCoinUser, so the coin flag reads false after logout.
            editor34.remove(getCoinUserKey());
            SharedPreferences.Editor editor35 = getEditor();
            if (editor35 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor35 = null;
            }
            editor35.remove("isTransporterSave");
            SharedPreferences.Editor editor36 = getEditor();
            if (editor36 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor36 = null;
            }
            editor36.remove("saveVehicleId");
            SharedPreferences.Editor editor37 = getEditor();
            if (editor37 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor37 = null;
            }
            editor37.remove("today path");
            SharedPreferences.Editor editor38 = getEditor();
            if (editor38 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor38 = null;
            }
            editor38.remove("is idle");
            SharedPreferences.Editor editor39 = getEditor();
            if (editor39 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor39 = null;
            }
            editor39.remove("saveToken");
            SharedPreferences.Editor editor40 = getEditor();
            if (editor40 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor40 = null;
            }
            // Editor methods return the same editor, so this chain queues six more removals on it.
            // The role removal makes getRole return an empty string, and the transporterId removal
            // does the same for getTransporterId.
            editor40.remove("saveTokenForHowen").remove("saveTokenForStreamax").remove("AwsAccessKey").remove("AwsSecretKey").remove(getRoleKey()).remove("transporterId");
            SharedPreferences.Editor editor41 = getEditor();
            if (editor41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor41 = null;
            }
            editor41.remove("saveVehicleNo");
            SharedPreferences.Editor editor42 = getEditor();
            if (editor42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            } else {
                editor2 = editor42;
            }
            // This one commit writes every removal queued above, and anything else pending on the
            // shared editor, in a single write.
            editor2.commit();
        }

        /**
         * False when unset or after logout. isIdleMarkerEnabled returns this same value.
         */
        public final boolean isIdle() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("is idle", false);
        }

        /**
         * A null role throws before anything is queued. The key comes from getRoleKey(), so
         * getRole and logout see the same entry.
         */
        public final void setRole(String str) {
            Intrinsics.checkNotNullParameter(str, "roleString");
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString(getRoleKey(), str);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Returns the value exactly as stored, including the "Bearer " prefix added by
         * setAccessToken. It returns an empty string when absent, never null.
         */
        public final String getAccessToken() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("access_token", ""));
        }

        /**
         * Defaults to true. logout removes the key, so notifications read as enabled after
         * sign-out.
         */
        public final boolean isNotificationEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isNotificationEnable", true);
        }

        /**
         * A null argument removes the key, and getRootOwner then returns null.
         */
        public final void setRootOwner(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("root owner", str).commit();
        }

        /**
         * Returns a new mutable copy of the stored set, so callers may edit it without touching
         * the preferences' own instance. It returns null when nothing is stored.
         */
        public final Set<String> getAnnouncementIds() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            Set stringSet = sharedPreferences.getStringSet("announcementsIds", null);
            return stringSet != null ? CollectionsKt.toMutableSet(stringSet) : null;
        }

        /**
         * Defaults to true. logout does not remove isSortEnable.
         */
        public final boolean isSortEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isSortEnable", true);
        }

        /**
         * Removes and commits first, then puts the new set and commits again, which is two writes.
         * Because the key has just been removed, the put counts as a change even when the set
         * equals the stored one, such as one the caller got from getSelectedClientSet and edited.
         * A null set makes the put remove the key.
         */
        public final void setSelectedClientSet(Set set) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.remove("selectedclientSet").commit();
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.putStringSet("selectedclientSet", set).commit();
        }

        /**
         * Returns the stored set itself, or null when absent. logout removes the authorities key.
         */
        public final Set<String> getAuthorities() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("authorities", null);
        }

        /**
         * False until setLoggedIn(true), and false again once logout removes islogin.
         */
        public final boolean isLoggedIn() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("islogin", false);
        }

        /**
         * Puts directly, without the remove-then-put step the client and transporter sets use. It
         * is written by a single commit.
         */
        public final void setSelectedOuidsForFilterReport(Set set) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putStringSet("SelectedOuidsForFilterReport", set);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Null when unset. logout removes this key in its chained step.
         */
        public final String getAwsAccessKey() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("AwsAccessKey", null);
        }

        /**
         * Defaults to false. logout removes isZoomInEnable.
         */
        public final boolean isZoomInEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isZoomInEnable", false);
        }

        /**
         * Follows the same remove, commit, put, commit order as setSelectedClientSet, so a set
         * equal to the stored one is still recorded as a change.
         */
        public final void setSelectedTransporterKeys(Set set) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.remove("selectedTransporterKey").commit();
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor3 = null;
            }
            editor3.putStringSet("selectedTransporterKey", set);
            SharedPreferences.Editor editor4 = getEditor();
            if (editor4 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor4;

            editor2.commit();
        }

        /**
         * Null when unset. It is removed in the same logout chain as the access key.
         */
        public final String getAwsSecretKey() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("AwsSecretKey", null);
        }

        /**
         * Removes the same selectedGeofenceData key that logout removes, as a single committed
         * write.
         */
        public final void clearSelectedGeofenceData() {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.remove("selectedGeofenceData");
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * A null argument removes the key, and getThemeColorCode then returns an empty string.
         */
        public final void setThemeColorCode(String str) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("theme color code", str);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Returns an empty string, never null, when absent. logout does not remove clientDetail.
         */
        public final String getClientDetail() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString(getClientDetailKey(), ""));
        }

        /**
         * Removes selected_ouids, the same key logout clears, and commits on its own.
         */
        public final void clearSelectedOuids() {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.remove("selected_ouids");
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * logout removes totalVehicle along with the other session keys.
         */
        public final void setTotalVehicle(int i) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putInt("totalVehicle", i).commit();
        }

        /**
         * Parses the JSON array under clientTransporter into a new list on each call. It returns
         * null when the key is absent, which is always the case after logout.
         */
        public final List<ClientTransporterData> getClientTransporterData() {
            Gson gson = new Gson();
            Type type = new TypeToken<List<ClientTransporterData>>() {
            }.getType();
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return (List) gson.fromJson(sharedPreferences.getString("clientTransporter", null), type);
        }

        /**
         * Removes and commits in one chain. Afterwards, getSelectedOuidsForFilterReport returns
         * null.
         */
        public final void clearSelectedOuidsForFilterReport() {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.remove("SelectedOuidsForFilterReport").commit();
        }

        /**
         * A null argument removes the key, after which getTransporterId returns an empty string.
         */
        public final void setTransporterId(String str) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("transporterId", str);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * False when unset or after logout. It reads the key through getCoinUserKey(), like
         * setCoinUser does.
         */
        public final boolean isCoinUser() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean(getCoinUserKey(), false);
        }

        /**
         * getContactEmail returns an empty string when this key is absent. logout keeps
         * contact_email.
         */
        public final void setContactEmail(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("contact_email", str).commit();
        }

        /**
         * Stores the given set. A null set removes the key, and getAuthorities then returns null.
         */
        public final void setAuthorities(Set set) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putStringSet("authorities", set).commit();
        }

        /**
         * Returns an empty string, never null, when no date is stored. logout does not remove
         * currentDate.
         */
        public final String getCurrentDate() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("currentDate", ""));
        }

        /**
         * getContactNo returns an empty string when this key is absent. logout keeps contact_no.
         */
        public final void setContactNo(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("contact_no", str).commit();
        }

        /**
         * This is the only setter shown for islogin. logout removes the key rather than storing
         * false.
         */
        public final void setLoggedIn(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("islogin", z);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Null when unset or after setDataRestriction(null).
         */
        public final String getDataRestriction() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("dataRestriction", null);
        }

        /**
         * A null date throws, so this setter never removes the key.
         */
        public final void setCurrentDate(String currentDate) {
            Intrinsics.checkNotNullParameter(currentDate, "currentDate");
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("currentDate", currentDate);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * A null name removes the key, and getUserName then returns "none".
         */
        public final void setUserName(String str) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user_name", str);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Defaults to "dashboard" when no value is stored.
         */
        public final String getDefaultActivityValue() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("defaultActivityValue", "dashboard");
        }

        /**
         * logout keeps image_url.
         */
        public final void setImageUrl(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("image_url", str).commit();
        }

        /**
         * Writes the key that getUserPassword reads and that logout removes.
         */
        public final void setUserPassword(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user_password", str).commit();
        }

        /**
         * False when unset or after logout.
         */
        public final boolean isDownloadExcelInXlsx() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("downloadExcel_in_xlsx", false);
        }

        /**
         * Uses apply instead of commit. The in-memory value changes at once and the disk write
         * happens in the background, and any other edits pending on the shared editor go along
         * with it. A null theme throws, and logout keeps this key.
         */
        public final void setTheme(String theme) {
            Intrinsics.checkNotNullParameter(theme, "theme");
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("theme", theme).apply();
        }

        /**
         * Stores the text as given under user_profile_data. logout removes this key, but not the
         * separate profile settings JSON.
         */
        public final void setUserProfileData(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user_profile_data", str).commit();
        }

        /**
         * Defaults to an empty string rather than null.
         */
        public final String getContactEmail() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("contact_email", "");
        }

        /**
         * The stored token is returned by its getter and by the getToken and getAuthToken aliases.
         */
        public final void setSaveTokenForHowen(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveTokenForHowen", str).commit();
        }

        /**
         * Gson turns a null DTO into the text "null", which getUserProfileSettingData then parses
         * back to null.
         */
        public final void setUserProfileSettingData(UserProfileSettingDTO userProfileSettingDTO) {
            String json = new Gson().toJson(userProfileSettingDTO);
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user profile setting Data", json).commit();
        }

        /**
         * Defaults to an empty string rather than null.
         */
        public final String getContactNo() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("contact_no", "");
        }

        /**
         * Writes saveToken. A null token removes the key.
         */
        public final void setSaveToken(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveToken", str).commit();
        }

        /**
         * A null zone removes the key, and getUserTimezone then returns "UTC".
         */
        public final void setUserTimezone(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user timezone", str).commit();
        }

        /**
         * Defaults to 0 when no index is stored.
         */
        public final int getIndex() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getInt("index", 0);
        }

        /**
         * getStreamaxToken reads the value stored here.
         */
        public final void setSaveTokenForStreamax(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveTokenForStreamax", str).commit();
        }

        /**
         * Writes the flag that logout removes; it then reads true again by default.
         */
        public final void setNotificationEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isNotificationEnable", z);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Defaults to true, so no stored value means all clients are selected.
         */
        public final boolean isAllClientSelected() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isAllClientSelected", true);
        }

        /**
         * Stores the map as JSON text. For example, {"V1":"Truck A"} is saved as that text and
         * comes back from getVehicleAliasMap as an equal map.
         */
        public final void setVehicleAliasMap(Map map) {
            String json = new Gson().toJson(map);
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("vehicle_data", json).commit();
        }

        /**
         * logout keeps isSortEnable.
         */
        public final void setSortEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isSortEnable", z);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Defaults to true when never set or after logout.
         */
        public final boolean isAllTransporterSelected() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isAllTransporterSelected", true);
        }

        /**
         * The outer wrappers setVehicleKey and setSelectedVehicle also write through this method.
         */
        public final void setSaveVehicleId(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveVehicleId", str).commit();
        }

        /**
         * Writes the flag that isZoomInEnabled and isHighZoomEnabled read.
         */
        public final void setZoomInEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isZoomInEnable", z);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Defaults to true. isClusteringEnabled returns the same value.
         */
        public final boolean isClustering() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isClustering", true);
        }

        /**
         * logout removes saveVehicleNo along with the other vehicle keys.
         */
        public final void setSaveVehicleNo(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveVehicleNo", str).commit();
        }

        /**
         * Defaults to true when never set or after logout.
         */
        public final boolean isLiveMapAddLine() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isLiveMapAddLine", true);
        }

        /**
         * Prefixes the token before storing it. For example, "abc" is stored as "Bearer abc", so
         * callers pass the bare token; an already prefixed one would become "Bearer Bearer abc". A
         * null token throws.
         */
        public final void setAccessToken(String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("access_token", "Bearer " + token);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Both companion names read the same twelve-hour flag as the outer date aliases.
         */
        public final boolean shouldFormatDate() { return isTwelveHourTimeFormat(); }

        public final boolean isDateFormatEnabled() { return isTwelveHourTimeFormat(); }

        /**
         * Reads without the uninitialized check. Before construction, the null preferences make
         * this throw NullPointerException. It defaults to true.
         */
        public final boolean isLiveAutoRefresh() { return getPreferences().getBoolean("isLiveAutoRefresh", true); }

        /**
         * Queues and commits on the shared editor directly, without the null check the other
         * setters make.
         */
        public final void setLiveAutoRefresh(boolean z) { getEditor().putBoolean("isLiveAutoRefresh", z).commit(); }

        /**
         * Defaults to true. isLiveQueueEnabled returns this value.
         */
        public final boolean isLiveMapAnimation() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isliveMapAnimation", true);
        }

        /**
         * Stores a fresh copy of the given set. A null set makes putStringSet remove the key.
         * logout keeps announcementsIds.
         */
        public final void setAnnouncementIds(Set set) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putStringSet("announcementsIds", set != null ? CollectionsKt.toMutableSet(set) : null).commit();
        }

        /**
         * Defaults to false, and logout removes the key.
         */
        public final boolean isLiveMapInfoWindow() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("live map info window", false);
        }

        /**
         * A null value removes the key, and getAwsAccessKey then returns null.
         */
        public final void setAwsAccessKey(String value) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("AwsAccessKey", value).commit();
        }

        /**
         * Defaults to false, and the flag reads false again after logout.
         */
        public final boolean isReportFilterPersist() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("ReportFilterPersist", false);
        }

        /**
         * A null value removes the key, and getAwsSecretKey then returns null.
         */
        public final void setAwsSecretKey(String value) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("AwsSecretKey", value).commit();
        }

        /**
         * Defaults to false. isHybridMap returns this same value.
         */
        public final boolean isSatelliteView() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("satellite view", false);
        }

        /**
         * A null string throws. The key comes from getClientDetailKey(), the same one
         * getClientDetail reads.
         */
        public final void setClientDetail(String clientDetailString) {
            Intrinsics.checkNotNullParameter(clientDetailString, "clientDetailString");
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString(getClientDetailKey(), clientDetailString);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        /**
         * Defaults to false. It is a separate key from the live-map satellite view.
         */
        public final boolean isSatelliteViewOnHistory() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("satellite view on history", false);
        }

        /**
         * The text must be a JSON array that Gson can read as ClientTransporterData objects, since
         * getClientTransporterData parses it.
         */
        public final void setClientTransporterData(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("clientTransporter", str).commit();
        }

        /**
         * Defaults to true, and it reads true again after logout.
         */
        public final boolean isSoundNotiEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isSoundNotiEnable", true);
        }

        /**
         * Writes through getCoinUserKey(), so isCoinUser and logout use the same key.
         */
        public final void setCoinUser(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean(getCoinUserKey(), z);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }
    }
}
