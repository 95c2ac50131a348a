/*
 * Holds one row of the event table as plain strings, one field per column, including values that
 * look numeric such as the id and the counts. DbHelper builds these objects from cursor rows,
 * passing the columns in constructor order. The fields are public and also exposed through getters
 * and setters, so code can read or change them either way.
 */
package com.quamerel.daycountdownreminder.classes;

public class EventData {

    /**
     * Each field keeps the text exactly as stored, so callers must parse ids, counts and flags
     * themselves. A field is null when its column held NULL, because Cursor.getString returns null
     * for NULL.
     */
    public String id,name,color,date,sdate,habit,repeat,times,days,timesdone,notimesdone,remindme,remindtime,
            countyear,countmonth,countday,counthour,countminute,countsecond;

    /**
     * The argument order must match what DbHelper passes: id, name, color, then date (which
     * receives the startdate column), sdate, and the rest in table order. Swapping two adjacent
     * strings still compiles but puts values in the wrong fields.
     */
    public EventData(String id, String name, String color, String date, String sdate, String habit, String repeat,
                     String times, String days, String timesdone, String notimesdone, String remindme,
                     String remindtime, String countyear, String countmonth, String countday, String counthour,
                     String countminute, String countsecond) {

        this.id = id;
        this.name = name;
        this.color = color;
        this.date = date;
        this.sdate = sdate;
        this.habit = habit;
        this.repeat = repeat;
        this.times = times;
        this.days = days;
        this.timesdone = timesdone;
        this.notimesdone = notimesdone;
        this.remindme = remindme;
        this.remindtime = remindtime;
        this.countyear = countyear;
        this.countmonth = countmonth;
        this.countday = countday;
        this.counthour = counthour;
        this.countminute = countminute;
        this.countsecond = countsecond;
    }

    /**
     * These getters and setters read and write the same public fields directly, with no checking
     * or conversion.
     */
    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getColor() { return color; }

    public void setColor(String color) { this.color = color; }

    public String getDate() { return date; }

    public void setDate(String date) { this.date = date; }

    public String getSdate() { return sdate; }

    public void setSdate(String sdate) { this.sdate = sdate; }

    public String getHabit() { return habit; }

    public void setHabit(String habit) { this.habit = habit; }

    public String getRepeat() { return repeat; }

    public void setRepeat(String repeat) { this.repeat = repeat; }

    public String getTimes() { return times; }

    public void setTimes(String times) { this.times = times; }

    public String getDays() { return days; }

    public void setDays(String days) { this.days = days; }

    public String getTimesdone() { return timesdone; }

    public void setTimesdone(String timesdone) { this.timesdone = timesdone; }

    public String getNotimesdone() { return notimesdone; }

    public void setNotimesdone(String notimesdone) { this.notimesdone = notimesdone; }

    public String getRemindme() { return remindme; }

    public void setRemindme(String remindme) { this.remindme = remindme; }

    public String getRemindtime() { return remindtime; }

    public void setRemindtime(String remindtime) { this.remindtime = remindtime; }

    public String getCountyear() { return countyear; }

    public void setCountyear(String countyear) { this.countyear = countyear; }

    public String getCountmonth() { return countmonth; }

    public void setCountmonth(String countmonth) { this.countmonth = countmonth; }

    public String getCountday() { return countday; }

    public void setCountday(String countday) { this.countday = countday; }

    public String getCounthour() { return counthour; }

    public void setCounthour(String counthour) { this.counthour = counthour; }

    public String getCountminute() { return countminute; }

    public void setCountminute(String countminute) { this.countminute = countminute; }

    public String getCountsecond() { return countsecond; }

    public void setCountsecond(String countsecond) { this.countsecond = countsecond; }

}
