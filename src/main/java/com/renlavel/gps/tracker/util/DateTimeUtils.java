/*
 * Parses and formats dates, times, durations and numbers for the tracker through static methods
 * that reuse a set of shared SimpleDateFormat fields, so each pattern is built once. Date-time
 * text comes in as "dd/MM/yyyy HH:mm:ss" or "dd/MM/yyyy HH:mm" and goes out in 12-hour form
 * through reformatDateTime. timeAgo parses a past timestamp and the present moment through
 * parseInZone and turns the gap into elapsed-time text. The timezone on dateSecondFormat is shared
 * state: parseInZone and getCurrentDeviceTime set it before each use, and the last caller's zone
 * stays on it. Second counts become text in several styles, from "1d 1h 1m" to "01:02:05".
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;

import com.rytmap.gps.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateTimeUtils {
    public static final DateTimeUtils INSTANCE = new DateTimeUtils();
    private static String LOG_TAG = "SynchLog===";
    public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Has the same pattern as dateTimeFormat, but parseInZone and getCurrentDeviceTime reset its
     * timezone on every call, so it cannot stand in for dateTimeFormat.
     */
    public static SimpleDateFormat dateSecondFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private static SimpleDateFormat dateTimeUsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
    private static SimpleDateFormat time12Format = new SimpleDateFormat("hh:mm a", Locale.US);
    private static SimpleDateFormat time12SecFormat = new SimpleDateFormat("hh:mm:ss a", Locale.US);
    private static SimpleDateFormat dateTime12Format = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.US);
    private static SimpleDateFormat dateTime12SecFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US);
    public static SimpleDateFormat logTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
    private static DecimalFormat decimalFormat = new DecimalFormat("####0.00");
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    static {
        // Only utcDateFormat is fixed to UTC here; the other shared formats keep the device's
        // default timezone, except dateSecondFormat, which callers reset.
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private DateTimeUtils() {
    }

    /** A date and time as the user's 12-hour format shows it (see reformatDateTime). */
    public static String formatDate(String date) {
        return reformatDateTime(date);
    }

    /** The live map's names: a date and time in 12-hour form, the time since, a duration. */
    public static String formatTo12Hour(String date) {
        return reformatDateTime(date);
    }

    /**
     * Delegates to timeAgo, which leaves seconds out and answers "Just Now" for any gap under a
     * minute.
     */
    public static String getElapsedTime(String since, Context context, String timeZone) {
        return timeAgo(since, context, timeZone);
    }

    public static String formatDuration(long totalSeconds) {
        return formatDurationHms(totalSeconds);
    }

    /** A distance with two decimals, e.g. 9.3 gives "9.30". */
    public static String formatDistance(double distance) {
        return String.format(Locale.US, "%.2f", distance);
    }

    /**
     * Tries the seconds pattern first, then the minutes pattern, and always writes the result with
     * seconds and an English AM/PM. For example, a value ending in 14:30:15 comes out ending in
     * 02:30:15 PM, and one ending in 14:30 fails the first parse and comes out ending in 02:30:00
     * PM. Null, empty, or text that matches neither pattern yields null.
     */
    public static final String reformatDateTime(String date) {
        String format = null;
        if ((date != null ? date.length() : 0) > 0) {
            try {
                Date parse = dateTimeFormat.parse(date);
                if (parse != null) {
                    format = dateTime12SecFormat.format(parse);
                }
            } catch (Exception e) {
                // Fall back to the format without seconds
                try {
                    Date parse2 = dateMinuteFormat.parse(date);
                    if (parse2 != null) {
                        format = dateTime12SecFormat.format(parse2);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The first parse failure is logged even when the minute pattern then succeeds.
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.info("date is ----" + e);
            }
        }
        return format;
    }

    /**
     * Parses str as "dd/MM/yyyy HH:mm:ss" in zone str2, or in the user's stored timezone when str2
     * is null. A null, empty or unparseable str yields the current moment instead. An unrecognised
     * zone ID falls back to GMT, as TimeZone.getTimeZone does.
     */
    private static Date parseInZone(String str, String str2) {
        try {
            dateSecondFormat.setTimeZone(TimeZone.getTimeZone(str2 == null ? PrefUtils.companion.getUserTimezone() : str2));
            if (str != null && str.length() != 0) {
                try {
                    return dateSecondFormat.parse(str);
                } catch (Exception unused) {
                }
            }
            // Formatting and then reparsing the present moment cuts it to whole seconds in the
            // chosen zone, so both sides of timeAgo's subtraction have the same precision.
            String format = dateSecondFormat.format(new Date());
            return dateSecondFormat.parse(format);
        } catch (ParseException e) {
            // Only the reparse of the freshly formatted present moment can reach this point, and
            // its checked ParseException escapes unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    public static SimpleDateFormat getTime12Format() {
        return time12Format;
    }

    public static SimpleDateFormat getDateTime12Format() {
        return dateTime12Format;
    }

    /**
     * Returns date2 minus date in the given unit, truncated toward zero by TimeUnit, so 90 seconds
     * in MINUTES gives 1 and a date2 before date gives a negative count. A null date, or any unit
     * other than these four, yields 0.
     */
    public static long getDuration(Date date, Date date2, TimeUnit timeUnit) {
        long j = 0;
        if (date2 != null && date != null) {
            long time = date2.getTime() - date.getTime();
            if (timeUnit == TimeUnit.MINUTES) {
                j = TimeUnit.MILLISECONDS.toMinutes(time);
            } else if (timeUnit == TimeUnit.SECONDS) {
                j = TimeUnit.MILLISECONDS.toSeconds(time);
            } else if (timeUnit == TimeUnit.HOURS) {
                j = TimeUnit.MILLISECONDS.toHours(time);
            } else if (timeUnit == TimeUnit.DAYS) {
                j = TimeUnit.MILLISECONDS.toDays(time);
            }
        }
        return j;
    }

    public static String timeAgo(String str, Context context, String str2) {
        Date parseInZone = parseInZone(str, str2);
        // Passing null makes parseInZone return the present moment in the same zone as the first
        // timestamp.
        Date parseInZone2 = parseInZone(null, str2);
        long time = (parseInZone2 != null ? parseInZone2.getTime() : 0L) - (parseInZone != null ? parseInZone.getTime() : 0L);
        if (time < 0) {
            return "Wrong device time";
        }
        long minuteMillis = 60 * 1000L;
        long hourMillis = 60 * minuteMillis;
        long dayMillis = 24 * hourMillis;
        long days = time / dayMillis;
        // Each field takes what is left after the larger one, e.g. 97,500,000 ms gives 1 day
        // (86,400,000), then 3 hours from the remaining 11,100,000, then 5 minutes from the
        // remaining 300,000.
        long hours = (time % dayMillis) / hourMillis;
        long minutes = (time % dayMillis) % hourMillis / minuteMillis;
        // Numbers and resource strings are joined with no separator, so any spacing must come from
        // the string resources; days choose singular or plural by whether the count is above one.
        return (days == 0 && hours == 0 && minutes == 0) ? "Just Now" : days > 0 ? days + context.getResources().getString(days > 1 ? R.string.date_days : R.string.date_day) + hours + context.getResources().getString(R.string.date_hours) + minutes + context.getResources().getString(R.string.date_min) : hours > 0 ? hours + context.getResources().getString(R.string.date_hours) + minutes + context.getResources().getString(R.string.date_min) : minutes > 0 ? minutes + context.getResources().getString(R.string.date_min) : "";
    }

    /**
     * Hours are not wrapped at 24 and seconds are dropped, e.g. 93784 s is 26 h and 184 s, giving
     * "26:03".
     */
    public static String formatHoursMinutes(long j) {
        long j2 = 3600;
        long j3 = j / j2;
        long j4 = (j % j2) / 60;
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j4)}, 2));
    }

    /**
     * Splits seconds into days, hours and minutes, drops the seconds and omits zero parts, e.g.
     * 90061 s is 1501 min, which is 25 h and 1 min, which is 1 d and 1 h, giving "1d 1h 1m";
     * anything under 60 s gives "0h 0m".
     */
    public static String formatDurationHm(long j) {
        long j2 = 60;
        long j3 = j / j2;
        long j4 = j3 / j2;
        long j5 = j3 % j2;
        long j6 = 24;
        long j7 = j4 / j6;
        long j8 = j4 % j6;
        return (j7 == 0 && j8 == 0 && j5 == 0) ? "0h 0m" : (j7 == 0 && j8 == 0) ? j5 + "m" : (j7 == 0 && j5 == 0) ? j8 + "h" : j7 == 0 ? j8 + "h " + j5 + "m" : (j8 == 0 && j5 == 0) ? j7 + "d" : j8 == 0 ? j7 + "d " + j5 + "m" : j5 == 0 ? j7 + "d " + j8 + "h" : j7 + "d " + j8 + "h " + j5 + "m";
    }

    /**
     * Splits seconds into days (j8), hours (j9), minutes (j6) and seconds (j3), e.g. 3725 s gives
     * j3=5, j6=2, j9=1, j8=0, which reaches the no-day branch and gives "1h 2m 5s".
     */
    public static String formatDurationHms(long totalSeconds) {
        long j2 = 60;
        long j3 = totalSeconds % j2;
        long j4 = totalSeconds / j2;
        long j5 = j4 / j2;
        long j6 = j4 % j2;
        long j7 = 24;

        long j8 = j5 / j7;
        long j9 = j5 % j7;

        if (j8 == 0 && j9 == 0 && j6 == 0 && j3 == 0) {
            return "0h 0m 0s";
        }

        // Each outer test peels off one single-unit case: only seconds non-zero, then only
        // minutes, then only hours, then minutes and seconds without days or hours. After that,
        // the hour forms and the day forms are chosen by which parts are zero.
        if (j8 != 0 || j9 != 0 || j6 != 0) {
            if (j8 != 0 || j9 != 0 || j3 != 0) {
                if (j8 != 0 || j6 != 0 || j3 != 0) {
                    if (j8 != 0 || j9 != 0) {
                        if (j8 == 0 && j6 == 0) {
                            return j9 + "h " + j3 + "s";
                        } else if (j8 == 0 && j3 == 0) {
                            return j9 + "h " + j6 + "m";
                        } else if (j8 == 0) {
                            return j9 + "h " + j6 + "m " + j3 + "s";
                        } else if (j9 == 0 && j6 == 0) {
                            // Day forms add seconds only when they are non-zero, unlike the hour
                            // forms above.
                            return j8 + "d" + (j3 != 0 ? " " + j3 + "s" : "");
                        } else if (j9 == 0) {
                            return j8 + "d " + j6 + "m" + (j3 != 0 ? " " + j3 + "s" : "");
                        } else if (j6 == 0) {
                            return j8 + "d " + j9 + "h " + j3 + "s";
                        } else if (j3 == 0) {
                            return j8 + "d " + j9 + "h " + j6 + "m";
                        } else {
                            return j8 + "d " + j9 + "h " + j6 + "m " + j3 + "s";
                        }
                    } else {
                        return j6 + "m" + " " +  j3 + "s";
                    }
                } else {
                    return j9 + "h";
                }
            } else {
                return j6 + "m";
            }
        } else {
            return j3 + "s";
        }
    }

    /**
     * Switches to four fields once the value reaches a day, e.g. 90061 gives "01:01:01:01" and
     * 3725 gives "01:02:05"; %02d pads to two digits but never truncates larger values.
     */
    public static String formatDurationDhms(long j) {
        String format;
        long j2 = j / 86400;
        if (j2 > 0) {
            format = String.format("%02d:%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2), Long.valueOf((j % 86400) / 3600), Long.valueOf((j % 3600) / 60), Long.valueOf(j % 60)}, 4));
        } else {
            format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j / 3600), Long.valueOf((j % 3600) / 60), Long.valueOf(j % 60)}, 3));
        }
        return format;
    }

    /**
     * Chooses by which of hours and minutes are zero: hours only give "%2dH", minutes only give
     * "%2dM", neither gives the seconds as "%2dS", and both give hours and minutes. %2d pads with
     * a space, so 45 gives "45S" and 300 gives " 5M".
     */
    public static String formatShortHm(long j) {
        long j2 = 3600;
        long j3 = j / j2;
        long j4 = (j % j2) / 60;
        return (j4 != 0 || j3 == 0) ? (j3 != 0 || j4 == 0) ? (j4 == 0 && j3 == 0) ? String.format("%2dS", Arrays.copyOf(new Object[]{Long.valueOf(j % 60)}, 1)) : String.format("%2dH %2dM ", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j4)}, 2)) : String.format("%2dM", Arrays.copyOf(new Object[]{Long.valueOf(j4)}, 1)) : String.format("%2dH", Arrays.copyOf(new Object[]{Long.valueOf(j3)}, 1));
    }

    /**
     * With whole hours and no minutes, only "%2dH" prints and the seconds are dropped, e.g. 3605
     * gives " 1H". With no hours, minutes and seconds print, e.g. 125 gives " 2M  5S". Every other
     * case prints all three, e.g. 45 gives " 0H  0M 45S".
     */
    public static String formatShortHms(long j) {
        long j2 = 3600;
        long j3 = j / j2;
        long j4 = (j % j2) / 60;
        long j5 = j % 60;
        return (j4 != 0 || j3 == 0) ? (j3 != 0 || j4 == 0) ? (j4 == 0 && j3 == 0) ? String.format("%2dH %2dM %2dS", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j4), Long.valueOf(j5)}, 3)) : String.format("%2dH %2dM %2dS", Arrays.copyOf(new Object[]{Long.valueOf(j3), Long.valueOf(j4), Long.valueOf(j5)}, 3)) : String.format("%2dM %2dS", Arrays.copyOf(new Object[]{Long.valueOf(j4), Long.valueOf(j5)}, 2)) : String.format("%2dH", Arrays.copyOf(new Object[]{Long.valueOf(j3)}, 1));
    }

    /**
     * Reads str in pattern str2 as UTC and writes it as "yyyy-MM-dd HH:mm:ss" in the user's stored
     * timezone. Null, empty or unparseable input returns null.
     */
    public static String convertUtcToLocal(String str, String str2) {
        try {
            if (str == null || str.length() == 0) {
                return null;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone(PrefUtils.companion.getUserTimezone()));
            Date parse = simpleDateFormat.parse(str);
            if (parse != null) {
                return simpleDateFormat2.format(parse);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** ReportUtils' toFileSafeDate, as the fuel screens call it here. */
    public static String toFileSafeDate(String dateRange) {
        return ReportUtils.Companion.toFileSafeDate(dateRange);
    }

    /** The report exports' custom date format: the 12-hour form of reformatDateTime. */
    public static String convertDateFormat(String date) {
        return reformatDateTime(date);
    }

    /**
     * The reverse of convertUtcToLocal: str is read in pattern str2 in the user's timezone and
     * written in pattern str3 in UTC. With a user zone five hours and thirty minutes ahead of UTC,
     * a time of 10:00 becomes 04:30. Any failure, including a bad pattern, returns null.
     */
    public static String convertDateFormat(String str, String str2, String str3) {
        Date parse;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str2, Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(PrefUtils.companion.getUserTimezone()));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(str3, Locale.getDefault());
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            if (str == null || (parse = simpleDateFormat.parse(str)) == null) {
                return null;
            }
            return simpleDateFormat2.format(parse);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The same as reformatDateTime without the fallback to the minute pattern, so input without
     * seconds returns null.
     */
    public static String toDateTime12(String input) {
        String dateTime12SecFormat = null;
        if ((input != null ? input.length() : 0) > 0) {
            try {
                Date parse = DateTimeUtils.dateTimeFormat.parse(input);
                if (parse != null) {
                    dateTime12SecFormat = DateTimeUtils.dateTime12SecFormat.format(parse);
                }
            } catch (Exception e2) {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.info("date is ----" + e2);
            }
        }
        return dateTime12SecFormat;
    }

    /**
     * Turns 12-hour text into 24-hour "HH:mm", so "11:59 PM" becomes "23:59"; unparseable
     * input returns null.
     */
    public static String formatTime(String input) {
        String format = null;

        if ((input != null ? input.length() : 0) > 0) {
            try {
                Date parse = DateTimeUtils.time12Format.parse(input);
                if (parse != null) {
                    format = DateTimeUtils.timeFormat.format(parse);
                }
            } catch (Exception e2) {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.info("date is ----" + e2);
            }
        }
        return format;
    }

    /**
     * Returns today in the device's default timezone; a formatting failure gives an empty string.
     */
    public static String getCurrentDate() {
        String format = "";

        try {
            format = DateTimeUtils.dateFormat.format(new Date());
        } catch (Exception e2) {
        }

        return format;
    }

    public static String getCurrentLogTime() {
        String format;
        try {
            Date date = new Date();
            format = DateTimeUtils.logTimeFormat.format(date);
        } catch (Exception e2) {
            format = "";
        }

        return format;
    }

    /**
     * Never returns null: null, empty or unparseable input gives the present moment, which callers
     * cannot tell apart from a valid date for today.
     */
    public static Date parseDate(String input) {
        Date parse;

        if ((input != null ? input.length() : 0) > 0) {
            try {
                parse = DateTimeUtils.dateFormat.parse(input);
            } catch (Exception e2) {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.info("date is ----" + e2);
                parse = null;
            }
        } else {
            parse = null;
        }

        return parse == null ? new Date() : parse;
    }

    public static SimpleDateFormat getDateFormat() {
        return DateTimeUtils.dateFormat;
    }

    /**
     * The inputs are placed unchanged around fixed start-of-day and end-of-day times.
     */
    public static String buildDateRange(String startDate, String endDate) {
        return startDate + " 00:00 - " + endDate + " 23:59";
    }

    /**
     * Unlike parseDate, this returns null on empty or unparseable input.
     */
    public static Date parseMinuteDate(String input) {
        if ((input != null ? input.length() : 0) != 0) {
            try {
                return DateTimeUtils.dateMinuteFormat.parse(input);
            } catch (Exception unused) {
            }
        }
        return null;
    }

    public static SimpleDateFormat getDateMinuteFormat() {
        return DateTimeUtils.dateMinuteFormat;
    }

    public static Date parseDateTime(String input) {
        if ((input != null ? input.length() : 0) > 0) {
            try {
                return DateTimeUtils.dateTimeFormat.parse(input);
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Locale.US always gives a dot as the decimal separator and no grouping, e.g. 1234.5 gives
     * "1234.50".
     */
    public static String formatAmount(double d2) {
        return String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d2)}, 1));
    }

    public static String formatValue(double d2) {
        return formatAmount(d2);
    }

    /**
     * Leaves the shared dateSecondFormat set to the user's zone for whichever method uses it next.
     */
    public static String getCurrentDeviceTime() {
        DateTimeUtils.dateSecondFormat.setTimeZone(TimeZone.getTimeZone(PrefUtils.companion.getUserTimezone()));
        return DateTimeUtils.dateSecondFormat.format(new Date());
    }

    /**
     * Only hours and minutes are read, so the returned Date's date fields default to the epoch day
     * in the device's zone.
     */
    public static Date parseTime(String input) {
        if ((input != null ? input.length() : 0) > 0) {
            try {
                return DateTimeUtils.timeFormat.parse(input);
            } catch (Exception e2) {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.info("date is ----" + e2);
            }
        }
        return null;
    }
}
