package com.quamerel.daycountdownreminder.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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

/**
 * Launcher screen: the first four events as cards in a horizontal list, and the ways to add an
 * event and to see all events.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * The instance in front, or null; Load fills its list.
     */
    public static StartActivity start_activity;
    public RecyclerView rv_default_events;
    public TextView tv_add_event, tv_all_events;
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
        setContentView(R.layout.activity_start);
        start_activity = this;
        try {
            rv_default_events = findViewById(R.id.rv_default_events);
            tv_add_event = findViewById(R.id.tv_add_event);
            tv_all_events = findViewById(R.id.tv_all_events);
            rv_default_events.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            tv_add_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartActivity.this, AddEventActivity.class));
                }
            });
            tv_all_events.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(StartActivity.this, EventListActivity.class));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads on every return, so an event added or changed elsewhere shows here, and rebinds the
     * cards once a second so their counters move.
     */
    @Override
    public void onResume() {
        super.onResume();
        start_activity = this;
        new Load().execute();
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
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (start_activity == this) {
            start_activity = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the default events off the main thread and shows them in the open start screen, if
     * any. Each card is four fifths of the screen's width.
     */
    public static class Load extends AsyncTask<Void, Void, ArrayList<EventData>> {

        @Override
        public ArrayList<EventData> doInBackground(Void... voids) {
            return new DbHelper(FireBaseInitializeApp.contextOfApplication).getDefaultEventData();
        }

        @Override
        public void onPostExecute(ArrayList<EventData> list) {
            StartActivity activity = start_activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            try {
                int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
                activity.eventDataAdapter = new EventDataAdapter(activity, list, width);
                activity.rv_default_events.setAdapter(activity.eventDataAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
