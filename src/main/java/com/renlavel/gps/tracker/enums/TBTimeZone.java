/*
 * Lists the offered time zones, each keyed to a Java zone ID, and formats them as "(GMT±h:mm) ID"
 * labels for display. getTimeZones walks the constants in declaration order and computes every
 * offset at call time. As a result, zones with daylight saving produce different labels at
 * different times of year.
 */
package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public enum   TBTimeZone {
    IST("Asia/Calcutta"),
    UTC("UTC"),
    ALA("America/Los_Angeles"),
    LHST("Australia/Lord_Howe"),
    LEST("Australia/Sydney"),
    ACST("Australia/Adelaide"),
    ACWST("Australia/Eucla"),
    AWST("Australia/West"),
    DUBAI("Asia/Dubai"),
    EAT1("Africa/Dar_es_Salaam"),
    EAT2("Africa/Kigali"),
    EAT3("Africa/Abidjan"),
    NEPAL("Asia/Kathmandu"),
    PAKISTAN("Asia/Karachi"),
    PANAMA("America/Panama"),
    JAKARTA("Asia/Jakarta"),
    PUERTO_RICO("America/Puerto_Rico"),
    SANTO_DOMINGO("America/Santo_Domingo"),
    BRAZIL_EAST("Brazil/East"),
    SAO_PAULO("America/Sao_Paulo"),
    MYANMAR("Asia/Rangoon"),
    PORTUGAL("Portugal"),
    POLAND("Poland"),
    SAUDI_ARABIA("Asia/Riyadh"),
    BANGLADESH("Asia/Dhaka"),
    PAPUA_NEW__GUINEA("Pacific/Port_Moresby"),
    MALAYSIA("Asia/Kuala_Lumpur"),
    MEXICO("Mexico/General"),
    MEXICO_BAJASUR("Mexico/BajaSur"),
    MEXICO_BAJANORTE("Mexico/BajaNorte"),
    GUYANA("America/Guyana"),
    MALTA("Europe/Malta"),
    COLOMBIA("America/Bogota"),
    ECUADOR("America/Guayaquil"),
    PERU("America/Lima"),
    CHILE("America/Santiago"),
    ARGENTINA("America/Argentina/Buenos_Aires");
    public static final Companion Companion = new Companion();
    private String timeZoneID;

    TBTimeZone(String timeZoneID) {
        this.timeZoneID = timeZoneID;
    }

    public final String getTimeZoneID() {
        return this.timeZoneID;
    }

    /**
     * Mutates the shared constant, so the next getTimeZones call formats the new ID.
     */
    public final void setTimeZoneID(String str) {
        this.timeZoneID = str;
    }

    /** Static form of Companion.getTimeZones, as Kotlin callers call it (a @JvmStatic companion member). */
    public static List<String> getTimeZones() {
        return Companion.getTimeZones();
    }

    public static final class Companion {
        private Companion() {
        }

        // Formats the zone's current offset (daylight saving included) as "(GMT+h:mm) ID"
        private final String displayTimeZoneWithDayLightSaving(String timeZoneID) {
            String format;
            // An unrecognised ID makes TimeZone.getTimeZone return GMT, so the label becomes
            // "(GMT0:00) GMT" rather than an error.
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneID);
            long time = new Date().getTime();
            // toHours truncates toward zero, and the minute remainder is made positive.
            // Asia/Kathmandu at +345 minutes gives 5 and 45. An offset of -210 minutes gives -3
            // and |-210 + 180| = 30, printed as "(GMT-3:30)".
            long hours = TimeUnit.MILLISECONDS.toHours((long) timeZone.getOffset(time));
            long abs = Math.abs(TimeUnit.MILLISECONDS.toMinutes((long) timeZone.getOffset(time)) - TimeUnit.HOURS.toMinutes(hours));
            // Only positive hours get an explicit '+'. Negative hours print their own '-', and
            // zero hours print with no sign, as in "(GMT0:00) UTC".
            if (hours > 0) {
                format = String.format("(GMT+%d:%02d) %s", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(abs), timeZone.getID()}, 3));
            } else {
                format = String.format("(GMT%d:%02d) %s", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(abs), timeZone.getID()}, 3));
            }
            return format;
        }

        public final List<String> getTimeZones() {
            ArrayList<String> arrayList = new ArrayList<>();
            for (TBTimeZone tBTimeZone : TBTimeZone.values()) {
                arrayList.add(displayTimeZoneWithDayLightSaving(tBTimeZone.getTimeZoneID()));
            }
            return arrayList;
        }
    }
}
