/*
 * Shows one event, decoded from JSON in the launching intent. When the event's habit flag is
 * "false" it shows a years-to-seconds counter to or from the event's date and remind time,
 * refreshed once a second by a Handler loop that onResume starts and onPause stops. When the flag
 * is "true" it shows a ring of completions against a target, with add and remove taps that write
 * through DbHelper, and week and month graphs read back from per-day rows. The event, views and
 * theme colours are static, so setData and the graph methods need onCreate to have run.
 */
package com.quamerel.daycountdownreminder.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.helper.DateAsXAxisLabelFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.OnDataPointTapListener;
import com.jjoe64.graphview.series.Series;
import com.quamerel.daycountdownreminder.AppConstants;
import com.quamerel.daycountdownreminder.CircleSeekBar;
import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.database.DbHelper;
import com.thekhaeng.pushdownanim.PushDown;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * onCreate copies this instance, its views and the shown event into static fields, so the static
 * methods further down act on whichever instance was created last; a second copy of this screen
 * would take those fields over from the first.
 */
public class EventViewActivity extends AppCompatActivity {

    /**
     * The event on screen, decoded once in onCreate and then kept as the single working copy: add
     * and remove taps change its timesdone, setData overwrites all of its fields in place, and the
     * tick Runnable, both graph methods and the edit button read from it.
     */
    public static EventData eventData;
    /**
     * Views looked up in onCreate. They are static so that setData and the graph methods, which
     * run without an instance, can still reach them. tv_since_in carries the Since or In label,
     * tv_times the count or Done text of the ring, and the two graph tabs also switch which graph
     * is shown.
     */
    public static TextView tv_event_name, tv_date, tv_time, tv_repeat, tv_times, tv_year, tv_year_unit, tv_colon1, tv_month, tv_month_unit, tv_colon2, tv_day, tv_day_unit, tv_hour, tv_hour_unit, tv_colon4, tv_minute, tv_minute_unit, tv_colon5, tv_second, tv_second_unit, tv_date1, tv_time1, tv_remove, tv_add, tv_since_in, tv_month_graph, tv_week_graph;
    /**
     * iv_delete is hidden for the four built-in events recognised in the theme code.
     */
    public static ImageView iv_edit, iv_delete;
    /**
     * ll_counter holds the years-to-seconds counter and ll_repeat the habit ring; the habit flag
     * decides which one is made visible.
     */
    public static LinearLayout ll_counter, ll_repeat;
    /**
     * The graph tabs and the habit branches show one of these two and hide the other.
     */
    public static GraphView gv_month_repeat, gv_week_repeat;
    /**
     * Created in onCreate and used by the add and remove taps, the delete dialog and both graph
     * methods, which all key their rows by the event id.
     */
    public static DbHelper dbHelper;
    /**
     * Static alias of circleSeekBar2, set in onCreate, so setData can change the ring's thumb,
     * maximum and progress.
     */
    public static CircleSeekBar circleSeekBar;
    /**
     * Both are set to this activity in onCreate. setData, being static, borrows Resources through
     * eventViewActivity to load drawables and colours.
     */
    public static Activity event_view_activity, eventViewActivity;
    /**
     * Created together with the activity, which happens on the main thread, so the posted Runnable
     * runs on that thread and may update views.
     */
    public Handler handler = new Handler();
    /**
     * Assigned each time onResume posts a new refresh, so that onPause can remove exactly that
     * object and the Runnable can re-post itself.
     */
    public Runnable runnable;
    /**
     * Milliseconds before the first counter refresh and between later ones.
     */
    public int delay = 1000;
    /**
     * Filled from the "activityname" extra; onBackPressed uses it to pick which list to reload.
     */
    public String activityName;
    /**
     * Gradient stops written by the theme code from the event's colour key and read only when the
     * graphs are drawn; the first one also colours the line, grid and labels. They start null and
     * keep their last values when a key matches no theme.
     */
    public static String color, color1, color2;
    /**
     * relativelayout_main takes each theme's full background; rl_background is cleared by each
     * theme and then gets a picture only for certain built-in events.
     */
    public static RelativeLayout relativelayout_main, rl_background;
    public boolean ShowInterstitialAd;
    public CircleSeekBar circleSeekBar2;


