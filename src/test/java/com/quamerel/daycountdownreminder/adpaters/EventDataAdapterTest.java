/*
 * Tests how one list row renders an event. bind() sets up a list activity only to serve as a
 * context. It then wraps a single event in a fresh EventDataAdapter and binds it at position 0
 * into a holder created against an empty FrameLayout, returning the holder so its text views can
 * be read. countdown() builds an in-memory event with id "9" and all six unit flags ticked,
 * without storing it in the database.
 */
package com.quamerel.daycountdownreminder.adpaters;

import static com.quamerel.daycountdownreminder.activities.AddEventActivityTest.today;
import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.quamerel.daycountdownreminder.TestSupport;
import com.quamerel.daycountdownreminder.activities.EventListActivity;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.holder.EventDataListHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDataAdapterTest extends TestSupport {

    public static EventDataListHolder bind(EventData eventData) {
        EventListActivity activity = Robolectric.buildActivity(EventListActivity.class).setup().get();
        ArrayList<EventData> list = new ArrayList<>();
        list.add(eventData);
        EventDataAdapter adapter = new EventDataAdapter(activity, list, 0);
        EventDataListHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    public static EventData countdown(String date, String remindtime) {
        return new EventData("9", "Trip", "g2", date, date, "false", "Daily", "1", "1", "0", "0", "true", remindtime,
                "true", "true", "true", "true", "true", "true");
    }

    @Test
    public void unitsAreSingularUpToOneAndPluralAbove() throws InterruptedException {
        // Yesterday at the current minute is exactly one day back, so it reads "1" with "day" and
        // "0" with "hour"; a count of zero also takes the singular.
        EventDataListHolder one = bind(countdown(today(-1), thisMinute()));
        assertEquals("1", one.tv_day.getText().toString());
        assertEquals("day", one.tv_day_unit.getText().toString());
        assertEquals("0", one.tv_hour.getText().toString());
        assertEquals("hour", one.tv_hour_unit.getText().toString());

        // Two years and two days back gives "2" with "years" and a plural day unit, and a past
        // date reads "Since".
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        c.add(Calendar.DATE, -2);
        EventDataListHolder two = bind(countdown(new SimpleDateFormat("dd/MM/yyyy").format(c.getTime()), thisMinute()));
        assertEquals("2", two.tv_year.getText().toString());
        assertEquals("years", two.tv_year_unit.getText().toString());
        assertEquals("days", two.tv_day_unit.getText().toString());
        assertEquals("Since ....", two.tv_since_in.getText().toString());
    }

    @Test
    public void theLabelReadsSinceOnceTheRemindInstantHasPassed() {
        // Midnight today has already passed, so it reads "Since"; midnight tomorrow is still
        // ahead, so it reads "In".
        assertEquals("Since ....", bind(countdown(today(0), "00:00")).tv_since_in.getText().toString());
        assertEquals("In ....", bind(countdown(today(1), "00:00")).tv_since_in.getText().toString());
    }

    @Test
    public void aHabitRowShowsItsRingAndDoneAtTheTarget() {
        EventData water = event("Drink Water");
        // Only the in-memory copy is changed. Drink Water's target is 10, so the ring shows 4 of
        // 10, and reaching 10 turns the label to "Done".
        water.timesdone = "4";
        EventDataListHolder holder = bind(water);
        assertEquals("4", holder.tv_times.getText().toString());
        assertEquals(10.0, holder.circular_progress.maxProgress, 0);
        assertEquals(4.0, holder.circular_progress.currentProgress, 0);
        water.timesdone = "10";
        assertEquals("Done", bind(water).tv_times.getText().toString());
    }

    @Test
    public void aTwelveOClockTimeReadsPm() {
        // Times in the noon hour must read as PM, so "12:30" shows as "12:30 PM" and not as AM.
        assertEquals("12:30 PM", bind(countdown(today(3), "12:30")).tv_time1.getText().toString());
    }
}
