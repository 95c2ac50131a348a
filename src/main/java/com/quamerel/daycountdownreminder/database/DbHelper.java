/*
 * Stores countdown events and per-event graph records in a local SQLite database through Android's
 * SQLiteOpenHelper, and turns event rows into EventData objects. Every column is TEXT except the
 * autoincrement primary keys, so callers pass and receive strings. Each public method opens its
 * own database handle, runs one query or write, and closes the handle before returning. The write
 * methods catch and print exceptions, so a failed write is never reported to the caller. Graph
 * rows point to events only through the eventid text column.
 */
package com.quamerel.daycountdownreminder.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quamerel.daycountdownreminder.classes.EventData;

import java.util.ArrayList;

public class DbHelper extends SQLiteOpenHelper {
    /**
     * Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade on existing databases, which
     * drops both tables.
     */
    public static String DATABASE_NAME="db_daycount.db";
    public static int DATABASE_VERSION=1;

    public static String TABLE_NAME_EVENT="event";

    /**
     * KEY_ID names the primary key of both tables, and TIMESDONE is reused as a column of the
     * graph table as well.
     */
    public static String KEY_ID="id";
    public static String EVENTNAME="eventname";
    public static String COLOR="color";
    public static String STARTDATE="startdate";
    public static String SDATE="sdate";
    public static String HABIT="habit";
    public static String REPEAT="repeat";
    public static String TIMES="times";
    public static String DAYS="days";
    public static String TIMESDONE="timesdone";
    public static String NOTIMESDONE="notimesdone";
    public static String REMINDME="remindme";
    public static String REMINDTIME="remindtime";
    public static String COUNTYEAR="countyear";
    public static String COUNTMONTH="countmonth";
    public static String COUNTDAY="countday";
    public static String COUNTHOUR="counthour";
    public static String COUNTMINUTE="countminute";
    public static String COUNTSECOND="countsecond";

    public static String TABLE_NAME_GRAPH="graph";

