package com.galretix.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers that convert date strings between formats, parsing and formatting in the device's
 * default time zone and locale (removGMT reads Date.toString()'s English names).
 */
public class DateConverter {

    /**
     * Turns an ISO-like "yyyy-MM-ddTHH:mm:ss" value into "dd-MMM-yyyy", dropping the time. For
     * example, 14:30 on the fifth of March comes out as "05-Mar-" plus the year. The month name
     * follows the default locale. A value of another shape is returned unchanged.
     */
    public static String removeT(String date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date1 = null;
        try {
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        return dateFormat.format(date1);
    }

    /**
     * Reverse of removeT. Only the day is kept, so the time part of the result is always
     * "T00:00:00". A value of another shape is returned unchanged.
     */
    public static String addT(String date){
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date date1 = null;
        try {
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return dateFormat.format(date1);

    }

    /**
     * Expects the shape produced by Date.toString(), such as "Tue Mar 05 14:30:00 GMT+05:30" plus
     * the year. Returns the time shifted into the device zone, without zone or year. Returns null
     * if parsing fails.
     */
    public static String removGMT(String date){
        String modifiedDate = null;
        DateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.US);
        Date date1 = null;
        try {
            date1 = dateFormat.parse(date);
            dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss");
            modifiedDate = dateFormat.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return modifiedDate;
    }

    public static String getCurrentDateTime() {
        // Uses a 12-hour clock with a colon before the marker, so 14:30 renders as "02:30:PM".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:aaa");
        Date date = new Date();
        return simpleDateFormat.format(date);
    }
}
