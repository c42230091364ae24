/*
 * Holds static helpers for the Robolectric tests: waitFor polls a condition while draining the
 * main looper, and forgetFileProviderRoots resets FileProvider's cached roots before a test builds
 * content URIs.
 */
package com.alvatix.storysaver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the Robolectric tests share. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until done holds (network and download results arrive on it), for up to 10 s. */
    public static void waitFor(BooleanSupplier done) {
        // Runs up to 1000 rounds of 10 ms; the final assert turns a timeout into a test failure
        // instead of a silent return.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each test gets its own external storage folder, but FileProvider keeps the roots it saw
     * first: makes it read them again, for this test's folder.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reaches the private static cache by reflection, so a different field name makes
        // getDeclaredField throw and fails the test at once. Call it before the test's first
        // getUriForFile.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
