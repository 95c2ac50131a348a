/*
 * Runs once when the app process starts: it sets up FastSave key-value storage, initializes the
 * mobile ads SDK, creates an app-open ad manager and starts MyService. On first launch it also
 * writes four sample countdown events to the database. A stored "first" flag makes later launches
 * skip that seeding. Static fields give other code the instance and the application context.
 */
package com.quamerel.daycountdownreminder;

import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quamerel.daycountdownreminder.database.DbHelper;
import com.quamerel.daycountdownreminder.services.MyService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FireBaseInitializeApp extends MultiDexApplication {

    public AppOpenAds appOpenManager;
    /**
     * Set at the start of onCreate and null before it, so static readers depend on onCreate having
     * run.
     */
    public static FireBaseInitializeApp fire_base_app;
    public static Context contextOfApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        fire_base_app = this;
        // Must come before any FastSave.getInstance() call, including the first-launch check
        // below.
        FastSave.init(getApplicationContext());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        this.appOpenManager = new AppOpenAds(this);
        contextOfApplication = getApplicationContext();
        Intent intent = new Intent(this, MyService.class);
        startService(intent);

        // seed default events on first launch
        if (FastSave.getInstance().getString("first", "yes").equals("yes")) {
            DbHelper dbHelper = new DbHelper(contextOfApplication);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");

            Calendar cal = Calendar.getInstance();
            Date currentDate = cal.getTime();
            String startDate = simpleDateFormat.format(currentDate);
            simpleTimeFormat.format(currentDate);

            // futureDate is ten days from today; the calendar stays shifted, so the ten minutes
            // added next come on top of that.
            cal.add(Calendar.DATE, 10); // 10 days add
            String futureDate = simpleDateFormat.format(cal.getTime());

            // Only HH:mm is kept, so futureTime is the current time plus ten minutes, e.g. 14:55
            // gives "15:05" and 23:55 wraps to "00:05".
            cal.add(Calendar.MINUTE, 10);

            String futureTime = simpleTimeFormat.format(cal.getTime());

            dbHelper.insertOrIgnoreEvent("Birthday", "g1", futureDate, startDate, "false", "Daily", "1", "1", "0", "0", "true", futureTime, "true", "true", "true", "true", "true", "true");
            dbHelper.insertOrIgnoreEvent("New Year", "g2", "01/01/2021", "01/01/2021", "false", "Daily", "1", "1", "0", "0", "false", futureTime, "true", "true", "true", "true", "true", "true");
            // Resets to now so the 7-day and 1-day offsets count from today rather than from the
            // shifted date.
            cal.setTime(currentDate);
            cal.add(Calendar.DATE, 7); // 7 days add
            String workoutFutureDate = simpleDateFormat.format(cal.getTime());
            dbHelper.insertOrIgnoreEvent("Workout", "g3", startDate, workoutFutureDate, "true", "4 times in 7 days", "4", "7", "0", "0", "true", futureTime, "true", "true", "true", "true", "true", "true");
            cal.setTime(currentDate);
            cal.add(Calendar.DATE, 1); // 1 days add
            String drinkWaterFutureDate = simpleDateFormat.format(cal.getTime());
            dbHelper.insertOrIgnoreEvent("Drink Water", "g4", startDate, drinkWaterFutureDate, "true", "10 times in 1 day", "10", "1", "0", "0", "false", futureTime, "true", "true", "true", "true", "true", "true");
            // The flag is saved only after every insert, so a launch interrupted earlier seeds
            // again next time.
            FastSave.getInstance().saveString("first", "no");
        }
    }


    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed here, before onCreate, so classes in secondary dex files can be loaded.
        MultiDex.install(this);
    }
}
