/*
 * Tests the database helper directly: which sort labels pick which columns, what an upgrade does
 * to both tables, and which fields the duplicate check compares. add() inserts a countdown with
 * fixed defaults and all units ticked, varying only the name, the two dates and the remind time.
 */
package com.quamerel.daycountdownreminder.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quamerel.daycountdownreminder.TestSupport;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest extends TestSupport {

    public static void add(String name, String startdate, String remindtime) {
        db().insertOrIgnoreEvent(name, "g1", startdate, startdate, "false", "Daily", "1", "1", "0", "0", "true", remindtime,
                "true", "true", "true", "true", "true", "true");
    }

    @Test
    public void sortLabelsPickTheirColumnsAndAnyOtherLabelKeepsInsertOrder() {
        DbHelper db = db();
        // The seeded rows are deleted by ids 1 to 4, so only the three rows added below are
        // sorted.
        db.deleteEventData("1");
        db.deleteEventData("2");
        db.deleteEventData("3");
        db.deleteEventData("4");
        add("B", "02/01/2030", "09:00");
        add("A", "01/01/2030", "10:00");
        add("C", "01/01/2030", "08:00");
        assertEquals(Arrays.asList("B", "A", "C"), names(db.getEventData("None")));
        // Time alone orders C at 08:00, B at 09:00 and A at 10:00, whatever their dates.
        assertEquals(Arrays.asList("C", "B", "A"), names(db.getEventData("Time")));
        // Date comes first, then time: A and C share 01/01/2030, so C at 08:00 comes before A at
        // 10:00, and B on 02/01 comes last.
        assertEquals(Arrays.asList("C", "A", "B"), names(db.getEventData("Date and Time")));
        // Only B's place is checked for "Date", since A and C tie on it.
        assertEquals("B", db.getEventData("Date").get(2).name);
        // A label outside the exact spellings, such as lower-case "date", maps to no column.
        assertNull(db.getOrderByColumn("date"));
    }

    @Test
    public void anUpgradeDropsAndRecreatesBothTables() {
        DbHelper db = db();
        db.insertOrIgnoreGraph("1", "Done", "1", "01/01/2030");
        // Upgrading from version 1 to 2 must leave both tables empty, seeded events included.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals(0, db.getEventData("None").size());
        assertFalse(db.checkIfSameGraphData("1", "01/01/2030"));
        add("A", "01/01/2030", "10:00");
        // The first row added after the upgrade gets id "1".
        assertEquals("1", db.getEventData("None").get(0).id);
    }

    @Test
    public void theDuplicateCheckComparesSettingsButNotProgress() {
        DbHelper db = db();
        assertTrue(db.checkIfSameEventData("Workout", event("Workout").date, "g3", "true", "4 times in 7 days", "4", "7",
                "true", event("Workout").remindtime, "true", "true", "true", "true", "true", "true"));
        // Changing the start date, times done and count done must not make the check fail, since
        // these are progress and not settings.
        db.updateSdateTimesDoneNoTimesDone(event("Workout").id, "01/01/2040", "3", "9");
        assertTrue(db.checkIfSameEventData("Workout", event("Workout").date, "g3", "true", "4 times in 7 days", "4", "7",
                "true", event("Workout").remindtime, "true", "true", "true", "true", "true", "true"));
        // Changing only the color from "g3" to "g4" makes the check fail.
        assertFalse(db.checkIfSameEventData("Workout", event("Workout").date, "g4", "true", "4 times in 7 days", "4", "7",
                "true", event("Workout").remindtime, "true", "true", "true", "true", "true", "true"));
    }
}