    /**
     * Builds the screen once per launch: decodes the event, finds the views, applies the theme,
     * fills the panel that the habit flag selects and wires every tap. The counter values written
     * here are the first ones the user sees; the Runnable that onResume posts replaces them one
     * second later. Failures in parsing the date or the habit counts are not caught in this method
     * and stop the screen from opening.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstants.overridePendingTransitionEnter(EventViewActivity.this);
        setContentView(R.layout.activity_event_view);

        event_view_activity = EventViewActivity.this;

        // The StrictMode method is looked up by name through reflection and invoked with a null
        // receiver, as a static call. When it cannot be found or invoked the exception is only
        // printed, and the rest of onCreate runs either way.
        try {
            StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the intent carries no such extra, this flag reads as true.
        ShowInterstitialAd = getIntent().getBooleanExtra("ShowInterstitialAd", true);

        eventViewActivity = EventViewActivity.this;

        dbHelper = new DbHelper(this);

        // May be null if the opener did not pass the extra; it is read again only in
        // onBackPressed.
        activityName = getIntent().getStringExtra("activityname");
        // A missing extra makes fromJson return null, and the first getter call below then throws.
        // Every field later compared through equals, such as the colour key, the habit flag and
        // the count flags, must come out of decoding non-null for this screen to open.
        String myjson = getIntent().getStringExtra("myjson");
        Gson gson = new Gson();
        eventData = gson.fromJson(myjson, EventData.class);
        tv_event_name = findViewById(R.id.tv_event_name);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        tv_repeat = findViewById(R.id.tv_repeat);
        tv_times = findViewById(R.id.tv_times);
        relativelayout_main = findViewById(R.id.relativelayout_main);
        rl_background = findViewById(R.id.rl_background);
        ll_counter = findViewById(R.id.ll_counter);
        ll_repeat = findViewById(R.id.ll_repeat);
        iv_edit = findViewById(R.id.iv_edit);
        iv_delete = findViewById(R.id.iv_delete);
        tv_year = findViewById(R.id.tv_year);
        tv_year_unit = findViewById(R.id.tv_year_unit);
        tv_colon1 = findViewById(R.id.tv_colon1);
        tv_month = findViewById(R.id.tv_month);
        tv_month_unit = findViewById(R.id.tv_month_unit);
        tv_colon2 = findViewById(R.id.tv_colon2);
        tv_day = findViewById(R.id.tv_day);
        tv_day_unit = findViewById(R.id.tv_day_unit);
        tv_hour = findViewById(R.id.tv_hour);
        tv_hour_unit = findViewById(R.id.tv_hour_unit);
        tv_colon4 = findViewById(R.id.tv_colon4);
        tv_minute = findViewById(R.id.tv_minute);
        tv_minute_unit = findViewById(R.id.tv_minute_unit);
        tv_colon5 = findViewById(R.id.tv_colon5);
        tv_second = findViewById(R.id.tv_second);
        tv_second_unit = findViewById(R.id.tv_second_unit);
        tv_date1 = findViewById(R.id.tv_date1);
        tv_time1 = findViewById(R.id.tv_time1);
        tv_remove = findViewById(R.id.tv_remove);
        tv_add = findViewById(R.id.tv_add);
        tv_since_in = findViewById(R.id.tv_since_in);
        tv_week_graph = findViewById(R.id.tv_week_graph);
        tv_month_graph = findViewById(R.id.tv_month_graph);
        gv_week_repeat = findViewById(R.id.gv_week_repeat);
        gv_month_repeat = findViewById(R.id.gv_month_repeat);
        // The same ring is kept in an instance field and in a static one; the static one is what
        // every method below uses.
        circleSeekBar2 = findViewById(R.id.circular);
        circleSeekBar = circleSeekBar2;

        // No change listener is attached, so the ring moves only through the
        // setProgressDisplayAndInvalidate calls made in this class.
        circleSeekBar.setSeekBarChangeListener(null);

        tv_event_name.setText(eventData.getName());

        // The stored date uses dd/MM/yyyy and the remind time HH:mm; appending ":00" supplies the
        // seconds, so a remind time of 18:30 yields a string ending in 18:30:00. Parsing uses the
        // device's time zone, and SimpleDateFormat is lenient by default, so an out-of-range part
        // such as minute 75 rolls over instead of failing.
        SimpleDateFormat timeformat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date d1 = null;
        try {
            d1 = timeformat.parse(eventData.getDate() + " " + eventData.getRemindtime() + ":00");
        } catch (ParseException e) {
            // A string that still fails to parse is rethrown unchecked; nothing in onCreate
            // catches it, so the screen does not open.
            throw new RuntimeException(e);
        }

        // Computed once for the first display. Its fields are negative while the event instant is
        // still ahead, which is why the counter code below takes absolute values.
        Period period = getTimePassedSince(d1);

        // The colour key picks one of thirteen themes, g1 to g13, with g1 tested first and the
        // rest chained in the else block. Each theme sets the three gradient stops, the
        // full-screen background, the text colour of the six counter numbers and the two graph
        // tabs, and the ring's thumb picture; some also add an overlay for built-in events.
        if (eventData.getColor().equals("g1")) {
            // The stops must be strings Color.parseColor accepts, because the graph methods parse
            // them on every rebuild and stop drawing when one fails.
            color = "#45008E";
            color1 = "#5272F7";
            color2 = "#4B38C2";
            // bg1 is the base background for this theme; the Birthday branch below replaces it.
            relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg1));
            // Clearing the overlay, including any background the layout gave it, means only the
            // built-in branches below can show a picture there.
            rl_background.setBackgroundResource(0);
            // Only the six numbers and the two tab labels are recoloured; the unit words, colons,
            // date, time and Since/In label keep their layout colours.
            tv_year.setTextColor(getResources().getColor(R.color.g1_text_color));
            tv_month.setTextColor(getResources().getColor(R.color.g1_text_color));
            tv_day.setTextColor(getResources().getColor(R.color.g1_text_color));
            tv_hour.setTextColor(getResources().getColor(R.color.g1_text_color));
            tv_minute.setTextColor(getResources().getColor(R.color.g1_text_color));
            tv_second.setTextColor(getResources().getColor(R.color.g1_text_color));
            tv_week_graph.setTextColor(getResources().getColor(R.color.g1_text_color));
            tv_month_graph.setTextColor(getResources().getColor(R.color.g1_text_color));

            // A built-in event is recognised only when id and name both match exactly, so a
            // renamed built-in event, or a user event that happens to be named Birthday, goes to
            // the keyword rules instead. Every built-in branch hides the delete button.
            if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                // Under g1 the Birthday event also swaps the full-screen background; in the other
                // themes it only gets the overlay.
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.birthday_bg_color));
                rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                iv_delete.setVisibility(View.GONE);
                // Thumb pictures come in sets named after the theme number, with g1 and g3 sharing
                // the _1_3 set.
                circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_1_3));
            } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                iv_delete.setVisibility(View.GONE);
                circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_1_3));
            } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                iv_delete.setVisibility(View.GONE);
                circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_1_3));
            } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                iv_delete.setVisibility(View.GONE);
                circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_1_3));
            } else {
                // Keywords are tested on the lower-cased name in the order water, workout,
                // exercise, so "Water workout" gets the water thumb; workout and exercise share
                // one picture, and every other name gets the counter thumb.
                if (eventData.getName().toLowerCase().contains("water")) {
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_1_3));
                } else if (eventData.getName().toLowerCase().contains("workout")) {
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_1_3));
                } else if (eventData.getName().toLowerCase().contains("exercise")) {
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_1_3));
                } else {
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_1_3));
                }
            }
        } else {
            // g2 puts the special full-screen background on New Year instead of Birthday, as the
            // branches below show.
            if (eventData.getColor().equals("g2")) {
                color = "#3D005B";
                color1 = "#2D0023";
                color2 = "#3F0023";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg2));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g2_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g2_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g2_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g2_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g2_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g2_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g2_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g2_text_color));

                // Birthday under g2 keeps bg2 underneath and only adds its overlay.
                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_2));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    // Only in g2 does New Year replace the full-screen background as well as
                    // getting its overlay.
                    relativelayout_main.setBackground(getResources().getDrawable(R.drawable.newyear_bg_color));
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_2));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_2));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_2));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_2));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_2));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_2));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_2));
                    }
                }
            } else if (eventData.getColor().equals("g3")) {
                // g3 reuses the g1 thumb set but, unlike g1, gives Birthday only the overlay and
                // keeps bg3 underneath.
                color = "#993BDE";
                color1 = "#1A66B9";
                color2 = "#5951CB";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg3));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g3_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g3_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g3_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g3_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g3_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g3_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g3_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g3_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_1_3));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_1_3));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_1_3));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_1_3));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_1_3));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_1_3));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_1_3));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_1_3));
                    }
                }
            } else if (eventData.getColor().equals("g4")) {
                // From g4 on, each theme uses thumbs named after its own number.
                color = "#004582";
                color1 = "#1371BA";
                color2 = "#78C9FB";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg4));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g4_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g4_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g4_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g4_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g4_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g4_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g4_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g4_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_4));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_4));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_4));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    // g4 is the only theme that gives the built-in Drink Water event an overlay,
                    // water_bg.
                    rl_background.setBackground(getResources().getDrawable(R.drawable.water_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_4));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_4));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_4));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_4));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_4));
                    }
                }
            } else if (eventData.getColor().equals("g5")) {
                // g5 through g13 follow one pattern: their own stops, bgN background, gN text
                // colour and numbered thumbs, with overlays for Birthday, New Year and Workout and
                // none for Drink Water.
                color = "#84C3A0";
                color1 = "#97CCB2";
                color2 = "#8DC7A9";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg5));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g5_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g5_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g5_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g5_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g5_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g5_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g5_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g5_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_5));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_5));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_5));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_5));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_5));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_5));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_5));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_5));
                    }
                }
            } else if (eventData.getColor().equals("g6")) {
                // Nothing in onCreate makes the delete button visible, so user events keep
                // whatever visibility the layout gives it; only the built-in branches change it
                // here.
                color = "#FF4964";
                color1 = "#FF576A";
                color2 = "#FF6471";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg6));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g6_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g6_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g6_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g6_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g6_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g6_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g6_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g6_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_6));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_6));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_6));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_6));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_6));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_6));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_6));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_6));
                    }
                }
            } else if (eventData.getColor().equals("g7")) {
                // A user event whose name contains workout, such as "Morning workout", gets the
                // same thumb as the built-in Workout event but neither its overlay nor a hidden
                // delete button.
                color = "#FFA849";
                color1 = "#FFB659";
                color2 = "#F6A247";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg7));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g7_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g7_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g7_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g7_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g7_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g7_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g7_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g7_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_7));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_7));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_7));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_7));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_7));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_7));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_7));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_7));
                    }
                }
            } else if (eventData.getColor().equals("g8")) {
                // The built-in test compares with equals, which is case-sensitive, so id "1" with
                // the name "birthday" is not the built-in event; the keyword tests below, by
                // contrast, ignore case.
                color = "#FF4989";
                color1 = "#FF588D";
                color2 = "#FF6490";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg8));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g8_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g8_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g8_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g8_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g8_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g8_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g8_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g8_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_8));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_8));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_8));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_8));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_8));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_8));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_8));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_8));
                    }
                }
            } else if (eventData.getColor().equals("g9")) {
                // A name that only contains exercise, such as "Exercise bike", passes the water
                // and workout tests and then gets the workout thumb.
                color = "#99CA7D";
                color1 = "#A4D291";
                color2 = "#A0CE88";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg9));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g9_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g9_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g9_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g9_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g9_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g9_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g9_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g9_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_9));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_9));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_9));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_9));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_9));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_9));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_9));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_9));
                    }
                }
            } else if (eventData.getColor().equals("g10")) {
                // Ids are compared as strings, so an id stored as "01" is not treated as built-in
                // event 1.
                color = "#D48D73";
                color1 = "#DAA488";
                color2 = "#D8997F";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg10));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g10_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g10_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g10_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g10_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g10_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g10_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g10_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g10_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_10));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_10));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_10));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_10));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_10));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_10));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_10));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_10));
                    }
                }
            } else if (eventData.getColor().equals("g11")) {
                color = "#B478CF";
                color1 = "#C58CD6";
                color2 = "#BE82D3";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg11));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g11_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g11_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g11_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g11_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g11_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g11_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g11_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g11_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_11));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_11));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_11));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_11));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_11));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_11));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_11));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_11));
                    }
                }
            } else if (eventData.getColor().equals("g12")) {
                color = "#49A0FF";
                color1 = "#64A4FF";
                color2 = "#57A2FF";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg12));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g12_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g12_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g12_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g12_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g12_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g12_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g12_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g12_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_12));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_12));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_12));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_12));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_12));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_12));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_12));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_12));
                    }
                }
            } else if (eventData.getColor().equals("g13")) {
                // g13 is the last key tested. Any other value runs no theme at all: views keep
                // their current look and the stops keep earlier values, so graphs drawn later use
                // a previous theme's colours, or draw nothing when no theme has run yet in this
                // process.
                color = "#9849FF";
                color1 = "#B264FF";
                color2 = "#A759FF";
                relativelayout_main.setBackground(getResources().getDrawable(R.drawable.bg13));
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(getResources().getColor(R.color.g13_text_color));
                tv_month.setTextColor(getResources().getColor(R.color.g13_text_color));
                tv_day.setTextColor(getResources().getColor(R.color.g13_text_color));
                tv_hour.setTextColor(getResources().getColor(R.color.g13_text_color));
                tv_minute.setTextColor(getResources().getColor(R.color.g13_text_color));
                tv_second.setTextColor(getResources().getColor(R.color.g13_text_color));
                tv_week_graph.setTextColor(getResources().getColor(R.color.g13_text_color));
                tv_month_graph.setTextColor(getResources().getColor(R.color.g13_text_color));

                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_13));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_13));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_13));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_13));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_water_13));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_13));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_workout_13));
                    } else {
                        circleSeekBar.setThumbDrawable(getResources().getDrawable(R.drawable.img_counter_13));
                    }
                }
            }
        }

        // The habit flag is stored as text; only "false" and "true" are handled, and any other
        // value fills neither panel and leaves both at their layout visibility.
        if (eventData.getHabit().equals("false")) {
            // tv_repeat is cleared rather than hidden, since the repeat name applies only to habit
            // events.
            ll_repeat.setVisibility(View.GONE);
            tv_repeat.setText("");
            ll_counter.setVisibility(View.VISIBLE);
            // The stored date string is shown as it is, in dd/MM/yyyy.
            tv_date.setText(eventData.getDate());

            // Only the exact string "true" shows the time. It is formatted from the parsed instant
            // on a 12-hour clock, so a remind time of 18:30 appears as 06:30 followed by the
            // locale's PM marker.
            if (eventData.getRemindme().equals("true")) {
                SimpleDateFormat first = new SimpleDateFormat("hh:mm aa");
                String a = first.format(d1);
                Log.e("Time : ", a);
                tv_time.setText(a);
            } else {
                // onCreate never sets tv_time visible in the other branch, so it relies on the
                // layout showing it at first; setData does set it visible again.
                tv_time.setVisibility(View.GONE);
            }

            // The label follows the same instant as the counter: the date at its remind time.
            if (d1.before(new Date())) {
                tv_since_in.setText("Since ....");
            } else {
                tv_since_in.setText("In ....");
            }

            // Example: an event 1 day, 2 hours and 5 minutes ahead gives days -1, hours -2 and
            // minutes -5; the absolute values show 1 day, 2 hours and 5 minutes, and the Since/In
            // label tells the direction.
            int y = Math.abs(period.getYears());
            int m = Math.abs(period.getMonths());
            int d = Math.abs(period.getDays());
            int h = Math.abs(period.getHours());
            int mm1 = Math.abs(period.getMinutes());
            int s = Math.abs(period.getSeconds());

            // Each count flag decides on its own whether a field is shown. Hidden fields are not
            // folded into the shown ones: with years hidden, a gap of 1 year 2 months shows a dash
            // for the year and 2 for the months.
            String countyear = eventData.getCountyear();
            String countmonth = eventData.getCountmonth();
            String countday = eventData.getCountday();
            String counthour = eventData.getCounthour();
            String countminute = eventData.getCountminute();
            String countsecond = eventData.getCountsecond();

            if (countyear.equals("true")) {
                tv_year.setText(y + "");
                // Both 0 and 1 take the singular unit, so a zero gap shows as 0 year; the plural
                // starts at 2.
                if (y <= 1) {
                    tv_year_unit.setText("year");
                } else {
                    tv_year_unit.setText("years");
                }
            } else {
                // A hidden field shows a dash with the singular unit whatever the gap is.
                tv_year.setText("-");
                tv_year_unit.setText("year");
            }
            if (countmonth.equals("true")) {
                tv_month.setText(m + "");
                if (m <= 1) {
                    tv_month_unit.setText("month");
                } else {
                    tv_month_unit.setText("months");
                }
            } else {
                tv_month.setText("-");
                tv_month_unit.setText("month");
            }
            if (countday.equals("true")) {
                tv_day.setText(d + "");
                if (d <= 1) {
                    tv_day_unit.setText("day");
                } else {
                    tv_day_unit.setText("days");
                }
            } else {
                tv_day.setText("-");
                tv_day_unit.setText("day");
            }
            if (counthour.equals("true")) {
                tv_hour.setText(h + "");
                if (h <= 1) {
                    tv_hour_unit.setText("hour");
                } else {
                    tv_hour_unit.setText("hours");
                }
            } else {
                tv_hour.setText("-");
                tv_hour_unit.setText("hour");
            }
            if (countminute.equals("true")) {
                tv_minute.setText(mm1 + "");
                if (mm1 <= 1) {
                    tv_minute_unit.setText("minute");
                } else {
                    tv_minute_unit.setText("minutes");
                }
            } else {
                tv_minute.setText("-");
                tv_minute_unit.setText("minute");
            }
            if (countsecond.equals("true")) {
                tv_second.setText(s + "");
                if (s <= 1) {
                    tv_second_unit.setText("second");
                } else {
                    tv_second_unit.setText("seconds");
                }
            } else {
                tv_second.setText("-");
                tv_second_unit.setText("second");
            }
        } else if (eventData.getHabit().equals("true")) {
            ll_counter.setVisibility(View.GONE);
            ll_repeat.setVisibility(View.VISIBLE);

            // tv_date1 and tv_time1 are the habit panel's own date and time views, filled by the
            // same rules as tv_date and tv_time.
            tv_date1.setText(eventData.getDate());

            if (eventData.getRemindme().equals("true")) {
                SimpleDateFormat first = new SimpleDateFormat("hh:mm aa");
                String a = first.format(d1);
                Log.e("Time : ", a);
                tv_time1.setText(a);
            } else {
                tv_time1.setVisibility(View.GONE);
            }

            // Daily, Weekly, Biweekly, Monthly and any other repeat value all run identical steps
            // below, so the repeat name changes only the label, not how progress is shown.
            tv_repeat.setText(eventData.getRepeat());
            if (eventData.getRepeat().equals("Daily")) {
                // times is the target and timesdone the count so far; both must be integer
                // strings, because a NumberFormatException here is not caught in onCreate.
                int max = Integer.parseInt(eventData.getTimes());
                Integer.parseInt(eventData.getDays());

                circleSeekBar.setMax(max);
                int valueToset = Integer.parseInt(eventData.getTimesdone());
                // A count equal to the target shows Done; any other count, including one above the
                // target, shows as a number. Example: target 5 with count 5 reads Done, with count
                // 3 reads 3; a target of 0 with a count of 0 already reads Done.
                if (max == valueToset) {
                    circleSeekBar.setProgressDisplayAndInvalidate(max);
                    tv_times.setText("Done");
                } else {
                    circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                    tv_times.setText(String.valueOf(valueToset));
                }

            } else if (eventData.getRepeat().equals("Weekly")) {
                int max = Integer.parseInt(eventData.getTimes());
                Integer.parseInt(eventData.getDays());

                circleSeekBar.setMax(max);
                int valueToset = Integer.parseInt(eventData.getTimesdone());
                if (max == valueToset) {
                    circleSeekBar.setProgressDisplayAndInvalidate(max);
                    tv_times.setText("Done");
                } else {
                    circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                    tv_times.setText(String.valueOf(valueToset));
                }

            } else if (eventData.getRepeat().equals("Biweekly")) {
                int max = Integer.parseInt(eventData.getTimes());
                Integer.parseInt(eventData.getDays());

                circleSeekBar.setMax(max);
                int valueToset = Integer.parseInt(eventData.getTimesdone());
                if (max == valueToset) {
                    circleSeekBar.setProgressDisplayAndInvalidate(max);
                    tv_times.setText("Done");
                } else {
                    circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                    tv_times.setText(String.valueOf(valueToset));
                }
            } else if (eventData.getRepeat().equals("Monthly")) {
                int max = Integer.parseInt(eventData.getTimes());
                Integer.parseInt(eventData.getDays());

                circleSeekBar.setMax(max);
                int valueToset = Integer.parseInt(eventData.getTimesdone());
                if (max == valueToset) {
                    circleSeekBar.setProgressDisplayAndInvalidate(max);
                    tv_times.setText("Done");
                } else {
                    circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                    tv_times.setText(String.valueOf(valueToset));
                }
            } else {
                int max = Integer.parseInt(eventData.getTimes());
                Integer.parseInt(eventData.getDays());

                circleSeekBar.setMax(max);
                int valueToset = Integer.parseInt(eventData.getTimesdone());
                if (max == valueToset) {
                    circleSeekBar.setProgressDisplayAndInvalidate(max);
                    tv_times.setText("Done");
                } else {
                    circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                    tv_times.setText(String.valueOf(valueToset));
                }
            }

            // Both graphs are filled now, and the week graph is the one shown first.
            setWeekGraphData();
            setMonthGraphData();
            gv_month_repeat.setVisibility(View.GONE);
            gv_week_repeat.setVisibility(View.VISIBLE);
        }


        // A single push animation and click listener cover six views; the listener tells them
        // apart by comparing the clicked view with the static view fields. Each press scales the
        // view by a fixed 2 dp, taking 50 ms to press in and 125 ms to release.
        PushDown pushDown = PushDownAnim.setPushDownAnimTo(tv_add, tv_remove, tv_week_graph, tv_month_graph, iv_edit, iv_delete)
                .setScale(PushDownAnim.MODE_STATIC_DP, 2)
                .setDurationPush(50L)
                .setDurationRelease(125L)
                .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                .setOnClickListener(view -> {
                    // Adds one completion unless the target is already met. Example with target 3:
                    // a count of 1 becomes 2 and shows 2; a count of 2 becomes 3, shows Done and
                    // records today as Done with 3; a count of 3 shows Done again and rewrites
                    // today's row.
                    if (view == tv_add) {
                        try {
                            // All five repeat branches run identical steps; the repeat name does
                            // not change what a tap does.
                            if (eventData.getRepeat().equals("Daily")) {
                                int c = Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                // A count above the target matches neither test, so the tap
                                // changes nothing except the graph rebuild after the branches.
                                if (a < c) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b + 1;
                                    // The ring and text change first, then the database, then the
                                    // in-memory event. If updateTimesDone throws, the screen
                                    // already shows the new count while eventData keeps the old
                                    // one.
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    // Keeping eventData in step means the next tap and the edit
                                    // button start from the new count without rereading the
                                    // database.
                                    eventData.setTimesdone(String.valueOf(value));

                                    // Reaching the target is the only moment an ordinary add
                                    // writes a graph row; the steps up to it are stored only as
                                    // the running count.
                                    if (c == value) {
                                        tv_times.setText("Done");
                                        // Today's key uses the same dd/MM/yyyy pattern the graph
                                        // methods use for their lookups, so the row written here
                                        // is the one they find for today.
                                        String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                        // When a row for this event and day exists, it is
                                        // rewritten in place through the id getGraphID returns;
                                        // otherwise a new one is inserted. Going through this
                                        // check on every write keeps one row per event and day.
                                        if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                            dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        } else {
                                            dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        }
                                    }
                                } else if (c == a) {
                                    // The target was already met before the tap. Nothing is added,
                                    // but today's row is still written as Done with the target
                                    // count, so on a later day a count that stayed full still
                                    // marks that day Done.
                                    circleSeekBar.setProgressDisplayAndInvalidate(c);
                                    tv_times.setText("Done");
                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    }
                                }
                            } else if (eventData.getRepeat().equals("Weekly")) {
                                int c = Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a < c) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b + 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    if (c == value) {
                                        tv_times.setText("Done");
                                        String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                        if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                            dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        } else {
                                            dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        }
                                    }
                                } else if (c == a) {
                                    circleSeekBar.setProgressDisplayAndInvalidate(c);
                                    tv_times.setText("Done");
                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    }
                                }
                            } else if (eventData.getRepeat().equals("Biweekly")) {
                                int c = Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a < c) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b + 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    if (c == value) {
                                        tv_times.setText("Done");
                                        String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                        if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                            dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        } else {
                                            dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        }
                                    }
                                } else if (c == a) {
                                    circleSeekBar.setProgressDisplayAndInvalidate(c);
                                    tv_times.setText("Done");
                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    }
                                }
                            } else if (eventData.getRepeat().equals("Monthly")) {
                                int c = Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a < c) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b + 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    if (c == value) {
                                        tv_times.setText("Done");
                                        String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                        if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                            dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        } else {
                                            dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        }
                                    }
                                } else if (c == a) {
                                    circleSeekBar.setProgressDisplayAndInvalidate(c);
                                    tv_times.setText("Done");
                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    }
                                }
                            } else {
                                int c = Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a < c) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b + 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    if (c == value) {
                                        tv_times.setText("Done");
                                        String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                        if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                            dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        } else {
                                            dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                        }
                                    }
                                } else if (c == a) {
                                    circleSeekBar.setProgressDisplayAndInvalidate(c);
                                    tv_times.setText("Done");
                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Done", String.valueOf(c), todaydate);
                                    }
                                }
                            }

                            // Both graphs are rebuilt after every add tap, including taps that
                            // changed nothing.
                            setWeekGraphData();
                            setMonthGraphData();
                        } catch (Exception e) {
                            // A non-numeric target or count throws while parsing, before anything
                            // changes, and is only logged.
                            Log.e("Exception", e.getMessage());
                            e.printStackTrace();
                        }
                    } else if (view == tv_remove) {
                        // Takes away one completion while the count is not zero. Example with
                        // target 3: a count of 3 becomes 2, the text changes from Done to 2, and
                        // today's row is written with status Remove and 3, the count before the
                        // tap.
                        try {
                            if (eventData.getRepeat().equals("Daily")) {
                                Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                // Zero is the floor: a remove tap at a count of zero changes
                                // nothing but the graph rebuild.
                                if (a != 0) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b - 1;
                                    // Progress and text move down together; the text shows the
                                    // number even when it read Done before the tap.
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    // Unlike add, every successful remove writes today's row, even
                                    // when the target was never met that day. The graphs query
                                    // rows with status Done, while this row carries Remove and the
                                    // count from before the tap.
                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    }
                                }
                            } else if (eventData.getRepeat().equals("Weekly")) {
                                Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a != 0) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b - 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    }
                                }
                            } else if (eventData.getRepeat().equals("Biweekly")) {
                                Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a != 0) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b - 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    }
                                }
                            } else if (eventData.getRepeat().equals("Monthly")) {
                                Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a != 0) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b - 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    }
                                }
                            } else {
                                Integer.parseInt(eventData.getTimes());
                                int a = Integer.parseInt(eventData.getTimesdone());

                                if (a != 0) {
                                    int b = Integer.parseInt(eventData.getTimesdone());
                                    int value = b - 1;
                                    circleSeekBar.setProgressDisplayAndInvalidate(value);
                                    tv_times.setText(String.valueOf(value));

                                    dbHelper.updateTimesDone(eventData.getId(), String.valueOf(value));
                                    eventData.setTimesdone(String.valueOf(value));

                                    String todaydate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                                    if (dbHelper.checkIfSameGraphData(eventData.getId(), todaydate)) {
                                        dbHelper.updateGraphData(dbHelper.getGraphID(eventData.getId(), todaydate), eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    } else {
                                        dbHelper.insertOrIgnoreGraph(eventData.getId(), "Remove", String.valueOf(a), todaydate);
                                    }
                                }
                            }

                            // Both graphs are rebuilt after every remove tap, whether or not the
                            // count changed.
                            setWeekGraphData();
                            setMonthGraphData();
                        } catch (Exception e) {
                            Log.e("Exception", e.getMessage());
                            e.printStackTrace();
                        }
                    } else if (view == tv_week_graph) {
                        // The selected tab gets gray_bg and the other loses its background; the
                        // graphs then swap visibility and the week graph is rebuilt from the
                        // database for the week that contains the moment of the tap.
                        tv_month_graph.setBackgroundResource(0);
                        tv_week_graph.setBackground(getResources().getDrawable(R.drawable.gray_bg));

                        gv_month_repeat.setVisibility(View.GONE);
                        gv_week_repeat.setVisibility(View.VISIBLE);

                        setWeekGraphData();
                    } else if (view == tv_month_graph) {
                        // Mirror of the week tab; the month graph is rebuilt for the calendar
                        // month of the tap.
                        tv_week_graph.setBackgroundResource(0);
                        tv_month_graph.setBackground(getResources().getDrawable(R.drawable.gray_bg));

                        gv_week_repeat.setVisibility(View.GONE);
                        gv_month_repeat.setVisibility(View.VISIBLE);

                        setMonthGraphData();
                    } else if (view == iv_edit) {
                        // The current event goes out as JSON under the same "myjson" key this
                        // screen reads, so counts changed by taps here are included. This screen
                        // stays open underneath, and the public static setData can push changed
                        // values back into it.
                        try {
                            String myjson1 = new Gson().toJson(eventData);
                            Intent intent = new Intent(EventViewActivity.this, EditEventActivity.class);
                            intent.putExtra("myjson", myjson1);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (view == iv_delete) {
                        // With setCancelable(false), the dialog closes only through Yes or No, not
                        // by touching outside it or pressing back.
                        AlertDialog.Builder builder = new AlertDialog.Builder(EventViewActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage("Are you sure want to delete this data?").setCancelable(false)
                                .setPositiveButton("Yes", (dialog, id) -> {
                                    // Yes deletes the event and then its graph rows, starts
                                    // EventListActivity.getEventData to reload that list, and
                                    // closes this screen. If one of these throws, the later ones
                                    // are skipped and the screen stays open, but the dialog is
                                    // still cancelled.
                                    try {
                                        dbHelper.deleteEventData(eventData.getId());
                                        // Graph rows are removed by the same event id as the event
                                        // itself.
                                        dbHelper.deleteGraphData(eventData.getId());
                                        new EventListActivity.getEventData().execute();
                                        finish();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    dialog.cancel();
                                }).setNegativeButton("No", (dialog, id) -> {
                                    dialog.cancel();
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setTitle("Delete?");
                        alertDialog.show();

                    }
                });

    }

    /**
     * Replaces every field of the shown event with the given strings and redraws the screen as
     * onCreate does, apart from the tap wiring. It depends on onCreate having run, since it uses
     * the static views, eventData and eventViewActivity. Everything sits in one try, so a failure
     * midway, including a null eventData, is printed and leaves the fields and views updated only
     * up to that point.
     */
    public static void setData(String id, String name, String colorName, String date, String sdate, String habit, String repeat,
                               String times, String days, String timesdone, String notimesdone, String remindme, String remindTime,
                               String countyear, String countmonth, String countday, String counthour, String countminute, String countsecond) {
        try {

            // The fields are set on the existing object, so the tick Runnable, which rereads
            // eventData each second, follows the new date, remind time and count flags without
            // further calls.
            eventData.setId(id);
            eventData.setName(name);
            eventData.setColor(colorName);
            eventData.setDate(date);
            eventData.setSdate(sdate);
            eventData.setHabit(habit);
            eventData.setRepeat(repeat);
            eventData.setTimes(times);
            eventData.setDays(days);
            eventData.setTimesdone(timesdone);
            eventData.setNotimesdone(notimesdone);
            eventData.setRemindme(remindme);
            eventData.setRemindtime(remindTime);
            eventData.setCountyear(countyear);
            eventData.setCountmonth(countmonth);
            eventData.setCountday(countday);
            eventData.setCounthour(counthour);
            eventData.setCountminute(countminute);
            eventData.setCountsecond(countsecond);

            tv_event_name.setText(eventData.getName());

            // Unlike onCreate, a date that fails to parse does not crash the app here; it is
            // caught at the end, after the fields and the name were already replaced.
            SimpleDateFormat timeformat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date d1 = timeformat.parse(eventData.getDate() + " " + eventData.getRemindtime() + ":00");

            // The counter shown right away comes from this Period; the next tick of the Runnable
            // computes its own.
            Period period = getTimePassedSince(d1);

            // Same theme selection as in onCreate. Resources come through eventViewActivity
            // because a static method has no instance of its own. The built-in events hide the
            // delete button again below.
            iv_delete.setVisibility(View.VISIBLE);
            // Every theme reassigns the colour stops, so the graphs rebuilt at the end of this
            // method use the new event's colours.
            if (eventData.getColor().equals("g1")) {
                color = "#45008E";
                color1 = "#5272F7";
                color2 = "#4B38C2";
                relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg1));
                // Clearing the overlay matters more here than in onCreate: without it a picture
                // from the previous theme or event would stay, for example workout_bg after the
                // built-in Workout event was renamed.
                rl_background.setBackgroundResource(0);
                tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));
                tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));
                tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));
                tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));
                tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));
                tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));
                tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));
                tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g1_text_color));

                // Because the delete button was made visible above, an event that no longer
                // matches a built-in id and name gets it back.
                if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg_color));
                    rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_1_3));
                } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                    rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_1_3));
                } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                    rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_1_3));
                } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                    iv_delete.setVisibility(View.GONE);
                    circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_1_3));
                } else {
                    if (eventData.getName().toLowerCase().contains("water")) {
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_1_3));
                    } else if (eventData.getName().toLowerCase().contains("workout")) {
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_1_3));
                    } else if (eventData.getName().toLowerCase().contains("exercise")) {
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_1_3));
                    } else {
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_1_3));
                    }
                }
            } else {
                if (eventData.getColor().equals("g2")) {
                    color = "#3D005B";
                    color1 = "#2D0023";
                    color2 = "#3F0023";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg2));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g2_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_2));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        // As in onCreate, only New Year under g2 swaps the full-screen background.
                        relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg_color));
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_2));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_2));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_2));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_2));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_2));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_2));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_2));
                        }
                    }
                } else if (eventData.getColor().equals("g3")) {
                    color = "#993BDE";
                    color1 = "#1A66B9";
                    color2 = "#5951CB";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg3));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g3_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_1_3));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_1_3));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_1_3));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_1_3));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_1_3));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_1_3));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_1_3));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_1_3));
                        }
                    }
                } else if (eventData.getColor().equals("g4")) {
                    color = "#004582";
                    color1 = "#1371BA";
                    color2 = "#78C9FB";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg4));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g4_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_4));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_4));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_4));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        // As in onCreate, only g4 gives Drink Water the water_bg overlay.
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.water_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_4));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_4));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_4));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_4));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_4));
                        }
                    }
                } else if (eventData.getColor().equals("g5")) {
                    color = "#84C3A0";
                    color1 = "#97CCB2";
                    color2 = "#8DC7A9";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg5));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g5_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_5));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_5));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_5));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_5));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_5));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_5));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_5));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_5));
                        }
                    }
                } else if (eventData.getColor().equals("g6")) {
                    color = "#FF4964";
                    color1 = "#FF576A";
                    color2 = "#FF6471";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg6));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g6_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_6));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_6));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_6));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_6));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_6));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_6));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_6));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_6));
                        }
                    }
                } else if (eventData.getColor().equals("g7")) {
                    color = "#FFA849";
                    color1 = "#FFB659";
                    color2 = "#F6A247";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg7));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g7_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_7));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_7));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_7));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_7));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_7));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_7));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_7));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_7));
                        }
                    }
                } else if (eventData.getColor().equals("g8")) {
                    color = "#FF4989";
                    color1 = "#FF588D";
                    color2 = "#FF6490";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg8));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g8_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_8));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_8));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_8));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_8));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_8));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_8));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_8));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_8));
                        }
                    }
                } else if (eventData.getColor().equals("g9")) {
                    color = "#99CA7D";
                    color1 = "#A4D291";
                    color2 = "#A0CE88";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg9));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g9_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_9));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_9));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_9));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_9));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_9));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_9));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_9));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_9));
                        }
                    }
                } else if (eventData.getColor().equals("g10")) {
                    color = "#D48D73";
                    color1 = "#DAA488";
                    color2 = "#D8997F";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg10));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g10_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_10));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_10));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_10));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_10));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_10));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_10));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_10));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_10));
                        }
                    }
                } else if (eventData.getColor().equals("g11")) {
                    color = "#B478CF";
                    color1 = "#C58CD6";
                    color2 = "#BE82D3";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg11));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g11_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_11));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_11));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_11));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_11));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_11));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_11));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_11));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_11));
                        }
                    }
                } else if (eventData.getColor().equals("g12")) {
                    color = "#49A0FF";
                    color1 = "#64A4FF";
                    color2 = "#57A2FF";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg12));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g12_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_12));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_12));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_12));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_12));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_12));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_12));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_12));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_12));
                        }
                    }
                } else if (eventData.getColor().equals("g13")) {
                    color = "#9849FF";
                    color1 = "#B264FF";
                    color2 = "#A759FF";
                    relativelayout_main.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.bg13));
                    rl_background.setBackgroundResource(0);
                    tv_year.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));
                    tv_month.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));
                    tv_day.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));
                    tv_hour.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));
                    tv_minute.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));
                    tv_second.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));
                    tv_week_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));
                    tv_month_graph.setTextColor(eventViewActivity.getResources().getColor(R.color.g13_text_color));

                    if (eventData.getId().equals("1") && eventData.getName().equals("Birthday")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.birthday_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_13));
                    } else if (eventData.getId().equals("2") && eventData.getName().equals("New Year")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.newyear_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_13));
                    } else if (eventData.getId().equals("3") && eventData.getName().equals("Workout")) {
                        rl_background.setBackground(eventViewActivity.getResources().getDrawable(R.drawable.workout_bg));
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_13));
                    } else if (eventData.getId().equals("4") && eventData.getName().equals("Drink Water")) {
                        iv_delete.setVisibility(View.GONE);
                        circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_13));
                    } else {
                        if (eventData.getName().toLowerCase().contains("water")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_water_13));
                        } else if (eventData.getName().toLowerCase().contains("workout")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_13));
                        } else if (eventData.getName().toLowerCase().contains("exercise")) {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_workout_13));
                        } else {
                            circleSeekBar.setThumbDrawable(eventViewActivity.getResources().getDrawable(R.drawable.img_counter_13));
                        }
                    }
                }
            }

            // If the habit flag changed from true to false, this branch hides the ring panel and
            // shows the counter; the Runnable redraws the counter only for "false", so it takes
            // over from here.
            if (eventData.getHabit().equals("false")) {
                ll_repeat.setVisibility(View.GONE);
                tv_repeat.setText("");
                ll_counter.setVisibility(View.VISIBLE);
                tv_date.setText(eventData.getDate());

                if (eventData.getRemindme().equals("true")) {
                    SimpleDateFormat first = new SimpleDateFormat("hh:mm aa");
                    String a = first.format(d1);
                    Log.e("Time : ", a);
                    tv_time.setText(a);
                    // Set visible again, unlike onCreate, because a previous call with remind off
                    // may have hidden it.
                    tv_time.setVisibility(View.VISIBLE);
                } else {
                    tv_time.setVisibility(View.GONE);
                }

                // The label follows the same instant as the counter: the date at its remind time.
                if (d1.before(new Date())) {
                    tv_since_in.setText("Since ....");
                } else {
                    tv_since_in.setText("In ....");
                }


                // Absolute values again, because the Period is negative for an instant still
                // ahead.
                int y = Math.abs(period.getYears());
                int m = Math.abs(period.getMonths());
                int d = Math.abs(period.getDays());
                int h = Math.abs(period.getHours());
                int mm1 = Math.abs(period.getMinutes());
                int s = Math.abs(period.getSeconds());

                String countyear1 = eventData.getCountyear();
                String countmonth1 = eventData.getCountmonth();
                String countday1 = eventData.getCountday();
                String counthour1 = eventData.getCounthour();
                String countminute1 = eventData.getCountminute();
                String countsecond1 = eventData.getCountsecond();


                if (countyear1.equals("true")) {
                    tv_year.setText(y + "");
                    if (y <= 1) {
                        tv_year_unit.setText("year");
                    } else {
                        tv_year_unit.setText("years");
                    }
                } else {
                    tv_year.setText("-");
                    tv_year_unit.setText("year");
                }
                if (countmonth1.equals("true")) {
                    tv_month.setText(m + "");
                    if (m <= 1) {
                        tv_month_unit.setText("month");
                    } else {
                        tv_month_unit.setText("months");
                    }
                } else {
                    tv_month.setText("-");
                    tv_month_unit.setText("month");
                }
                if (countday1.equals("true")) {
                    tv_day.setText(d + "");
                    if (d <= 1) {
                        tv_day_unit.setText("day");
                    } else {
                        tv_day_unit.setText("days");
                    }
                } else {
                    tv_day.setText("-");
                    tv_day_unit.setText("day");
                }
                if (counthour1.equals("true")) {
                    tv_hour.setText(h + "");
                    if (h <= 1) {
                        tv_hour_unit.setText("hour");
                    } else {
                        tv_hour_unit.setText("hours");
                    }
                } else {
                    tv_hour.setText("-");
                    tv_hour_unit.setText("hour");
                }
                if (countminute1.equals("true")) {
                    tv_minute.setText(mm1 + "");
                    if (mm1 <= 1) {
                        tv_minute_unit.setText("minute");
                    } else {
                        tv_minute_unit.setText("minutes");
                    }
                } else {
                    tv_minute.setText("-");
                    tv_minute_unit.setText("minute");
                }
                if (countsecond1.equals("true")) {
                    tv_second.setText(s + "");
                    if (s <= 1) {
                        tv_second_unit.setText("second");
                    } else {
                        tv_second_unit.setText("seconds");
                    }
                } else {
                    tv_second.setText("-");
                    tv_second_unit.setText("second");
                }
            } else if (eventData.getHabit().equals("true")) {
                // Switching a plain event to a habit hides the counter; the Runnable keeps running
                // but leaves the hidden counter alone.
                ll_counter.setVisibility(View.GONE);
                ll_repeat.setVisibility(View.VISIBLE);

                tv_date1.setText(eventData.getDate());

                if (eventData.getRemindme().equals("true")) {
                    SimpleDateFormat first = new SimpleDateFormat("hh:mm aa");
                    String a = first.format(d1);
                    Log.e("Time : ", a);
                    tv_time1.setText(a);
                    // Visible again for the same reason as tv_time in the other branch.
                    tv_time1.setVisibility(View.VISIBLE);
                } else {
                    tv_time1.setVisibility(View.GONE);
                }

                // Every repeat value takes the same steps below; the new target and count decide
                // between Done and a number.
                tv_repeat.setText(eventData.getRepeat());

                if (eventData.getRepeat().equals("Daily")) {
                    int max = Integer.parseInt(eventData.getTimes());
                    Integer.parseInt(eventData.getDays());

                    circleSeekBar.setMax(max);
                    int valueToset = Integer.parseInt(eventData.getTimesdone());
                    if (max == valueToset) {
                        circleSeekBar.setProgressDisplayAndInvalidate(max);
                        tv_times.setText("Done");
                    } else {
                        circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                        tv_times.setText(String.valueOf(valueToset));
                    }
                } else if (eventData.getRepeat().equals("Weekly")) {
                    int max = Integer.parseInt(eventData.getTimes());
                    Integer.parseInt(eventData.getDays());

                    circleSeekBar.setMax(max);
                    int valueToset = Integer.parseInt(eventData.getTimesdone());
                    if (max == valueToset) {
                        circleSeekBar.setProgressDisplayAndInvalidate(max);
                        tv_times.setText("Done");
                    } else {
                        circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                        tv_times.setText(String.valueOf(valueToset));
                    }

                } else if (eventData.getRepeat().equals("Biweekly")) {
                    int max = Integer.parseInt(eventData.getTimes());
                    Integer.parseInt(eventData.getDays());

                    circleSeekBar.setMax(max);
                    int valueToset = Integer.parseInt(eventData.getTimesdone());
                    if (max == valueToset) {
                        circleSeekBar.setProgressDisplayAndInvalidate(max);
                        tv_times.setText("Done");
                    } else {
                        circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                        tv_times.setText(String.valueOf(valueToset));
                    }
                } else if (eventData.getRepeat().equals("Monthly")) {
                    int max = Integer.parseInt(eventData.getTimes());
                    Integer.parseInt(eventData.getDays());

                    circleSeekBar.setMax(max);
                    int valueToset = Integer.parseInt(eventData.getTimesdone());
                    if (max == valueToset) {
                        circleSeekBar.setProgressDisplayAndInvalidate(max);
                        tv_times.setText("Done");
                    } else {
                        circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                        tv_times.setText(String.valueOf(valueToset));
                    }
                } else {
                    int max = Integer.parseInt(eventData.getTimes());
                    Integer.parseInt(eventData.getDays());

                    circleSeekBar.setMax(max);
                    int valueToset = Integer.parseInt(eventData.getTimesdone());
                    if (max == valueToset) {
                        circleSeekBar.setProgressDisplayAndInvalidate(max);
                        tv_times.setText("Done");
                    } else {
                        circleSeekBar.setProgressDisplayAndInvalidate(valueToset);
                        tv_times.setText(String.valueOf(valueToset));
                    }
                }

                // The graphs are rebuilt with the new colour stops and the week graph is shown;
                // the tab backgrounds are left as they were.
                setWeekGraphData();
                setMonthGraphData();
                gv_month_repeat.setVisibility(View.GONE);
                gv_week_repeat.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Failures of any kind, from a null eventData to a non-numeric count, end here after
            // being printed; the screen keeps whatever was already changed.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the week graph for the Monday-to-Sunday week containing today, one point per day:
     * the count stored in that day's Done row, or 0 when none is found. It reads the static
     * eventData, dbHelper and colour stops, and any failure is printed and leaves the graph as far
     * as it got.
     */
    public static void setWeekGraphData() {
        try {
            String[] dates = null;
            ArrayList<Integer> yy = new ArrayList<>();
            ArrayList<Date> dd = new ArrayList<>();
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // With Monday as the first day of the week, setting the day of week moves the calendar
            // to the Monday of the current week; on a Sunday that is six days back. The time of
            // day stays as it was.
            Calendar cal = Calendar.getInstance();
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

            dates = new String[7];
            // Each day is formatted to dd/MM/yyyy for the database lookups and parsed back, which
            // drops the time of day so every Date sits at local midnight. dates and dd stay
            // aligned by index, Monday first.
            for (int i = 0; i < 7; i++) {
                dates[i] = mSimpleDateFormat.format(cal.getTime());
                cal.add(Calendar.DATE, 1); // number of days to add

                String mdate = dates[i];
                Log.e("datessssssssss", mdate);
                Date d = new SimpleDateFormat("dd/MM/yyyy").parse(mdate);
                dd.add(d);
            }

            // The new series starts with one point, Monday at 0; the seven days are appended after
            // it.
            LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(dd.get(0).getTime(), 0),
            });
            gv_week_repeat.removeSeries(series);
            series.clearReference(gv_week_repeat);
            series.clearCursorModeCache();
            // Removing every series already on the graph keeps repeated calls, one per tap or tab
            // switch, from stacking lines on top of each other.
            gv_week_repeat.removeAllSeries();
            gv_week_repeat.clearSecondScale();

            Paint paint = new Paint();
            // A linear gradient from (0,0) to (500,100) in drawing coordinates runs through the
            // four stops at even spacing, since the positions are null, and mirrors itself beyond
            // that span. It starts and ends on the first stop, so each mirrored copy meets the
            // next at that colour.
            paint.setShader(new LinearGradient(0, 0, 500, 100, new int[]{Color.parseColor(color), Color.parseColor(color1), Color.parseColor(color2), Color.parseColor(color)}, null, Shader.TileMode.MIRROR));
            paint.setStrokeWidth(8);

            series.setCustomPaint(paint);

            // Color.parseColor throws on a null or malformed stop. Because the old series are
            // already gone at this point, such a failure leaves the graph empty.
            series.setColor(Color.parseColor(color));
            series.setDrawDataPoints(true);
            series.setDataPointsRadius(8);
            series.setThickness(6);

            // For each day, a Done row for this event supplies the count stored in it, and days
            // without one count as 0; yy ends up the same length as dates and in the same order.
            for (int i = 0; i < dates.length; i++) {
                if(dbHelper.checkIfDateGraphData(eventData.getId(), dates[i], "Done")) {
                    String timesdonew = dbHelper.getTimesDoneById(eventData.getId(), dates[i], "Done");
                    // A stored count that is not an integer throws here; the old series were
                    // already removed, so the graph stays empty.
                    int tt = Integer.parseInt(timesdonew);
                    yy.add(tt);
                } else {
                    yy.add(0);
                }
            }

            for (int i = 0; i < dates.length; i++) {
                // The points go in date order, so x never decreases; with eight points in all,
                // counting the seed, the cap of 100 drops none.
                series.appendData(new DataPoint(dd.get(i).getTime(), yy.get(i)), true, 100);
            }

            // maxx is the week's highest daily count and sets the top of the y axis.
            int maxx = 0;
            if (yy.size() > 0) {
                maxx = Collections.max(yy);
            }

            // Seven horizontal labels, one per day; human rounding is off so label positions are
            // not rounded to tidy numbers.
            gv_week_repeat.getGridLabelRenderer().setNumHorizontalLabels(7);
            gv_week_repeat.getGridLabelRenderer().setHumanRounding(false);

            gv_week_repeat.addSeries(series);
            // Manual bounds pin x from Monday to Sunday midnight and y from 0 to the week's
            // highest count plus 5. Example: a peak of 3 gives 0 to 8; a week without Done rows
            // gives 0 to 5.
            gv_week_repeat.getViewport().setXAxisBoundsManual(true);
            gv_week_repeat.getViewport().setMinX(dd.get(0).getTime());
            gv_week_repeat.getViewport().setMaxX(dd.get(dd.size() - 1).getTime());
            gv_week_repeat.getViewport().setYAxisBoundsManual(true);
            gv_week_repeat.getViewport().setMinY(0);
            gv_week_repeat.getViewport().setMaxY(maxx + 5);

            // Grid and both label sets use the first stop, so the graph follows the theme.
            gv_week_repeat.getGridLabelRenderer().setGridColor(Color.parseColor(color));
            gv_week_repeat.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor(color));
            gv_week_repeat.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor(color));

            // x values are milliseconds since the epoch, and this formatter prints them as dates
            // in the context's date format.
            gv_week_repeat.getGridLabelRenderer().setLabelFormatter(new DateAsXAxisLabelFormatter(gv_week_repeat.getContext()));
            gv_week_repeat.getGridLabelRenderer().setNumVerticalLabels(8);
            // Zero lines are not highlighted, so the y = 0 line looks like any other grid line.
            gv_week_repeat.getGridLabelRenderer().setHighlightZeroLines(false);
            gv_week_repeat.getGridLabelRenderer().setVerticalLabelsAlign(Paint.Align.LEFT);
            gv_week_repeat.getGridLabelRenderer().setLabelVerticalWidth(50);
            // Vertical labels sit left-aligned in a fixed width of 50, and all label text uses
            // size 20.
            gv_week_repeat.getGridLabelRenderer().setTextSize(20);

            gv_week_repeat.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.BOTH);

            // Makes the style settings made above take effect.
            gv_week_repeat.getGridLabelRenderer().reloadStyles();

            // Tapping a point shows a short toast with its day, turned back from milliseconds into
            // dd/MM/yyyy, and its count cut to an int. A new listener is attached on each rebuild
            // because each rebuild creates a new series.
            series.setOnDataPointTapListener(new OnDataPointTapListener() {
                @Override
                public void onTap(Series series, DataPointInterface dataPoint) {
                    SimpleDateFormat simpl = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = new Date((long) dataPoint.getX());
                    String dt = simpl.format(date);
                    int y = (int) dataPoint.getY();
                    Context context = gv_week_repeat.getContext();
                    CharSequence text = "Date : " + dt + "\nNo. of times : " + y;
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the month graph for the calendar month containing today, one point per day from the
     * 1st to the last day, with the same Done-row lookup, colours and failure handling as the week
     * graph.
     */
    public static void setMonthGraphData() {
        try {
            String[] dates2 = null;
            ArrayList<Integer> yy = new ArrayList<>();
            ArrayList<Date> dd = new ArrayList<>();

            SimpleDateFormat mSimpleDateFormat;
            Calendar cal;

            // Month and year come from formatting the current date and parsing the text back into
            // numbers.
            SimpleDateFormat dff1 = new SimpleDateFormat("MM");
            Date date1 = new Date();
            Log.e("Month", dff1.format(date1));
            int currentMonth = Integer.parseInt(dff1.format(date1));

            SimpleDateFormat dff2 = new SimpleDateFormat("yyyy");
            Date date2 = new Date();
            Log.e("Year", dff2.format(date2));
            int currentYear = Integer.parseInt(dff2.format(date2));

            mSimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            cal = Calendar.getInstance();
            // clear zeroes every field, time of day included, before the date is set, so each
            // point lands on midnight. Calendar months count from 0, hence the minus 1: a
            // formatted month of 03 gives 3 and is set as 2.
            cal.clear();
            cal.set(currentYear, currentMonth - 1, 1);

            // The number of days comes from the calendar, so a 30-day month yields 30 dates, 1st
            // to 30th, and February follows leap years.
            int maxDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            dates2 = new String[maxDate];
            for (int i = 0; i < maxDate; i++) {
                // Each date is recorded before the calendar moves on, so the 1st is the first
                // entry.
                dates2[i] = mSimpleDateFormat.format(cal.getTime());
                Log.e("MonthDate", mSimpleDateFormat.format(cal.getTime()));
                Date d = new SimpleDateFormat("dd/MM/yyyy").parse(mSimpleDateFormat.format(cal.getTime()));
                dd.add(d);
                cal.add(Calendar.DATE, 1); // number of days to add

            }

            // Same seed point as the week graph, here on the 1st at 0.
            LineGraphSeries<DataPoint> series = new LineGraphSeries<>(new DataPoint[]{
                    new DataPoint(dd.get(0).getTime(), 0),
            });
            gv_month_repeat.removeSeries(series);
            series.clearReference(gv_month_repeat);
            series.clearCursorModeCache();
            // Clearing the old series keeps tab switches and taps from stacking month lines.
            gv_month_repeat.removeAllSeries();
            gv_month_repeat.clearSecondScale();

            Paint paint = new Paint();
            paint.setShader(new LinearGradient(0, 0, 500, 100, new int[]{Color.parseColor(color), Color.parseColor(color1), Color.parseColor(color2), Color.parseColor(color)}, null, Shader.TileMode.MIRROR));
            paint.setStrokeWidth(8);

            series.setCustomPaint(paint);

            series.setColor(Color.parseColor(color));
            series.setDrawDataPoints(true);
            series.setDataPointsRadius(8);
            series.setThickness(6);

            // Days without a Done row for this event count as 0.
            for (int i = 0; i < dates2.length; i++) {
                if(dbHelper.checkIfDateGraphData(eventData.getId(), dates2[i], "Done")) {
                    String timesdonew = dbHelper.getTimesDoneById(eventData.getId(), dates2[i], "Done");
                    int tt = Integer.parseInt(timesdonew);
                    yy.add(tt);
                } else {
                    yy.add(0);
                }
            }

            for (int i = 0; i < dates2.length; i++) {
                // At most 31 days plus the seed point, 32 points, stay under the cap of 100, so no
                // day is dropped.
                series.appendData(new DataPoint(dd.get(i).getTime(), yy.get(i)), true, 100);
            }

            int maxx = 0;
            if (yy.size() > 0) {
                maxx = Collections.max(yy);
            }

            // Eight horizontal labels spread over up to 31 days, so most days have no label of
            // their own.
            gv_month_repeat.getGridLabelRenderer().setNumHorizontalLabels(8);
            gv_month_repeat.getGridLabelRenderer().setHumanRounding(false);

            gv_month_repeat.addSeries(series);
            gv_month_repeat.getViewport().setXAxisBoundsManual(true);
            gv_month_repeat.getViewport().setMinX(dd.get(0).getTime());
            gv_month_repeat.getViewport().setMaxX(dd.get(dd.size() - 1).getTime());
            gv_month_repeat.getViewport().setYAxisBoundsManual(true);
            gv_month_repeat.getViewport().setMinY(0);
            // Same y range rule as the week graph: 0 to the month's highest count plus 5.
            gv_month_repeat.getViewport().setMaxY(maxx + 5);

            gv_month_repeat.getGridLabelRenderer().setGridColor(Color.parseColor(color));
            gv_month_repeat.getGridLabelRenderer().setHorizontalLabelsColor(Color.parseColor(color));
            gv_month_repeat.getGridLabelRenderer().setVerticalLabelsColor(Color.parseColor(color));

            gv_month_repeat.getGridLabelRenderer().setLabelFormatter(new DateAsXAxisLabelFormatter(gv_month_repeat.getContext()));
            gv_month_repeat.getGridLabelRenderer().setNumVerticalLabels(8);
            gv_month_repeat.getGridLabelRenderer().setHighlightZeroLines(false);
            gv_month_repeat.getGridLabelRenderer().setVerticalLabelsAlign(Paint.Align.LEFT);
            gv_month_repeat.getGridLabelRenderer().setLabelVerticalWidth(50);
            gv_month_repeat.getGridLabelRenderer().setTextSize(20);

            gv_month_repeat.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.BOTH);

            gv_month_repeat.getGridLabelRenderer().reloadStyles();

            // Same toast as on the week graph, for the tapped day of the month.
            series.setOnDataPointTapListener(new OnDataPointTapListener() {
                @Override
                public void onTap(Series series, DataPointInterface dataPoint) {
                    SimpleDateFormat simpl = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = new Date((long) dataPoint.getX());
                    String dt = simpl.format(date);
                    int y = (int) dataPoint.getY();
                    Context context = gv_month_repeat.getContext();
                    CharSequence text = "Date : " + dt + "\nNo. of times : " + y;
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Measures from the given instant to now in years, months, days, hours, minutes, seconds and
     * milliseconds, with no weeks field, so whole weeks are expressed as days. The result is
     * negative when the instant lies ahead. Example: an instant 1 month and 10 days ago gives
     * months 1 and days 10; one 10 days ahead gives days -10.
     */
    public static Period getTimePassedSince(final Date initialTimestamp) {
        return new Period(
                new DateTime(initialTimestamp.getTime()),
                new DateTime(),
                PeriodType.yearMonthDayTime())
                .normalizedStandard(PeriodType.yearMonthDayTime());
    }

    /**
     * Reports whether the given "dd/MM/yyyy" day has already begun. It
     * returns true when that day's local midnight is before now. Only the day is compared and the
     * remind time plays no part, so on the event's own day the result is already true. A string
     * that does not match the pattern throws ParseException to the caller.
     */
    public static boolean isDatePassed(String pDateString) throws ParseException {
        boolean check = true;
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date enterDate = formatter.parse(pDateString);
        Date myDate = new Date();
        if (enterDate.before(myDate)) {
            check = true;
        } else {
            check = false;
        }
        return check;
    }

    /**
     * Starts the once-a-second counter refresh each time the screen comes to the front; onPause
     * removes it again. The first run comes one delay after resuming, so until then the values
     * from onCreate or setData stay on screen.
     */
    @Override
    public void onResume() {
        try {
            handler.postDelayed(runnable = new Runnable() {
                public void run() {
                    // Any failure stops the once-a-second refresh.
                    try {
                        SimpleDateFormat timeformat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

                        // The same string is logged and then parsed below; it must match
                        // "dd/MM/yyyy HH:mm:ss".
                        Log.e("DateTime : ", eventData.getDate() + " " + eventData.getRemindtime() + ":00");
                        // Rebuilt from eventData on every tick, so a date or remind time changed
                        // by setData takes effect on the next run.
                        String d2 = eventData.getDate() + " " + eventData.getRemindtime() + ":00";
                        Log.e("DateTime : ", d2);
                        Date d1 = timeformat.parse(d2);

                        // A fresh Period each second; its absolute fields feed the counter by the
                        // same rules as in onCreate.
                        Period period = getTimePassedSince(d1);

                        // Only plain events are redrawn each tick; for any other flag the Runnable
                        // still re-posts itself but changes nothing.
                        if (eventData.getHabit().equals("false")) {
                            try {
                                // The label is recomputed each tick, so it turns from "In" to
                                // "Since" at the event's remind time while the screen is open.
                                if (d1.before(new Date())) {
                                    tv_since_in.setText("Since ....");
                                } else {
                                    tv_since_in.setText("In ....");
                                }

                                int y = Math.abs(period.getYears());
                                int m = Math.abs(period.getMonths());
                                int d = Math.abs(period.getDays());
                                int h = Math.abs(period.getHours());
                                int mm1 = Math.abs(period.getMinutes());
                                int s = Math.abs(period.getSeconds());

                                String countyear = eventData.getCountyear();
                                String countmonth = eventData.getCountmonth();
                                String countday = eventData.getCountday();
                                String counthour = eventData.getCounthour();
                                String countminute = eventData.getCountminute();
                                String countsecond = eventData.getCountsecond();


                                if (countyear.equals("true")) {
                                    tv_year.setText(y + "");
                                    if (y <= 1) {
                                        tv_year_unit.setText("year");
                                    } else {
                                        tv_year_unit.setText("years");
                                    }
                                } else {
                                    tv_year.setText("-");
                                    tv_year_unit.setText("year");
                                }
                                if (countmonth.equals("true")) {
                                    tv_month.setText(m + "");
                                    if (m <= 1) {
                                        tv_month_unit.setText("month");
                                    } else {
                                        tv_month_unit.setText("months");
                                    }
                                } else {
                                    tv_month.setText("-");
                                    tv_month_unit.setText("month");
                                }
                                if (countday.equals("true")) {
                                    tv_day.setText(d + "");
                                    if (d <= 1) {
                                        tv_day_unit.setText("day");
                                    } else {
                                        tv_day_unit.setText("days");
                                    }
                                } else {
                                    tv_day.setText("-");
                                    tv_day_unit.setText("day");
                                }
                                if (counthour.equals("true")) {
                                    tv_hour.setText(h + "");
                                    if (h <= 1) {
                                        tv_hour_unit.setText("hour");
                                    } else {
                                        tv_hour_unit.setText("hours");
                                    }
                                } else {
                                    tv_hour.setText("-");
                                    tv_hour_unit.setText("hour");
                                }
                                if (countminute.equals("true")) {
                                    tv_minute.setText(mm1 + "");
                                    if (mm1 <= 1) {
                                        tv_minute_unit.setText("minute");
                                    } else {
                                        tv_minute_unit.setText("minutes");
                                    }
                                } else {
                                    tv_minute.setText("-");
                                    tv_minute_unit.setText("minute");
                                }
                                if (countsecond.equals("true")) {
                                    tv_second.setText(s + "");
                                    if (s <= 1) {
                                        tv_second_unit.setText("second");
                                    } else {
                                        tv_second_unit.setText("seconds");
                                    }
                                } else {
                                    tv_second.setText("-");
                                    tv_second_unit.setText("second");
                                }

                            } catch (Exception e) {
                                // A failure while drawing is printed here, unlike one in the outer
                                // try, which returns without a trace.
                                e.printStackTrace();
                                return;
                            }

                        }

                    } catch (Exception e) {
                        return;
                    }

                    try {
                        // The next run is posted after this one's work, so ticks come a little
                        // more than a second apart and the displayed seconds can now and then skip
                        // a value.
                        handler.postDelayed(runnable, delay);
                    } catch (Exception ignored) {
                    }
                }
            }, delay);


        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


    /**
     * Stops the refresh while the screen is not in front; onResume posts a new one.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    /**
     * Starts a reload of the screen that opened this one, chosen by activityName, and then closes
     * this screen with its exit transition. A missing "activityname" extra leaves activityName
     * null, and the equals call below then throws.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed already starts finishing the activity; the reload below still runs
        // because finishing does not interrupt this method.
        super.onBackPressed();
        if (activityName.equals("EventListActivity")) {
            // EventListActivity.getEventData and StartActivity.Load are started with execute;
            // names other than these two reload nothing.
            new EventListActivity.getEventData().execute();
        } else if (activityName.equals("StartActivity")) {
            new StartActivity.Load().execute();
        }
        BackScreen();
    }

    /**
     * Closes this screen and then applies AppConstants' exit transition, the counterpart of the
     * enter transition applied in onCreate.
     */
    public void BackScreen() {
        finish();
        AppConstants.overridePendingTransitionExit(EventViewActivity.this);
    }


}
