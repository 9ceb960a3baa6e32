/*
 * Turns Joda DateTime values into display text and API strings. FormatAsCountDown measures whole
 * minutes from now to the given time and gives a short countdown. Times more than six hours away
 * go to FormatAsTime instead, which prints the clock time. FormatForApi produces the ISO form
 * without milliseconds.
 */
package uk.co.velrevia.unibus.helpers;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateHelpers {
    public static String FormatAsCountDown(DateTime date) {
        DateTime now = LocalDateTime.now().toDateTime();
        // Integer division truncates, so 135 minutes splits into 2 hours and 15 minutes, giving "2
        // hours 15 mins".
        int minutesDifference = Minutes.minutesBetween(now, date).getMinutes();

        int hours = minutesDifference / 60;
        int minutes = minutesDifference % 60;

        String output;

        // Seven or more whole hours (420+ minutes) falls back to the clock time.
        if (hours > 6) {
            output = FormatAsTime(date);
        }
        else if (hours == 0 && 1 >= minutes) {
            output = "Now..";
        }
        else {
            output = "";

            if (hours > 0) {
                String tense = hours == 1 ? "hour" : "hours";
                output = String.format("%d %s", hours, tense);
            }

            if (minutes > 0) {
                output = String.format("%s %d mins", output, minutes);
            }

            // Trim removes the leading space left when hours is 0, so 45 minutes gives "45 mins"
            // and 60 minutes gives "1 hour".
            output = output.trim();
        }

        return output;
    }

    public static String FormatAsTime(DateTime date) {
        DateTime now = DateTime.now();
        int minutesDifference = Minutes.minutesBetween(now, date).getMinutes();

        int hours = minutesDifference / 60;
        // 1500 minutes gives 25 hours and 1 day, so the result gets a weekday prefix in the
        // default locale.
        int days = hours / 24;

        String output;
        DateTimeFormatter formatter = ISODateTimeFormat.hourMinute();
        output = formatter.print(date);

        if (days >= 1) {
            DateTime.Property pDoW = date.dayOfWeek();
            String weekdayName = pDoW.getAsText(Locale.getDefault());
            output = String.format("%s at %s", weekdayName, output);
        }

        return output;
    }

    /**
     * Produces a date, time and offset with no fractional seconds.
     */
    public static String FormatForApi(DateTime date) {
        DateTimeFormatter formatter = ISODateTimeFormat.dateTimeNoMillis();

        return formatter.print(date);
    }
}
