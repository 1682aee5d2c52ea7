package com.quaridor.prospect;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.Hashtable;

/**
 * Looks up the device calendars that events can be written to, for ProspectActivity's calendar
 * event and reminder.
 */
public class CalendarHelper {

    /**
     * Returns the writable calendars as display name to calendar id (decimal text). A calendar
     * without a display name is listed under its id. No calendars give an empty table.
     */
    public static Hashtable<String, String> listCalendarId(Context context) {
        Hashtable<String, String> calendarIdTable = new Hashtable<String, String>();
        String[] projection = {CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, projection,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + ">=?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String name = cursor.getString(1);
                calendarIdTable.put(name != null ? name : id, id);
            }
            cursor.close();
        }
        return calendarIdTable;
    }
}
