/*
 * Tests the reminder service's updateStatus pass. The pass posts a notification for each event or
 * habit due this minute. It also rolls a habit whose start date has arrived on to its next period,
 * resetting its count. The controller creates one service per test, and the @After step cancels
 * its timer so it does not outlive the test. posted() looks up a notification by the event's id
 * parsed as an integer. habit() inserts a habit row with fixed flags and reads it back with its
 * assigned id.
 */
package com.quamerel.daycountdownreminder.services;

import static com.quamerel.daycountdownreminder.activities.AddEventActivityTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.quamerel.daycountdownreminder.TestSupport;
import com.quamerel.daycountdownreminder.classes.EventData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest extends TestSupport {

    public ServiceController<MyService> controller = Robolectric.buildService(MyService.class,
            new Intent(RuntimeEnvironment.getApplication(), MyService.class)).create();

    @After
    public void stopTimer() {
        // Cancelling the timer that came with the created service stops it from running after the
        // test ends.
        controller.get().mTimer.cancel();
    }

    public static Notification posted(EventData eventData) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(Integer.parseInt(eventData.id));
    }

    public static EventData habit(String name, String date, String sdate, String repeat, String times, String timesdone,
                                  String remindtime) {
        db().insertOrIgnoreEvent(name, "g3", date, sdate, "true", repeat, times, "7", timesdone, "0", "true", remindtime,
                "true", "true", "true", "true", "true", "true");
        return event(name);
    }

    @Test
    public void remindsAnEventAndAHabitAtTheirTime() throws InterruptedException {
        // Every due reminder uses the current minute, so updateStatus treats it as due now.
        String now = thisMinute();
        db().insertOrIgnoreEvent("Exam", "g1", today(0), today(0), "false", "Daily", "1", "1", "0", "0", "true", now,
                "true", "true", "true", "true", "true", "true");
        // "25:00" matches no clock minute, so Later is never posted.
        db().insertOrIgnoreEvent("Later", "g1", today(0), today(0), "false", "Daily", "1", "1", "0", "0", "true", "25:00",
                "true", "true", "true", "true", "true", "true");
        // Stretch starts today and Walk started three days ago and is still in its period, so both
        // are due; Climb starts in two days, so it is not yet posted.
        EventData started = habit("Stretch", today(0), today(7), "Weekly", "1", "0", now);
        EventData running = habit("Walk", today(-3), today(4), "Weekly", "1", "0", now);
        EventData future = habit("Climb", today(2), today(9), "Weekly", "1", "0", now);
        controller.get().updateStatus();

        assertEquals("Exam", posted(event("Exam")).extras.getString(Notification.EXTRA_TEXT));
        assertNull(posted(event("Later")));
        assertEquals("Stretch", posted(started).extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(posted(running));
        assertNull(posted(future));

        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // A second pass in the same minute must not post Exam again after the notifications are
        // cleared.
        controller.get().updateStatus();
        assertNull(posted(event("Exam")));
    }

    @Test
    public void rollsADueHabitOnByItsPeriodCountingACompletedPeriod() {
        // Swim reached its target of 2, so its roll counts one completed period. Yoga did 1 of 2,
        // so its period is not counted. Row's start is still a week away, so it is left alone.
        EventData done = habit("Swim", today(-7), today(0), "Weekly", "2", "2", "23:59");
        EventData missed = habit("Yoga", today(-14), today(0), "Biweekly", "2", "1", "23:59");
        EventData waiting = habit("Row", today(0), today(7), "Weekly", "2", "1", "23:59");
        controller.get().updateStatus();

        // Weekly moves the start date 7 days on from today and resets the count to 0.
        assertEquals(today(7), event("Swim").sdate);
        assertEquals("0", event("Swim").timesdone);
        assertEquals("1", event("Swim").notimesdone);
        // Biweekly moves the start date 14 days on.
        assertEquals(today(14), event("Yoga").sdate);
        assertEquals("0", event("Yoga").timesdone);
        assertEquals("0", event("Yoga").notimesdone);
        assertEquals(today(7), event("Row").sdate);
        assertEquals("1", event("Row").timesdone);
    }

    @Test
    public void startPostsTheForegroundNotice() {
        // Starting the command must move the service to the foreground with its running notice as
        // the title.
        controller.startCommand(0, 1);
        Notification notice = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("Reminder service running...", notice.extras.getString(Notification.EXTRA_TITLE));
    }
}
