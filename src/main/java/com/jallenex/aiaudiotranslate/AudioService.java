/*
 * Plays one file at a time with a MediaPlayer and exposes its path, a playing flag and percent
 * progress through the static instance, which lives from onCreate to onDestroy. play always tears
 * down the previous player first. stop releases the player and resets path and state, and it also
 * runs when playback completes.
 */
package com.jallenex.aiaudiotranslate;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

/**
 * Plays one library file at a time. MainActivity starts and binds it; the library page plays
 * through getInstance().
 */
public class AudioService extends Service {
    private static AudioService instance;
    private MediaPlayer mediaPlayer;
    private String path;
    // 1 while playing, else 0
    private int state = 0;

    public static AudioService getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder carries no methods; callers use getInstance instead.
        return new Binder();
    }

    public void play(String path) throws IOException {
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(path);
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.prepare();
        mediaPlayer.start();
        this.path = path;
        state = 1;
    }

    public String getPath() {
        return path;
    }

    public int getState() {
        return state;
    }

    /**
     * Played part in percent.
     */
    public int getProgress() {
        if (mediaPlayer == null || mediaPlayer.getDuration() <= 0) {
            return 0;
        }
        // Whole percent by integer division: 30000 ms played of 120000 gives 25.
        return mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration();
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        path = null;
        state = 0;
    }

    @Override
    public void onDestroy() {
        stop();
        instance = null;
        super.onDestroy();
    }
}
