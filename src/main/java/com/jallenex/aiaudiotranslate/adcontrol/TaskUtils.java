/*
 * Reads the stored rewarded-video count and returns it only while its stored day is less than one
 * full day old, and 0 otherwise.
 */
package com.jallenex.aiaudiotranslate.adcontrol;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jallenex.aiaudiotranslate.AudioToolApp;
import com.jallenex.aiaudiotranslate.dao.TaskTimes;
import com.jallenex.aiaudiotranslate.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskUtils {
    /**
     * @return today's count of rewarded videos (SP_KEY_USER_TASK_TIMES), by the day rule of BaseFragment
     */
    public static int getTaskInfo() {
        try {
            String userTaskTimes = SPUtils.get(AudioToolApp.getInstance(), "SP_KEY_USER_TASK_TIMES", "").toString();
            if (TextUtils.isEmpty(userTaskTimes)) {
                return 0;
            }
            TaskTimes times = new Gson().fromJson(userTaskTimes, TaskTimes.class);
            // The day is parsed as midnight in the default zone, so a count saved under
            // yesterday's day is at least 24 hours old now and drops to 0, while today's keeps it.
            Date olddate = new SimpleDateFormat("yyyy-MM-dd").parse(times.getDay());
            long days = (new Date().getTime() - olddate.getTime()) / (24 * 60 * 60 * 1000);
            return days < 1 ? times.getTimes() : 0;
        } catch (Exception e) {
            // Any failure, such as bad JSON, a null day or a wrong date format, counts as no
            // videos.
            return 0;
        }
    }
}
