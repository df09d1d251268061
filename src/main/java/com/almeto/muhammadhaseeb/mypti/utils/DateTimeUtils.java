/*
 * Converts between 12-hour clock strings in the "hh:mm a" form, epoch milliseconds, Date objects,
 * seconds since midnight and a day/month display string. Failed parses are caught and printed in
 * most methods, which then return 0, an empty string or the input unchanged. isTimeBetweenTwoTime
 * is the exception: it lets ParseException escape. Only the private parseDate helper uses the
 * shared US-locale parser; the other methods build a new formatter on each call using the device's
 * default locale.
 */
package com.almeto.muhammadhaseeb.mypti.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static final String inputFormat = "hh:mm a";
    /**
     * The fixed US locale makes the AM/PM markers English whatever the device language; the
     * instance is shared across calls rather than created per call.
     */
    private static SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.US);

    /**
     * A pattern with only hours, minutes and a marker parses to that time of day on 1 January 1970
     * in the local zone, so the result is an offset from the epoch rather than a time today; 0
     * means the parse failed.
     */
    public static long getTimeInLong(String date) {
        long time = 0;
        try {
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(inputFormat);
            Calendar cal = Calendar.getInstance();
            cal.setTime(simpleTimeFormat.parse(date));
            time = cal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Gives seconds since midnight. For example, "02:30 PM" gives HOUR_OF_DAY 14, so 14*3600 +
     * 30*60 + 0 = 52200. SECOND is always 0 because the pattern has no seconds field; a parse
     * failure returns 0.
     */
    public static long getSecondsFromTime(String date) {
        long inSeconds = 0;
        try {
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(inputFormat);
            Calendar cal = Calendar.getInstance();
            cal.setTime(simpleTimeFormat.parse(date));
            long seconds = (cal.get(Calendar.MINUTE)) * 60;
            long hour = (cal.get(Calendar.HOUR_OF_DAY)) * 60 * 60;
            inSeconds = hour + seconds + cal.get(Calendar.SECOND);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return inSeconds;
    }

    public static String getTimeFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(inputFormat);
        cal.setTime(date);
        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * Same arithmetic as the String overload, but it reads seconds from the Date itself, so a Date
     * with seconds set adds them.
     */
    public static long getSecondsFromTime(Date date) {
        long inSeconds = 0;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            long seconds = (cal.get(Calendar.MINUTE)) * 60;
            long hour = (cal.get(Calendar.HOUR_OF_DAY)) * 60 * 60;
            inSeconds = hour + seconds + cal.get(Calendar.SECOND);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inSeconds;
    }

    /**
     * Formats only the time-of-day part of the millisecond value in the local zone; the date is
     * dropped.
     */
    public static String convertLongDateTo12HourFormat(long longDate) {
        String time = "";
        try {
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat(inputFormat);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(longDate);
            time = simpleTimeFormat.format(cal.getTime());
        } catch (Exception ae) {
            ae.printStackTrace();
        }
        return time;
    }

    /**
     * Function to convert 24 hour date format to 12 hour
     *
     * @param date Date to be converted
     * @return String - 12 hour date
     */
    public static String convert24HourTo12Hour(String date) {
        String time = "";
        try {
            // "14:05" parses here and is re-emitted by f2 as "02:05 PM" when the default locale
            // uses English markers; on failure the empty string is returned.
            DateFormat f1 = new SimpleDateFormat("HH:mm"); //24 hour format
            Date d = f1.parse(date);
            DateFormat f2 = new SimpleDateFormat(inputFormat);
            time = f2.format(d);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * Check for Time is between Start Time and End Time
     */
    public static boolean isTimeBetweenTwoTime(String argStartTime, String argEndTime,
                                               String argCurrentTime) throws ParseException {

        boolean valid = false;

        // An unparseable value throws the declared ParseException from parseDate.
        Date currentTime = parseDate(argCurrentTime);
        Date startTime = parseDate(argStartTime);
        Date endTime = parseDate(argEndTime);

        // Comparisons are strict, so a current time equal to start or end counts as outside. For
        // the wrap case, with start 10:00 PM and end 06:00 AM, 11:00 PM is after both and 03:00 AM
        // is before both, so both are true, while 12:00 PM lies between end and start and is
        // false.
        if (startTime.before(endTime)) {

            valid = currentTime.after(startTime) && currentTime.before(endTime);
        } else {
            // range wraps past midnight
            valid = (currentTime.before(startTime) && currentTime.before(endTime)) ||
                    (currentTime.after(startTime) && currentTime.after(endTime));
        }
        return valid;
    }

    public static String formatDateTime(String dateTime) {
        String dateformated = "";
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM hh:mm a");
        SimpleDateFormat currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Turns a "yyyy-MM-dd HH:mm:ss" value into "dd/MM hh:mm a", dropping the year and
            // seconds; unparseable input is returned as given.
            dateformated = dateTimeFormat.format(currentDateandTime.parse(dateTime));
        } catch (ParseException e) {
            dateformated = dateTime;
            e.printStackTrace();
        }
        return dateformated;
    }


    private static Date parseDate(String date) throws ParseException {
        return inputParser.parse(date);
    }
}
