package com.quamerel.daycountdownreminder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.database.DbHelper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Shared by the tests: AsyncTasks run in place, and the main looper is run until a condition
 * holds (for work that the framework hands to its own threads, such as a Filter).
 */
public abstract class TestSupport {

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    public static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Waits out the last two seconds of a minute, so that a remind time set to this minute still
     * matches when the code reads the clock.
     */
    public static String thisMinute() throws InterruptedException {
        if (java.util.Calendar.getInstance().get(java.util.Calendar.SECOND) >= 57) {
            Thread.sleep(3500);
        }
        return new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date());
    }

    public static DbHelper db() {
        return new DbHelper(RuntimeEnvironment.getApplication());
    }

    public static EventData event(String name) {
        for (EventData e : db().getEventData("None")) {
            if (e.name.equals(name)) {
                return e;
            }
        }
        return null;
    }

    public static ArrayList<String> names(ArrayList<EventData> list) {
        ArrayList<String> names = new ArrayList<>();
        for (EventData e : list) {
            names.add(e.name);
        }
        return names;
    }
}
