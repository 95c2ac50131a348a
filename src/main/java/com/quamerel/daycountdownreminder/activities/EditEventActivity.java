/*
 * Edits one stored countdown or habit event. The event arrives as JSON in the "myjson" intent
 * extra, onCreate fills the form from it, and SaveData writes the edited fields back through
 * DbHelper and EventViewActivity.setData before closing the screen. While the screen is resumed,
 * LoadData keeps a Runnable on handler that fires every second and repaints a live preview from
 * the current form values. The preview is either a year-to-second counter measured from the chosen
 * date and time, or a habit progress ring. The date and time pickers report back through onDateSet
 * and onTimeSet, which write tv_date and tv_time; SaveData and the preview both parse those texts,
 * so they must keep their day/month/year and 24-hour hour:minute shapes. selectedColor is the
 * shared state that links the thirteen swatches, the preview background and the saved color.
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
import com.google.gson.Gson;
import com.quamerel.daycountdownreminder.AppConstants;
import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.adpaters.CustomSpinnerAdapter;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.classes.MySpinner;
import com.quamerel.daycountdownreminder.database.DbHelper;
import com.shawnlin.numberpicker.NumberPicker;
import com.thekhaeng.pushdownanim.PushDownAnim;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.lang.reflect.Method;
import java.text.DateFormat;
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
 * The activity implements both picker callback interfaces, so it passes itself to each picker's
 * newInstance and receives the picked values directly in onDateSet and onTimeSet. Every field is
 * public and most are set once in onCreate by findViewById. All methods below read and write these
 * widgets directly instead of a separate model, so the widgets themselves hold the edited event
 * until SaveData copies them out.
 */
