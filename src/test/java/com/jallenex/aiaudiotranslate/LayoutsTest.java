/*
 * Inflates every generated view-binding class found in the build output and collects failures
 * instead of stopping at the first. Each class's static inflate is called by reflection with a
 * themed inflater, and its getRoot must return a view.
 */
package com.jallenex.aiaudiotranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout inflates through its binding class: a missing bound view, or one of another class, fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Relies on the tests running from the module root with classes compiled under
        // target/classes; File.list returns null if that directory is absent.
        String[] names = new File("target/classes/com/jallenex/aiaudiotranslate/databinding").list();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            // The suffix skips nested or anonymous classes, whose file names end in something like
            // Binding$1.class.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> c = Class.forName("com.jallenex.aiaudiotranslate.databinding." + name.replace(".class", ""));
            Method inflate = c.getMethod("inflate", LayoutInflater.class);
            try {
                Object binding = inflate.invoke(null, inflater);
                View root = (View) c.getMethod("getRoot").invoke(binding);
                if (root == null) failed.add(c.getSimpleName());
            } catch (Exception e) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                // cause carries the real inflation error.
                Throwable cause = e.getCause() == null ? e : e.getCause();
                failed.add(c.getSimpleName() + ": " + cause);
            }
            count++;
        }
        // A floor on the count, so a listing that finds few or no binding classes cannot pass with
        // an empty failure list.
        assertTrue(count >= 60);
        assertEquals(new ArrayList<String>(), failed);
    }
}
