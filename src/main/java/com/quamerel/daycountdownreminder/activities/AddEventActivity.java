/*
 * Runs the screen that builds a new countdown or habit event. The user enters a name and picks a
 * date, a reminder time, one of thirteen background swatches, habit repeat settings and which
 * counter units to show. onCreate binds the views and wires the pickers, switches and swatch
 * clicks, and these keep their state in the views themselves and in selectedColor. While the
 * screen is resumed, LoadEvents re-reads that state once a second to redraw a preview card, and
 * onPause stops it. SaveData reads the same state, checks it, works out a start date from the
 * repeat choice, inserts the event unless DbHelper reports a matching one, and closes the screen.
 */
package com.quamerel.daycountdownreminder.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.quamerel.daycountdownreminder.AppConstants;
import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.adpaters.CustomSpinnerAdapter;
import com.quamerel.daycountdownreminder.classes.MySpinner;
import com.quamerel.daycountdownreminder.database.DbHelper;
import com.shawnlin.numberpicker.NumberPicker;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * The activity is the listener for both picker dialogs it opens. onDateSet and onTimeSet write
 * their results into tv_date and tv_time as text, and both the preview loop and SaveData parse
 * that text back, so these two views are where the chosen date and time are kept.
 */
public class AddEventActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * onCreate assigns the most recently created instance to this field, and onDestroy clears it.
     */
    public static Activity add_event_activity;
    public ImageView iv_back, iv_save;
    /**
     * Thirteen colour swatches. A click on swatch n sets selectedColor to "gn", removes every
     * swatch background and puts the white ring on the tapped one, so at most one swatch shows the
     * ring after a click.
     */
    public LinearLayout ll_color1, ll_color2, ll_color3, ll_color4, ll_color5, ll_color6, ll_color7, ll_color8, ll_color9
            , ll_color10, ll_color11, ll_color12, ll_color13;
    /**
     * Views of the two preview cards. The counter card (name1, date1, time1 and the year to second
     * values with their units) shows when habit is off. The habit card (name2, date2, time2, total
     * done, tv_times and the progress ring) shows when habit is on.
     */
    public TextView tv_total_done, tv_event_name1, tv_date1, tv_time1, tv_since_in, tv_year, tv_year_unit, tv_colon1, tv_month
            , tv_month_unit, tv_colon2, tv_day, tv_day_unit, tv_colon3, tv_hour, tv_hour_unit
            , tv_colon4, tv_minute, tv_minute_unit, tv_colon5, tv_second, tv_second_unit
            , tv_event_name2, tv_date2, tv_time2;
    public CircularProgressIndicator circular_progress;
    public Spinner sp_gradient_type;
    public TextView tv_times;
    public DbHelper dbHelper;
    public RelativeLayout relativelayout_main,rl_background;
    /**
     * ll_counter and ll_habit are the two preview cards, and LoadEvents makes exactly one of them
     * visible on each tick. ll_remind1 and ll_remind2 hold the reminder time on each card and are
     * shown only while the remind switch is on.
     */
    public LinearLayout ll_counter, ll_remind1, ll_habit,ll_remind2;
    public Typeface font_type;
    public EditText et_eventname;
    /**
     * tv_date holds the chosen date as day/month/year text and tv_time holds the reminder time as
     * HH:mm. tv_custom holds the custom repeat summary, which SaveData stores as the repeat value
     * for custom rules it cannot map to a named one.
     */
    public TextView tv_date, tv_time, tv_custom;
    /**
     * ll_repeat is shown by the habit switch and ll_remind by the remind switch. Tapping ll_remind
     * also opens the time picker. ll_custom holds the two custom pickers, and tapping ll_date
     * opens the date picker.
     */
    public LinearLayout ll_repeat, ll_remind, ll_custom, ll_date;
    public SwitchCompat sc_habit, sc_remind_me;
    /**
     * Both pickers run from 1 to 30. times is the count of repetitions and days is the length of
     * the period, for example 2 and 3 mean 2 times in 3 days.
     */
    public NumberPicker number_picker_times, number_picker_days;
    public MySpinner spinner_reminder_repeat;
    /**
     * Counter unit checkboxes. SaveData refuses to save while all six are unchecked, and
     * LoadEvents shows a number only for the checked units and a dash for the rest.
     */
    public AppCompatCheckBox cb_year, cb_month, cb_day, cb_hour, cb_minute, cb_second;
    public CustomSpinnerAdapter customSpinnerAdapterR;
    /**
     * Read from the launching intent in onCreate, and true when the extra is absent.
     */
    public boolean ShowInterstitialAd;
    /**
     * Key of the chosen swatch, from "g1" to "g13", starting at "g1". LoadEvents maps it to the
     * gradient1 to gradient13 drawable, and SaveData stores it as the event colour.
     */
    public String selectedColor = "g1";
    /**
     * Order matters: index 4 must be "Custom" because the spinner listener tests by position.
     * SaveData and LoadEvents compare the selected item's text with these same words, so renaming
     * an entry changes which branch runs.
     */
    public ArrayList<String> arrayListRepeat = new ArrayList<>(Arrays.asList("Daily", "Weekly", "Biweekly",
            "Monthly", "Custom"));
    /**
     * Preview loop state. runnable is rebuilt by each LoadEvents call and posts itself again on
     * handler every delay milliseconds (1000, so once a second). onPause removes it through this
     * field, so the field must point at the runnable that is currently posted.
     */
    public Runnable runnable;
    public Handler handler = new Handler();
    public int delay = 1000;
    /**
     * Each dialog is kept here while open. The field is set to null when the user cancels or when
     * the result arrives in onDateSet or onTimeSet.
     */
    public TimePickerDialog timePickerDialog;
    public DatePickerDialog datePickerDialog;
    public ScrollView scrollview;
    /**
     * Created in BannerIDCardAds and sized and loaded in BannerLoad, so it must be assigned before
     * BannerLoad runs.
     */
    public AdView adViewone;

    /**
     * Builds the banner at runtime. It creates the AdView with the application context, gives it
     * the unit ID from the AdMob_Banner string, adds it to the adsmultyViews container and then
     * loads it. The container is looked up here, so setContentView must already have run. The
     * failure callback does nothing, so a failed load only leaves the container empty.
     */
    public void BannerIDCardAds() {
        adContainerView = findViewById(R.id.adsmultyViews);
        adViewone = new AdView(getApplicationContext());
        String unitID = getString(R.string.AdMob_Banner);
        adViewone.setAdUnitId(unitID);
        adContainerView.addView(adViewone);
        BannerLoad();
        adViewone.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
    }

    public LinearLayout adContainerView;
    /**
     * Sets the adaptive size before the request is sent, since the size comes from BannerGetSize
     * and has to be on the view before loadAd. Uses adViewone as created by BannerIDCardAds.
     */
    public final void BannerLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = BannerGetSize();
        adViewone.setAdSize(adSize);
        adViewone.loadAd(adRequest);
    }

    /**
     * Works out the banner width in density-independent pixels from the current window, so the
     * adaptive banner fills the screen width in the current orientation.
     */
    public final AdSize BannerGetSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1080 pixels at density 2.75 gives 392.7, which is passed on as 392
        // dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition is applied before the layout is set, and BackScreen applies the
        // matching exit transition when the screen closes.
        AppConstants.overridePendingTransitionEnter(AddEventActivity.this);
        setContentView(R.layout.activity_add_event);
        // Runs after setContentView because it looks up the ad container in this layout.
        BannerIDCardAds();
        // The static field now points at this instance until onDestroy clears it.
        add_event_activity = this;

        // Turn off the file URI exposure check through reflection
        try {
            // getMethod finds the public static method by name at runtime, and invoke takes null
            // as the receiver because the method is static. If the lookup or the call throws, only
            // the stack trace is printed and setup goes on.
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception f) {
                f.printStackTrace();
                return;
            }
        }


        // All setup below runs in one try. An exception at any step prints its trace and skips the
        // rest of the bindings and listeners, so views after that point stay unwired.
        try {
            ShowInterstitialAd = getIntent().getBooleanExtra("ShowInterstitialAd", true);
            dbHelper = new DbHelper(this);
            // The font is loaded from the app's assets and applied only to the event name field.
            font_type = Typeface.createFromAsset(this.getAssets(), "fonts/ROBOTO-MEDIUM.TTF");

            // These lookups assume each id exists in activity_add_event. A missing id gives null
            // here, and the first call on that view throws into the outer catch.
            iv_back =  findViewById(R.id.iv_back);
            iv_save =  findViewById(R.id.iv_save);
            ll_color1 =  findViewById(R.id.ll_color1);
            ll_color2 =  findViewById(R.id.ll_color2);
            ll_color3 =  findViewById(R.id.ll_color3);
            ll_color4 =  findViewById(R.id.ll_color4);
            ll_color5 =  findViewById(R.id.ll_color5);
            ll_color6 =  findViewById(R.id.ll_color6);
            ll_color7 =  findViewById(R.id.ll_color7);
            ll_color8 =  findViewById(R.id.ll_color8);
            ll_color9 =  findViewById(R.id.ll_color9);
            ll_color10 =  findViewById(R.id.ll_color10);
            ll_color11 =  findViewById(R.id.ll_color11);
            ll_color12 =  findViewById(R.id.ll_color12);
            ll_color13 =  findViewById(R.id.ll_color13);
            tv_total_done =  findViewById(R.id.tv_total_done);
            tv_event_name1 =  findViewById(R.id.tv_event_name1);
            tv_date1 =  findViewById(R.id.tv_date1);
            tv_time1 =  findViewById(R.id.tv_time1);
            tv_since_in =  findViewById(R.id.tv_since_in);
            tv_year =  findViewById(R.id.tv_year);
            tv_year_unit =  findViewById(R.id.tv_year_unit);
            tv_colon1 =  findViewById(R.id.tv_colon1);
            tv_month =  findViewById(R.id.tv_month);
            tv_month_unit =  findViewById(R.id.tv_month_unit);
            tv_colon2 =  findViewById(R.id.tv_colon2);
            tv_day =  findViewById(R.id.tv_day);
            tv_day_unit =  findViewById(R.id.tv_day_unit);
            tv_colon3 =  findViewById(R.id.tv_colon3);
            tv_hour =  findViewById(R.id.tv_hour);
            tv_hour_unit =  findViewById(R.id.tv_hour_unit);
            tv_colon4 =  findViewById(R.id.tv_colon4);
            tv_minute =  findViewById(R.id.tv_minute);
            tv_minute_unit =  findViewById(R.id.tv_minute_unit);
            tv_colon5 =  findViewById(R.id.tv_colon5);
            tv_second =  findViewById(R.id.tv_second);
            tv_second_unit =  findViewById(R.id.tv_second_unit);
            tv_event_name2 =  findViewById(R.id.tv_event_name2);
            tv_date2 =  findViewById(R.id.tv_date2);
            tv_time2 =  findViewById(R.id.tv_time2);
            circular_progress =  findViewById(R.id.circular_progress);
            sp_gradient_type =  findViewById(R.id.sp_gradient_type);
            tv_times =  findViewById(R.id.tv_times);
            relativelayout_main = findViewById(R.id.relativelayout_main);
            rl_background = findViewById(R.id.rl_background);
            ll_counter = findViewById(R.id.ll_counter);
            ll_remind1 = findViewById(R.id.ll_remind1);
            ll_habit = findViewById(R.id.ll_habit);
            ll_remind2 = findViewById(R.id.ll_remind2);
            et_eventname =  findViewById(R.id.et_eventname);
            tv_date =  findViewById(R.id.tv_date);
            tv_time =  findViewById(R.id.tv_time);
            tv_custom =  findViewById(R.id.tv_custom);
            ll_repeat =  findViewById(R.id.ll_repeat);
            ll_remind =  findViewById(R.id.ll_remind);
            ll_custom =  findViewById(R.id.ll_custom);
            ll_date =  findViewById(R.id.ll_date);
            sc_habit =  findViewById(R.id.sc_habit);
            sc_remind_me =  findViewById(R.id.sc_remind_me);
            spinner_reminder_repeat =  findViewById(R.id.spinner_reminder_repeat);
            number_picker_times =  findViewById(R.id.number_picker_times);
            number_picker_days =  findViewById(R.id.number_picker_days);
            cb_year =  findViewById(R.id.cb_year);
            cb_month =  findViewById(R.id.cb_month);
            cb_day =  findViewById(R.id.cb_day);
            cb_hour =  findViewById(R.id.cb_hour);
            cb_minute =  findViewById(R.id.cb_minute);
            cb_second =  findViewById(R.id.cb_second);
            scrollview =  findViewById(R.id.scrollview);

            et_eventname.setTypeface(font_type);

            // This pattern is parsed again in SaveData and LoadEvents, so tv_date
            // must always hold day/month/year text separated by slashes.
            SimpleDateFormat dfDate = new SimpleDateFormat("dd/MM/yyyy");
            // One instant is the base for both the default date and the default reminder time, so
            // the two agree.
            Date now = new Date();
            String strDate = dfDate.format(now);
            // This first value is replaced a few lines down by the date of now plus ten minutes.
            tv_date.setText(strDate);

            // HH:mm gives a 24-hour, two-digit time such as 09:05. LoadEvents appends ":00" to
            // this text and parses it as HH:mm:ss, so onTimeSet keeps the same shape.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Calendar calendar = Calendar.getInstance();
            String strTime = sdf.format(calendar.getTime());

            Calendar c = Calendar.getInstance();
            c.setTime(now);
            // The default reminder time is ten minutes from now. Near midnight the time wraps
            // (23:55 becomes 00:05), and tv_date moves on to that next day with it.
            c.add(Calendar.MINUTE, 10);
            strTime = sdf.format(c.getTime());
            tv_time.setText(strTime);
            tv_date.setText(dfDate.format(c.getTime()));

            // Sets up the progress ring in the habit preview. The text colour is transparent so
            // the library's own label is hidden and tv_times shows the count instead. The stroke
            // widths are in dp.
            circular_progress.setAnimationEnabled(true);
            circular_progress.setGradient(1, Color.parseColor("#59FFFFFF"));
            circular_progress.setOnProgressChangeListener(new CircularProgressIndicator.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(double current, double max) {
                    // The progress listener only logs the current and maximum values, for example
                    // "Current: 0, max: 3".
                    Log.e("PROGRESS", String.format("Current: %1$.0f, max: %2$.0f", current, max));
                }
            });
            circular_progress.setAnimationEnabled(true);
            circular_progress.setProgressStrokeWidthDp(14);
            circular_progress.setProgressBackgroundStrokeWidthDp(5);
            circular_progress.setTextColor(getResources().getColor(android.R.color.transparent));
            circular_progress.setProgressStrokeCap(0);
            circular_progress.setShouldDrawDot(false);
            circular_progress.setFillBackgroundEnabled(false);

            // The gradient type spinner has a single entry. Each entry maps a label ("type") to a
            // gradient kind ("value") that is parsed as an int when selected.
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
            HashMap<String, String> map = new HashMap<String, String>();

            map.put("type", "Linear");
            map.put("value", "1");
            arrayList.add(map);

            sp_gradient_type.setAdapter(new SimpleAdapter(this, arrayList, android.R.layout.simple_dropdown_item_1line, new String[]{"type"}, new int[]{android.R.id.text1}));
            sp_gradient_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Looks up the map at the selected position and parses its "value". The only
                    // entry, "Linear", gives "1", so the ring gets setGradient(1, ...), the same
                    // as the call made during setup.
                    circular_progress.setGradient(Integer.parseInt(arrayList.get(position).get("value")), Color.parseColor("#59FFFFFF"));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Entries come from arrayListRepeat, and selection 0 starts the form on "Daily".
            customSpinnerAdapterR = new CustomSpinnerAdapter(AddEventActivity.this, arrayListRepeat);
            spinner_reminder_repeat.setAdapter(customSpinnerAdapterR);
            spinner_reminder_repeat.setSelection(0);

            number_picker_times.setDividerColor(ContextCompat.getColor(this, android.R.color.transparent));
            number_picker_times.setDividerColorResource(android.R.color.transparent);
            number_picker_times.setFormatter(getString(R.string.number_picker_formatter));
            number_picker_times.setFormatter(R.string.number_picker_formatter);
            number_picker_times.setSelectedTextColor(ContextCompat.getColor(this, android.R.color.white));
            number_picker_times.setSelectedTextColorResource(android.R.color.white);
            number_picker_times.setSelectedTextSize(getResources().getDimension(R.dimen.selected_text_size));
            number_picker_times.setSelectedTextSize(R.dimen.selected_text_size);
            number_picker_times.setTextColor(ContextCompat.getColor(this, R.color.transparent_white));
            number_picker_times.setTextColorResource(R.color.transparent_white);
            number_picker_times.setTextSize(getResources().getDimension(R.dimen.text_size));
            number_picker_times.setTextSize(R.dimen.text_size);
            // The 1 to 30 range covers the day counts 7, 14 and 30 that SaveData maps to Weekly,
            // Biweekly and Monthly when times is 1.
            number_picker_times.setMaxValue(30);
            number_picker_times.setMinValue(1);
            number_picker_times.setValue(1);
            number_picker_times.setOrientation(NumberPicker.VERTICAL);
            number_picker_times.setFadingEdgeEnabled(true);
            number_picker_times.setScrollerEnabled(true);
            // With wrapping on, scrolling past 30 comes back to 1 and below 1 goes to 30.
            number_picker_times.setWrapSelectorWheel(true);
            number_picker_times.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("Times", "Click on current value");
                }
            });
            // Rebuilds the custom summary from the new times value and the current value of the
            // days picker. "time" and "day" are singular only when the value is exactly 1.
            number_picker_times.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    {
                        Log.e("Times", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
                        // For example times 3 with days 1 gives "3 times in 1 day", and times 1
                        // with days 7 gives "1 time in 7 days".
                        if (newVal == 1) {
                            if (number_picker_days.getValue() == 1) {
                                tv_custom.setText(newVal + " time in " + number_picker_days.getValue() + " day");
                            } else {
                                tv_custom.setText(newVal + " time in " + number_picker_days.getValue() + " days");
                            }
                        } else {
                            if (number_picker_days.getValue() == 1) {
                                tv_custom.setText(newVal + " times in " + number_picker_days.getValue() + " day");
                            } else {
                                tv_custom.setText(newVal + " times in " + number_picker_days.getValue() + " days");
                            }
                        }
                    }
                }
            });

            number_picker_days.setDividerColor(ContextCompat.getColor(this, android.R.color.transparent));
            number_picker_days.setDividerColorResource(android.R.color.transparent);
            number_picker_days.setFormatter(getString(R.string.number_picker_formatter));
            number_picker_days.setFormatter(R.string.number_picker_formatter);
            number_picker_days.setSelectedTextColor(ContextCompat.getColor(this, android.R.color.white));
            number_picker_days.setSelectedTextColorResource(android.R.color.white);
            number_picker_days.setSelectedTextSize(getResources().getDimension(R.dimen.selected_text_size));
            number_picker_days.setSelectedTextSize(R.dimen.selected_text_size);
            number_picker_days.setTextColor(ContextCompat.getColor(this, R.color.transparent_white));
            number_picker_days.setTextColorResource(R.color.transparent_white);
            number_picker_days.setTextSize(getResources().getDimension(R.dimen.text_size));
            number_picker_days.setTextSize(R.dimen.text_size);
            number_picker_days.setMaxValue(30);
            number_picker_days.setMinValue(1);
            number_picker_days.setValue(1);
            number_picker_days.setOrientation(NumberPicker.VERTICAL);
            number_picker_days.setFadingEdgeEnabled(true);
            number_picker_days.setScrollerEnabled(true);
            number_picker_days.setWrapSelectorWheel(true);
            number_picker_days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("Days", "Click on current value");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Mirrors the times listener. The new value is the day count, and the times count is
            // read from the other picker.
            number_picker_days.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    try {
                        Log.e("Days", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
                        // For example days 14 with times 1 gives "1 time in 14 days", and days 1
                        // with times 2 gives "2 times in 1 day".
                        if (newVal == 1) {
                            if (number_picker_times.getValue() == 1) {
                                tv_custom.setText(number_picker_times.getValue() + " time in " + newVal + " day");
                            } else {
                                tv_custom.setText(number_picker_times.getValue() + " times in " + newVal + " day");
                            }
                        } else {
                            if (number_picker_times.getValue() == 1) {
                                tv_custom.setText(number_picker_times.getValue() + " time in " + newVal + " days");
                            } else {
                                tv_custom.setText(number_picker_times.getValue() + " times in " + newVal + " days");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Back, save and the thirteen swatches share the press animation (50 ms push, 125 ms
            // release) and one click listener. The listener tells them apart by comparing view
            // identity.
            PushDownAnim.setPushDownAnimTo(iv_back,iv_save,ll_color1,ll_color2,ll_color3,ll_color4,ll_color5,ll_color6,ll_color7
                    ,ll_color8,ll_color9,ll_color10,ll_color11,ll_color12,ll_color13)
                    .setScale(1, 2.0f)
                    .setDurationPush(50)
                    .setDurationRelease(125)
                    .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Back goes through onBackPressed so it gets the same exit transition
                            // as the system back key. Save runs all validation and storage in
                            // SaveData.
                            if (view == iv_back) {
                                onBackPressed();
                            } else if (view == iv_save) {
                                SaveData();
                            } else if (view == ll_color1) {
                                // Every swatch branch first clears all thirteen backgrounds with
                                // resource 0 and then sets the ring on the tapped swatch only.
                                // Adding a swatch means a new field, a new branch, a clear call in
                                // every branch and a new gradient case in LoadEvents.
                                selectedColor = "g1";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color1.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color2) {
                                selectedColor = "g2";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color2.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color3) {
                                selectedColor = "g3";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color3.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color4) {
                                selectedColor = "g4";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color4.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color5) {
                                selectedColor = "g5";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color5.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color6) {
                                selectedColor = "g6";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color6.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color7) {
                                selectedColor = "g7";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color7.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color8) {
                                selectedColor = "g8";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color8.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color9) {
                                selectedColor = "g9";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color9.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color10) {
                                selectedColor = "g10";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color10.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color11) {
                                selectedColor = "g11";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color11.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color12) {
                                selectedColor = "g12";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color12.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            } else if (view == ll_color13) {
                                // The last swatch key, "g13", matches the last gradient case in
                                // LoadEvents. Any key without a case there would leave the preview
                                // background unchanged.
                                selectedColor = "g13";
                                ll_color1.setBackgroundResource(0);
                                ll_color2.setBackgroundResource(0);
                                ll_color3.setBackgroundResource(0);
                                ll_color4.setBackgroundResource(0);
                                ll_color5.setBackgroundResource(0);
                                ll_color6.setBackgroundResource(0);
                                ll_color7.setBackgroundResource(0);
                                ll_color8.setBackgroundResource(0);
                                ll_color9.setBackgroundResource(0);
                                ll_color10.setBackgroundResource(0);
                                ll_color11.setBackgroundResource(0);
                                ll_color12.setBackgroundResource(0);
                                ll_color13.setBackgroundResource(0);

                                ll_color13.setBackground(getResources().getDrawable(R.drawable.whitebordercircle));
                            }
                        }
                    });

            // Shows or hides the repeat section. The saved habit flag is read from isChecked in
            // SaveData, so this listener only changes layout, focus and scroll.
            sc_habit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        if (b) {
                            ll_repeat.setVisibility(View.VISIBLE);
                            et_eventname.clearFocus();
                            // The scroll is posted instead of run at once so it runs after this
                            // listener returns, once the visibility change has been queued for
                            // layout. Scrolling by the viewport height then brings the lower part
                            // of the form into view.
                            scrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.smoothScrollTo(0, scrollview.getHeight());
                                }
                            }, 1L);
                        } else {
                            ll_repeat.setVisibility(View.GONE);
                            et_eventname.clearFocus();
                            scrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.smoothScrollTo(0, scrollview.getHeight());
                                }
                            }, 1L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Shows or hides the reminder row. SaveData stores the tv_time text either way, so
            // only the remindme flag depends on this switch.
            sc_remind_me.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        if (b) {
                            ll_remind.setVisibility(View.VISIBLE);
                            et_eventname.clearFocus();
                            scrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.smoothScrollTo(0, scrollview.getHeight());
                                }
                            }, 1L);
                        } else {
                            ll_remind.setVisibility(View.GONE);
                            et_eventname.clearFocus();
                            scrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.smoothScrollTo(0, scrollview.getHeight());
                                }
                            }, 1L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Only position 4, "Custom", shows the custom pickers and summary. Both branches reset
            // the pickers to 1 and the summary to "1 time in 1 day", so any new selection drops
            // earlier custom values.
            spinner_reminder_repeat.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Position 4 is tied to the order of arrayListRepeat; moving "Custom" in
                        // that list would make a different entry open the pickers.
                        if (position == 4) {
                            ll_custom.setVisibility(View.VISIBLE);
                            tv_custom.setText("1 time in 1 day");
                            number_picker_times.setValue(1);
                            number_picker_days.setValue(1);
                            tv_custom.setVisibility(View.VISIBLE);
                            et_eventname.clearFocus();
                            scrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.smoothScrollTo(0, scrollview.getHeight());
                                }
                            }, 1L);
                        } else {
                            ll_custom.setVisibility(View.GONE);
                            tv_custom.setText("1 time in 1 day");
                            number_picker_times.setValue(1);
                            number_picker_days.setValue(1);
                            tv_custom.setVisibility(View.GONE);
                            et_eventname.clearFocus();
                            scrollview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollview.smoothScrollTo(0, scrollview.getHeight());
                                }
                            }, 1L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The picker opens at today's date from a fresh Calendar, not at the date already in
            // tv_date. The chosen date comes back through onDateSet, and cancelling only clears
            // the field.
            ll_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final Calendar calendar = Calendar.getInstance();

                        datePickerDialog = DatePickerDialog.newInstance(
                                AddEventActivity.this,
                                calendar.get(Calendar.YEAR), // Initial year selection
                                calendar.get(Calendar.MONTH), // Initial month selection
                                calendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
                        );
                        datePickerDialog.setThemeDark(false);
                        datePickerDialog.vibrate(false);
                        datePickerDialog.dismissOnPause(false);
                        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
                        datePickerDialog.setAccentColor(getResources().getColor(R.color.bg_color));
                        datePickerDialog.setTitle("Select Date");
                        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                datePickerDialog = null;
                            }
                        });
                        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The time picker opens at the current hour and minute, with a 12-hour face because
            // the last argument is false, and without seconds. The result comes back through
            // onTimeSet in 24-hour form.
            ll_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final Calendar calendar = Calendar.getInstance();
                        timePickerDialog = TimePickerDialog.newInstance(
                                AddEventActivity.this,
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                false
                        );
                        timePickerDialog.setThemeDark(false);
                        timePickerDialog.vibrate(false);
                        timePickerDialog.dismissOnPause(false);
                        timePickerDialog.enableSeconds(false);
                        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
                        timePickerDialog.setAccentColor(getResources().getColor(R.color.bg_color));
                        timePickerDialog.setTitle("Select Time");
                        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                timePickerDialog = null;
                            }
                        });
                        timePickerDialog.show(getSupportFragmentManager(), "Timepickerdialog");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the form, checks it and stores one event. Flags and numbers are gathered as text, an
     * empty name or no counter unit stops with a toast, and then the habit and reminder switches
     * pick a branch. Habit branches turn a custom rule of 1 time in 1, 7, 14 or 30 days into
     * Daily, Weekly, Biweekly or Monthly and move the start date forward by that many days. In
     * every branch a match from checkIfSameEventData shows a toast and keeps the screen open;
     * otherwise the event is inserted, the list task runs and the screen closes.
     */
    public void SaveData() {
        String eventname = "";
        String date = "";
        String startDate = "";
        // A new event always starts with totalDone and timesLeft at "0"; nothing in this method
        // changes them.
        String totalDone = "0";
        String year_on = "";
        String month_on = "";
        String day_on = "";
        String hour_on = "";
        String minute_on = "";
        String second_on = "";
        String repeat = "";
        String times = "";
        String days = "";
        String timesLeft = "0";
        String remindme = "";
        String remindTime = "";

        eventname = et_eventname.getText().toString();
        String color = selectedColor;
        // date and startDate both start as the chosen date text. Habit branches move startDate
        // forward by the repeat interval, and the non-habit branch sets it to the chosen date
        // again.
        date = tv_date.getText().toString();

        startDate = tv_date.getText().toString();

        // Switch and checkbox states are passed to DbHelper as the strings "true" and "false", and
        // later checks compare those strings rather than booleans.
        String habit = "false";
        if (sc_habit.isChecked()) {
            habit = "true";
        } else {
            habit = "false";
        }
        // repeat is taken from the spinner even when habit is off, so non-habit events also store
        // the spinner's current text.
        repeat = spinner_reminder_repeat.getSelectedItem().toString();
        // The summary is captured now. It becomes the stored repeat value only when a custom rule
        // does not match one of the four named intervals.
        String customRepeat = tv_custom.getText().toString();
        times = String.valueOf(number_picker_times.getValue());
        days = String.valueOf(number_picker_days.getValue());
        // remindTime is read from tv_time in both branches, so an event without a reminder still
        // stores the time shown on the form.
        remindme = "false";
        if (sc_remind_me.isChecked()) {
            remindme = "true";
            remindTime = tv_time.getText().toString();
        } else {
            remindme = "false";
            remindTime = tv_time.getText().toString();
        }

        year_on = String.valueOf(cb_year.isChecked());
        month_on = String.valueOf(cb_month.isChecked());
        day_on = String.valueOf(cb_day.isChecked());
        hour_on = String.valueOf(cb_hour.isChecked());
        minute_on = String.valueOf(cb_minute.isChecked());
        second_on = String.valueOf(cb_second.isChecked());
        // Only an empty name is rejected. A name made only of spaces has a length above zero and
        // passes.
        if (!eventname.isEmpty() && !eventname.equals("") && !eventname.equals(null) && eventname.length() > 0) {
            // At least one counter unit must be checked. With all six off, the toast is shown and
            // nothing is stored.
            if (year_on.equals("false") && month_on.equals("false") && day_on.equals("false") && hour_on.equals("false")
                    && minute_on.equals("false") && second_on.equals("false")) {
                Toast.makeText(this, "Please select atleast one option from counter.", Toast.LENGTH_SHORT).show();
            } else {
                // The first branch handles habit with reminder. The else branch handles habit
                // without reminder, and events that are not habits whether or not a reminder is
                // set.
                if (habit.equals("true") && remindme.equals("true")) {
                    // Custom rules with a times value of 1 and a day count of 1, 7, 14 or 30 are
                    // stored under the named repeat, so they match a plainly chosen interval when
                    // duplicates are checked.
                    if (repeat.equals("Custom")) {
                        // A custom rule of 1 time in 1 day is stored as "Daily". Its start date
                        // is one day after the chosen date, the same as the plain Daily branch.
                        if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 1) {
                            repeat = "Daily";

                            // If the date text fails to parse, the exception is only printed and
                            // calendar keeps the current time, so the start date is counted from now.
                            // Calendar.add rolls across month and year ends, for example day 31 of
                            // a 31-day month plus 1 becomes day 1 of the next month.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            // checkIfSameEventData takes name, date, colour in that order, while
                            // insertOrIgnoreEvent takes name, colour, date. The check also leaves
                            // out startDate, totalDone and timesLeft. Any exception from the
                            // check, the insert or the list task is caught here with no message,
                            // and the screen stays open.
                            try {
                                if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                        , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                    Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                            , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                    // The list task runs before finish, and finish is reached only
                                    // after the insert. On a duplicate the screen stays open so
                                    // the user can change the form.
                                    EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                    eventData.execute();
                                    finish();
                                }
                            } catch (Exception e) {

                            }
                        } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 7) {
                            repeat = "Weekly";
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 7);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 14) {
                            repeat = "Biweekly";

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 14);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 30) {
                            repeat = "Monthly";

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 30);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", "" + remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } else {
                            repeat = customRepeat;
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        }
                    } else if (repeat.equals("Daily")) {
                        times = String.valueOf(number_picker_times.getValue());
                        days = String.valueOf(number_picker_days.getValue());

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Calendar calendar = Calendar.getInstance();
                        try {
                            calendar.setTime(dateFormat.parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                        Log.e("Insert_name", eventname);
                        Log.e("Insert_color", color);
                        Log.e("Insert_date", date);
                        Log.e("Insert_sdate", startDate);
                        Log.e("Insert_habit", habit);
                        Log.e("Insert_repeat", repeat);
                        Log.e("Insert_remind", remindme);
                        Log.e("Insert_remindtime", remindTime);
                        Log.e("Insert", "done");

                        try {
                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();

                                finish();
                            }
                        } catch (Exception e) {

                        }
                    } else if (repeat.equals("Weekly")) {
                        times = String.valueOf(number_picker_times.getValue());
                        days = String.valueOf(number_picker_days.getValue());

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Calendar calendar = Calendar.getInstance();
                        try {
                            calendar.setTime(dateFormat.parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 7);
                        startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                        Log.e("Insert_name", eventname);
                        Log.e("Insert_color", color);
                        Log.e("Insert_date", date);
                        Log.e("Insert_sdate", startDate);
                        Log.e("Insert_habit", habit);
                        Log.e("Insert_repeat", repeat);
                        Log.e("Insert_remind", remindme);
                        Log.e("Insert_remindtime", remindTime);
                        Log.e("Insert", "done");

                        try {
                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } catch (Exception e) {

                        }
                    } else if (repeat.equals("Biweekly")) {
                        times = String.valueOf(number_picker_times.getValue());
                        days = String.valueOf(number_picker_days.getValue());

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Calendar calendar = Calendar.getInstance();
                        try {
                            calendar.setTime(dateFormat.parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 14);
                        startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                        Log.e("Insert_name", eventname);
                        Log.e("Insert_color", color);
                        Log.e("Insert_date", date);
                        Log.e("Insert_sdate", startDate);
                        Log.e("Insert_habit", habit);
                        Log.e("Insert_repeat", repeat);
                        Log.e("Insert_remind", remindme);
                        Log.e("Insert_remindtime", remindTime);
                        Log.e("Insert", "done");

                        try {
                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } catch (Exception e) {

                        }
                    } else if (repeat.equals("Monthly")) {
                        times = String.valueOf(number_picker_times.getValue());
                        days = String.valueOf(number_picker_days.getValue());

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Calendar calendar = Calendar.getInstance();
                        try {
                            calendar.setTime(dateFormat.parse(date));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 30);
                        startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                        Log.e("Insert_name", eventname);
                        Log.e("Insert_color", color);
                        Log.e("Insert_date", date);
                        Log.e("Insert_sdate", startDate);
                        Log.e("Insert_habit", habit);
                        Log.e("Insert_repeat", repeat);
                        Log.e("Insert_remind", "" + remindme);
                        Log.e("Insert_remindtime", remindTime);
                        Log.e("Insert", "done");

                        try {
                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } catch (Exception e) {

                        }
                    }
                } else {
                    // Habit without reminder uses the same mapping and day offsets as the branch
                    // above. Only remindme differs, stored as "false", while remindTime still
                    // holds the tv_time text.
                    if (habit.equals("true")) {
                        if (repeat.equals("Custom")) {
                            // Custom 1 time in 1 day is stored as Daily, and its start date is one
                            // day after the chosen date.
                            if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 1) {
                                repeat = "Daily";

                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                try {
                                    calendar.setTime(dateFormat.parse(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                Log.e("Insert_name", eventname);
                                Log.e("Insert_color", color);
                                Log.e("Insert_date", date);
                                Log.e("Insert_sdate", startDate);
                                Log.e("Insert_habit", habit);
                                Log.e("Insert_repeat", repeat);
                                Log.e("Insert_remind", remindme);
                                Log.e("Insert_remindtime", remindTime);
                                Log.e("Insert", "done");
                                // On a duplicate only a toast appears and the screen stays open.
                                // Nothing is inserted and the list task does not run.
                                if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                        , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                    Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                            , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);

                                    EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                    eventData.execute();
                                    finish();
                                }
                            } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 7) {
                                repeat = "Weekly";
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                try {
                                    calendar.setTime(dateFormat.parse(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                calendar.add(Calendar.DAY_OF_MONTH, 7);
                                startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                Log.e("Insert_name", eventname);
                                Log.e("Insert_color", color);
                                Log.e("Insert_date", date);
                                Log.e("Insert_sdate", startDate);
                                Log.e("Insert_habit", habit);
                                Log.e("Insert_repeat", repeat);
                                Log.e("Insert_remind", remindme);
                                Log.e("Insert_remindtime", remindTime);
                                Log.e("Insert", "done");

                                if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                        , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                    Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                            , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                    EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                    eventData.execute();
                                    finish();
                                }
                            } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 14) {
                                repeat = "Biweekly";

                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                try {
                                    calendar.setTime(dateFormat.parse(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                calendar.add(Calendar.DAY_OF_MONTH, 14);
                                startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                Log.e("Insert_name", eventname);
                                Log.e("Insert_color", color);
                                Log.e("Insert_date", date);
                                Log.e("Insert_sdate", startDate);
                                Log.e("Insert_habit", habit);
                                Log.e("Insert_repeat", repeat);
                                Log.e("Insert_remind", remindme);
                                Log.e("Insert_remindtime", remindTime);
                                Log.e("Insert", "done");

                                if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                        , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                    Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                            , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                    EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                    eventData.execute();
                                    finish();
                                }
                            } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 30) {
                                repeat = "Monthly";

                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                try {
                                    calendar.setTime(dateFormat.parse(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                calendar.add(Calendar.DAY_OF_MONTH, 30);
                                startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                Log.e("Insert_name", eventname);
                                Log.e("Insert_color", color);
                                Log.e("Insert_date", date);
                                Log.e("Insert_sdate", startDate);
                                Log.e("Insert_habit", habit);
                                Log.e("Insert_repeat", repeat);
                                Log.e("Insert_remind", "" + remindme);
                                Log.e("Insert_remindtime", remindTime);
                                Log.e("Insert", "done");

                                if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                        , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                    Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                            , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                    EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                    eventData.execute();
                                    finish();
                                }
                            } else {
                                repeat = customRepeat;
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar calendar = Calendar.getInstance();
                                try {
                                    calendar.setTime(dateFormat.parse(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
                                startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                                Log.e("Insert_name", eventname);
                                Log.e("Insert_color", color);
                                Log.e("Insert_date", date);
                                Log.e("Insert_sdate", startDate);
                                Log.e("Insert_habit", habit);
                                Log.e("Insert_repeat", repeat);
                                Log.e("Insert_remind", remindme);
                                Log.e("Insert_remindtime", remindTime);
                                Log.e("Insert", "done");

                                if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                        , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                    Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                            , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                    EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                    eventData.execute();
                                    finish();
                                }

                            }
                        } else if (repeat.equals("Daily")) {
                            times = String.valueOf(number_picker_times.getValue());
                            days = String.valueOf(number_picker_days.getValue());

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");
                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);

                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } else if (repeat.equals("Weekly")) {
                            times = String.valueOf(number_picker_times.getValue());
                            days = String.valueOf(number_picker_days.getValue());

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 7);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);

                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } else if (repeat.equals("Biweekly")) {
                            times = String.valueOf(number_picker_times.getValue());
                            days = String.valueOf(number_picker_days.getValue());

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 14);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);

                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } else if (repeat.equals("Monthly")) {
                            times = String.valueOf(number_picker_times.getValue());
                            days = String.valueOf(number_picker_days.getValue());

                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar calendar = Calendar.getInstance();
                            try {
                                calendar.setTime(dateFormat.parse(date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calendar.add(Calendar.DAY_OF_MONTH, 30);
                            startDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());

                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");

                            try {
                                if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                        , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                    Toast.makeText(this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                            , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                    EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                    eventData.execute();
                                    finish();
                                }
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        // Both sub-branches store the same fields. Only the remindme value
                        // differs, "true" here and "false" below.
                        if (remindme.equals("true")) {
                            startDate = tv_date.getText().toString();
                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");
                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        } else {
                            startDate = tv_date.getText().toString();
                            Log.e("Insert_name", eventname);
                            Log.e("Insert_color", color);
                            Log.e("Insert_date", date);
                            Log.e("Insert_sdate", startDate);
                            Log.e("Insert_habit", habit);
                            Log.e("Insert_repeat", repeat);
                            Log.e("Insert_remind", remindme);
                            Log.e("Insert_remindtime", remindTime);
                            Log.e("Insert", "done");
                            if (dbHelper.checkIfSameEventData(eventname, date, color, habit, repeat, times, days, remindme, remindTime
                                    , year_on, month_on, day_on, hour_on, minute_on, second_on)) {
                                Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.insertOrIgnoreEvent(eventname, color, date, startDate, habit, repeat, times, days
                                        , totalDone, timesLeft, remindme, remindTime, year_on, month_on, day_on, hour_on, minute_on, second_on);
                                EventListActivity.getEventData eventData = new EventListActivity.getEventData();
                                eventData.execute();
                                finish();
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when the name field is empty; nothing is stored.
            Toast.makeText(this, "Please enter event name.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * monthOfYear is zero-based, so 1 is added, and month index 2 is written as 3. Day and month
     * are written without zero padding, so the 5th of that month becomes "5/3/" followed by the
     * year. The reminder time in tv_time is left as it was.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            tv_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            // Logs the day the dialog reports as selected.
            Log.e("day's date: ", view.getSelectedDay() + "");

            datePickerDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * hourOfDay is 0 to 23 even though the face shows 12 hours, so 9:05 PM arrives as 21 and 5.
     * Both parts are padded to two digits, giving "21:05", and 7:03 AM gives "07:03". The second
     * argument is not used because seconds are turned off in the picker.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        try {
            String strHour = "";
            strHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;

            String appendZeroMin = "";
            appendZeroMin = minute < 10 ? "0" + minute : "" + minute;

            tv_time.setText(strHour + ":" + appendZeroMin);

            timePickerDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the preview loop. The runnable redraws the preview card from the current form state
     * and posts itself again one second later. onResume calls this and onPause removes the
     * runnable, so the loop runs only while the screen is in the foreground.
     */
    public final void LoadEvents() {
        try {
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {

                        // Picks the background gradient from the swatch key. A key outside g1 to
                        // g13 matches no case and leaves the current background.
                        if (selectedColor.equals("g1")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient1));
                        } else if (selectedColor.equals("g2")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient2));
                        } else if (selectedColor.equals("g3")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient3));
                        } else if (selectedColor.equals("g4")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient4));
                        } else if (selectedColor.equals("g5")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient5));
                        } else if (selectedColor.equals("g6")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient6));
                        } else if (selectedColor.equals("g7")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient7));
                        } else if (selectedColor.equals("g8")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient8));
                        } else if (selectedColor.equals("g9")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient9));
                        } else if (selectedColor.equals("g10")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient10));
                        } else if (selectedColor.equals("g11")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient11));
                        } else if (selectedColor.equals("g12")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient12));
                        } else if (selectedColor.equals("g13")) {
                            rl_background.setBackground(getResources().getDrawable(R.drawable.gradient13));
                        }

                        // Joins the date and time text and adds zero seconds. A time of "09:05"
                        // becomes "09:05:00" after the date, which this pattern parses to one
                        // instant in the default time zone.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                        Log.e("DateTime : ", tv_date.getText().toString() + " " + tv_time.getText().toString() + ":00");
                        String eventDateTime = tv_date.getText().toString() + " " + tv_time.getText().toString() + ":00";
                        Log.e("DateTime : ", eventDateTime);

                        Date eventDate = dateFormat.parse(eventDateTime);
                        // The period runs from the event to now, so a past event gives positive
                        // fields and a future event gives negative ones.
                        Period period = getTimePassedSince(eventDate);

                        // The habit switch decides which card is shown on this tick. Toggling it
                        // is reflected within one second.
                        String isHabitTrue = sc_habit.isChecked() ? "true" : "false";
                        if (isHabitTrue.equals("false")) {
                            ll_habit.setVisibility(View.GONE);
                            ll_counter.setVisibility(View.VISIBLE);
                            tv_event_name1.setText(et_eventname.getText().toString());
                            tv_date1.setText(tv_date.getText().toString());

                            String isRemindTrue = sc_remind_me.isChecked() ? "true" : "false";
                            if (isRemindTrue.equals("true")) {
                                // The card shows the reminder in 12-hour form with the locale's
                                // AM/PM marker, so 21:30 appears as 09:30 PM.
                                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                                String strTime = sdf.format(eventDate);
                                Log.e("Time : ", strTime);
                                ll_remind1.setVisibility(View.VISIBLE);
                                tv_time1.setText(strTime);
                            } else {
                                ll_remind1.setVisibility(View.GONE);
                            }

                            // The label follows the same instant as the counter: the chosen date
                            // at the reminder time.
                            boolean dateCheck = eventDate.before(new Date());
                            // before is strict, so an event at exactly the current instant is
                            // labelled "In".
                            if (dateCheck) {
                                tv_since_in.setText("Since ....");
                            } else {
                                tv_since_in.setText("In ....");
                            }

                            // Signs are dropped so past and future read the same. An event 2 days
                            // 3 hours ahead gives -2 days and -3 hours, shown as 2 and 3.
                            int years = Math.abs(period.getYears());
                            int months = Math.abs(period.getMonths());
                            int days = Math.abs(period.getDays());
                            int hours = Math.abs(period.getHours());
                            int minutes = Math.abs(period.getMinutes());
                            int seconds = Math.abs(period.getSeconds());

                            String year_on = String.valueOf(cb_year.isChecked());
                            String month_on = String.valueOf(cb_month.isChecked());
                            String day_on = String.valueOf(cb_day.isChecked());
                            String hour_on = String.valueOf(cb_hour.isChecked());
                            String minute_on = String.valueOf(cb_minute.isChecked());
                            String second_on = String.valueOf(cb_second.isChecked());

                            // A checked unit shows its value, singular when the value is 0 or 1
                            // and plural above 1. An unchecked unit shows a dash with the singular
                            // word.
                            if (year_on.equals("true")) {
                                tv_year.setVisibility(View.VISIBLE);
                                tv_year_unit.setVisibility(View.VISIBLE);
                                tv_year.setText(years + "");
                                if (years <= 1) {
                                    tv_year_unit.setText("year");
                                } else {
                                    tv_year_unit.setText("years");
                                }
                            } else {
                                tv_year.setText("-");
                                tv_year_unit.setText("year");
                            }

                            if (month_on.equals("true")) {
                                tv_month.setVisibility(View.VISIBLE);
                                tv_month_unit.setVisibility(View.VISIBLE);
                                tv_month.setText(months + "");
                                if (months <= 1) {
                                    tv_month_unit.setText("month");
                                } else {
                                    tv_month_unit.setText("months");
                                }
                            } else {
                                tv_month.setText("-");
                                tv_month_unit.setText("month");
                            }

                            if (day_on.equals("true")) {
                                tv_day.setVisibility(View.VISIBLE);
                                tv_day_unit.setVisibility(View.VISIBLE);
                                tv_day.setText(days + "");
                                if (days <= 1) {
                                    tv_day_unit.setText("day");
                                } else {
                                    tv_day_unit.setText("days");
                                }
                            } else {
                                tv_day.setText("-");
                                tv_day_unit.setText("day");
                            }

                            if (hour_on.equals("true")) {
                                tv_hour.setVisibility(View.VISIBLE);
                                tv_hour_unit.setVisibility(View.VISIBLE);
                                tv_hour.setText(hours + "");
                                if (hours <= 1) {
                                    tv_hour_unit.setText("hour");
                                } else {
                                    tv_hour_unit.setText("hours");
                                }
                            } else {
                                tv_hour.setText("-");
                                tv_hour_unit.setText("hour");
                            }

                            if (minute_on.equals("true")) {
                                tv_minute.setVisibility(View.VISIBLE);
                                tv_minute_unit.setVisibility(View.VISIBLE);
                                tv_minute.setText(minutes + "");
                                if (minutes <= 1) {
                                    tv_minute_unit.setText("minute");
                                } else {
                                    tv_minute_unit.setText("minutes");
                                }
                            } else {
                                tv_minute.setText("-");
                                tv_minute_unit.setText("minute");
                            }

                            if (second_on.equals("true")) {
                                tv_second.setVisibility(View.VISIBLE);
                                tv_second_unit.setVisibility(View.VISIBLE);
                                tv_second.setText(seconds + "");
                                if (seconds <= 1) {
                                    tv_second_unit.setText("second");
                                } else {
                                    tv_second_unit.setText("seconds");
                                }
                            } else {
                                tv_second.setText("-");
                                tv_second_unit.setText("second");
                            }
                        } else {
                            // The habit card replaces the counter card and shows the same name,
                            // date and optional reminder time.
                            ll_counter.setVisibility(View.GONE);
                            ll_habit.setVisibility(View.VISIBLE);

                            tv_event_name2.setText(et_eventname.getText().toString());
                            tv_date2.setText(tv_date.getText().toString());

                            String isRemindTrue = sc_remind_me.isChecked() ? "true" : "false";
                            if (isRemindTrue.equals("true")) {
                                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
                                String strTime = sdf.format(eventDate);
                                Log.e("Time : ", strTime);
                                ll_remind2.setVisibility(View.VISIBLE);
                                tv_time2.setText(strTime);
                            } else {
                                ll_remind2.setVisibility(View.GONE);
                            }

                            // A new event has nothing done and nothing left, so both counts start
                            // at 0.
                            int totalDone = 0;
                            tv_total_done.setText(totalDone + "");

                            int timesLeft = 0;

                            // Every repeat choice sets the ring's maximum to the times picker
                            // value and its current value to 0. With times 3 the ring is empty out
                            // of 3 and tv_times reads 0.
                            if (spinner_reminder_repeat.getSelectedItem().toString().equals("Daily")) {
                                int times = number_picker_times.getValue();
                                int days = number_picker_days.getValue();
                                circular_progress.setMaxProgress(times);
                                if (times == 0) {
                                    circular_progress.setCurrentProgress(times);
                                    tv_times.setText("Done");
                                } else {

                                    circular_progress.setCurrentProgress(0);
                                    tv_times.setText(timesLeft + "");
                                }
                            } else if (spinner_reminder_repeat.getSelectedItem().toString().equals("Weekly")) {
                                int times = number_picker_times.getValue();
                                int days = number_picker_days.getValue();
                                circular_progress.setMaxProgress(times);
                                if (times == 0) {
                                    circular_progress.setCurrentProgress(times);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(0);
                                    tv_times.setText(timesLeft + "");
                                }
                            } else if (spinner_reminder_repeat.getSelectedItem().toString().equals("Biweekly")) {
                                int times = number_picker_times.getValue();
                                int days = number_picker_days.getValue();
                                circular_progress.setMaxProgress(times);
                                if (times == 0) {
                                    circular_progress.setCurrentProgress(times);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(0);
                                    tv_times.setText(timesLeft + "");
                                }
                            } else if (spinner_reminder_repeat.getSelectedItem().toString().equals("Monthly")) {
                                int times = number_picker_times.getValue();
                                int days = number_picker_days.getValue();
                                circular_progress.setMaxProgress(times);
                                if (times == 0) {
                                    circular_progress.setCurrentProgress(times);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(0);
                                    tv_times.setText(timesLeft + "");
                                }
                            } else {
                                int times = number_picker_times.getValue();
                                int days = number_picker_days.getValue();
                                circular_progress.setMaxProgress(times);
                                if (times == 0) {
                                    circular_progress.setCurrentProgress(times);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(0);
                                    tv_times.setText(timesLeft + "");
                                }
                            }
                        }
                        // The next tick is posted at the end of the try. An exception above, such
                        // as text that does not parse, skips this post, and the preview stops
                        // until the next onResume starts a new loop.
                        handler.postDelayed(runnable, delay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The first redraw comes one delay after the call. Until then the preview shows the
            // layout's own values.
            handler.postDelayed(runnable, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds Joda DateTimes in the default zone for the given instant and for now, and measures
     * the period between them in years, months, days, hours, minutes, seconds and milliseconds
     * with no weeks field. For example, an event 90 minutes ahead gives -1 hour and -30 minutes,
     * and one 40 days ago gives a month and some days.
     */
    public static Period getTimePassedSince(Date initialTimestamp) {

        DateTime d1 = new DateTime(initialTimestamp.getTime());
        DateTime d2 = new DateTime();

        return new Period(d1, d2, PeriodType.yearMonthDayTime()).normalizedStandard(PeriodType.yearMonthDayTime());
    }

    /**
     * Reports whether the date is in the past. Text that does not parse as dd/MM/yyyy throws
     * ParseException instead of returning false.
     */
    public static boolean isDatePassed(String pDateString) throws ParseException {

        // The parsed date is midnight at the start of that day. Today's date therefore counts as
        // passed as soon as the day has begun.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        Date date = formatter.parse(pDateString);

        return date.before(new Date());
    }

    /**
     * Removes the pending tick so the preview stops while the screen is not in the foreground. It
     * removes the runnable last set by LoadEvents.
     */
    @Override
    public void onPause() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Starts a fresh preview loop each time the screen returns, after onPause removed the old one.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoadEvents();
    }

    /**
     * The field is cleared only if it still points at this instance, so destroying an older
     * instance does not clear a newer one.
     */
    @Override
    public void onDestroy() {
        if (add_event_activity == this) {
            add_event_activity = null;
        }
        super.onDestroy();
    }

    /**
     * Both the back key and the back icon land here. BackScreen then calls finish and applies the
     * exit transition that matches the enter transition from onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    /**
     * The exit transition is applied right after finish, so it is used for this screen's closing
     * animation.
     */
    public void BackScreen() {
        AddEventActivity.this.finish();
        AppConstants.overridePendingTransitionExit(AddEventActivity.this);
    }

}
