package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.CoreSwitchBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * Pages in their container activities, the local server and its outbox, for the account and pay tests.
 */
final class CorePages {
    private CorePages() {
    }

    static void startServer() {
        LocalServer.start(LocalServer.DEFAULT_PORT);
    }

    /** Opens a page the way the page framework does: in a new BaseActivity. */
    static Activity open(Class<? extends XPageFragment> page) {
        return start(XPageActivity.newPageIntent(RuntimeEnvironment.getApplication(), new CoreSwitchBean(page)));
    }

    static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the activity the given one started last. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return start(intent);
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void click(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        assertTrue("no view " + id, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code of the last mail the server sent to this address. */
    static String mailedCode(String email) throws Exception {
        File newest = null;
        for (File f : new File("target/outbox").listFiles()) {
            if (f.getName().endsWith("-" + email + ".txt") && (newest == null || f.getName().compareTo(newest.getName()) > 0)) {
                newest = f;
            }
        }
        for (String line : Files.readAllLines(newest.toPath())) {
            if (line.startsWith("Code: ")) {
                return line.substring(6).trim();
            }
        }
        throw new AssertionError("no code mailed to " + email);
    }
}
