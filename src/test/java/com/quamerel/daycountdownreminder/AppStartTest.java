/*
 * Checks what the application's first start does: four seeded events in a fixed order, the service
 * started, the birthday set ten days ahead with its "In" label, and no second seeding when
 * onCreate runs again.
 */
package com.quamerel.daycountdownreminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.quamerel.daycountdownreminder.activities.AddEventActivityTest;
import com.quamerel.daycountdownreminder.adpaters.EventDataAdapterTest;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.services.MyService;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends TestSupport {

    @Test
    public void firstStartSeedsFourEventsOnceAndStartsTheService() {
        // Robolectric has already run the application's onCreate before the test body, so the
        // seeded events and the service start are there to check.
        FireBaseInitializeApp app = (FireBaseInitializeApp) RuntimeEnvironment.getApplication();
        assertEquals(Arrays.asList("Birthday", "New Year", "Workout", "Drink Water"), names(db().getEventData("None")));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());

        EventData birthday = event("Birthday");
        assertEquals(AddEventActivityTest.today(10), birthday.date);
        assertEquals("In ....", EventDataAdapterTest.bind(birthday).tv_since_in.getText().toString());

        // A second onCreate must leave the count at four, which shows that seeding happens once.
        app.onCreate();
        assertEquals(4, db().getEventData("None").size());
    }
}
