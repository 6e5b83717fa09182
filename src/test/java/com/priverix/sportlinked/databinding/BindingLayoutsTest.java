/*
 * Checks that every view binding class in the main source folder can inflate its layout. Class
 * names come from the file names in that folder. Each class is loaded by reflection and its static
 * inflate method is invoked; exceptions from inflate are collected, so one run reports every
 * failing binding.
 */
package com.priverix.sportlinked.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.priverix.sportlinked.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every ViewBinding inflates its own layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * A binding without the one-argument inflate(LayoutInflater) is treated as needing a parent;
     * the lookup's NoSuchMethodException is the signal.
     */
    private static boolean hasParentOnly(Class<?> binding) {
        try {
            binding.getMethod("inflate", LayoutInflater.class);
            return false;
        } catch (NoSuchMethodException e) {
            return true;
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The app theme is applied so that layouts using theme attributes can resolve them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File[] sources = new File("src/main/java/com/priverix/sportlinked/databinding").listFiles();
        List<String> failures = new ArrayList<>();
        for (File source : sources) {
            String name = source.getName().replace(".java", "");
            Class<?> binding = Class.forName("com.priverix.sportlinked.databinding." + name);
            try {
                // A <merge> layout's binding inflates into a parent only.
                Object bound = hasParentOnly(binding)
                        ? binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(inflater.getContext()))
                        : binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertTrue(((androidx.viewbinding.ViewBinding) bound).getRoot() != null);
            } catch (InvocationTargetException e) {
                failures.add(name + ": " + e.getCause());
            }
        }
        // The count guard keeps the test from passing with few or no files listed.
        assertTrue(sources.length > 400);
        // Comparing with an empty string puts every failure, one per line, into the assertion
        // message.
        assertEquals("", String.join("\n", failures));
    }
}
