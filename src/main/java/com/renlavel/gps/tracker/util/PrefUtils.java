package com.renlavel.gps.tracker.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;

import ii.n_2;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrefUtils {
    private static String clientDetailKey = "clientDetail";
    private static SharedPreferences.Editor editor = null;
    private static SharedPreferences pref = null;
    private static String roleKey = "role";
    private static String coinUserKey = "coin_user";

    public static final Companion companion = new Companion(null);
    public static final String getCoinUserKey() {
        return coinUserKey;
    }

    public static final String getClientDetailKey() {
        return clientDetailKey;
    }

    public static final SharedPreferences.Editor getEditor() {
        return editor;
    }

    public static final SharedPreferences getPreferences() {
        return pref;
    }

    public static final String getRoleKey() {
        return roleKey;
    }

    public static final boolean isTwelveHourTimeFormat() {
        return companion.isTwelveHourTimeFormat();
    }

    public PrefUtils(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences pref = context.getSharedPreferences("wedding_pref", 0);
        Intrinsics.checkNotNullExpressionValue(pref, "context.getSharedPrefere…me, Context.MODE_PRIVATE)");
        PrefUtils.pref = pref;
        SharedPreferences sharedPreferences = PrefUtils.pref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            sharedPreferences = null;
        }

        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "pref.edit()");
        PrefUtils.editor = edit;
        SharedPreferences.Editor editor = PrefUtils.editor;
        if (editor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editor");
            editor = null;
        }
        editor.commit();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isTodayPath() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("today path", false);
        }

        public final void setDataRestriction(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("dataRestriction", str).commit();
        }

        public final boolean isTrafficView() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("traffic view", false);
        }

        public final void setDefaultActivityValue(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("defaultActivityValue", str).commit();
        }

        public final boolean isTransporterSave() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isTransporterSave", false);
        }

        public final void setLockEnabled(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, "id");
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isLockEnable" + str, z);
            SharedPreferences.Editor editor3 = getEditor();
            if (editor3 == null)
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            else
                editor2 = editor3;

            editor2.commit();
        }

        public final boolean isTwelveHourTimeFormat() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isTweleveHourTimeFormat", false);
        }

        public final void setDownloadExcelInXlsx(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("downloadExcel_in_xlsx", z).commit();
        }

        public final boolean isVehicleNo() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isVehicleNo", true);
        }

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

        public final boolean isVibrateNotiEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isVibrateNotiEnable", true);
        }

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

        public final boolean isVoiceNotiEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isVoiceNotiEnable", false);
        }

        public final void setAllClientSelected(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isAllClientSelected", z).commit();
        }

        public final Map getKeysAndOuids() {
            Gson gson = new Gson();
            Type type = new PrefUtils$Companion$getKeysAndOuids$mapType$1().getType();
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            Object fromJson = gson.fromJson(sharedPreferences.getString("keyAndOuid", "{}"), type);
            Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(pref.getSt…AND_OUID, \"{}\"), mapType)");
            return (Map) fromJson;
        }

        public final void setAllTransporterSelected(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isAllTransporterSelected", z).commit();
        }

        public final String getLanguage() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("language_key", "en");
        }

        public final void setClustering(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isClustering", z).commit();
        }

        public final String getRole() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString(getRoleKey(), ""));
        }

        public final void setIdle(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("is idle", z).commit();
        }

        public final String getRootOwner() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("root owner", null);
        }

        public final void setLiveMapAddLine(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isLiveMapAddLine", z).commit();
        }

        public final Set getSelectedClientSet() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("selectedclientSet", null);
        }

        public final void setLiveMapAnimation(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isliveMapAnimation", z).commit();
        }

        public final Set getSelectedOuidsForFilterReport() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("SelectedOuidsForFilterReport", null);
        }

        public final void setLiveMapInfoWindow(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("live map info window", z).commit();
        }

        public final Set getSelectedTransporterKeys() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("selectedTransporterKey", null);
        }

        public final void setReportFilterPersist(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("ReportFilterPersist", z).commit();
        }

        public final String getThemeColorCode() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("theme color code", ""));
        }

        public final void setSatelliteView(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("satellite view", z).commit();
        }

        public final String getSaveTokenForHowen() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveTokenForHowen", null);
        }

        public final void setSatelliteViewOnHistory(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("satellite view on history", z).commit();
        }

        public final String getSaveToken() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveToken", null);
        }

        public final void setSoundNotiEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isSoundNotiEnable", z).commit();
        }

        public final String getSaveTokenForStreamax() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveTokenForStreamax", null);
        }

        public final void setTodayPath(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("today path", z).commit();
        }

        public final String getTransporterId() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("transporterId", ""));
        }

        public final void setTrafficView(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("traffic view", z).commit();
        }

        public final String getUserName() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("user_name", "none");
        }

        public final void setTransporterSave(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isTransporterSave", z).commit();
        }

        public final String getUserPassword() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("user_password", null);
        }

        public final void setTwelveHourTimeFormat(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isTweleveHourTimeFormat", z).commit();
        }

        public final UserProfileSettingDTO getUserProfileSettingData() {
            Gson gson = new Gson();
            Type type = new PrefUtils$Companion$userProfileSettingData$userProfileSettingData$1().getType();
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return (UserProfileSettingDTO) gson.fromJson(sharedPreferences.getString("user profile setting Data", null), type);
        }

        public final void setVehicleNo(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isVehicleNo", z).commit();
        }

        public final String getUserTimezone() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("user timezone", "UTC");
        }

        public final void setVibrateNotiEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isVibrateNotiEnable", z).commit();
        }

        public final Map getVehicleAliasMap() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            String string = sharedPreferences.getString("vehicle_data", null);
            if (string == null) return MapsKt.emptyMap();
            Object fromJson = new Gson().fromJson(string, new TypeToken<Map<String, ? extends String>>() {
            }.getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(json, ob…ring, String>>() {}.type)");
            return (Map) fromJson;
        }

        public final void setVoiceNotiEnabled(boolean z) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putBoolean("isVoiceNotiEnable", z).commit();
        }

        public final String getSaveVehicleId() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("saveVehicleId", null);
        }

        public final void setKeyAndOuids(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("keyAndOuid", str).commit();
        }

        public final boolean isLockEnabled(String str) {
            Intrinsics.checkNotNullParameter(str, "id");
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isLockEnable" + str, false);
        }

        public final void setLanguage(String str) {
            Intrinsics.checkNotNullParameter(str, "language");
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("language_key", str).commit();
        }

        public final void logout() {
            SharedPreferences.Editor editor = getEditor();
            SharedPreferences.Editor editor2 = null;
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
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
            editor11.remove("clientTransporter");
            SharedPreferences.Editor editor12 = getEditor();
            if (editor12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor12 = null;
            }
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
            editor40.remove("saveTokenForHowen");
            SharedPreferences.Editor editor41 = getEditor();
            if (editor41 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor41 = null;
            }
            editor41.remove("vehicleNo");
            SharedPreferences.Editor editor42 = getEditor();
            if (editor42 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
            } else {
                editor2 = editor42;
            }
            editor2.commit();
        }

        public final boolean isIdle() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("is idle", false);
        }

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

        public final String getAccessToken() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("access_token", ""));
        }

        public final boolean isNotificationEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isNotificationEnable", true);
        }

        public final void setRootOwner(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("root owner", str).commit();
        }

        public final Set getAnnouncementIds() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            Set stringSet = sharedPreferences.getStringSet("announcementsIds", null);
            return stringSet != null ? n_2.i0(stringSet) : null;
        }

        public final boolean isSortEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isSortEnable", true);
        }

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

        public final Set getAuthorities() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getStringSet("authorities", null);
        }

        public final boolean isLoggedIn() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("islogin", false);
        }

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

        public final String getAwsAccessKey() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("AwsAccessKey", null);
        }

        public final boolean isZoomInEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isZoomInEnable", false);
        }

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

        public final String getAwsSecretKey() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("AwsSecretKey", null);
        }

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

        public final String getClientDetail() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString(getClientDetailKey(), ""));
        }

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

        public final void setTotalVehicle(int i) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putInt("totalVehicle", i).commit();
        }

        public final List getClientTransporterData() {
            Gson gson = new Gson();
            Type type = new PrefUtils$Companion$getClientTransporterData$clientTransporterData$1().getType();
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return (List) gson.fromJson(sharedPreferences.getString("clientTransporter", null), type);
        }

        public final void clearSelectedOuidsForFilterReport() {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.remove("SelectedOuidsForFilterReport").commit();
        }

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

        public final boolean isCoinUser() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean(getCoinUserKey(), false);
        }

        public final void setContactEmail(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("contact_email", str).commit();
        }

        public final void setAuthorities(Set set) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putStringSet("authorities", set).commit();
        }

        public final String getCurrentDate() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return String.valueOf(sharedPreferences.getString("currentDate", ""));
        }

        public final void setContactNo(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("contact_no", str).commit();
        }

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

        public final String getDataRestriction() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("dataRestriction", null);
        }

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

        public final String getDefaultActivityValue() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("defaultActivityValue", "dashboard");
        }

        public final void setImageUrl(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("image_url", str).commit();
        }

        public final void setUserPassword(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user_password", str).commit();
        }

        public final boolean isDownloadExcelInXlsx() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("downloadExcel_in_xlsx", false);
        }

        public final void setTheme(String theme) {
            Intrinsics.checkNotNullParameter(theme, "theme");
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("theme", theme).apply();
        }

        public final void setUserProfileData(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user_profile_data", str).commit();
        }

        public final String getContactEmail() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("contact_email", "");
        }

        public final void setSaveTokenForHowen(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveTokenForHowen", str).commit();
        }

        public final void setUserProfileSettingData(UserProfileSettingDTO userProfileSettingDTO) {
            String json = new Gson().toJson(userProfileSettingDTO);
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user profile setting Data", json);
        }

        public final String getContactNo() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getString("contact_no", "");
        }

        public final void setSaveToken(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveToken", str).commit();
        }

        public final void setUserTimezone(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("user timezone", str).commit();
        }

        public final int getIndex() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getInt("index", 0);
        }

        public final void setSaveTokenForStreamax(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveTokenForStreamax", str).commit();
        }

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

        public final boolean isAllClientSelected() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isAllClientSelected", true);
        }

        public final void setVehicleAliasMap(Map map) {
            String json = new Gson().toJson(map);
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("vehicle_data", json).commit();
        }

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

        public final boolean isAllTransporterSelected() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isAllTransporterSelected", true);
        }

        public final void setSaveVehicleId(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveVehicleId", str).commit();
        }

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

        public final boolean isClustering() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isClustering", true);
        }

        public final void setSaveVehicleNo(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("saveVehicleNo", str).commit();
        }

        public final boolean isLiveMapAddLine() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isLiveMapAddLine", true);
        }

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

        public final boolean isLiveMapAnimation() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isliveMapAnimation", true);
        }

        public final void setAnnouncementIds(Set set) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putStringSet("announcementsIds", set != null ? n_2.i0(set) : null).commit();
        }

        public final boolean isLiveMapInfoWindow() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("live map info window", false);
        }

        public final void setAwsAccessKey(String value) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("AwsAccessKey", value);
        }

        public final boolean isReportFilterPersist() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("ReportFilterPersist", false);
        }

        public final void setAwsSecretKey(String value) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("AwsSecretKey", value);
        }

        public final boolean isSatelliteView() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("satellite view", false);
        }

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

        public final boolean isSatelliteViewOnHistory() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("satellite view on history", false);
        }

        public final void setClientTransporterData(String str) {
            SharedPreferences.Editor editor = getEditor();
            if (editor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("editor");
                editor = null;
            }
            editor.putString("clientTransporter", str).commit();
        }

        public final boolean isSoundNotiEnabled() {
            SharedPreferences sharedPreferences = getPreferences();
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
                sharedPreferences = null;
            }
            return sharedPreferences.getBoolean("isSoundNotiEnable", true);
        }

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
