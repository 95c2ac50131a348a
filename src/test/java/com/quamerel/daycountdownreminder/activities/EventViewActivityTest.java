/*
 * Covers the event detail screen, which shows a live count toward or since an event and, for
 * habits, a done counter with week and month graphs. start() packs the event as JSON under
 * "myjson" and the caller's name under "activityname", and returns the controller so lifecycle
 * steps can be driven; open() returns only the activity. Many views are read as static fields of
 * EventViewActivity, so each check sees the screen opened most recently. countdown() inserts a row
 * through the database and reads it back, so the event carries the id the database assigned.
 */
package com.quamerel.daycountdownreminder.activities;

import static com.quamerel.daycountdownreminder.activities.AddEventActivityTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.TestSupport;
import com.quamerel.daycountdownreminder.classes.EventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EventViewActivityTest extends TestSupport {

    public static ActivityController<EventViewActivity> start(EventData eventData, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventViewActivity.class);
        intent.putExtra("myjson", new Gson().toJson(eventData));
        intent.putExtra("activityname", from);
        ActivityController<EventViewActivity> controller = Robolectric.buildActivity(EventViewActivity.class, intent).setup();
        idle();
        return controller;
    }

    public static EventViewActivity open(EventData eventData, String from) {
        return start(eventData, from).get();
    }

    /** A countdown with a reminder at remindtime, counting only the units given as true. */
    public static EventData countdown(String name, String date, String remindtime, boolean year, boolean day) {
        // The six flags after remindtime are the unit ticks. year and day fill the first and
        // third, and the test below shows the unticked month and hour as "-".
        db().insertOrIgnoreEvent(name, "g6", date, date, "false", "Daily", "1", "1", "0", "0", "true", remindtime,
                String.valueOf(year), "false", String.valueOf(day), "false", "false", "false");
        return event(name);
    }

    @Test
    public void aCountdownShowsItsDirectionTimeAndTickedUnits() {
        // Four hundred days ahead, with only year and day ticked, reads as 1 year plus leftover
        // days; the unticked month and hour show "-".
        EventViewActivity activity = open(countdown("Launch", today(400), "12:30", true, true), "EventListActivity");
        assertEquals("In ....", EventViewActivity.tv_since_in.getText().toString());
        assertEquals("12:30 PM", EventViewActivity.tv_time.getText().toString());
        assertEquals("1", EventViewActivity.tv_year.getText().toString());
        assertEquals("-", EventViewActivity.tv_month.getText().toString());
        assertTrue(EventViewActivity.tv_day.getText().toString().matches("\\d+"));
        assertEquals("-", EventViewActivity.tv_hour.getText().toString());
        // A countdown opened from the list keeps its delete button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_delete).getVisibility());

        // Three days back reads "Since" with a day count of 3. Opening a second view reassigns the
        // static fields, so the checks below read this one.
        EventViewActivity past = open(countdown("Moved", today(-3), "00:00", false, true), "EventListActivity");
        assertEquals("Since ....", EventViewActivity.tv_since_in.getText().toString());
        assertEquals("3", EventViewActivity.tv_day.getText().toString());
        assertFalse(past.isFinishing());
    }

    @Test
    public void theCounterStopsWhilePausedAndRunsAgainOnResume() {
        ActivityController<EventViewActivity> controller = start(event("Birthday"), "StartActivity");
        EventViewActivity activity = controller.get();
        // The tick runnable is expected to be queued while resumed, removed on pause and queued
        // again on resume, so the count does not run while the screen is hidden.
        assertTrue(activity.handler.hasCallbacks(activity.runnable));
        controller.pause();
        assertFalse(activity.handler.hasCallbacks(activity.runnable));
        controller.resume();
        assertTrue(activity.handler.hasCallbacks(activity.runnable));
    }

    @Test
    public void plusAndMinusCountAHabitAndWriteTodaysGraphRow() {
        EventData workout = event("Workout");
        open(workout, "StartActivity");
        // The seeded Workout targets 4 times, which sets the ring's maximum.
        assertEquals(4, EventViewActivity.circleSeekBar.max);
        for (int i = 0; i < 4; i++) {
            EventViewActivity.tv_add.performClick();
        }
        // Four taps reach the target, so the label turns to "Done" and today's graph row records 4
        // under "Done".
        assertEquals("4", event("Workout").timesdone);
        assertEquals("Done", EventViewActivity.tv_times.getText().toString());
        assertEquals(4, EventViewActivity.circleSeekBar.progress);
        assertEquals("4", db().getTimesDoneById(workout.id, today(0), "Done"));

        // One minus tap drops the count to 3 and moves today's graph row from the "Done" state to
        // the "Remove" state.
        EventViewActivity.tv_remove.performClick();
        assertEquals("3", event("Workout").timesdone);
        assertEquals("3", EventViewActivity.tv_times.getText().toString());
        assertTrue(db().checkIfDateGraphData(workout.id, today(0), "Remove"));
        assertFalse(db().checkIfDateGraphData(workout.id, today(0), "Done"));
    }

    @Test
    public void theWeekAndMonthTabsSwitchGraphs() {
        open(event("Drink Water"), "StartActivity");
        EventViewActivity.tv_month_graph.performClick();
        assertEquals(View.VISIBLE, EventViewActivity.gv_month_repeat.getVisibility());
        assertEquals(View.GONE, EventViewActivity.gv_week_repeat.getVisibility());
        // The tab that is not selected is expected to have its background cleared.
        assertNull(EventViewActivity.tv_week_graph.getBackground());
        EventViewActivity.tv_week_graph.performClick();
        assertEquals(View.VISIBLE, EventViewActivity.gv_week_repeat.getVisibility());
        assertEquals(View.GONE, EventViewActivity.gv_month_repeat.getVisibility());
    }

    @Test
    public void deletingAfterTheConfirmRemovesTheEventAndItsGraphRows() {
        EventData party = countdown("Party", today(5), "20:00", false, true);
        // A graph row for today is added first so the delete can be shown to remove the event's
        // graph rows as well.
        db().insertOrIgnoreGraph(party.id, "Done", "1", today(0));
        EventViewActivity activity = open(party, "EventListActivity");
        EventViewActivity.iv_delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling with the negative button must keep the row.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("Party", event("Party").name);

        EventViewActivity.iv_delete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(event("Party"));
        assertFalse(db().checkIfSameGraphData(party.id, today(0)));
        // After confirming, the row and its graph data are gone and the view closes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBuiltInEventsCannotBeDeleted() {
        open(event("Birthday"), "StartActivity");
        // The seeded Birthday is expected to have no delete button at all.
        assertEquals(View.GONE, EventViewActivity.iv_delete.getVisibility());
    }

    @Test
    public void editOpensTheEditScreenWithTheEvent() {
        EventViewActivity activity = open(event("New Year"), "StartActivity");
        EventViewActivity.iv_edit.performClick();
        // The edit button must start EditEventActivity with the shown event serialized under the
        // same "myjson" key.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditEventActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("New Year", new Gson().fromJson(edit.getStringExtra("myjson"), EventData.class).name);
    }
}
