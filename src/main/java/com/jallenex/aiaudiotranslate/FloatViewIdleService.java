/*
 * Runs as a foreground service whose only work is a main-thread poll every CHECK_INTERVAL
 * milliseconds. Each poll shows the floating icon through FloatViewManager when the static
 * FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE flag is set and overlays may be drawn, and hides it
 * otherwise. Toggling the flag or the permission therefore takes effect within half a second.
 * onDestroy stops the poll and hides the icon.
 */
package com.jallenex.aiaudiotranslate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.jallenex.aiaudiotranslate.floatview.FloatViewIdle;
import com.jallenex.aiaudiotranslate.floatview.FloatViewManager;

/**
 * Foreground service that keeps the floating icon over other apps while the floating switch is on.
 */
public class FloatViewIdleService extends Service {
    private static final String CHANNEL_ID = "float_view_idle";
    private static final int NOTIFICATION_ID = 1001;
    private static final long CHECK_INTERVAL = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            // the switch can be turned on while the overlay permission is missing
            boolean canDraw = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(FloatViewIdleService.this);
            FloatViewManager.getInstance(FloatViewIdleService.this).setFloatViewIdleShown(FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE && canDraw);
            // Reposts itself, so the loop runs until onDestroy removes it.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from Android O on; there the notification must name one, so the
        // channel is created before the notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.lbl_floating_translator),
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_float_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.lbl_drag_the_floating_icon_onto))
                .build();
        startForeground(NOTIFICATION_ID, notification);
        handler.post(check);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after killing it, and onCreate then
        // restarts the poll.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing the callback first keeps a pending check from showing the icon again after it
        // is hidden.
        handler.removeCallbacks(check);
        FloatViewManager.getInstance(this).setFloatViewIdleShown(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