    /**
     * eventid holds an event's KEY_ID as text. deleteGraphData and the graph lookups match on this
     * column.
     */
    public static String EVENTID="eventid";
    public static String RESULT="result";
    public static String DATE="date";


    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // Adding a column here also needs matching changes to the insert, update and read
            // methods and to the EventData constructor.
            db.execSQL("CREATE TABLE " + TABLE_NAME_EVENT +
                    " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + EVENTNAME + " TEXT," + COLOR + " TEXT,"
                    + STARTDATE + " TEXT," + SDATE + " TEXT," + HABIT + " TEXT," + REPEAT + " TEXT," + TIMES
                    + " TEXT," + DAYS + " TEXT," + TIMESDONE + " TEXT," + NOTIMESDONE + " TEXT," + REMINDME
                    + " TEXT," + REMINDTIME + " TEXT," + COUNTYEAR + " TEXT," + COUNTMONTH + " TEXT," + COUNTDAY
                    + " TEXT," + COUNTHOUR + " TEXT," + COUNTMINUTE + " TEXT," + COUNTSECOND + " TEXT);");
            db.execSQL("CREATE TABLE " + TABLE_NAME_GRAPH + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + EVENTID + " TEXT," + RESULT + " TEXT," + TIMESDONE + " TEXT," + DATE + " TEXT);");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_EVENT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_GRAPH);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try so the tables are recreated even if a drop failed.
        onCreate(db);
    }

    // inserting event data to database
    public void insertOrIgnoreEvent(String eventname,String color,String startdate,String sdate,String habit,String repeat,
                               String times,String days,String timesdone,String notimesdone,String remindme,String remindtime,
                               String countyear,String countmonth,String countday,String counthour,String countminute,String countsecond) {
        // The id is not supplied here because AUTOINCREMENT assigns it. insertOrThrow raises an
        // exception on a constraint or SQL error, but the catch below swallows it, so the caller
        // cannot tell whether a row was added. This method does no duplicate check;
        // checkIfSameEventData provides one.
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(EVENTNAME, eventname);
            contentValues.put(COLOR, color);
            contentValues.put(STARTDATE, startdate);
            contentValues.put(SDATE, sdate);
            contentValues.put(HABIT, habit);
            contentValues.put(REPEAT, repeat);
            contentValues.put(TIMES, times);
            contentValues.put(DAYS, days);
            contentValues.put(TIMESDONE, timesdone);
            contentValues.put(NOTIMESDONE, notimesdone);
            contentValues.put(REMINDME, remindme);
            contentValues.put(REMINDTIME, remindtime);
            contentValues.put(COUNTYEAR, countyear);
            contentValues.put(COUNTMONTH, countmonth);
            contentValues.put(COUNTDAY, countday);
            contentValues.put(COUNTHOUR, counthour);
            contentValues.put(COUNTMINUTE, countminute);
            contentValues.put(COUNTSECOND, countsecond);
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.insertOrThrow(TABLE_NAME_EVENT, null, contentValues);
            Log.e("db.info.event", "values added to database");
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when at least one event row matches all fifteen given fields exactly. sdate,
     * timesdone and notimesdone are not compared, so events that differ only in progress count as
     * the same. The parameter order here puts startdate before color, unlike the insert and update
     * methods. Errors from opening or querying are not caught and reach the caller.
     */
    public boolean checkIfSameEventData(String eventname,String startdate,String color,String habit,String repeat,String times,
                                        String days,String remindme,String remindtime,String countyear,String countmonth,
                                        String countday,String counthour,String countminute,String countsecond) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME_EVENT, null, EVENTNAME + " =? AND " + STARTDATE + " =? AND " + COLOR
                + " =? AND " + HABIT + " =? AND " + REPEAT + " =? AND " + TIMES + " =? AND " + DAYS + " =? AND " + REMINDME
                + " =? AND " + REMINDTIME + " =? AND " + COUNTYEAR + " =? AND " + COUNTMONTH + " =? AND " + COUNTDAY + " =? AND "
                + COUNTHOUR + " =? AND " + COUNTMINUTE + " =? AND " + COUNTSECOND + " =?", new String[]{eventname, startdate,
                color, habit, repeat, times, days, remindme, remindtime, countyear, countmonth, countday, counthour, countminute,
                countsecond}, null, null, null);
        if (cursor!=null) {
            // Only the row count matters here; the row contents are never read.
            if (cursor.getCount()!=0) {
                cursor.close();
                sqLiteDatabase.close();
                return true;
            } else {
                cursor.close();
                sqLiteDatabase.close();
                return false;
            }
        } else {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        }
    }

    // get event data from database
    public ArrayList<EventData> getEventData(String sortorder) {
        // Returns every event row as EventData, sorted as getOrderByColumn decides, or in SQLite's
        // own order when that returns null. If a failure occurs, the method returns the rows
        // collected so far instead of throwing.
        EventData eventData = null;
        Cursor cursor = null;
        ArrayList<EventData> list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
        // These columns are TEXT, so sorting compares text, not numbers. For example, "9:05" would
        // sort after "10:00" because "9" comes after "1".
        String order = getOrderByColumn(sortorder);
        try {
            cursor = sqLiteDatabase.query(TABLE_NAME_EVENT, null, null, null, null, null, order);
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so only the constructor argument order ties each
                // column to its field. For example, startdate becomes EventData.date.
                eventData = new EventData(cursor.getString(cursor.getColumnIndex(KEY_ID)),
                        cursor.getString(cursor.getColumnIndex(EVENTNAME)),
                        cursor.getString(cursor.getColumnIndex(COLOR)),
                        cursor.getString(cursor.getColumnIndex(STARTDATE)),
                        cursor.getString(cursor.getColumnIndex(SDATE)),
                        cursor.getString(cursor.getColumnIndex(HABIT)),
                        cursor.getString(cursor.getColumnIndex(REPEAT)),
                        cursor.getString(cursor.getColumnIndex(TIMES)),
                        cursor.getString(cursor.getColumnIndex(DAYS)),
                        cursor.getString(cursor.getColumnIndex(TIMESDONE)),
                        cursor.getString(cursor.getColumnIndex(NOTIMESDONE)),
                        cursor.getString(cursor.getColumnIndex(REMINDME)),
                        cursor.getString(cursor.getColumnIndex(REMINDTIME)),
                        cursor.getString(cursor.getColumnIndex(COUNTYEAR)),
                        cursor.getString(cursor.getColumnIndex(COUNTMONTH)),
                        cursor.getString(cursor.getColumnIndex(COUNTDAY)),
                        cursor.getString(cursor.getColumnIndex(COUNTHOUR)),
                        cursor.getString(cursor.getColumnIndex(COUNTMINUTE)),
                        cursor.getString(cursor.getColumnIndex(COUNTSECOND)));
                list.add(eventData);
            }
            Log.e("Records", String.valueOf(cursor.getCount()));
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor!=null) {
                cursor.close();
            }
            if (sqLiteDatabase!=null) {
                sqLiteDatabase.close();
            }
        }
        return list;
    }

    // maps the chosen sort option to an ORDER BY clause
    public final String getOrderByColumn(String sort) {
        // sort must not be null, because a switch on a null String throws NullPointerException.
        // Only these three exact strings set an order; any other text returns null, which query()
        // treats as no ORDER BY. "Date and Time" gives "startdate,remindtime", which sorts by
        // start date and breaks ties by reminder time.
        switch (sort) {
            case "Date":
                return STARTDATE;
            case "Time":
                return REMINDTIME;
            case "Date and Time":
                return STARTDATE + "," + REMINDTIME;
            default:
                return null;
        }
    }

    /**
     * Returns at most four event rows, since "4" is the LIMIT argument. There is no ORDER BY, so
     * SQLite decides which four. Unlike getEventData, opening the database is inside the same try.
     */
    public ArrayList<EventData> getDefaultEventData() {
        EventData eventData = null;
        Cursor cursor = null;
        ArrayList<EventData> list = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = getReadableDatabase();
            cursor = sqLiteDatabase.query(TABLE_NAME_EVENT, null, null, null, null, null, null, "4");
            while (cursor.moveToNext()) {
                eventData = new EventData(cursor.getString(cursor.getColumnIndex(KEY_ID)),
                        cursor.getString(cursor.getColumnIndex(EVENTNAME)),
                        cursor.getString(cursor.getColumnIndex(COLOR)),
                        cursor.getString(cursor.getColumnIndex(STARTDATE)),
                        cursor.getString(cursor.getColumnIndex(SDATE)),
                        cursor.getString(cursor.getColumnIndex(HABIT)),
                        cursor.getString(cursor.getColumnIndex(REPEAT)),
                        cursor.getString(cursor.getColumnIndex(TIMES)),
                        cursor.getString(cursor.getColumnIndex(DAYS)),
                        cursor.getString(cursor.getColumnIndex(TIMESDONE)),
                        cursor.getString(cursor.getColumnIndex(NOTIMESDONE)),
                        cursor.getString(cursor.getColumnIndex(REMINDME)),
                        cursor.getString(cursor.getColumnIndex(REMINDTIME)),
                        cursor.getString(cursor.getColumnIndex(COUNTYEAR)),
                        cursor.getString(cursor.getColumnIndex(COUNTMONTH)),
                        cursor.getString(cursor.getColumnIndex(COUNTDAY)),
                        cursor.getString(cursor.getColumnIndex(COUNTHOUR)),
                        cursor.getString(cursor.getColumnIndex(COUNTMINUTE)),
                        cursor.getString(cursor.getColumnIndex(COUNTSECOND)));
                list.add(eventData);
            }
            Log.e("Records", String.valueOf(cursor.getCount()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }
        return list;
    }

    // delete event data from database
    public void deleteEventData(String id) {
        // Removes only the event row with this id. Graph rows whose eventid equals it stay until
        // deleteGraphData is called. An id that does not exist deletes nothing and raises nothing.
        try {
            SQLiteDatabase sqLiteDatabase=getWritableDatabase();
            sqLiteDatabase.delete(TABLE_NAME_EVENT,KEY_ID+"=?",new String[]{id});
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // updating event data in database
    public void updateEventData(String id,String eventname,String color,String startdate,String sdate,String habit,String repeat,
                                String times,String days,String timesdone,String notimesdone,String remindme,String remindtime,
                                String countyear,String countmonth,String countday,String counthour,String countminute,String countsecond) {
        // Overwrites every column except id on the row whose KEY_ID equals id. An unknown id
        // updates zero rows without any error, and a null argument is written as SQL NULL.
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(EVENTNAME, eventname);
            contentValues.put(COLOR, color);
            contentValues.put(STARTDATE, startdate);
            contentValues.put(SDATE, sdate);
            contentValues.put(HABIT, habit);
            contentValues.put(REPEAT, repeat);
            contentValues.put(TIMES, times);
            contentValues.put(DAYS, days);
            contentValues.put(TIMESDONE, timesdone);
            contentValues.put(NOTIMESDONE, notimesdone);
            contentValues.put(REMINDME, remindme);
            contentValues.put(REMINDTIME, remindtime);
            contentValues.put(COUNTYEAR, countyear);
            contentValues.put(COUNTMONTH, countmonth);
            contentValues.put(COUNTDAY, countday);
            contentValues.put(COUNTHOUR, counthour);
            contentValues.put(COUNTMINUTE, countminute);
            contentValues.put(COUNTSECOND, countsecond);
            sqLiteDatabase.update(TABLE_NAME_EVENT, contentValues, KEY_ID + " =? ", new String[]{id});
            Log.e("db.info.event", "record updated");
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // updating timesdone data in database
    public void updateTimesDone(String id,String timesdone) {
        // Changes only the timesdone column and leaves the rest of the row as it was.
        try {
            SQLiteDatabase sqLiteDatabase=getWritableDatabase();
            ContentValues contentValues=new ContentValues();
            contentValues.put(TIMESDONE,timesdone);
            sqLiteDatabase.update(TABLE_NAME_EVENT,contentValues,KEY_ID+" =? ",new String[]{id});
            Log.e("db.info.event","record updated");
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes sdate, timesdone and notimesdone in a single UPDATE, so all three change together.
     */
    public void updateSdateTimesDoneNoTimesDone(String id,String sdate,String timesdone,String notimesdone) {
        try {
            SQLiteDatabase sqLiteDatabase=getWritableDatabase();
            ContentValues contentValues=new ContentValues();
            contentValues.put(SDATE,sdate);
            contentValues.put(TIMESDONE,timesdone);
            contentValues.put(NOTIMESDONE,notimesdone);
            sqLiteDatabase.update(TABLE_NAME_EVENT,contentValues,KEY_ID+" =? ",new String[]{id});
            Log.e("db.info.event","record updated");
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // inserting graph data to database
    public void insertOrIgnoreGraph(String eventid,String result,String timesdone,String date) {
        // Always adds a new row. The schema has no unique key on eventid and date, so inserting
        // the same pair twice creates two rows; checkIfSameGraphData tests whether a pair already
        // exists.
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(EVENTID, eventid);
            contentValues.put(RESULT, result);
            contentValues.put(TIMESDONE, timesdone);
            contentValues.put(DATE, date);
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.insertOrThrow(TABLE_NAME_GRAPH, null, contentValues);
            Log.e("db.info.graph", "values added to database");
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any graph row has this eventid and date, whatever its result. It uses the same
     * filter as getGraphID, so a true result means getGraphID will return an id that
     * updateGraphData can use.
     */
    public boolean checkIfSameGraphData(String eventid,String date) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME_GRAPH, null, EVENTID + " =? AND " + DATE + " =?",
                new String[]{eventid,date}, null, null, null);
        if (cursor!=null) {
            if (cursor.getCount()!=0) {
                cursor.close();
                sqLiteDatabase.close();
                return true;
            } else {
                cursor.close();
                sqLiteDatabase.close();
                return false;
            }
        } else {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * id is the graph row's own KEY_ID, such as one returned by getGraphID, not the event id. All
     * four data columns are rewritten.
     */
    public void updateGraphData(String id,String eventid,String result,String timesdone,String date) {
        try {
            SQLiteDatabase sqLiteDatabase=getWritableDatabase();
            ContentValues contentValues=new ContentValues();
            contentValues.put(EVENTID,eventid);
            contentValues.put(RESULT,result);
            contentValues.put(TIMESDONE,timesdone);
            contentValues.put(DATE,date);
            sqLiteDatabase.update(TABLE_NAME_GRAPH,contentValues,KEY_ID+" =? ",new String[]{id});
            Log.e("db.info.graph","record updated");
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the KEY_ID of a graph row for this eventid and date, or "" when no row matches. When
     * several rows match, each pass of the loop overwrites id, so the last row the cursor visits
     * wins.
     */
    public String getGraphID(String eventid,String date) {
        String id = "";
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME_GRAPH, null, EVENTID + " =? AND " + DATE + " =?",
                    new String[]{eventid,date}, null, null, null);
            while (cursor.moveToNext()) {
                try {
                    id = cursor.getString(cursor.getColumnIndex(KEY_ID));
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return id;
                }
            }
            Log.e("Records", cursor.getCount() + "");
            cursor.close();
            sqLiteDatabase.close();
            return id;
        } catch (Exception ex) {
            // A failure to open or query gives the same "" as finding no match.
            return "";
        }
    }

    /**
     * Like checkIfSameGraphData, but the result must match as well, so it tells whether this
     * outcome was recorded for the event on that date.
     */
    public boolean checkIfDateGraphData(String eventid,String date,String result) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME_GRAPH, null, EVENTID + " =? AND " + DATE + " =? AND " + RESULT + " =?",
                new String[]{eventid,date,result}, null, null, null);
        if (cursor!=null) {
            if (cursor.getCount()!=0) {
                cursor.close();
                sqLiteDatabase.close();
                return true;
            } else {
                cursor.close();
                sqLiteDatabase.close();
                return false;
            }
        } else {
            cursor.close();
            sqLiteDatabase.close();
            return false;
        }
    }

    /**
     * id is matched against the eventid column, not KEY_ID. Returns the timesdone text for this
     * event, date and result, or "" when nothing matches or the query fails. When several rows
     * match, the last one visited wins.
     */
    public String getTimesDoneById(String id,String date,String result) {
        String timesdone = "";
        try {
            SQLiteDatabase sqLiteDatabase = getReadableDatabase();
            Cursor cursor = sqLiteDatabase.query(TABLE_NAME_GRAPH, null, EVENTID + " =? AND " + DATE + " =? AND " + RESULT + " =?",
                    new String[]{id,date,result}, null, null, DATE);
            while (cursor.moveToNext()) {
                try {
                    timesdone = cursor.getString(cursor.getColumnIndex(TIMESDONE));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return timesdone;
                }
            }
            Log.e("Records", cursor.getCount() + "");
            cursor.close();
            sqLiteDatabase.close();
            return timesdone;
        } catch (Exception ex) {
            return "";
        }
    }

    // delete graph data from database
    public void deleteGraphData(String eventid) {
        // Removes every graph row for this event id; it is the graph counterpart of
        // deleteEventData.
        try {
            SQLiteDatabase sqLiteDatabase=getWritableDatabase();
            sqLiteDatabase.delete(TABLE_NAME_GRAPH,EVENTID+"=?",new String[]{eventid});
            sqLiteDatabase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
