package com.jallenex.aiaudiotranslate.dao;

/**
 * Rewarded videos watched on a day (yyyy-MM-dd), kept as JSON in SP_KEY_USER_TASK_TIMES.
 */
public class TaskTimes {
    private String day;
    private int times;

    public String getDay() { return day; }
    public void setDay(String day) { this.day = day; }
    public int getTimes() { return times; }
    public void setTimes(int times) { this.times = times; }
}
