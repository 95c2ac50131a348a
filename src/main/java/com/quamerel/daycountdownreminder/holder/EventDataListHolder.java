/*
 * Holds the views of one RecyclerView row for an event: name, date and time, a year-to-second
 * counter with unit labels and colon separators, a circular progress indicator, a spinner and
 * several layout sections. The constructor looks up each view once through initView and registers
 * the holder as the row's click listener. The adapter then fills the public fields and supplies an
 * ItemClickListener through setItemClickListener. Each click on the row is passed on to that
 * listener together with the row's layout position.
 */
package com.quamerel.daycountdownreminder.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.classes.ItemClickListener;

public class EventDataListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Number-and-unit pairs run year, month, day, hour, minute, second, and each colon sits
     * between two neighbouring pairs.
     */
    public TextView tv_total_done, tv_year, tv_year_unit, tv_colon1, tv_month, tv_month_unit, tv_minute, tv_minute_unit,
            tv_colon2, tv_day, tv_day_unit, tv_colon3, tv_hour, tv_hour_unit, tv_colon4, tv_since_in, tv_second, tv_second_unit,
            tv_colon5, tv_times, tv_date1, tv_date2, tv_time1, tv_time2, tv_event_name1, tv_event_name2;
    public Spinner sp_gradient_type;
    public RelativeLayout relativelayout_main, rl_background;
    public LinearLayout ll_counter, ll_remind1, ll_habit, ll_remind2;
    public CircularProgressIndicator circular_progress;

    /**
     * Stays null until setItemClickListener is called, and while it is null, clicks are ignored.
     */
    public ItemClickListener itemClickListener;

    public EventDataListHolder(@NonNull View itemView) {
        super(itemView);

        // The lookups run before the click listener is attached, so the fields are already set by
        // the time a click arrives.
        initView(itemView);

        itemView.setOnClickListener(this);

    }

    /**
     * findViewById returns null for an id missing from this row's layout, so a field can be null
     * and callers should check it before use.
     */
    public final void initView(View itemView) {

        // If any lookup throws, the stack trace is printed and the fields after the failing one
        // stay null.
        try {
            tv_total_done = itemView.findViewById(R.id.tv_total_done);
            tv_event_name1 = itemView.findViewById(R.id.tv_event_name1);
            tv_date1 = itemView.findViewById(R.id.tv_date1);
            tv_time1 = itemView.findViewById(R.id.tv_time1);
            tv_since_in = itemView.findViewById(R.id.tv_since_in);
            tv_year = itemView.findViewById(R.id.tv_year);
            tv_year_unit = itemView.findViewById(R.id.tv_year_unit);
            tv_colon1 = itemView.findViewById(R.id.tv_colon1);
            tv_month = itemView.findViewById(R.id.tv_month);
            tv_month_unit = itemView.findViewById(R.id.tv_month_unit);
            tv_colon2 = itemView.findViewById(R.id.tv_colon2);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_day_unit = itemView.findViewById(R.id.tv_day_unit);
            tv_colon3 = itemView.findViewById(R.id.tv_colon3);
            tv_hour = itemView.findViewById(R.id.tv_hour);
            tv_hour_unit = itemView.findViewById(R.id.tv_hour_unit);
            tv_colon4 = itemView.findViewById(R.id.tv_colon4);
            tv_minute = itemView.findViewById(R.id.tv_minute);
            tv_minute_unit = itemView.findViewById(R.id.tv_minute_unit);
            tv_colon5 = itemView.findViewById(R.id.tv_colon5);
            tv_second = itemView.findViewById(R.id.tv_second);
            tv_second_unit = itemView.findViewById(R.id.tv_second_unit);
            tv_event_name2 = itemView.findViewById(R.id.tv_event_name2);
            tv_date2 = itemView.findViewById(R.id.tv_date2);
            tv_time2 = itemView.findViewById(R.id.tv_time2);
            circular_progress = itemView.findViewById(R.id.circular_progress);
            sp_gradient_type = itemView.findViewById(R.id.sp_gradient_type);
            tv_times = itemView.findViewById(R.id.tv_times);
            relativelayout_main = itemView.findViewById(R.id.relativelayout_main);
            rl_background = itemView.findViewById(R.id.rl_background);
            ll_counter = itemView.findViewById(R.id.ll_counter);

            ll_remind1 = itemView.findViewById(R.id.ll_remind1);
            ll_habit = itemView.findViewById(R.id.ll_habit);
            ll_remind2 = itemView.findViewById(R.id.ll_remind2);

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onClick(View v) {
        // Reads the field into a local once, so the null check and the call both use the same
        // listener.
        ItemClickListener itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            // The layout position is the row's place in the most recent layout pass, and v is the
            // whole row view.
            itemClickListener.onItemClick(v, getLayoutPosition());
        }

    }

    /**
     * A later call replaces the earlier listener, and passing null turns click forwarding off.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }
}
