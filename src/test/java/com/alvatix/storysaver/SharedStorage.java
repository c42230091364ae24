package com.alvatix.storysaver;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** Each test gets its own external storage folder, but FileProvider keeps the roots it saw first. */
public final class SharedStorage {
    private SharedStorage() {
    }

    /** Makes FileProvider read its roots again, for this test's folder. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