public class EditEventActivity extends AppCompatActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * A static slot for the live instance. onCreate sets it and onDestroy clears it only while it
     * still points to the same instance. A newer instance that has already replaced it therefore
     * keeps its entry when an older one is destroyed.
     */
    public static Activity edit_event_activity;
    /**
     * The labels are in the order the repeat spinner shows them. Index 4 ("Custom") is hard-wired
     * in onCreate and in the spinner listener, and SaveData compares the selected item's text with
     * these exact strings, so reordering or renaming entries changes which branch runs.
     */
    public ArrayList<String> arrayListRepeat = new ArrayList<>(Arrays.asList("Daily", "Weekly", "Biweekly", "Monthly", "Custom"));
    public DbHelper dbHelper;
    public Typeface font_type;
    public ImageView iv_back, iv_save;
    public LinearLayout ll_color1, ll_color2, ll_color3, ll_color4, ll_color5, ll_color6, ll_color7, ll_color8, ll_color9, ll_color10, ll_color11, ll_color12, ll_color13, ll_habit_title, ll_counter_page;
    /**
     * Holds the key of the chosen swatch, "g1" through "g13", matching ll_color1 to ll_color13 and
     * gradient1 to gradient13. onCreate overwrites this default with the stored color, each swatch
     * click replaces it, LoadData reads it every tick to paint rl_background, and SaveData stores
     * it unchanged.
     */
    public String selectedColor = "g1";
    public TextView tv_total_done, tv_event_name1, tv_date1, tv_time1, tv_year, tv_year_unit, tv_colon1, tv_month, tv_month_unit, tv_colon2, tv_day, tv_day_unit, tv_colon3, tv_hour, tv_hour_unit, tv_colon4, tv_minute, tv_minute_unit, tv_colon5, tv_second, tv_second_unit, tv_event_name2, tv_date2, tv_time2, tv_since_in;
    public Spinner sp_gradient_type;
    public TextView tv_times;
    public RelativeLayout relativelayout_main, rl_background;
    public LinearLayout ll_counter, ll_remind1, ll_habit, ll_remind2;
    public EditText et_eventname;
    public TextView tv_date, tv_time, tv_custom;
    public LinearLayout ll_repeat, ll_remind, ll_custom, ll_date;
    public SwitchCompat sc_habit, sc_remind_me;
    public MySpinner spinner_reminder_repeat;
    public NumberPicker number_picker_times, number_picker_days;
    public AppCompatCheckBox cb_year, cb_month, cb_day, cb_hour, cb_minute, cb_second;
    public LinearLayout adContainerView;
    public AdView adViewone;
    public ScrollView scrollview;
    public DatePickerDialog datePickerDialog;
    public TimePickerDialog timePickerDialog;
    /**
     * The event being edited, decoded once from the intent. Its text fields seed the form. Its id
     * is the only value SaveData takes from it again, to pick the row to update and to tell
     * EventViewActivity which event changed.
     */
    public EventData eventData;
    public CustomSpinnerAdapter customSpinnerAdapterR;
    public CircularProgressIndicator circular_progress;
    /**
     * Created while the activity is constructed, so it posts to the thread that builds the
     * activity. That is the main thread, which the preview Runnable needs because it touches
     * views.
     */
    public Handler handler = new Handler();
    /**
     * The gap between preview refreshes. LoadData waits this long before the first refresh, and
     * each run re-posts itself with the same delay, so the counter seconds advance once per tick.
     */
    public int delay = 1000; //milliseconds
    /**
     * The current preview loop, rebuilt on every LoadData call. onPause removes it from handler.
     * Because each run re-posts whatever this field holds, only the newest loop keeps running
     * after a pause and resume.
     */
    public Runnable runnable;

    /**
     * Creates the banner in code rather than in the layout. It builds an AdView on the application
     * context, sets the unit id from resources and adds it to the adsmultyViews container, then
     * sizes and requests it through BannerLoad. It must run after setContentView, because the
     * container is looked up in the inflated layout.
     */
    public void BannerIDCardAds() {
        adContainerView = findViewById(R.id.adsmultyViews);
        adViewone = new AdView(getApplicationContext());
        adViewone.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainerView.addView(adViewone);
        BannerLoad();
        // The listener overrides only onAdFailedToLoad, and leaves it empty. A failed load is not
        // reported and the AdView stays in the container without content.
        adViewone.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
            }
        });
    }


    /**
     * The ad size has to be set before loadAd, so BannerGetSize is called first and its result is
     * applied to the view that BannerIDCardAds created. A fresh AdRequest with no extra options is
     * built on each call.
     */
    public final void BannerLoad() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = BannerGetSize();
        adViewone.setAdSize(adSize);
        adViewone.loadAd(adRequest);
    }


    /**
     * Returns an anchored adaptive banner size for the current orientation, using the full display
     * width in density-independent pixels as the ad width.
     */
    public final AdSize BannerGetSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates. For example, 1080 pixels at density 2.75 gives
        // 392.7, and the int cast makes it 392 dp. The adaptive size call then picks a height that
        // suits that width.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The enter transition and setContentView come before everything else. Every findViewById
        // below, and the ad container lookup in BannerIDCardAds, depends on the layout being
        // inflated first.
        super.onCreate(savedInstanceState);
        AppConstants.overridePendingTransitionEnter(this);
        setContentView(R.layout.activity_edit_event);

        BannerIDCardAds();

        // Publishes this instance in the static slot as soon as the layout exists, before the long
        // setup below can fail.
        edit_event_activity = this;


        // Looks up StrictMode.disableDeathOnFileUriExposure by reflection and invokes it as a
        // static method, which turns off the StrictMode rule that kills the process when a file
        // URI is exposed to another app. Any failure, such as the method not existing on a
        // platform, is printed and ignored, and setup continues.
        try {
            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
            m.invoke(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // One try block wraps the whole form setup. If any step throws, for example because
        // eventData is null or a stored number does not parse, the stack trace is printed and
        // every later step is skipped. The screen then stays partly wired, without listeners or
        // values past the failing line.
        try {
            dbHelper = new DbHelper(EditEventActivity.this);

            // Loads the font from the app's assets and applies it only to the name field. A
            // missing asset throws here and ends setup through the outer catch.
            font_type = Typeface.createFromAsset(getAssets(), "fonts/ROBOTO-MEDIUM.TTF");

            iv_back = findViewById(R.id.iv_back);
            iv_save = findViewById(R.id.iv_save);
            ll_color1 = findViewById(R.id.ll_color1);
            ll_color2 = findViewById(R.id.ll_color2);
            ll_color3 = findViewById(R.id.ll_color3);
            ll_color4 = findViewById(R.id.ll_color4);
            ll_color5 = findViewById(R.id.ll_color5);
            ll_color6 = findViewById(R.id.ll_color6);
            ll_color7 = findViewById(R.id.ll_color7);
            ll_color8 = findViewById(R.id.ll_color8);
            ll_color9 = findViewById(R.id.ll_color9);
            ll_color10 = findViewById(R.id.ll_color10);
            ll_color11 = findViewById(R.id.ll_color11);
            ll_color12 = findViewById(R.id.ll_color12);
            ll_color13 = findViewById(R.id.ll_color13);
            ll_habit_title = findViewById(R.id.ll_habit_title);
            ll_counter_page = findViewById(R.id.ll_counter_page);
            tv_total_done = findViewById(R.id.tv_total_done);
            tv_event_name1 = findViewById(R.id.tv_event_name1);
            tv_date1 = findViewById(R.id.tv_date1);
            tv_time1 = findViewById(R.id.tv_time1);
            tv_since_in = findViewById(R.id.tv_since_in);
            tv_year = findViewById(R.id.tv_year);
            tv_year_unit = findViewById(R.id.tv_year_unit);
            tv_colon1 = findViewById(R.id.tv_colon1);
            tv_month = findViewById(R.id.tv_month);
            tv_month_unit = findViewById(R.id.tv_month_unit);
            tv_colon2 = findViewById(R.id.tv_colon2);
            tv_day = findViewById(R.id.tv_day);
            tv_day_unit = findViewById(R.id.tv_day_unit);
            tv_colon3 = findViewById(R.id.tv_colon3);
            tv_hour = findViewById(R.id.tv_hour);
            tv_hour_unit = findViewById(R.id.tv_hour_unit);
            tv_colon4 = findViewById(R.id.tv_colon4);
            tv_minute = findViewById(R.id.tv_minute);
            tv_minute_unit = findViewById(R.id.tv_minute_unit);
            tv_colon5 = findViewById(R.id.tv_colon5);
            tv_second = findViewById(R.id.tv_second);
            tv_second_unit = findViewById(R.id.tv_second_unit);
            tv_event_name2 = findViewById(R.id.tv_event_name2);
            tv_date2 = findViewById(R.id.tv_date2);
            tv_time2 = findViewById(R.id.tv_time2);
            circular_progress = findViewById(R.id.circular_progress);
            sp_gradient_type = findViewById(R.id.sp_gradient_type);
            tv_times = findViewById(R.id.tv_times);
            relativelayout_main = findViewById(R.id.relativelayout_main);
            rl_background = findViewById(R.id.rl_background);
            ll_counter = findViewById(R.id.ll_counter);
            ll_remind1 = findViewById(R.id.ll_remind1);
            ll_habit = findViewById(R.id.ll_habit);
            ll_remind2 = findViewById(R.id.ll_remind2);
            et_eventname = findViewById(R.id.et_eventname);
            tv_date = findViewById(R.id.tv_date);
            tv_time = findViewById(R.id.tv_time);
            tv_custom = findViewById(R.id.tv_custom);
            ll_repeat = findViewById(R.id.ll_repeat);
            ll_remind = findViewById(R.id.ll_remind);
            ll_custom = findViewById(R.id.ll_custom);
            ll_date = findViewById(R.id.ll_date);
            sc_habit = findViewById(R.id.sc_habit);
            sc_remind_me = findViewById(R.id.sc_remind_me);
            spinner_reminder_repeat = findViewById(R.id.spinner_reminder_repeat);
            number_picker_times = findViewById(R.id.number_picker_times);
            number_picker_days = findViewById(R.id.number_picker_days);
            cb_year = findViewById(R.id.cb_year);
            cb_month = findViewById(R.id.cb_month);
            cb_day = findViewById(R.id.cb_day);
            cb_hour = findViewById(R.id.cb_hour);
            cb_minute = findViewById(R.id.cb_minute);
            cb_second = findViewById(R.id.cb_second);
            scrollview = findViewById(R.id.scrollview);

            et_eventname.setTypeface(font_type);

            Gson gson = new Gson();
            // Decodes the intent extra into EventData. Gson returns null for a null string, so a
            // missing "myjson" extra leaves eventData null, and the first getter call below throws
            // into the outer catch.
            eventData = gson.fromJson(getIntent().getStringExtra("myjson"), EventData.class);

            // The counter-unit flags are stored as strings. Boolean.parseBoolean returns true only
            // for "true", ignoring case, so null or any other text leaves that checkbox unchecked.
            cb_year.setChecked(Boolean.parseBoolean(eventData.getCountyear()));
            cb_month.setChecked(Boolean.parseBoolean(eventData.getCountmonth()));
            cb_day.setChecked(Boolean.parseBoolean(eventData.getCountday()));
            cb_hour.setChecked(Boolean.parseBoolean(eventData.getCounthour()));
            cb_minute.setChecked(Boolean.parseBoolean(eventData.getCountminute()));
            cb_second.setChecked(Boolean.parseBoolean(eventData.getCountsecond()));

            // The four preset events are identified by both their id and their exact stored name.
            // A preset that has been renamed no longer matches its inner check, and it stays fully
            // editable like any other event.
            if (eventData.getId().equals("1")) {
                if (eventData.getName().equals("Birthday")) {
                    // Makes the name field read-only by removing click, long-click, cursor and
                    // both kinds of focus, so the preset's name cannot be changed. setText below
                    // still fills it with the stored name.
                    et_eventname.setLongClickable(false);
                    et_eventname.setClickable(false);
                    et_eventname.setCursorVisible(false);
                    et_eventname.setFocusable(false);
                    et_eventname.setFocusableInTouchMode(false);
                    // The first two presets hide the habit toggle and the repeat section. The
                    // other two, in the next branches, hide the habit toggle and ll_counter_page
                    // instead.
                    ll_habit_title.setVisibility(View.GONE);
                    ll_repeat.setVisibility(View.GONE);
                }
            } else if (eventData.getId().equals("2")) {
                if (eventData.getName().equals("New Year")) {
                    et_eventname.setLongClickable(false);
                    et_eventname.setClickable(false);
                    et_eventname.setCursorVisible(false);
                    et_eventname.setFocusable(false);
                    et_eventname.setFocusableInTouchMode(false);
                    ll_habit_title.setVisibility(View.GONE);
                    ll_repeat.setVisibility(View.GONE);
                }
            } else if (eventData.getId().equals("3")) {
                if (eventData.getName().equals("Workout")) {
                    et_eventname.setLongClickable(false);
                    et_eventname.setClickable(false);
                    et_eventname.setCursorVisible(false);
                    et_eventname.setFocusable(false);
                    et_eventname.setFocusableInTouchMode(false);
                    ll_habit_title.setVisibility(View.GONE);
                    // Same lock as the presets above, but here the counter options page is hidden
                    // while the repeat section stays. The habit block further down may still show
                    // or hide ll_repeat from the stored habit flag.
                    ll_counter_page.setVisibility(View.GONE);
                }
            } else if (eventData.getId().equals("4")) {
                if (eventData.getName().equals("Drink Water")) {
                    et_eventname.setLongClickable(false);
                    et_eventname.setClickable(false);
                    et_eventname.setCursorVisible(false);
                    et_eventname.setFocusable(false);
                    et_eventname.setFocusableInTouchMode(false);
                    ll_habit_title.setVisibility(View.GONE);
                    ll_counter_page.setVisibility(View.GONE);
                }
            }
            et_eventname.setText(eventData.getName());
            // Puts the cursor after the last character so that typing appends to the stored name
            // instead of inserting at the start.
            et_eventname.setSelection(et_eventname.getText().length());
            // These two texts are the working values that LoadData and SaveData parse later. The
            // stored date must fit dd/MM/yyyy and the time must fit HH:mm, or the preview loop
            // stops on its first parse.
            tv_date.setText(eventData.getDate());
            tv_time.setText(eventData.getRemindtime());

            // Configures the habit ring: no dot, no filled background, and a wide progress stroke
            // over a thinner background circle.
            circular_progress.setAnimationEnabled(true);
            circular_progress.setShouldDrawDot(false);
            circular_progress.setFillBackgroundEnabled(false);
            circular_progress.setProgressStrokeCap(0);
            circular_progress.setAnimationEnabled(true); // Enable or disable animation
            circular_progress.setProgressStrokeWidthDp(14); //Set progress bar width
            circular_progress.setProgressBackgroundStrokeWidthDp(5); //Set width of the background circle for statistics
            // Makes the ring's built-in label transparent, so only the separate tv_times text
            // shows the count.
            circular_progress.setTextColor(getResources().getColor(android.R.color.transparent)); //Change color of text

            // The first argument selects the gradient type and the second is a fixed ARGB color
            // string that Color.parseColor turns into the gradient's end color. The gradient
            // spinner callback below repeats this call with the type taken from the chosen item.
            circular_progress.setGradient(1, Color.parseColor("#59FFFFFF"));

            // Only logs each progress change as whole numbers, for example "Current: 0, max: 3".
            // Nothing else depends on it.
            circular_progress.setOnProgressChangeListener(new CircularProgressIndicator.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(double current, double max) {
                    Log.e("PROGRESS", String.format("Current: %1$.0f, max: %2$.0f", current, max));
                }
            });


            // Builds a one-entry list for the gradient spinner. Each map carries a "type" label,
            // which SimpleAdapter binds to android.R.id.text1, and a "value" string that the
            // selection callback parses.
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "Linear");
            map.put("value", "1");
            arrayList.add(map);
            sp_gradient_type.setAdapter(new SimpleAdapter(EditEventActivity.this, arrayList, android.R.layout.simple_dropdown_item_1line,
                    new String[]{"type"}, new int[]{android.R.id.text1}));
            sp_gradient_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Reads the selected row's "value" and parses it to the gradient type. With
                    // the single "Linear" row, position 0 gives type 1, which is the same as the
                    // initial setGradient call. A row added without a numeric "value" would throw
                    // NumberFormatException here.
                    circular_progress.setGradient(Integer.parseInt(arrayList.get(i).get("value")), Color.parseColor("#59FFFFFF"));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });


            // The repeat spinner shows arrayListRepeat through the project's custom adapter. The
            // selected item's toString is what SaveData and LoadData later compare with "Custom",
            // "Daily" and the other labels.
            customSpinnerAdapterR= new CustomSpinnerAdapter(EditEventActivity.this, arrayListRepeat);
            spinner_reminder_repeat.setAdapter(customSpinnerAdapterR);


            // Every branch below first clears all thirteen swatch backgrounds and then rings only
            // the one matching the stored key. A stored key outside "g1" to "g13" matches no
            // branch, so no swatch is ringed, although selectedColor still holds that key.
            selectedColor = eventData.getColor();

            if (selectedColor.equals("g1")) {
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
            } else if (selectedColor.equals("g2")) {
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
            } else if (selectedColor.equals("g3")) {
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
            } else if (selectedColor.equals("g4")) {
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
            } else if (selectedColor.equals("g5")) {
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
            } else if (selectedColor.equals("g6")) {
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
            } else if (selectedColor.equals("g7")) {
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
            } else if (selectedColor.equals("g8")) {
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
            } else if (selectedColor.equals("g9")) {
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
            } else if (selectedColor.equals("g10")) {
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
            } else if (selectedColor.equals("g11")) {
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
            } else if (selectedColor.equals("g12")) {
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
            } else if (selectedColor.equals("g13")) {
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

            // Only the exact strings "true" and "false" are handled. Any other stored value leaves
            // the switch and ll_repeat in their layout state.
            if (eventData.getHabit().equals("true")) {
                sc_habit.setChecked(true);
                ll_repeat.setVisibility(View.VISIBLE);
            } else if (eventData.getHabit().equals("false")) {
                sc_habit.setChecked(false);
                ll_repeat.setVisibility(View.GONE);
            }

            // Maps the stored repeat text to the spinner position of the same label in
            // arrayListRepeat. Anything else is taken as a custom rule, since SaveData stores
            // custom rules as their description text.
            if (eventData.getRepeat().equals("Daily")) {
                spinner_reminder_repeat.setSelection(0);
            } else if (eventData.getRepeat().equals("Weekly")) {
                spinner_reminder_repeat.setSelection(1);
            } else if (eventData.getRepeat().equals("Biweekly")) {
                spinner_reminder_repeat.setSelection(2);
            } else if (eventData.getRepeat().equals("Monthly")) {
                spinner_reminder_repeat.setSelection(3);
            } else {
                spinner_reminder_repeat.setSelection(4);
                // For a custom rule, the stored text, such as "3 times in 10 days", is shown as it
                // is. The pickers are set separately from the stored times and days further down.
                ll_custom.setVisibility(View.VISIBLE);
                tv_custom.setVisibility(View.VISIBLE);
                tv_custom.setText(eventData.getRepeat());
            }


            // Like the habit flag, only the exact "true" and "false" strings change the reminder
            // switch and the ll_remind time row.
            if (eventData.getRemindme().equals("true")) {
                sc_remind_me.setChecked(true);
                ll_remind.setVisibility(View.VISIBLE);
            } else if (eventData.getRemindme().equals("false")) {
                sc_remind_me.setChecked(false);
                ll_remind.setVisibility(View.GONE);
            }

            number_picker_times.setDividerColor(ContextCompat.getColor(EditEventActivity.this, android.R.color.transparent));
            number_picker_times.setDividerColorResource(android.R.color.transparent);
            // The formatter and each style property are set in two forms, a resolved value
            // followed by a resource id. The later call decides the final value if the two differ.
            number_picker_times.setFormatter(getString(R.string.number_picker_formatter));
            number_picker_times.setFormatter(R.string.number_picker_formatter);
            number_picker_times.setSelectedTextColor(ContextCompat.getColor(EditEventActivity.this, android.R.color.white));
            number_picker_times.setSelectedTextColorResource(android.R.color.white);
            number_picker_times.setSelectedTextSize(getResources().getDimension(R.dimen.selected_text_size));
            number_picker_times.setSelectedTextSize(R.dimen.selected_text_size);
            number_picker_times.setTextColor(ContextCompat.getColor(EditEventActivity.this, R.color.transparent_white));
            number_picker_times.setTextColorResource(R.color.transparent_white);
            number_picker_times.setTextSize(getResources().getDimension(R.dimen.text_size));
            number_picker_times.setTextSize(R.dimen.text_size);
            // The picker is limited to 1 through 30. The stored times string is parsed directly,
            // so a non-numeric value throws NumberFormatException into the outer catch and skips
            // the rest of setup.
            number_picker_times.setMaxValue(30);
            number_picker_times.setMinValue(1);
            number_picker_times.setValue(Integer.parseInt(eventData.getTimes()));
            number_picker_times.setOrientation(NumberPicker.VERTICAL);
            number_picker_times.setFadingEdgeEnabled(true);
            number_picker_times.setScrollerEnabled(true);
            number_picker_times.setWrapSelectorWheel(true);
            number_picker_times.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("Times", "Click on current value");
                }
            });
            number_picker_times.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Rebuilds the custom rule text from the new times value and the current days
                    // value, using singular nouns only for 1. For example, times 1 with days 1
                    // gives "1 time in 1 day", and times 3 with days 10 gives "3 times in 10
                    // days". SaveData later stores this text as the repeat value for custom rules.
                    Log.e("Times", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));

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
            });


            number_picker_days.setDividerColor(ContextCompat.getColor(EditEventActivity.this, android.R.color.transparent));
            number_picker_days.setDividerColorResource(android.R.color.transparent);
            number_picker_days.setFormatter(getString(R.string.number_picker_formatter));
            number_picker_days.setFormatter(R.string.number_picker_formatter);
            number_picker_days.setSelectedTextColor(ContextCompat.getColor(EditEventActivity.this, android.R.color.white));
            number_picker_days.setSelectedTextColorResource(android.R.color.white);
            number_picker_days.setSelectedTextSize(getResources().getDimension(R.dimen.selected_text_size));
            number_picker_days.setSelectedTextSize(R.dimen.selected_text_size);
            number_picker_days.setTextColor(ContextCompat.getColor(EditEventActivity.this, R.color.transparent_white));
            number_picker_days.setTextColorResource(R.color.transparent_white);
            number_picker_days.setTextSize(getResources().getDimension(R.dimen.text_size));
            number_picker_days.setTextSize(R.dimen.text_size);
            number_picker_days.setMaxValue(30);
            number_picker_days.setMinValue(1);
            // Days uses the same 1 to 30 range and the same parsing as times, read from the stored
            // days string.
            number_picker_days.setValue(Integer.parseInt(eventData.getDays()));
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
            number_picker_days.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    try {
                        // Mirrors the times listener with the roles swapped: newVal is the day
                        // count and the times count is read from the other picker. For example,
                        // times 2 with days 1 gives "2 times in 1 day".
                        Log.e("Days", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));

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


            // One push-down animation and one click listener serve the back and save icons and all
            // thirteen swatches. The listener tells them apart by comparing object identity with
            // the stored view fields, so each view must be assigned before this call.
            PushDownAnim.setPushDownAnimTo(iv_back, iv_save, ll_color1, ll_color2, ll_color3, ll_color4, ll_color5, ll_color6, ll_color7, ll_color8, ll_color9, ll_color10, ll_color11, ll_color12, ll_color13)
                    .setScale(1, 2f)
                    .setDurationPush((long) 50)
                    .setDurationRelease((long) 125)
                    .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (view == iv_back) {
                                // Routes back through onBackPressed, so the icon and the system
                                // back key both end with the same exit transition.
                                onBackPressed();
                            } else if (view == iv_save) {
                                // Saving does not always close the screen. SaveData may show a
                                // validation or duplicate message and return with the activity
                                // still open.
                                SaveData();
                            } else if (view == ll_color1) {
                                // Each swatch branch sets the key first, then clears every ring
                                // and rings the tapped swatch. The preview background is not
                                // changed here; the next LoadData tick reads selectedColor and
                                // swaps rl_background within about one second.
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


            // Toggling the habit switch only shows or hides the repeat section. The preview picks
            // up the new mode on its next tick, because LoadData reads sc_habit each time it runs.
            sc_habit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        if (b) {
                            ll_repeat.setVisibility(View.VISIBLE);

                            // Clearing focus stops the name field from pulling the scroll position
                            // back to itself. The scroll is posted with a 1 ms delay so it runs
                            // after the visibility change has gone through layout. smoothScrollTo
                            // then moves to a y equal to the scroll view's own height, limited to
                            // the content range.
                            et_eventname.clearFocus();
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

            // Works the same way as the habit switch, but for the reminder time row ll_remind.
            // SaveData reads the switch state directly, and LoadData reads it on every tick to
            // show or hide the reminder time in the preview.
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

            // The MySpinner variant of the listener is used so that choosing the already-selected
            // item still reaches this code. Any selection resets both pickers to 1 and the rule
            // text to "1 time in 1 day", so a custom rule is always rebuilt from that starting
            // point.
            spinner_reminder_repeat.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Position 4 is "Custom" in arrayListRepeat, and only then is the custom
                        // section shown. For the fixed rules it is hidden, but the pickers are
                        // still reset, and SaveData stores those reset values as Times and Days.
                        if (i == 4) {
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


            // The date picker always opens on today's date, not on the date in tv_date. Picking a
            // date ends in onDateSet. Cancelling only drops the dialog reference and leaves
            // tv_date unchanged.
            ll_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final Calendar c = Calendar.getInstance();
                        final int mYear = c.get(Calendar.YEAR); // current year
                        final int mMonth = c.get(Calendar.MONTH); // current month
                        final int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                        // date picker dialog
                        datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(EditEventActivity.this, mYear, mMonth, mDay);
                        // Light theme, no vibration and the newer dialog style, tinted with the
                        // app's bg_color.
                        datePickerDialog.setThemeDark(false);
                        datePickerDialog.vibrate(false);
                        // With dismissOnPause(false), the open dialog is not closed when the
                        // activity pauses, so a pick made after returning still reaches onDateSet.
                        datePickerDialog.dismissOnPause(false);
                        datePickerDialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
                        datePickerDialog.setAccentColor(getResources().getColor(R.color.bg_color));
                        datePickerDialog.setTitle("Select Date");
                        datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                // Drops the field's reference once the dialog is cancelled.
                                // onDateSet does the same after a pick, so the field is only set
                                // while a dialog is open.
                                datePickerDialog = null;
                            }
                        });
                        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The time picker opens at the current hour and minute, in 12-hour display mode and
            // without seconds. onTimeSet still writes the result in 24-hour form, which is the
            // form LoadData parses.
            ll_remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        final Calendar c = Calendar.getInstance();
                        final int mHour = c.get(Calendar.HOUR_OF_DAY);
                        final int mMinute = c.get(Calendar.MINUTE);

                        // time picker dialog
                        timePickerDialog = TimePickerDialog.newInstance(EditEventActivity.this, mHour, mMinute, false);
                        // Styled the same way as the date picker. The cancel listener clears
                        // timePickerDialog just as onTimeSet does after a pick.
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
            // This catch ends the whole setup started in the try above. Any exception from
            // parsing, a missing view or bad stored data lands here and is only printed.
            e.printStackTrace();
        }

    }


    /**
     * Copies the form into strings, checks it, and then takes one of several branches that compute
     * the second date argument and the repeat label before the duplicate check and the update.
     * Every successful branch passes the same argument list, in the same order, to
     * checkIfSameEventData, updateEventData and EventViewActivity.setData, and then calls finish.
     * A maintainer adding a field must change all of these calls together.
     */
    public void SaveData() {
        String Name = et_eventname.getText().toString();
        String Color = selectedColor;
        // Date starts as the picked date text and is replaced in the habit branches by the next
        // date after one repeat interval. SDate keeps the unshifted text for the non-habit
        // branches.
        String Date = tv_date.getText().toString();
        String SDate = tv_date.getText().toString();
        String Habit = "false";
        if (sc_habit.isChecked()) {
            Habit = "true";
        } else {
            Habit = "false";
        }
        // The text of the selected spinner item. Custom branches below may replace it with
        // "Daily", "Weekly", "Biweekly", "Monthly" or the custom description, and that replaced
        // value is what gets stored.
        String Repeat = spinner_reminder_repeat.getSelectedItem().toString();
        // The current custom rule text, for example "3 times in 10 days". It is used as the stored
        // repeat value only when a custom rule matches none of the fixed intervals.
        String Customdata = tv_custom.getText().toString();
        String Times = String.valueOf(number_picker_times.getValue());
        String Days = String.valueOf(number_picker_days.getValue());
        String Remindme = "false";
        if (sc_remind_me.isChecked()) {
            Remindme = "true";
        } else {
            Remindme = "false";
        }
        String Remindtime = tv_time.getText().toString();
        // Each counter flag is "true" or "false" from String.valueOf. These are the same strings
        // onCreate reads back with Boolean.parseBoolean.
        String Countyear = String.valueOf(cb_year.isChecked());
        String Countmonth = String.valueOf(cb_month.isChecked());
        String Countday = String.valueOf(cb_day.isChecked());
        String Counthour = String.valueOf(cb_hour.isChecked());
        String Countminute = String.valueOf(cb_minute.isChecked());
        String Countsecond = String.valueOf(cb_second.isChecked());

        // The name passes if it has at least one character. A name made only of spaces passes too,
        // because nothing trims it.
        if (!Name.isEmpty() && !Name.equals("") && !Name.equals(null) && Name.length() > 0) {
            // At least one counter unit has to be ticked, otherwise the preview and the saved
            // event would show only dashes. With all six unchecked, the method shows a message and
            // returns with nothing stored.
            if (Countyear.equals("false") && Countmonth.equals("false") && Countday.equals("false") && Counthour.equals("false") && Countminute.equals("false") && Countsecond.equals("false")) {
                Toast.makeText(this, "Please select atleast one option from counter.", Toast.LENGTH_SHORT).show();
            } else {
                // Habit events get a next date one repeat interval after the picked date. The
                // reminder branch and the non-reminder branch below run the same date arithmetic;
                // they differ only in the remind flags they store and in which context shows the
                // duplicate message.
                if (Habit.equals("true")) {
                    if (Remindme.equals("true")) {
                        if (Repeat.equals("Custom")) {
                            // 1 time in 1 day is treated as Daily, with the next date one day
                            // ahead.
                            if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 1) {
                                // The pattern matches the day/month/year text written by
                                // onDateSet. If parsing fails, the exception is printed and the
                                // Calendar keeps the current time, so the interval is added to now
                                // instead of to the picked date.
                                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar c = Calendar.getInstance();
                                try {
                                    c.setTime(df.parse(Date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Adding to DAY_OF_MONTH carries over month and year ends. For
                                // example, the last day of a month plus 1 becomes the first day of
                                // the following month. format then writes the result back with
                                // two-digit day and month.
                                c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
                                Date = df.format(c.getTime());

                                Repeat = "Daily";

                                Log.e("Update_name", Name);
                                Log.e("Update_color", Color);
                                Log.e("Update_date", tv_date.getText().toString());
                                Log.e("Update_sdate", Date);
                                Log.e("Update_habit", Habit);
                                Log.e("Update_repeat", Repeat);
                                Log.e("Update_remind", Remindme);
                                Log.e("Update_remindtime", Remindtime);
                                Log.e("Update", "done");

                                try {
                                    // The duplicate check gets the picked date text, not the
                                    // shifted Date. When it reports a match, only a message is
                                    // shown and the activity stays open. When it does not, the row
                                    // is updated, the view screen is told the new values, and the
                                    // editor closes.
                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // The event's original id chooses the row. The picked date
                                        // and the shifted date are passed as separate arguments,
                                        // followed by the picker values as Times and Days and two
                                        // literal "0" strings in fixed positions.
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        // Sends the same values to the view screen through its
                                        // static setData, so that screen can show the edit after
                                        // this one closes.
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A custom rule of once in 7, 14 or 30 days is stored under the
                                // matching fixed label, Weekly, Biweekly or Monthly, with the date
                                // moved by that many days. This keeps it identical to choosing
                                // that label directly.
                                if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 7) {
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, 7); // number of days to add
                                    Date = df.format(c.getTime());

                                    Repeat = "Weekly";

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        finish();
                                    }
                                } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 14) {
                                    // Once in 14 days is the custom equivalent of Biweekly, so the
                                    // date moves 14 days ahead and the label is replaced.
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, 14); // number of days to add
                                    Date = df.format(c.getTime());

                                    Repeat = "Biweekly";

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        finish();
                                    }
                                } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 30) {
                                    // Once in 30 days becomes "Monthly". Monthly here means
                                    // exactly 30 days, not a calendar month, so the next date can
                                    // land on a different day of the month.
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, 30); // number of days to add
                                    Date = df.format(c.getTime());

                                    Repeat = "Monthly";

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        finish();
                                    }
                                } else {
                                    // Any other custom pair moves the date by the day count alone
                                    // and stores the description as the repeat label. For example,
                                    // times 3 with days 10 moves the date 10 days ahead and stores
                                    // "3 times in 10 days". The times count does not change the
                                    // date.
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(Days)); // number of days to add
                                    Date = df.format(c.getTime());

                                    Repeat = Customdata;

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        finish();
                                    }
                                }
                            }
                        } else if (Repeat.equals("Daily")) {
                            // A directly chosen Daily rule moves the next date one day ahead of
                            // the picked date, keeping Repeat as "Daily".
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            try {
                                if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                    Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (Repeat.equals("Weekly")) {
                            // Weekly moves the next date 7 days ahead of the picked date.
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 7); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            try {
                                if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                    Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (Repeat.equals("Biweekly")) {
                            // Biweekly moves the next date 14 days ahead of the picked date.
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 14); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            try {
                                if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                    Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (Repeat.equals("Monthly")) {
                            // Monthly adds a fixed 30 days, the same as the custom once-in-30-days
                            // case.
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 30); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            try {
                                if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                    Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The non-reminder habit path repeats the date arithmetic of the reminder
                        // path. It still stores Remindtime, which is whatever tv_time shows, along
                        // with a Remindme of "false".
                        if (Repeat.equals("Custom")) {
                            if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 1) {
                                DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                Calendar c = Calendar.getInstance();
                                try {
                                    c.setTime(df.parse(Date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
                                Date = df.format(c.getTime());

                                Repeat = "Daily";

                                Log.e("Update_name", Name);
                                Log.e("Update_color", Color);
                                Log.e("Update_date", tv_date.getText().toString());
                                Log.e("Update_sdate", Date);
                                Log.e("Update_habit", Habit);
                                Log.e("Update_repeat", Repeat);
                                Log.e("Update_remind", Remindme);
                                Log.e("Update_remindtime", Remindtime);
                                Log.e("Update", "done");

                                if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                    // In this path the duplicate message is shown with the
                                    // application context rather than the activity. The message
                                    // looks the same, but it is not tied to this screen's
                                    // lifetime.
                                    Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    finish();
                                }
                            } else {
                                if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 7) {
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, 7); // number of days to add
                                    Date = df.format(c.getTime());

                                    Repeat = "Weekly";

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        // After a successful save, finish closes the editor
                                        // without the custom exit transition that BackScreen
                                        // applies.
                                        finish();
                                    }
                                } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 14) {
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, 14); // number of days to add
                                    Date = df.format(c.getTime());

                                    Repeat = "Biweekly";

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        finish();
                                    }
                                } else if (number_picker_times.getValue() == 1 && number_picker_days.getValue() == 30) {
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, 30); // number of days to add
                                    Date = df.format(c.getTime());

                                    Repeat = "Monthly";

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        // Same save sequence as the other branches, with the date
                                        // moved 30 days and Repeat set to "Monthly".
                                        finish();
                                    }
                                } else {
                                    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                                    Calendar c = Calendar.getInstance();
                                    try {
                                        c.setTime(df.parse(Date));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(Days)); // number of days to add
                                    Date = df.format(c.getTime());

                                    // Here too the description text replaces the repeat label.
                                    // This is why onCreate treats any unrecognised stored repeat
                                    // as a custom rule and shows it in tv_custom.
                                    Repeat = Customdata;

                                    Log.e("Update_name", Name);
                                    Log.e("Update_color", Color);
                                    Log.e("Update_date", tv_date.getText().toString());
                                    Log.e("Update_sdate", Date);
                                    Log.e("Update_habit", Habit);
                                    Log.e("Update_repeat", Repeat);
                                    Log.e("Update_remind", Remindme);
                                    Log.e("Update_remindtime", Remindtime);
                                    Log.e("Update", "done");

                                    if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                        Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                    } else {
                                        dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                        finish();
                                    }
                                }
                            }
                        } else if (Repeat.equals("Daily")) {
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                // A successful non-reminder Daily save closes the editor through
                                // finish, like every other branch.
                                finish();
                            }
                        } else if (Repeat.equals("Weekly")) {
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 7); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                finish();
                            }
                        } else if (Repeat.equals("Biweekly")) {
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 14); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                            } else {
                                dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                finish();
                            }
                        } else if (Repeat.equals("Monthly")) {
                            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                            Calendar c = Calendar.getInstance();
                            try {
                                c.setTime(df.parse(Date));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.add(Calendar.DAY_OF_MONTH, 30); // number of days to add
                            Date = df.format(c.getTime());

                            Log.e("Update_name", Name);
                            Log.e("Update_color", Color);
                            Log.e("Update_date", tv_date.getText().toString());
                            Log.e("Update_sdate", Date);
                            Log.e("Update_habit", Habit);
                            Log.e("Update_repeat", Repeat);
                            Log.e("Update_remind", Remindme);
                            Log.e("Update_remindtime", Remindtime);
                            Log.e("Update", "done");

                            try {
                                if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                                    Toast.makeText(EditEventActivity.this, "Same data already in event list.", Toast.LENGTH_SHORT).show();
                                } else {
                                    dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), Date, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                                    // If the check or the update throws in this branch, the empty
                                    // catch swallows it without printing. The activity stays open
                                    // with nothing reported.
                                    finish();
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                } else {
                    // Events that are not habits store the picked date unshifted, as SDate, in
                    // both date positions. The repeat label and picker values are still stored as
                    // the form holds them.
                    if (Remindme.equals("true")) {
                        Log.e("Update_name", Name);
                        Log.e("Update_color", Color);
                        Log.e("Update_date", tv_date.getText().toString());
                        Log.e("Update_sdate", SDate);
                        Log.e("Update_habit", Habit);
                        Log.e("Update_repeat", Repeat);
                        Log.e("Update_remind", Remindme);
                        Log.e("Update_remindtime", Remindtime);
                        Log.e("Update", "done");

                        if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                            Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                        } else {
                            // SDate is the untouched tv_date text captured at the start of the
                            // method, so both date arguments carry the same value.
                            dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), SDate, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                            EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), SDate, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                            finish();
                        }
                    } else {
                        Log.e("Update_name", Name);
                        Log.e("Update_color", Color);
                        Log.e("Update_date", tv_date.getText().toString());
                        Log.e("Update_sdate", SDate);
                        Log.e("Update_habit", Habit);
                        Log.e("Update_repeat", Repeat);
                        Log.e("Update_remind", Remindme);
                        Log.e("Update_remindtime", Remindtime);
                        Log.e("Update", "done");

                        if (dbHelper.checkIfSameEventData(Name, tv_date.getText().toString(), Color, Habit, Repeat, Times, Days, Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond)) {
                            Toast.makeText(getApplicationContext(), "Same data already in event list.", Toast.LENGTH_SHORT).show();
                        } else {
                            // Same save as the reminder case just above. Only the Remindme value
                            // differs, and it is "false" here.
                            dbHelper.updateEventData(eventData.getId(), Name, Color, tv_date.getText().toString(), SDate, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                            EventViewActivity.setData(eventData.getId(), Name, Color, tv_date.getText().toString(), SDate, Habit, Repeat, Times, Days, "0", "0", Remindme, Remindtime, Countyear, Countmonth, Countday, Counthour, Countminute, Countsecond);
                            finish();
                        }
                    }
                }
            }
        } else {
            // Reached only for an empty name. The counter and date checks are not run in that
            // case.
            Toast.makeText(this, "Please enter event name.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the picked date. The day and month are not zero-padded, and monthOfYear starts at
     * 0, so 1 is added to show the calendar month.
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        try {
            // For example, dayOfMonth 5 and monthOfYear 2 produce "5/3/" followed by the year.
            // Parsing with dd/MM/yyyy still reads these unpadded fields because the slashes
            // separate them, and SaveData's format step writes them back padded.
            tv_date.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
            Log.e("day's date: ", view.getSelectedDay() + "");
            datePickerDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the picked time. The seconds argument is ignored, since the dialog was opened with
     * seconds disabled and LoadData appends ":00" itself.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        try {
            // Pads the hour and minute to two digits in 24-hour form. For example, hour 9 and
            // minute 5 give "09:05", and hour 21 gives "21:05". This is the HH:mm form LoadData
            // parses.
            String hours = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
            String minutes = minute < 10 ? "0" + minute : "" + minute;

            tv_time.setText(hours + ":" + minutes);
            timePickerDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures from the given instant to now as a Joda Period in years, months, days, hours,
     * minutes and seconds, with no weeks field, so days are never folded into weeks.
     * normalizedStandard then rebalances the fields within that type. An instant in the future
     * gives negative fields, which LoadData turns into positive numbers with Math.abs.
     */
    public static Period getTimePassedSince(Date initialTimestamp) {
        return new Period(new DateTime(initialTimestamp.getTime()), new DateTime(), PeriodType.yearMonthDayTime())
                .normalizedStandard(PeriodType.yearMonthDayTime());
    }

    /**
     * Returns true when the parsed date lies before the current moment. The parsed date is at
     * midnight, so today's date already counts as passed. A ParseException is not caught here but
     * propagates to the caller.
     */
    public static boolean isDatePassed(String pDateString) throws ParseException {
        // The pattern is the same day/month/year form that onDateSet writes and SaveData parses,
        // so the strings held in tv_date are accepted here.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = dateFormat.parse(pDateString);
        Date curDate = new Date();
        boolean activeDate = date.before(curDate);
        if (activeDate) {
            // Date has already passed
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stops the preview loop before the activity is paused, so no refresh runs while the screen is
     * not visible. onResume starts a new loop through LoadData.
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
     * Starts the once-per-second preview. The Runnable is rebuilt on each call, and its first run
     * waits one full delay, so the preview widgets keep their layout content for the first second
     * after resume. Each run reads the current form state, so edits show up on the next tick
     * without any other wiring.
     */
    public final void LoadData() {
        try {

            runnable = new Runnable() {
                public void run() {
                    try {
                        // Maps the selected key to its gradient drawable, gradient1 through
                        // gradient13. An unknown key leaves the previous background in place.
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

                        // Combines the picked date and 24-hour time and appends ":00". For
                        // example, "5/3/" plus a year with "14:30" becomes that date followed by
                        // "14:30:00". If either text does not fit the pattern, parse throws, the
                        // catch below skips the re-post, and the preview stops updating until the
                        // next onResume.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                        Log.e("DateTime : ", tv_date.getText().toString() + " " + tv_time.getText().toString() + ":00");
                        String strDate = tv_date.getText().toString() + " " + tv_time.getText().toString() + ":00";
                        Log.e("DateTime : ", strDate);
                        Date date = simpleDateFormat.parse(strDate);
                        // The period runs from the picked date and time to now, so a past moment
                        // gives positive fields and a future one negative fields.
                        Period period = getTimePassedSince(date);

                        String Habit = "false";
                        if (sc_habit.isChecked()) {
                            Habit = "true";
                        } else {
                            Habit = "false";
                        }

                        // Reads the habit switch on every tick, not the stored flag, so toggling
                        // it swaps between the counter preview and the habit preview within one
                        // second.
                        if (Habit.equals("false")) {
                            ll_habit.setVisibility(View.GONE);
                            ll_counter.setVisibility(View.VISIBLE);

                            tv_event_name1.setText(et_eventname.getText().toString());
                            tv_date1.setText(tv_date.getText().toString());

                            String Remindme = "false";
                            if (sc_remind_me.isChecked()) {
                                Remindme = "true";
                            } else {
                                Remindme = "false";
                            }
                            if (Remindme.equals("true")) {
                                // Shows the reminder in 12-hour form with an AM/PM marker. For
                                // example, 14:30 becomes "02:30 PM", with the marker text taken
                                // from the default locale.
                                DateFormat df = new SimpleDateFormat("hh:mm aa");
                                String formattedDate = df.format(date);
                                Log.e("Time : ", formattedDate);
                                ll_remind1.setVisibility(View.VISIBLE);
                                tv_time1.setText(formattedDate);
                            } else {
                                ll_remind1.setVisibility(View.GONE);
                            }

                            // The label follows the same instant as the counter: the date at the
                            // reminder time.
                            if (date.before(new Date())) {
                                tv_since_in.setText("Since ....");
                            } else {
                                tv_since_in.setText("In ....");
                            }

                            // Each field is made positive so that the same digits show for "Since"
                            // and "In". For example, a target 2 days and 3 hours ahead has days -2
                            // and hours -3 and is shown as 2 days 3 hours.
                            int totalY = period.getYears();
                            totalY = Math.abs(totalY);

                            int totalM = period.getMonths();
                            totalM = Math.abs(totalM);

                            int totalD = period.getDays();
                            totalD = Math.abs(totalD);

                            int totalH = period.getHours();
                            totalH = Math.abs(totalH);

                            int totalMi = period.getMinutes();
                            totalMi = Math.abs(totalMi);

                            int totalS = period.getSeconds();
                            totalS = Math.abs(totalS);

                            // The six checkboxes are read on every tick, so ticking or unticking a
                            // unit changes the preview on the next refresh.
                            String y = String.valueOf(cb_year.isChecked());
                            String m = String.valueOf(cb_month.isChecked());
                            String dd = String.valueOf(cb_day.isChecked());
                            String hh = String.valueOf(cb_hour.isChecked());
                            String mm = String.valueOf(cb_minute.isChecked());
                            String ss = String.valueOf(cb_second.isChecked());

                            if (y.equals("true")) {
                                tv_year.setVisibility(View.VISIBLE);
                                tv_year_unit.setVisibility(View.VISIBLE);
                                tv_year.setText("" + totalY);
                                // A count of 0 or 1 takes the singular unit, so 0 shows "0 year"
                                // and 2 shows "2 years". The same rule applies to every unit
                                // below.
                                if (totalY <= 1) {
                                    tv_year_unit.setText("year");
                                } else {
                                    tv_year_unit.setText("years");
                                }
                            } else {
                                // An unticked unit shows a dash with the singular label. Its
                                // visibility is left as it was and not hidden.
                                tv_year.setText("-");
                                tv_year_unit.setText("year");
                            }

                            if (m.equals("true")) {
                                tv_month.setVisibility(View.VISIBLE);
                                tv_month_unit.setVisibility(View.VISIBLE);
                                tv_month.setText("" + totalM);
                                if (totalM <= 1) {
                                    tv_month_unit.setText("month");
                                } else {
                                    tv_month_unit.setText("months");
                                }
                            } else {
                                tv_month.setText("-");
                                tv_month_unit.setText("month");
                            }

                            if (dd.equals("true")) {
                                tv_day.setVisibility(View.VISIBLE);
                                tv_day_unit.setVisibility(View.VISIBLE);
                                tv_day.setText("" + totalD);
                                if (totalD <= 1) {
                                    tv_day_unit.setText("day");
                                } else {
                                    tv_day_unit.setText("days");
                                }
                            } else {
                                tv_day.setText("-");
                                tv_day_unit.setText("day");
                            }

                            if (hh.equals("true")) {
                                tv_hour.setVisibility(View.VISIBLE);
                                tv_hour_unit.setVisibility(View.VISIBLE);
                                tv_hour.setText("" + totalH);
                                if (totalH <= 1) {
                                    tv_hour_unit.setText("hour");
                                } else {
                                    tv_hour_unit.setText("hours");
                                }
                            } else {
                                tv_hour.setText("-");
                                tv_hour_unit.setText("hour");
                            }

                            if (mm.equals("true")) {
                                tv_minute.setVisibility(View.VISIBLE);
                                tv_minute_unit.setVisibility(View.VISIBLE);
                                tv_minute.setText("" + totalMi);
                                if (totalMi <= 1) {
                                    tv_minute_unit.setText("minute");
                                } else {
                                    tv_minute_unit.setText("minutes");
                                }
                            } else {
                                tv_minute.setText("-");
                                tv_minute_unit.setText("minute");
                            }

                            if (ss.equals("true")) {
                                tv_second.setVisibility(View.VISIBLE);
                                tv_second_unit.setVisibility(View.VISIBLE);
                                tv_second.setText("" + totalS);
                                if (totalS <= 1) {
                                    tv_second_unit.setText("second");
                                } else {
                                    tv_second_unit.setText("seconds");
                                }
                            } else {
                                tv_second.setText("-");
                                tv_second_unit.setText("second");
                            }
                        } else {
                            // The habit preview swaps the counter for the ring and fills its own
                            // name, date and reminder widgets, tv_event_name2, tv_date2 and
                            // ll_remind2.
                            ll_counter.setVisibility(View.GONE);
                            ll_habit.setVisibility(View.VISIBLE);

                            tv_event_name2.setText(et_eventname.getText().toString());
                            tv_date2.setText(tv_date.getText().toString());

                            String Remindme = "false";
                            if (sc_remind_me.isChecked()) {
                                Remindme = "true";
                            } else {
                                Remindme = "false";
                            }
                            if (Remindme.equals("true")) {
                                DateFormat df = new SimpleDateFormat("hh:mm aa");
                                String formattedDate = df.format(date);
                                Log.e("Time : ", formattedDate);
                                ll_remind2.setVisibility(View.VISIBLE);
                                tv_time2.setText(formattedDate);
                            } else {
                                ll_remind2.setVisibility(View.GONE);
                            }

                            // The preview always starts the completed count at 0, since this
                            // screen does not track completions.
                            tv_total_done.setText("0");


                            // Each repeat label runs the same steps. The ring's maximum is the
                            // times picker value, and the completed count is fixed at 0.
                            if (spinner_reminder_repeat.getSelectedItem().toString().equals("Daily")) {
                                int total = number_picker_times.getValue();
                                int time = number_picker_days.getValue();

                                // The times picker is limited to 1 through 30, so the ring's
                                // maximum stays in that range.
                                circular_progress.setMaxProgress(total);

                                int done = 0;

                                // With done fixed at 0, the "Done" branch only runs if the picker
                                // reports 0. Otherwise the ring shows no progress and tv_times
                                // shows "0".
                                if (total == done) {
                                    circular_progress.setCurrentProgress(total);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(done);
                                    tv_times.setText(String.valueOf(done));
                                }
                            } else if (spinner_reminder_repeat.getSelectedItem().toString().equals("Weekly")) {
                                int total = number_picker_times.getValue();
                                int time = number_picker_days.getValue();

                                circular_progress.setMaxProgress(total);

                                int done = 0;

                                if (total == done) {
                                    circular_progress.setCurrentProgress(total);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(done);
                                    tv_times.setText(String.valueOf(done));
                                }
                            } else if (spinner_reminder_repeat.getSelectedItem().toString().equals("Biweekly")) {
                                int total = number_picker_times.getValue();
                                int time = number_picker_days.getValue();

                                circular_progress.setMaxProgress(total);

                                int done = 0;

                                if (total == done) {
                                    circular_progress.setCurrentProgress(total);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(done);
                                    tv_times.setText(String.valueOf(done));
                                }
                            } else if (spinner_reminder_repeat.getSelectedItem().toString().equals("Monthly")) {
                                int total = number_picker_times.getValue();
                                int time = number_picker_days.getValue();

                                circular_progress.setMaxProgress(total);

                                int done = 0;

                                if (total == done) {
                                    circular_progress.setCurrentProgress(total);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(done);
                                    tv_times.setText(String.valueOf(done));
                                }
                            } else {
                                int total = number_picker_times.getValue();
                                int time = number_picker_days.getValue();

                                circular_progress.setMaxProgress(total);

                                int done = 0;

                                if (total == done) {
                                    circular_progress.setCurrentProgress(total);
                                    tv_times.setText("Done");
                                } else {
                                    circular_progress.setCurrentProgress(done);
                                    tv_times.setText(String.valueOf(done));
                                }
                            }

                        }

                        // The re-post sits at the end of the try. A tick that throws before
                        // reaching it ends the loop, and a tick that completes schedules the next
                        // one a second later.
                        handler.postDelayed(runnable, delay);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // Schedules the first tick. onPause cancels the current runnable through the field, so
            // calling LoadData again on the next resume does not leave two loops running.
            handler.postDelayed(runnable, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resume starts the preview loop again, after super.onResume, matching the removal in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();


        LoadData();
    }

    @Override
    public void onDestroy() {
        // Clears the static slot only if it still points to this instance, so a newer instance's
        // reference is left in place.
        if (edit_event_activity == this) {
            edit_event_activity = null;
        }
        super.onDestroy();
    }

    /**
     * The default back handling runs first, and then BackScreen adds the exit transition that
     * matches the enter transition applied in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BackScreen();
    }

    /**
     * Closes the editor without saving and applies the shared exit transition. The back icon
     * reaches this through onBackPressed.
     */
    public final void BackScreen() {
        finish();
        AppConstants.overridePendingTransitionExit(EditEventActivity.this);
    }
}
