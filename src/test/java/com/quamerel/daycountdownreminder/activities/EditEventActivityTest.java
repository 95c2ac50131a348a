/*
 * Drives the edit screen under Robolectric and checks that a save reaches both the database row
 * and an already open event view. edit() first opens the event's view screen as if it came from
 * the list. It then launches the editor with the same event serialized as JSON under the "myjson"
 * extra. One test renames a countdown and ticks its hour unit. The other saves the seeded Workout
 * habit twice and checks that its repeat and start date survive each save.
 */
package com.quamerel.daycountdownreminder.activities;

import static com.quamerel.daycountdownreminder.activities.AddEventActivityTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.quamerel.daycountdownreminder.TestSupport;
import com.quamerel.daycountdownreminder.classes.EventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditEventActivityTest extends TestSupport {

    /**
     * The view screen is opened before the editor so that a save has an open view to update; the
     * rename test later reads EventViewActivity's static name field to see that update.
     */
    public static EditEventActivity edit(EventData eventData) {
        EventViewActivityTest.open(eventData, "EventListActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditEventActivity.class);
        intent.putExtra("myjson", new Gson().toJson(eventData));
        EditEventActivity activity = Robolectric.buildActivity(EditEventActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void savingAnEditWritesTheRowAndUpdatesTheOpenView() {
        EventData party = EventViewActivityTest.countdown("Party", today(5), "20:00", false, true);
        EditEventActivity activity = edit(party);
        activity.et_eventname.setText("Big party");
        activity.cb_hour.setChecked(true);
        activity.iv_save.performClick();

        // The row is looked up by its new name and must keep Party's id, so the save updated the
        // row in place.
        EventData saved = event("Big party");
        assertEquals(party.id, saved.id);
        assertEquals("true", saved.counthour);
        // Five rows are the four seeded events plus the one countdown() inserted, so saving added
        // no second copy.
        assertEquals(5, db().getEventData("None").size());
        assertEquals("Big party", EventViewActivity.tv_event_name.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingTheSeededWorkoutKeepsItsCustomRepeat() {
        EventData workout = event("Workout");
        EditEventActivity activity = edit(workout);
        // Both sections are expected hidden when a habit is edited.
        assertEquals(View.GONE, activity.ll_habit_title.getVisibility());
        assertEquals(View.GONE, activity.ll_counter_page.getVisibility());
        // Picking the seventh color must store "g7", while the custom repeat and the start date
        // seven days ahead stay as they were.
        activity.ll_color7.performClick();
        activity.iv_save.performClick();

        EventData saved = event("Workout");
        assertEquals("g7", saved.color);
        assertEquals("4 times in 7 days", saved.repeat);
        assertEquals(today(7), saved.sdate);
        assertTrue(activity.isFinishing());

        // The saved row is edited a second time to check that turning the reminder off also leaves
        // "4 times in 7 days" untouched.
        EditEventActivity again = edit(saved);
        again.sc_remind_me.setChecked(false);
        again.iv_save.performClick();
        assertEquals("false", event("Workout").remindme);
        assertEquals("4 times in 7 days", event("Workout").repeat);
        assertTrue(again.isFinishing());
    }
}
