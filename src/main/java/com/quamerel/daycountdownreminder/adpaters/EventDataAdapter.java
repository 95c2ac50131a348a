/*
 * Binds countdown events and habits to RecyclerView rows and filters them by name. mArrayList
 * keeps every event, while mFilteredList holds the events on screen; both start as the same list,
 * and the row count, the binding and the click handler all read mFilteredList. Each bind parses
 * the event's date and remind time. It then fills either a per-unit counter from the Joda period
 * between that instant and now or, for habits, a circular ring of times done against a target. A
 * click turns the row's event into JSON with Gson and opens EventViewActivity, and the context's
 * simple class name decides the row width and the extras sent.
 */
package com.quamerel.daycountdownreminder.adpaters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.gson.Gson;
import com.quamerel.daycountdownreminder.R;
import com.quamerel.daycountdownreminder.activities.EventViewActivity;
import com.quamerel.daycountdownreminder.classes.EventData;
import com.quamerel.daycountdownreminder.classes.ItemClickListener;
import com.quamerel.daycountdownreminder.holder.EventDataListHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class EventDataAdapter extends RecyclerView.Adapter<EventDataListHolder> implements Filterable {

    /**
     * Unfiltered list from the constructor. The filter always searches this list rather than
     * mFilteredList, so an empty query brings every event back.
     */
    public ArrayList<EventData> mArrayList;
    /**
     * The list the rows are built from; the positions given to onBindViewHolder and to the click
     * listener index into it. It starts as the same object as mArrayList and is replaced only in
     * publishResults.
     */
    public ArrayList<EventData> mFilteredList;
    public Context mcontext;
    /**
     * Row width in pixels, applied only when the context's simple class name is StartActivity;
     * rows on other screens keep the inflated layout's size.
     */
    public int lwidth;

    /**
     * Both fields are assigned the same ArrayList reference, so until a filter publishes, any
     * change the caller makes to arrL is what the rows show.
     */
    public EventDataAdapter(Context c, ArrayList<EventData> arrL, int width) {
        try {
            this.mArrayList = arrL;
            this.mFilteredList = arrL;
            mcontext = c;
            lwidth = width;
            // The caller's simple class name is logged here; later the same name is compared
            // against "StartActivity" and "EventListActivity" to choose the width and the click
            // extras.
            String actname = c.getClass().getSimpleName();
            Log.e("ActivityName",actname);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public EventDataListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent the inflated root gets no LayoutParams from a parent, which is why
        // onBindViewHolder sets them itself when the context is StartActivity.
        return new EventDataListHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_data_row, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final EventDataListHolder holder, final int position) {
        // Everything below runs in one try, so a parse failure, a null field or a non-numeric
        // count stops binding at that step. The exception is logged, and the recycled holder keeps
        // whatever it showed before, partly updated.
        try {
            // Example: with lwidth 600 on StartActivity, the row becomes 600 px wide with a
            // wrap_content height.
            if(mcontext.getClass().getSimpleName().equals("StartActivity")){
                RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(lwidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                holder.relativelayout_main.setLayoutParams(para);
            }
            //CIRCLE
            holder.circular_progress.setAnimationEnabled(true);
            holder.circular_progress.setShouldDrawDot(false);
            holder.circular_progress.setFillBackgroundEnabled(false);
            holder.circular_progress.setProgressStrokeCap(0);
            holder.circular_progress.setAnimationEnabled(true);
            holder.circular_progress.setProgressStrokeWidthDp(10);
            holder.circular_progress.setProgressBackgroundStrokeWidthDp(5);
            // Transparent text hides the indicator's own progress label; the habit branch writes
            // the count or "Done" into tv_times instead.
            holder.circular_progress.setTextColor(mcontext.getResources().getColor(android.R.color.transparent));

            // The gradient type passed here matches the "value" of the spinner's single option, so
            // selecting that option applies the same gradient again.
            holder.circular_progress.setGradient(1, Color.parseColor("#59FFFFFF"));
            holder.circular_progress.setOnProgressChangeListener(new CircularProgressIndicator.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(double current, double max) {
                    Log.e("PROGRESS", String.format("Current: %1$.0f, max: %2$.0f", current, max));

                }
            });
            // Option list for the gradient spinner. Each entry's "value" string is parsed with
            // Integer.parseInt and passed as the gradient type when that entry is selected; "type"
            // is the label shown.
            final ArrayList<HashMap<String, String>> typelist = new ArrayList<>();
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("type", "Linear");
            hashMap.put("value", "1");
            typelist.add(hashMap);
            final Spinner sp_gradient_type = holder.sp_gradient_type;
            // SimpleAdapter copies each map's "type" entry into text1 of the dropdown row, so the
            // spinner shows "Linear".
            SimpleAdapter mAdap = new SimpleAdapter(mcontext, typelist, android.R.layout.simple_dropdown_item_1line, new String[]{"type"}, new int[]{android.R.id.text1});
            sp_gradient_type.setAdapter(mAdap);
            sp_gradient_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    holder.circular_progress.setGradient(Integer.parseInt(typelist.get(i).get("value")), Color.parseColor("#59FFFFFF"));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // The stored colour code "g1" to "g13" picks the matching gradient drawable. Any other
            // code leaves the recycled row's background unchanged, and a null code throws, which
            // ends the bind in the catch below.
            if(mFilteredList.get(position).getColor().equals("g1"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient1));
            }
            else if(mFilteredList.get(position).getColor().equals("g2"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient2));
            }
            else if(mFilteredList.get(position).getColor().equals("g3"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient3));
            }
            else if(mFilteredList.get(position).getColor().equals("g4"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient4));
            }
            else if(mFilteredList.get(position).getColor().equals("g5"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient5));
            }
            else if(mFilteredList.get(position).getColor().equals("g6"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient6));
            }
            else if(mFilteredList.get(position).getColor().equals("g7"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient7));
            }
            else if(mFilteredList.get(position).getColor().equals("g8"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient8));
            }
            else if(mFilteredList.get(position).getColor().equals("g9"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient9));
            }
            else if(mFilteredList.get(position).getColor().equals("g10"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient10));
            }
            else if(mFilteredList.get(position).getColor().equals("g11"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient11));
            }
            else if(mFilteredList.get(position).getColor().equals("g12"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient12));
            }
            else if(mFilteredList.get(position).getColor().equals("g13"))
            {
                holder.rl_background.setBackground(mcontext.getResources().getDrawable(R.drawable.gradient13));
            }
            // HH reads the stored 24-hour remind time. It gets ":00" appended for the seconds, so
            // it must hold hours and minutes only. For example, "09:30" becomes "09:30:00" after
            // the date.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Log.e("DateTime : ",mFilteredList.get(position).getDate() +" "+mFilteredList.get(position).getRemindtime() +":00");
            // The text must match "dd/MM/yyyy HH:mm:ss" exactly, or parse throws ParseException
            // and none of the text or counter fields below are set for this row.
            String strDate = mFilteredList.get(position).getDate() +" " +mFilteredList.get(position).getRemindtime()+":00";
            Log.e("DateTime : ",strDate);
            // The date is read in the device's default time zone, and the same Date feeds both the
            // period below and the 12-hour remind text.
            Date date = formatter.parse(strDate);

            // The period's fields are positive when the instant is past and negative when it is
            // ahead, which is why the counter takes absolute values.
            Period period = getTimePassedSince(date);

            // Only the exact string "false" gets the counter layout; any other value, "true"
            // included, gets the habit layout.
            if(mFilteredList.get(position).getHabit().equals("false")){
                holder.ll_habit.setVisibility(View.GONE);
                holder.ll_counter.setVisibility(View.VISIBLE);
                holder.tv_event_name1.setText(mFilteredList.get(position).getName());
                holder.tv_date1.setText(mFilteredList.get(position).getDate());
                if(mFilteredList.get(position).getRemindme().equals("true"))
                {
                    // The time is shown on a 12-hour clock; for example, a remind time of 21:05
                    // becomes "09:05" followed by the locale's PM marker.
                    SimpleDateFormat output = new SimpleDateFormat("hh:mm aa");
                    String time = output.format(date);
                    Log.e("Time : ",time);
                    holder.ll_remind1.setVisibility(View.VISIBLE);
                    holder.tv_time1.setText(time);
                }
                else{
                    holder.ll_remind1.setVisibility(View.GONE);

                }

                // isDatePassed compares the date at midnight, so on the event's own day the logged
                // flag can read true while the label below still says "In".
                Log.e("DateValid : ",""+mFilteredList.get(position).getId()+isDatePassed(mFilteredList.get(position).getDate()));
                // The direction label follows the same instant as the counter: the date at its
                // remind time.
                if(date.before(new Date()))
                {
                    holder.tv_since_in.setText("Since ....");
                }
                else {
                    holder.tv_since_in.setText("In ....");
                }
                // Absolute values leave direction to the Since/In label. For example, an event 1
                // day and 2 hours ahead has days -1 and hours -2 and shows "1 day" and "2 hours".
                int pYears = Math.abs(period.getYears());
                int pMonths = Math.abs(period.getMonths());
                int pDays = Math.abs(period.getDays());
                int pHours = Math.abs(period.getHours());
                int pMinutes = Math.abs(period.getMinutes());
                int pSeconds = Math.abs(period.getSeconds());

                // Each unit shows its count only when its flag is "true"; otherwise it shows "-"
                // with the singular unit. The period is not recomputed for disabled units, so 1
                // year 2 months with years off shows "- year" and "2 months", not 14 months.
                if(mFilteredList.get(position).getCountyear().equals("true"))
                {
                    holder.tv_year.setVisibility(View.VISIBLE);
                    holder.tv_year_unit.setVisibility(View.VISIBLE);
                    holder.tv_year.setText(pYears+"");

                    // Counts of 0 and 1 both take the singular, so zero reads "0 year"; the same
                    // rule applies to every unit below.
                    if(pYears <= 1)
                    {
                        holder.tv_year_unit.setText("year");
                    }
                    else{
                        holder.tv_year_unit.setText("years");
                    }
                }
                else
                {
                    holder.tv_year.setText("-");
                    holder.tv_year_unit.setText("year");
                }
                if(mFilteredList.get(position).getCountmonth().equals("true"))
                {
                    holder.tv_month.setVisibility(View.VISIBLE);
                    holder.tv_month_unit.setVisibility(View.VISIBLE);
                    holder.tv_month.setText(pMonths+"");
                    if(pMonths <= 1)
                    {
                        holder.tv_month_unit.setText("month");
                    }
                    else{
                        holder.tv_month_unit.setText("months");
                    }
                }
                else
                {
                    holder.tv_month.setText("-");
                    holder.tv_month_unit.setText("month");
                }
                if(mFilteredList.get(position).getCountday().equals("true"))
                {
                    holder.tv_day.setVisibility(View.VISIBLE);
                    holder.tv_day_unit.setVisibility(View.VISIBLE);
                    holder.tv_day.setText(pDays+"");
                    if(pDays <= 1)
                    {
                        holder.tv_day_unit.setText("day");
                    }
                    else{
                        holder.tv_day_unit.setText("days");
                    }
                }
                else
                {
                    holder.tv_day.setText("-");
                    holder.tv_day_unit.setText("day");
                }
                if(mFilteredList.get(position).getCounthour().equals("true"))
                {
                    holder.tv_hour.setVisibility(View.VISIBLE);
                    holder.tv_hour_unit.setVisibility(View.VISIBLE);
                    holder.tv_hour.setText(pHours+"");
                    if(pHours <= 1)
                    {
                        holder.tv_hour_unit.setText("hour");
                    }
                    else{
                        holder.tv_hour_unit.setText("hours");
                    }
                }
                else
                {
                    holder.tv_hour.setText("-");
                    holder.tv_hour_unit.setText("hour");
                }
                if(mFilteredList.get(position).getCountminute().equals("true"))
                {
                    holder.tv_minute.setVisibility(View.VISIBLE);
                    holder.tv_minute_unit.setVisibility(View.VISIBLE);
                    holder.tv_minute.setText(pMinutes+"");

                    if(pMinutes <= 1)
                    {
                        holder.tv_minute_unit.setText("minute");
                    }
                    else{
                        holder.tv_minute_unit.setText("minutes");
                    }
                }
                else
                {
                    holder.tv_minute.setText("-");
                    holder.tv_minute_unit.setText("minute");
                }
                if(mFilteredList.get(position).getCountsecond().equals("true"))
                {
                    holder.tv_second.setVisibility(View.VISIBLE);
                    holder.tv_second_unit.setVisibility(View.VISIBLE);
                    holder.tv_second.setText(pSeconds+"");

                    if(pSeconds <= 1)
                    {
                        holder.tv_second_unit.setText("second");
                    }
                    else{
                        holder.tv_second_unit.setText("seconds");
                    }
                }
                else
                {
                    holder.tv_second.setText("-");
                    holder.tv_second_unit.setText("second");
                }

            }
            else{
                // Habit rows show the event name, date, optional remind time and total count, plus
                // a ring of times done against the target for the current repeat.
                holder.ll_counter.setVisibility(View.GONE);
                holder.ll_habit.setVisibility(View.VISIBLE);
                holder.tv_event_name2.setText(mFilteredList.get(position).getName());
                holder.tv_date2.setText(mFilteredList.get(position).getDate());
                if(mFilteredList.get(position).getRemindme().equals("true"))
                {
                    SimpleDateFormat  output = new SimpleDateFormat("hh:mm aa");
                    String time = output.format(date);
                    Log.e("Time : ",time);
                    holder.ll_remind2.setVisibility(View.VISIBLE);
                    holder.tv_time2.setText(time);
                }
                else{
                    holder.ll_remind2.setVisibility(View.GONE);

                }
                // The total-done count is shown exactly as stored, with no parsing, unlike the
                // per-period counts below.
                holder.tv_total_done.setText(mFilteredList.get(position).getNotimesdone());


                // Every repeat value, the final else included, runs the same steps: max is times,
                // current is times done, and an exact match shows "Done". Example: times 3 with 2
                // done gives a 2/3 ring and "2"; 3 done gives a full ring and "Done"; 4 done shows
                // "4". A non-numeric times, days or times-done value throws NumberFormatException
                // and stops the bind.
                if(mFilteredList.get(position).getRepeat().equals("Daily"))
                {
                    int iTimes=Integer.parseInt(mFilteredList.get(position).getTimes());
                    int iDays=Integer.parseInt(mFilteredList.get(position).getDays());

                    // The maximum is set before the current value, so the current value is
                    // measured against this row's target and not the previous one left on the
                    // recycled holder.
                    holder.circular_progress.setMaxProgress(iTimes);
                    int iTimedone=Integer.parseInt(mFilteredList.get(position).getTimesdone());
                    if(iTimes == iTimedone)
                    {
                        holder.circular_progress.setCurrentProgress(iTimes);
                        holder.tv_times.setText("Done");
                    }
                    else
                    {
                        holder.circular_progress.setCurrentProgress(iTimedone);
                        holder.tv_times.setText(String.valueOf(iTimedone));
                    }
                }
                else if(mFilteredList.get(position).getRepeat().equals("Weekly"))
                {
                    int iTimes=Integer.parseInt(mFilteredList.get(position).getTimes());
                    int iDays=Integer.parseInt(mFilteredList.get(position).getDays());

                    holder.circular_progress.setMaxProgress(iTimes);
                    int iTimedone=Integer.parseInt(mFilteredList.get(position).getTimesdone());
                    if(iTimes == iTimedone)
                    {
                        holder.circular_progress.setCurrentProgress(iTimes);
                        holder.tv_times.setText("Done");
                    }
                    else
                    {
                        holder.circular_progress.setCurrentProgress(iTimedone);
                        holder.tv_times.setText(String.valueOf(iTimedone));
                    }
                }
                else if(mFilteredList.get(position).getRepeat().equals("Biweekly"))
                {
                    int iTimes=Integer.parseInt(mFilteredList.get(position).getTimes());
                    int iDays=Integer.parseInt(mFilteredList.get(position).getDays());

                    holder.circular_progress.setMaxProgress(iTimes);
                    int iTimedone=Integer.parseInt(mFilteredList.get(position).getTimesdone());
                    if(iTimes == iTimedone)
                    {
                        holder.circular_progress.setCurrentProgress(iTimes);
                        holder.tv_times.setText("Done");
                    }
                    else
                    {
                        holder.circular_progress.setCurrentProgress(iTimedone);
                        holder.tv_times.setText(String.valueOf(iTimedone));
                    }
                }
                else if(mFilteredList.get(position).getRepeat().equals("Monthly"))
                {
                    int iTimes=Integer.parseInt(mFilteredList.get(position).getTimes());
                    int iDays=Integer.parseInt(mFilteredList.get(position).getDays());

                    holder.circular_progress.setMaxProgress(iTimes);
                    int iTimedone=Integer.parseInt(mFilteredList.get(position).getTimesdone());
                    if(iTimes == iTimedone)
                    {
                        holder.circular_progress.setCurrentProgress(iTimes);
                        holder.tv_times.setText("Done");
                    }
                    else
                    {
                        holder.circular_progress.setCurrentProgress(iTimedone);
                        holder.tv_times.setText(String.valueOf(iTimedone));
                    }
                }
                else
                {
                    int iTimes=Integer.parseInt(mFilteredList.get(position).getTimes());
                    int iDays=Integer.parseInt(mFilteredList.get(position).getDays());

                    holder.circular_progress.setMaxProgress(iTimes);
                    int iTimedone=Integer.parseInt(mFilteredList.get(position).getTimesdone());
                    if(iTimes == iTimedone)
                    {
                        holder.circular_progress.setCurrentProgress(iTimes);
                        holder.tv_times.setText("Done");
                    }
                    else
                    {
                        holder.circular_progress.setCurrentProgress(iTimedone);
                        holder.tv_times.setText(String.valueOf(iTimedone));
                    }
                }
            }
            // A fresh listener is set on each bind. The pos it receives indexes mFilteredList when
            // the click happens, so it reads whichever list the filter last published.
            holder.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int pos) {
                    Gson gson = new Gson();
                    // Gson serializes the whole EventData to JSON, which EventViewActivity
                    // receives under the "myjson" extra.
                    String clickeddata = gson.toJson(mFilteredList.get(pos));
                    Log.d("datalick", "onItemClick: "+clickeddata);
                    Intent intent = new Intent(mcontext,EventViewActivity.class);
                    intent.putExtra("myjson", clickeddata);
                    // The interstitial flag is false for EventListActivity and true for
                    // StartActivity; other contexts send no such extra. The caller's simple class
                    // name always goes along under "activityname".
                    if(mcontext.getClass().getSimpleName().equals("EventListActivity")){
                        intent.putExtra("ShowInterstitialAd", false);
                    }
                    else if(mcontext.getClass().getSimpleName().equals("StartActivity")){
                        intent.putExtra("ShowInterstitialAd", true);
                    }
                    intent.putExtra("activityname", mcontext.getClass().getSimpleName() );
                    Log.d("datalick", "onItemClick: "+intent);
                    mcontext.startActivity(intent);
                }
            });

        }

        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("Exception",e.getMessage());
        }
    }
    /**
     * Gets the time from initialTimestamp up to now as a Joda Period in years, months, days,
     * hours, minutes, seconds and millis. For example, an instant 1 day, 3 hours and 20 minutes
     * ago gives days 1, hours 3 and minutes 20. PeriodType.yearMonthDayTime has no weeks field, so
     * 10 days stays 10 days, and an instant ahead of now gives negative fields.
     */
    public static Period getTimePassedSince(Date initialTimestamp) {
        DateTime jodatime = new DateTime(initialTimestamp.getTime());
        Period period = new Period(jodatime, new DateTime(), PeriodType.yearMonthDayTime());
        return period.normalizedStandard(PeriodType.yearMonthDayTime());
    }
    /**
     * Parses "dd/MM/yyyy" to midnight in the default time zone and returns true once that midnight
     * is before now, so an event dated today counts as passed all day. A string in another format
     * throws ParseException to the caller.
     */
    public static boolean isDatePassed(String pDateString) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.parse(pDateString).before(new Date());
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a search only the matching events are laid out.
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter whose two callbacks share the adapter's fields.
        // performFiltering reads mArrayList and mFilteredList, and only publishResults writes
        // mFilteredList.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the filter's own thread, so the list the rows read is only swapped in
                // publishResults, on the UI thread.
                ArrayList<EventData> filteredList = mFilteredList;
                try {
                    // A null query throws here and is caught, so the result is the list already
                    // shown and the filter changes nothing.
                    String charString = charSequence.toString();
                    // An empty query restores the full list by reference, the same object as
                    // mArrayList.
                    if (charString.isEmpty()) {
                        filteredList = mArrayList;
                    } else {
                        ArrayList<EventData> filterdata = new ArrayList<>();
                        for (EventData event : mArrayList) {
                            // Case-insensitive substring match on the name; for example, "bir"
                            // matches "Birthday". An event with a null name throws, and because
                            // filteredList is only set after the loop, the list already shown is
                            // returned.
                            if (event.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filterdata.add(event);
                            }
                        }
                        filteredList = filterdata;
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                try {
                    // The list reference is swapped, and then notifyDataSetChanged rebinds every
                    // visible row from the new list.
                    mFilteredList = (ArrayList<EventData>) filterResults.values;
                    notifyDataSetChanged();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }
}
