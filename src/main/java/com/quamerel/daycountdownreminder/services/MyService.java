/*
 * Runs a started foreground service that reads the item list from DbHelper about once a second,
 * posts reminder notifications and advances habit schedules. onCreate starts a Timer whose task
 * posts updateStatus onto mHandler, so each pass runs on the thread that built the service, not on
 * the timer thread. updateStatus compares each item's dd/MM/yyyy date and HH:mm remindtime with
 * the clock and calls makenoti on a match. For habits it also moves sdate forward by the repeat
 * interval and resets their counters through DbHelper. makenoti uses notifiedMinute to post each
 * item at most once per minute, and onStartCommand keeps the service in the foreground with its
 * own silent status notification.
 */
package com.quamerel.daycountdownreminder.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.activities.StartActivity;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.database.DbHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MyService extends Service {
    /**
     * Created in the constructor with the service itself as context; every read and write in
     * updateStatus goes through it.
     */
    public DbHelper dbHelper;
    /**
     * Created during construction, so it is bound to the Looper of the constructing thread, which
     * is the main thread when Android creates the service; TimerTaskReminder posts each
     * updateStatus pass here, so passes run one after another on that thread.
     */
    public Handler mHandler = new Handler();
    /**
     * Assigned in onCreate; onStartCommand reads it, which works because Android calls onCreate
     * before onStartCommand.
     */
    public Context context;

    /**
     * Stays null until onCreate; onDestroy only cancels it and runs its restart logic when it has
     * been set.
     */
    public Timer mTimer = null;
    /**
     * Period in milliseconds between ticks; at 1000 a single reminder minute matches on about 60
     * ticks, which is why makenoti keeps a per-minute record.
     */
    public long notify_interval = 1000;
    /**
     * The minute in which each item id was last posted, so that makenoti posts it once a minute.
     */
    public HashMap<String, String> notifiedMinute = new HashMap<>();

    public MyService() {
        // Built at construction time, before onCreate runs, using this service as the context.
        dbHelper = new DbHelper(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("TAG", " service is created ");
        context = this;
        mTimer = new Timer();
        // First tick after 5 ms, then every notify_interval ms; Timer.schedule with a period is
        // fixed-delay, so a slow tick delays the following ones instead of making them bunch up.
        mTimer.schedule(new TimerTaskReminder(), 5, notify_interval);
    }


    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {
        // A null intent comes from a sticky restart by the system; in that case no foreground
        // notification is posted here and only START_STICKY is returned.
        if (intent != null) {
            Log.e("TAG", " service onStartCommand is called ");
            intent.getIntExtra("REQUEST_CODE", 0);
            PendingIntent contentIntent;
            // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is used there
            // and FLAG_UPDATE_CURRENT below it; both open StartActivity with request code 0 when
            // the status notification is tapped.
            if (Build.VERSION.SDK_INT >= 31) {
                contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, StartActivity.class), PendingIntent.FLAG_MUTABLE);
            } else {
                contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, StartActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Built for the "default" channel, which the block below creates before
            // startForeground shows it; on API 26 and later the channel has to exist by the time
            // the notification is posted.
            Notification notification = new NotificationCompat.Builder(this, "default")
                    .setContentTitle("Reminder service running...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent).setWhen(System.currentTimeMillis()).build();

            // The status channel has sound, lights and vibration turned off so it stays quiet,
            // while reminders use their own channel in makenoti.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("default",
                        "Reminder service running...",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setSound(null, null);
                notificationChannel.enableLights(false);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // Puts the service in the foreground under notification id 1, using the notification
            // built above.
            startForeground(1, notification);
        }
        // START_STICKY asks the system to recreate the service if it is killed, and it may then
        // call onStartCommand with a null intent, which the check above handles.
        return START_STICKY;
    }

    /**
     * Runs once per tick on the handler thread and walks the list from getEventData("None"),
     * deciding per item whether to notify and, for habits, whether to roll sdate forward. All of
     * it sits in one try, so any exception (a non-numeric count, an unparsable date, a null field)
     * ends the pass, and items after the failing one wait until the next tick.
     */
    public void updateStatus() {

        Log.e("MyService", "updateStatus");
        try {
            String DATE_FORMAT = "dd/MM/yyyy";
            ArrayList<EventData> rem_list = dbHelper.getEventData("None");
            // An empty list skips the loop, so nothing is posted or written.
            if (rem_list.size() > 0) {

                for (int i = 0; i < rem_list.size(); i++) {
                    // Fields are compared as stored strings, so date and sdate must be in the same
                    // zero-padded dd/MM/yyyy form as currentDate, and remindtime must be
                    // zero-padded 24-hour HH:mm; for example "9:30" never equals the formatted
                    // "09:30".
                    String elid = rem_list.get(i).getId();
                    String name = rem_list.get(i).getName();
                    String color = rem_list.get(i).getColor();
                    String date = rem_list.get(i).getDate();
                    String sdate = rem_list.get(i).getSdate();
                    String habit = rem_list.get(i).getHabit();
                    String repeat = rem_list.get(i).getRepeat();
                    String times = rem_list.get(i).getTimes();
                    String days = rem_list.get(i).getDays();
                    String timesdone = rem_list.get(i).getTimesdone();
                    String notimesdone = rem_list.get(i).getNotimesdone();
                    String remindme = rem_list.get(i).getRemindme();
                    String remindtime = rem_list.get(i).getRemindtime();
                    final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                    // Each item takes its own current time. With minute precision, a remindtime of
                    // "09:30" matches every tick from 09:30:00 through 09:30:59.
                    Date date1 = new Date();
                    final String currentDate = sdf.format(date1);
                    final SimpleDateFormat stime = new SimpleDateFormat("HH:mm");

                    final Calendar calender = Calendar.getInstance();
                    calender.setTime(date1);


                    // habit is compared with the string "true"; any other value, including
                    // "false", takes the event branch at the end, and a null value throws into the
                    // outer catch.
                    if (habit.equals("true")) {
                        // it's a habit
                        if (remindme.equals("true")) {
                            // reminder is on
                            Log.e("MyService Date", date + " : " + currentDate);
                            // Like an event, the habit reminds at its time on its start day and
                            // every day after it; sdate, which the rollover below moves, is not
                            // read here.
                            Log.e("MyService Time", "" + remindtime + " : " + stime.format(calender.getTime()));

                                // habit with reminder
                                if(date.equals(currentDate) && remindtime.equals(stime.format(calender.getTime()))) {
                                    // reminder is set on todays date

                                    makenoti(name, elid);
                                } else if (isDatePassed(date) && remindtime.equals(stime.format(calender.getTime()))) {
                                    // start date has passed

                                    makenoti(name, elid);
                                }

                            // While sdate still equals the stored date, the habit is not rolled
                            // over; the rollover runs only once the two differ.
                            if (date.equals(sdate)) {
                                // do nothing
                            } else {
                                // start date is today or has passed: move it to the next occurrence
                                if (sdate.equals(currentDate) || isDatePassed(sdate)) {
                                    // Each repeat branch parses sdate and adds its step in days:
                                    // Daily 1, Weekly 7, Biweekly 14, Monthly 30, and otherwise
                                    // the number in days. It then writes the result as the new
                                    // sdate with timesdone reset to "0". Only one step is taken
                                    // per tick, so an sdate that is several periods behind moves
                                    // one step each second until it lands after today.
                                    if (repeat.equals("Daily")) {
                                        final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                        final Calendar c = Calendar.getInstance();
                                        try {
                                            c.setTime(sformat.parse(sdate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // Calendar.add on DATE carries across month and year ends;
                                        // for example, the last day of a month plus 1 becomes the
                                        // 1st of the next month.
                                        c.add(Calendar.DATE, 1);
                                        // Formatted with the same pattern as the stored dates, so
                                        // later string comparisons against currentDate and date
                                        // still line up.
                                        String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());
                                        // The counts are stored as strings; a non-numeric one
                                        // throws NumberFormatException into the outer catch before
                                        // any update is written.
                                        int todotimes = Integer.parseInt(times);
                                        int donetimes = Integer.parseInt(timesdone);
                                        int notdonetimes = Integer.parseInt(notimesdone);

                                        // Example: times "3", timesdone "3" and notimesdone "2"
                                        // write ndate, "0" and "3"; with timesdone "1" instead,
                                        // notimesdone stays "2". If timesdone is above times,
                                        // neither call runs, sdate does not move, and the same
                                        // check repeats on the next tick.
                                        if (todotimes == donetimes) {
                                            // All times completed
                                            int newnotdonetimes = notdonetimes + 1;

                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                        } else if (donetimes < todotimes) {
                                            // Not all times done
                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                        }
                                    } else if (repeat.equals("Weekly")) {
                                        final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                        final Calendar c = Calendar.getInstance();
                                        try {
                                            c.setTime(sformat.parse(sdate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // A 7-day step keeps the weekday of the old sdate.
                                        c.add(Calendar.DATE, 7);
                                        String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());


                                        int todotimes = Integer.parseInt(times);
                                        int donetimes = Integer.parseInt(timesdone);
                                        int notdonetimes = Integer.parseInt(notimesdone);

                                        if (todotimes == donetimes) {
                                            // All times completed
                                            int newnotdonetimes = notdonetimes + 1;

                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                        } else if (donetimes < todotimes) {
                                            // Not all times done
                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                        }
                                    } else if (repeat.equals("Biweekly")) {

                                        final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                        final Calendar c = Calendar.getInstance();
                                        try {
                                            c.setTime(sformat.parse(sdate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // A 14-day step keeps the weekday and skips one full week.
                                        c.add(Calendar.DATE, 14);
                                        String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());

                                        int todotimes = Integer.parseInt(times);
                                        int donetimes = Integer.parseInt(timesdone);
                                        int notdonetimes = Integer.parseInt(notimesdone);

                                        if (todotimes == donetimes) {
                                            // All times completed
                                            int newnotdonetimes = notdonetimes + 1;

                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                        } else if (donetimes < todotimes) {
                                            // Not all times done
                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                        }
                                    } else if (repeat.equals("Monthly")) {

                                        final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                        final Calendar c = Calendar.getInstance();
                                        try {
                                            c.setTime(sformat.parse(sdate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // Monthly is a fixed 30-day step, so the day of the month
                                        // shifts; for example, sdate on the 1st of a 31-day month
                                        // moves to the 31st of that month.
                                        c.add(Calendar.DATE, 30);
                                        String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());

                                        int todotimes = Integer.parseInt(times);
                                        int donetimes = Integer.parseInt(timesdone);
                                        int notdonetimes = Integer.parseInt(notimesdone);

                                        if (todotimes == donetimes) {
                                            // All times completed
                                            int newnotdonetimes = notdonetimes + 1;

                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                        } else if (donetimes < todotimes) {
                                            // Not all times done
                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                        }
                                    } else {
                                        // Any repeat value other than the four named ones uses
                                        // days as the step; "3" moves sdate three days on, and a
                                        // non-numeric days throws into the outer catch.
                                        final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                        final Calendar c = Calendar.getInstance();
                                        try {
                                            c.setTime(sformat.parse(sdate));
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        c.add(Calendar.DATE, Integer.parseInt(days));
                                        String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());


                                        int todotimes = Integer.parseInt(times);
                                        int donetimes = Integer.parseInt(timesdone);
                                        int notdonetimes = Integer.parseInt(notimesdone);

                                        if (todotimes == donetimes) {
                                            // All times completed
                                            int newnotdonetimes = notdonetimes + 1;

                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                        } else if (donetimes < todotimes) {
                                            // Not all times done
                                            dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                        }
                                    }
                                }
                            }
                        } else {
                            // habit with no reminder
                            if (habit.equals("true")) {
                                // Same rollover as in the reminder branch above, with the same
                                // steps and counter writes; the only difference is that no
                                // notification is posted for these habits.
                                if(date.equals(sdate)){
                                    // do nothing for the same date
                                } else {
                                    // start date is today or has passed: move it to the next occurrence
                                    if (sdate.equals(currentDate) || isDatePassed(sdate)) {
                                        if (repeat.equals("Daily")) {
                                            final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                            final Calendar c = Calendar.getInstance();
                                            try {
                                                c.setTime(sformat.parse(sdate));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            c.add(Calendar.DATE, 1);
                                            String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());
                                            int todotimes = Integer.parseInt(times);
                                            int donetimes = Integer.parseInt(timesdone);
                                            int notdonetimes = Integer.parseInt(notimesdone);

                                            if (todotimes == donetimes) {
                                                // All times completed
                                                int newnotdonetimes = notdonetimes + 1;

                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                            } else if (donetimes < todotimes) {
                                                // Not all times done
                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                            }
                                        } else if (repeat.equals("Weekly")) {
                                            final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                            final Calendar c = Calendar.getInstance();
                                            try {
                                                c.setTime(sformat.parse(sdate));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            c.add(Calendar.DATE, 7);
                                            String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());


                                            int todotimes = Integer.parseInt(times);
                                            int donetimes = Integer.parseInt(timesdone);
                                            int notdonetimes = Integer.parseInt(notimesdone);

                                            if (todotimes == donetimes) {
                                                // All times completed
                                                int newnotdonetimes = notdonetimes + 1;

                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                            } else if (donetimes < todotimes) {
                                                // Not all times done
                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                            }
                                        } else if (repeat.equals("Biweekly")) {

                                            final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                            final Calendar c = Calendar.getInstance();
                                            try {
                                                c.setTime(sformat.parse(sdate));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            c.add(Calendar.DATE, 14);
                                            String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());

                                            int todotimes = Integer.parseInt(times);
                                            int donetimes = Integer.parseInt(timesdone);
                                            int notdonetimes = Integer.parseInt(notimesdone);

                                            if (todotimes == donetimes) {
                                                // All times completed
                                                int newnotdonetimes = notdonetimes + 1;

                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                            } else if (donetimes < todotimes) {
                                                // Not all times done
                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                            }
                                        } else if (repeat.equals("Monthly")) {

                                            final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                            final Calendar c = Calendar.getInstance();
                                            try {
                                                c.setTime(sformat.parse(sdate));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            c.add(Calendar.DATE, 30);
                                            String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());

                                            int todotimes = Integer.parseInt(times);
                                            int donetimes = Integer.parseInt(timesdone);
                                            int notdonetimes = Integer.parseInt(notimesdone);

                                            if (todotimes == donetimes) {
                                                // All times completed
                                                int newnotdonetimes = notdonetimes + 1;

                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                            } else if (donetimes < todotimes) {
                                                // Not all times done
                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                            }
                                        } else {
                                            final SimpleDateFormat sformat = new SimpleDateFormat(DATE_FORMAT);
                                            final Calendar c = Calendar.getInstance();
                                            try {
                                                c.setTime(sformat.parse(sdate));
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                            c.add(Calendar.DATE, Integer.parseInt(days));
                                            String ndate = new SimpleDateFormat(DATE_FORMAT).format(c.getTime());


                                            int todotimes = Integer.parseInt(times);
                                            int donetimes = Integer.parseInt(timesdone);
                                            int notdonetimes = Integer.parseInt(notimesdone);

                                            if (todotimes == donetimes) {
                                                // All times completed
                                                int newnotdonetimes = notdonetimes + 1;

                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", String.valueOf(newnotdonetimes));
                                            } else if (donetimes < todotimes) {
                                                // Not all times done
                                                dbHelper.updateSdateTimesDoneNoTimesDone(elid, ndate, "0", notimesdone);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // it's an event


                        if (remindme.equals("true")) {
                            // it's an event reminder is on

                            if (date.equals(currentDate)) {
                                //event on todays date

                                if (remindtime.equals(stime.format(calender.getTime()))) {
                                    // Repeated hits within the minute post nothing more; see
                                    // makenoti.
                                    makenoti(name, elid);
                                }
                            }
                            // This does not depend on the check above. Today's date parses to
                            // midnight, which is already past, so for today both blocks fire in
                            // the same tick and makenoti posts only once. Past events
                            // notify again every day at remindtime.
                            if (isDatePassed(date)) {
                                // event date has passed

                                if (remindtime.equals(stime.format(calender.getTime()))) {
                                    makenoti(name, elid);
                                }
                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            // Only prints the trace; writes already made for earlier items in this pass stay in
            // the database.
            e.printStackTrace();
        }


    }

    /**
     * Parses a dd/MM/yyyy string to local midnight of that day and returns whether that instant is
     * before now. Today's string gives 00:00, which is already past, so the result is true for
     * today and every earlier day and false for later days. SimpleDateFormat is lenient by
     * default, so out-of-range fields roll over; text that does not match the pattern throws
     * ParseException to the caller.
     */
    public static boolean isDatePassed(String pDateString) throws ParseException {

        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date enddate = sdf.parse(pDateString);
        Date c = new Date();
        return enddate.before(c);
    }

    /**
     * Posts a silent, high-priority reminder with the app name as title and remindertext as body,
     * keyed by the item id. id becomes the notification id, so it must parse as an int, and a
     * second post for the same id replaces the earlier notification.
     */
    public void makenoti(String remindertext, String id) {
        try {
            // Each item is posted once in its reminder minute, not again on every tick of it.
            String minute = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
            // put stores this minute and returns the value from the previous call for this id, so
            // only a repeat within the same minute matches. The first tick at 09:30 gets back null
            // or an older minute and posts; later ticks in that minute get back the value ending
            // in 09:30 and return. The minute is recorded before posting, so a failure below is
            // not retried in that minute.
            if (minute.equals(notifiedMinute.put(id, minute))) {
                return;
            }
            String CHANNEL_ID = "ChannelID_daycount";


            AudioAttributes att = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .build();

            NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // setPriority takes effect below API 26; from API 26 the importance of the channel
            // created below decides how the reminder is shown.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(remindertext)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(remindertext))
                    .setSound(null)
                    .setAutoCancel(true);


            mBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists leaves its importance, sound and
                // vibration as they were, so changes to these settings only take effect where the
                // channel does not exist yet.
                NotificationChannel notiChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
                notiChannel.setDescription(CHANNEL_ID);
                notiChannel.enableLights(true);
                notiChannel.setLightColor(Color.WHITE);
                notiChannel.setShowBadge(true);
                notiChannel.enableVibration(false);
                notiChannel.setSound(null, null);
                notiChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mNotificationManager.createNotificationChannel(notiChannel);
            }


            // A non-numeric id throws NumberFormatException here, which the catch below absorbs,
            // so nothing is posted for that item.
            mNotificationManager.notify(Integer.parseInt(id), mBuilder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inner class so it can reach mHandler and updateStatus of its service; the private
     * constructor keeps creation inside MyService, which makes one in onCreate.
     */
    public class TimerTaskReminder extends TimerTask {
        private TimerTaskReminder() {
        }

        /**
         * Called on the Timer thread; it only hands the work to mHandler, so each updateStatus
         * pass runs on the handler's thread after the previous one has finished.
         */
        public void run() {
            mHandler.post(new Runnable() {
                public void run() {
                    updateStatus();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the timer first so no further ticks are posted. If ActivityManager still lists
        // MyService as running, it removes the foreground notification, requests a stop and then
        // at once issues startService for the same class. If onCreate never ran, mTimer is null
        // and nothing else happens.
        super.onDestroy();
        Log.e("TAG", " service is destroy");
        if (mTimer != null) {
            mTimer.cancel();
            if (isMyServiceRunning(MyService.class)) {
                Intent intent = new Intent(this, MyService.class);
                stopForeground(true);
                stopService(intent);
                startService(intent);
            }
        }
    }

    /**
     * Compares the full name of serviceClass with each running service that ActivityManager
     * reports. It returns true on the first match and false when nothing matches or the list is
     * empty.
     */
    public final boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
