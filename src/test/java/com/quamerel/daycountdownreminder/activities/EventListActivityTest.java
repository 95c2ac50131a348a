/*
 * Exercises the full event list screen. The tests cover filtering by name through the search box,
 * re-sorting with the spinner, rows added or deleted elsewhere showing when the user comes back,
 * and going back from an event view when no list is registered. open() builds the activity and
 * waits for pending work before returning it.
 */
package com.quamerel.daycountdownreminder.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quamerel.daycountdownreminder.TestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EventListActivityTest extends TestSupport {

    public static EventListActivity open() {
        // sortorder is static, so it is reset before each build; otherwise an order left by an
        // earlier test would change the expected row order.
        EventListActivity.sortorder = "None";
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsAllEventsFiltersByNameAndSortsByDate() throws InterruptedException {
        EventListActivity activity = open();
        assertEquals(Arrays.asList("Birthday", "New Year", "Workout", "Drink Water"), names(activity.eventDataAdapter.mFilteredList));

        // The filtering step runs off the UI thread, so it must leave the rows' list alone.
        ReflectionHelpers.callInstanceMethod(activity.eventDataAdapter.getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "wat"));
        // Four rows remain after the direct call even though "wat" matches only Drink Water.
        assertEquals(4, activity.eventDataAdapter.getItemCount());
        activity.et_search.setText("wat");
        // The narrowed results are applied after filtering off the UI thread, so the count is
        // polled with waitFor rather than checked at once.
        waitFor(() -> activity.eventDataAdapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Drink Water"), names(activity.eventDataAdapter.mFilteredList));
        activity.et_search.setText("");
        waitFor(() -> activity.eventDataAdapter.getItemCount() == 4);

        // Spinner position 1 is expected to select the "Date" order, store it back into the static
        // sortorder, and reload rows in the same order as the database's own "Date" query.
        activity.sp_sort.setSelection(1);
        idle();
        assertEquals("Date", EventListActivity.sortorder);
        assertEquals(names(db().getEventData("Date")), names(activity.eventDataAdapter.mFilteredList));
        assertEquals("New Year", activity.eventDataAdapter.mFilteredList.get(0).name);
    }

    @Test
    public void eventsAddedFromItOrDeletedShowOnReturn() {
        EventListActivity activity = open();
        activity.tv_add_event.performClick();
        assertEquals(AddEventActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The add screen is built directly rather than from the recorded intent; each save must
        // still reach the list that stays open behind it.
        AddEventActivity add = AddEventActivityTest.open();
        add.et_eventname.setText("Exam");
        add.iv_save.performClick();
        add = AddEventActivityTest.open();
        add.et_eventname.setText("Stretch");
        add.sc_habit.setChecked(true);
        add.iv_save.performClick();
        idle();
        // New rows come after the seeded four, in the order they were saved, because the list was
        // opened with the "None" order.
        assertEquals(Arrays.asList("Birthday", "New Year", "Workout", "Drink Water", "Exam", "Stretch"),
                names(activity.eventDataAdapter.mFilteredList));

        // Exam is deleted through the database alone; going back from a view opened "from" the
        // list must trigger the reload that brings the count down to five.
        db().deleteEventData(event("Exam").id);
        EventViewActivityTest.open(event("Stretch"), "EventListActivity").onBackPressed();
        idle();
        assertEquals(5, activity.eventDataAdapter.getItemCount());
    }

    @Test
    public void goingBackFromAnEventWithNoListOpenReloadsNothing() {
        EventViewActivity view = EventViewActivityTest.open(event("Workout"), "EventListActivity");
        // Clearing the static list reference makes back run with no list open; the view must still
        // finish.
        EventListActivity.event_list_activity = null;
        view.onBackPressed();
        idle();
        assertEquals(true, view.isFinishing());
    }
}
