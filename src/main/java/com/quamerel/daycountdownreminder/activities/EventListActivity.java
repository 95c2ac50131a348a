/*
 * Shows every event in a vertical list, loads it again when the sort choice changes, and filters
 * it as the search text changes. The static event_list_activity links this screen to the static
 * getEventData task, which reads the database on a background thread and builds a new adapter in
 * onPostExecute. The spinner writes the static sortorder and the task reads it. While the screen
 * is resumed, a handler posts a runnable every delay milliseconds that rebinds the rows, and
 * onPause removes it.
 */
package com.quamerel.daycountdownreminder.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamerel.daycountdownreminder.FireBaseInitializeApp;
import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.adpaters.EventDataAdapter;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.database.DbHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * All events, searchable by name and sorted by one of DbHelper's sort labels.
 */
public class EventListActivity extends AppCompatActivity {

    /**
     * The instance in front, or null; getEventData fills its list.
     */
    public static EventListActivity event_list_activity;
    /**
     * The sort label that getEventData passes to DbHelper; it outlives the screen.
     */
    public static String sortorder = "None";
    /**
     * The spinner shows these labels in this order, and a selected position is mapped back to its
     * label, which is passed as it stands to DbHelper.
     */
    public ArrayList<String> arrayListSort = new ArrayList<>(Arrays.asList("None", "Date", "Time", "Date and Time"));
    public EditText et_search;
    public Spinner sp_sort;
    public TextView tv_add_event;
    public RecyclerView rv_events;
    public EventDataAdapter eventDataAdapter;
    public Handler handler = new Handler();
    public Runnable runnable;
    /**
     * The period of the counter refresh, in milliseconds.
     */
    public int delay = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        // Set before the first task starts, so that task's onPostExecute finds this screen.
        event_list_activity = this;
        try {
            et_search = findViewById(R.id.et_search);
            sp_sort = findViewById(R.id.sp_sort);
            tv_add_event = findViewById(R.id.tv_add_event);
            rv_events = findViewById(R.id.rv_events);
            rv_events.setLayoutManager(new LinearLayoutManager(this));
            sp_sort.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, arrayListSort));
            // Selects the stored label, so a reopened list keeps the last sort choice.
            sp_sort.setSelection(arrayListSort.indexOf(sortorder));
            sp_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A selection equal to the stored label, as when the spinner reports its
                    // initial position, starts no reload; onCreate has already started one.
                    if (!arrayListSort.get(position).equals(sortorder)) {
                        sortorder = arrayListSort.get(position);
                        new getEventData().execute();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            et_search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null until the first load finishes; onPostExecute applies any text typed
                    // before then.
                    if (eventDataAdapter != null) {
                        eventDataAdapter.getFilter().filter(s.toString());
                    }
                }
            });
            tv_add_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(EventListActivity.this, AddEventActivity.class));
                }
            });
            // The first load, in the stored sort order.
            new getEventData().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebinds the rows once a second while the list is in front, so their counters move.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The runnable is assigned to the field in the same statement, so it can repost itself and
        // onPause can remove it. Each run schedules the next one a delay later.
        handler.postDelayed(runnable = new Runnable() {
            public void run() {
                if (eventDataAdapter != null) {
                    eventDataAdapter.notifyDataSetChanged();
                }
                handler.postDelayed(runnable, delay);
            }
        }, delay);
    }

    @Override
    public void onPause() {
        // Removed before super so the self-reposting loop stops while the screen is paused.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // A newer instance may already have replaced the reference, and clearing only this
        // instance's own keeps that newer one in place.
        if (event_list_activity == this) {
            event_list_activity = null;
        }
        super.onDestroy();
    }

    /**
     * Reads all events in the current sort order off the main thread and shows them in the open
     * list, if any, keeping the search text's filter.
     */
    public static class getEventData extends AsyncTask<Void, Void, ArrayList<EventData>> {

        @Override
        public ArrayList<EventData> doInBackground(Void... voids) {
            // Uses the application context rather than the activity. sortorder is read when the
            // task runs, so a sort chosen after a task starts is seen by the next task.
            return new DbHelper(FireBaseInitializeApp.contextOfApplication).getEventData(sortorder);
        }

        @Override
        public void onPostExecute(ArrayList<EventData> list) {
            // Read once, so the check and the uses below refer to the same instance. A screen that
            // has closed or is finishing gets no update.
            EventListActivity activity = event_list_activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            try {
                // A new adapter each time, so the refresh loop and the search watcher pick it up
                // through the field. This screen passes 0 as the third argument, where the start
                // screen passes four fifths of the screen width.
                activity.eventDataAdapter = new EventDataAdapter(activity, list, 0);
                activity.rv_events.setAdapter(activity.eventDataAdapter);
                // A new adapter starts unfiltered, so any search text is applied again. An empty
                // search keeps the full list.
                String search = activity.et_search.getText().toString();
                if (!search.isEmpty()) {
                    activity.eventDataAdapter.getFilter().filter(search);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
