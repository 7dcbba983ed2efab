/*
 * Robolectric tests for the floating translate icon. setUp clears the static field named instance
 * in FloatViewManager and the idle flag, then lists the app's accessibility service as enabled.
 * showWindow connects a TranslateAccessibilityService and gives it a fake active window holding
 * two text nodes with known screen bounds. drag sends down, move and up events to the icon view,
 * and windows reads back the views added to the shadow window manager. The main test expects the
 * icon only once both the floating flag and overlay permission are set, then reads the bubble for
 * the node under the drop point.
 */
package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.jallenex.aiaudiotranslate.core.OpenAccessibilitySettingHelper;
import com.jallenex.aiaudiotranslate.core.http.AppDevice;
import com.jallenex.aiaudiotranslate.floatview.FloatViewIdle;
import com.jallenex.aiaudiotranslate.floatview.FloatViewManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import localserver.LocalServer;

/**
 * J21: the floating icon over other apps translates the text it is dropped on.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatTest {
    /**
     * Fully qualified class name; with the package name and a slash in front it forms the
     * component string written into the enabled-services setting.
     */
    private static final String SERVICE = TranslateAccessibilityService.class.getName();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The static field named instance would otherwise survive between tests in the same JVM,
        // so it is nulled by reflection before each test.
        Field instance = FloatViewManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A static flag that also outlives a test; reset so every test starts with the floating
        // switch off.
        FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = false;
        // Each test starts with this service listed, which is the case the first assertion of
        // serviceIsOnOnlyWhenListedAndAccessibilityEnabled expects to be on.
        enableService(app.getPackageName() + "/" + SERVICE);
    }

    private void enableService(String services) {
        ContentResolver cr = app.getContentResolver();
        // Both settings are written because the last test shows the service counts as on only when
        // ACCESSIBILITY_ENABLED is 1 and the list names it.
        Settings.Secure.putInt(cr, Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(cr, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, services);
    }

    private static AccessibilityNodeInfo node(String text, int left, int top, int right, int bottom) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setText(text);
        // These on-screen bounds are what a drop point is matched against.
        node.setBoundsInScreen(new Rect(left, top, right, bottom));
        return node;
    }

    /** The window under the icon: a screen holding two English lines. */
    private void showWindow() {
        TranslateAccessibilityService service = Robolectric.setupService(TranslateAccessibilityService.class);
        service.onServiceConnected();
        // The root spans a 1080x1920 screen; the first child covers y 100 to 300 and the second y
        // 300 to 500. A drop at (500,400) lies inside the second child only, while (500,1000) lies
        // in neither.
        AccessibilityNodeInfo root = node(null, 0, 0, 1080, 1920);
        shadowOf(root).addChild(node("Hello world", 0, 100, 1080, 300));
        shadowOf(root).addChild(node("The weather is nice today", 0, 300, 1080, 500));
        shadowOf(service).setRootInActiveWindow(root);
    }

    private List<View> windows() {
        // Views added through the WindowManager in the order they were added; the tests treat
        // index 0 as the icon and index 1 as the bubble.
        return ((ShadowWindowManagerImpl) shadowOf((WindowManager) app.getSystemService(WindowManager.class))).getViews();
    }

    private static void touch(View view, int action, int x, int y) {
        // Down time, event time and meta state are all 0; the event goes straight to the view's
        // dispatch without a real input pipeline.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void drag(View icon, int x, int y) {
        // Every drag starts from the fixed point (20,700), so only x and y choose where the icon
        // is dropped.
        touch(icon, MotionEvent.ACTION_DOWN, 20, 700);
        touch(icon, MotionEvent.ACTION_MOVE, x, y);
        touch(icon, MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void droppingTheIconOnTextShowsItsTranslation() throws Exception {
        LocalServer.start(LocalServer.DEFAULT_PORT);
        AppDevice.setTanslanguageFrom("en", "English");
        AppDevice.setTanslanguageTo("es", "Spanish");
        showWindow();
        // Starting FloatViewIdleService must post a foreground notification; with the flag still
        // off, running the main looper adds no window.
        assertNotNull(shadowOf(Robolectric.setupService(FloatViewIdleService.class)).getLastForegroundNotification());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(windows().isEmpty());

        FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = true;   // the floating switch
        // idleFor advances the clock by a second so delayed work that reads the flag gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(windows().isEmpty());                      // no overlay permission yet
        // Robolectric's overlay permission; after the next second of idle the icon window appears.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, windows().size());

        drag(windows().get(0), 500, 400);
        assertEquals(2, windows().size());
        TextView bubble = windows().get(1).findViewById(R.id.float_txt_translation_result);
        // The reply comes from the local server off the main thread, so this polls up to 200 times
        // at 50 ms, about ten seconds, idling the looper each pass so posted UI updates reach the
        // bubble.
        for (int i = 0; i < 200 && bubble.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The Spanish for the second node's text, which shows the node under (500,400) was the one
        // translated.
        assertEquals("El tiempo es bueno hoy", bubble.getText().toString());

        FloatViewIdle.IS_START_FROM_FLOAT_VIEW_IDLE = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(windows().isEmpty());
    }

    @Test
    public void dropOutsideTextShowsNoBubble() {
        showWindow();
        // Shows the icon directly, without the flag and permission steps of the first test.
        FloatViewManager.getInstance(app).setFloatViewIdleShown(true);
        drag(windows().get(0), 500, 1000);
        // The drop at y 1000 is below both text nodes, so no bubble window is added.
        assertEquals(1, windows().size());
    }

    @Test
    public void serviceIsOnOnlyWhenListedAndAccessibilityEnabled() {
        assertTrue(OpenAccessibilitySettingHelper.isAccessibilitySettingsOn(app, SERVICE));
        // A colon-separated list where this app's entry uses the short package/.ClassName form
        // after another app's entry still counts as on.
        enableService("other.app/.Service:" + app.getPackageName() + "/.TranslateAccessibilityService");
        assertTrue(OpenAccessibilitySettingHelper.isAccessibilitySettingsOn(app, SERVICE));
        // The same class name under a different package does not count.
        enableService("other.app/" + SERVICE);
        assertFalse(OpenAccessibilitySettingHelper.isAccessibilitySettingsOn(app, SERVICE));
        enableService(app.getPackageName() + "/" + SERVICE);
        // Listed but with accessibility switched off: not on.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        assertFalse(OpenAccessibilitySettingHelper.isAccessibilitySettingsOn(app, SERVICE));
    }
}
