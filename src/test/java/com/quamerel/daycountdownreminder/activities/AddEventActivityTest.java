/*
 * Drives AddEventActivity through its form under Robolectric and reads the results back from the
 * database. open builds and idles the activity, today and formDay give the expected date strings,
 * turn scrolls a number picker to a value, and customHabit fills in and saves a custom habit. The
 * tests cover a plain countdown, refused input, weekly and custom habits, the live preview, the
 * date and time dialogs, and the banner.
 */
package com.quamerel.daycountdownreminder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.TestSupport;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddEventActivityTest extends TestSupport {

    /**
     * setup takes the activity through create, start and resume, and idle runs the work it posted
     * on the main looper.
     */
    public static AddEventActivity open() {
        AddEventActivity activity = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Dates are compared as dd/MM/yyyy strings with leading zeros. today(10) near the end of a
     * month rolls into the next month.
     */
    public static String today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plusDays);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /** The day the form opens on: that of its default time, ten minutes from now. */
    public static String formDay(int plusDays) {
        // The ten minutes are added first, so after 23:50 the form's day is already tomorrow and
        // formDay(0) differs from today(0).
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 10);
        c.add(Calendar.DATE, plusDays);
        return new SimpleDateFormat("dd/MM/yyyy").format(c.getTime());
    }

    /** Turns a number picker's wheel by one row at a time, as a drag does, until it shows value. */
    public static void turn(com.shawnlin.numberpicker.NumberPicker picker, int value) {
        // The layout gives the picker a height of 300, so each step scrolls 100 pixels up. If
        // sixty steps pass without reaching the value, the assertion fails.
        layout(picker, 120, 300);
        for (int i = 0; i < 60 && picker.getValue() != value; i++) {
            picker.scrollBy(0, -picker.getHeight() / 3);
        }
        assertEquals(value, picker.getValue());
    }

    public static AddEventActivity customHabit(int times, int days) {
        AddEventActivity activity = open();
        activity.et_eventname.setText("Run " + times + "/" + days);
        activity.sc_habit.setChecked(true);
        // Position 4 selects the custom repeat, and the check confirms that the custom panel
        // opened.
        activity.spinner_reminder_repeat.setSelection(4);
        assertEquals(View.VISIBLE, activity.ll_custom.getVisibility());
        turn(activity.number_picker_times, times);
        turn(activity.number_picker_days, days);
        activity.iv_save.performClick();
        return activity;
    }

    @Test
    public void savingACountdownStoresItAndCloses() {
        AddEventActivity activity = open();
        activity.et_eventname.setText("Exam");
        activity.iv_save.performClick();

        EventData saved = event("Exam");
        assertEquals("false", saved.habit);
        // A countdown keeps its start date equal to its date; only the habits below move sdate on.
        assertEquals(formDay(0), saved.date);
        assertEquals(formDay(0), saved.sdate);
        assertEquals("true", saved.countday);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyNameNoCounterUnitOrADuplicateIsRefused() {
        AddEventActivity activity = open();
        activity.iv_save.performClick();
        assertEquals("Please enter event name.", ShadowToast.getTextOfLatestToast());

        activity.et_eventname.setText("Exam");
        activity.cb_day.setChecked(false);
        activity.iv_save.performClick();
        assertEquals("Please select atleast one option from counter.", ShadowToast.getTextOfLatestToast());
        // A refused save stores nothing.
        assertNull(event("Exam"));

        activity.cb_day.setChecked(true);
        activity.iv_save.performClick();
        AddEventActivity second = open();
        second.et_eventname.setText("Exam");
        second.iv_save.performClick();
        assertEquals("Same data already in event list.", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        // Four seeded events plus the Exam saved above make five; the duplicate adds none.
        assertEquals(5, db().getEventData("None").size());
    }

    @Test
    public void savingAWeeklyHabitMovesItsStartOneWeekOn() {
        AddEventActivity activity = open();
        activity.et_eventname.setText("Swim");
        activity.sc_habit.setChecked(true);
        assertEquals(View.VISIBLE, activity.ll_repeat.getVisibility());
        // Position 1 is the weekly repeat, as the stored value below shows.
        activity.spinner_reminder_repeat.setSelection(1);
        activity.iv_save.performClick();

        EventData saved = event("Swim");
        assertEquals("true", saved.habit);
        assertEquals("Weekly", saved.repeat);
        assertEquals(formDay(0), saved.date);
        // A weekly habit's sdate lies seven days after its date.
        assertEquals(formDay(7), saved.sdate);
    }

    @Test
    public void customHabitsAreStoredUnderTheirRepeatWithTheirPeriod() {
        // Three custom habits: 1 time in 7 days, 2 in 5, and 4 in 4.
        customHabit(1, 7);
        customHabit(2, 5);
        customHabit(4, 4);
        // One time in seven days is stored as Weekly. The others are stored as "N times in M
        // days", and each sdate lies M days after the form's day.
        assertEquals("Weekly", event("Run 1/7").repeat);
        assertEquals(formDay(7), event("Run 1/7").sdate);
        assertEquals("2 times in 5 days", event("Run 2/5").repeat);
        assertEquals(formDay(5), event("Run 2/5").sdate);
        assertEquals("4 times in 4 days", event("Run 4/4").repeat);
        assertEquals("4", event("Run 4/4").times);
        assertEquals(formDay(4), event("Run 4/4").sdate);
    }

    @Test
    public void customHabitWithoutReminderIsSavedToo() {
        AddEventActivity activity = open();
        // Turned off before the habit is set up, so the save takes the path without a reminder.
        activity.sc_remind_me.setChecked(false);
        activity.et_eventname.setText("Read");
        activity.sc_habit.setChecked(true);
        activity.spinner_reminder_repeat.setSelection(4);
        turn(activity.number_picker_times, 2);
        turn(activity.number_picker_days, 5);
        activity.iv_save.performClick();
        assertEquals("2 times in 5 days", event("Read").repeat);
        assertEquals("false", event("Read").remindme);
    }

    @Test
    public void thePreviewFollowsTheFormAfterATick() {
        AddEventActivity activity = open();
        activity.et_eventname.setText("Trip");
        // Choosing the fifth colour stores g5, puts the white ring behind that swatch and clears
        // the first swatch's background.
        activity.ll_color5.performClick();
        assertEquals("g5", activity.selectedColor);
        assertEquals(R.drawable.whitebordercircle, shadowOf(activity.ll_color5.getBackground()).getCreatedFromResId());
        assertNull(activity.ll_color1.getBackground());
        // Idling the main looper for one second lets a timed preview update run before the preview
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Trip", activity.tv_event_name1.getText().toString());
        assertEquals(R.drawable.gradient5, shadowOf(activity.rl_background.getBackground()).getCreatedFromResId());
    }

    @Test
    public void thePickersWriteTheirResultsIntoTheForm() {
        AddEventActivity activity = open();
        activity.ll_date.performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        // Months count from zero here, so month 1 is February, and the form shows 5/2/2030 without
        // leading zeros.
        date.onDayOfMonthSelected(2030, 1, 5);
        date.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("5/2/2030", activity.tv_date.getText().toString());

        activity.ll_remind.performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
        // The listener is called directly with 9:05, and the form pads both parts to two digits,
        // giving 09:05.
        time.getOnTimeSetListener().onTimeSet(time, 9, 5, 0);
        assertEquals("09:05", activity.tv_time.getText().toString());
    }

    @Test
    public void theBannerGoesIntoItsContainer() {
        AddEventActivity activity = open();
        // The banner must be the container's first child.
        assertTrue(activity.adContainerView.getChildAt(0) instanceof AdView);
    }
}
