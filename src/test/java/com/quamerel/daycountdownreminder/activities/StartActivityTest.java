/*
 * Checks the start screen, which lists the events and links to the add screen, the full list and
 * each event's view. A tapped row must start EventViewActivity with the event as JSON,
 * "StartActivity" as the caller and the interstitial flag set. The second test stops the screen,
 * changes the database behind it and restarts it, to check that the list is reloaded when the user
 * returns.
 */
package com.quamerel.daycountdownreminder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.quamerel.daycountdownreminder.TestSupport;
import com.quamerel.daycountdownreminder.classes.EventData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends TestSupport {

    @Test
    public void showsTheSeededEventsAndOpensTheTappedOne() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        assertEquals(Arrays.asList("Birthday", "New Year", "Workout", "Drink Water"), names(activity.eventDataAdapter.mFilteredList));
        // The recycler view gets an explicit 480 by 300 size and layout pass so its first row has
        // a view holder that can be clicked.
        layout(activity.rv_default_events, 480, 300);
        activity.rv_default_events.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("StartActivity", view.getStringExtra("activityname"));
        assertTrue(view.getBooleanExtra("ShowInterstitialAd", false));
        assertEquals("Birthday", new Gson().fromJson(view.getStringExtra("myjson"), EventData.class).name);
    }

    @Test
    public void itsButtonsOpenTheAddScreenAndTheListAndItReloadsOnReturn() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        activity.tv_add_event.performClick();
        assertEquals(AddEventActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.tv_all_events.performClick();
        assertEquals(EventListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Pausing and stopping first makes the later restart a real return to the screen rather
        // than a reload of a visible one.
        controller.pause().stop();
        db().deleteEventData(event("Drink Water").id);
        AddEventActivity add = AddEventActivityTest.open();
        add.et_eventname.setText("Exam");
        add.iv_save.performClick();
        // Restart, start and resume replay the lifecycle of coming back from another screen.
        controller.restart().start().resume();
        idle();
        // Drink Water is gone and Exam is appended last, so the reload reflects both the delete
        // and the insert.
        assertEquals(Arrays.asList("Birthday", "New Year", "Workout", "Exam"), names(activity.eventDataAdapter.mFilteredList));
    }
}
