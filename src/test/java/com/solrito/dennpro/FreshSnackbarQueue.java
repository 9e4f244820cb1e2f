package com.solrito.dennpro;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

/**
 * Before each test, Material's snackbar queue starts empty, as in a freshly started app. Left over from
 * the test before (its timeout dropped with the looper), a shown snackbar made the first new one wait
 * behind it, held only weakly, and a garbage collection dropped it.
 */
public class FreshSnackbarQueue implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager", false,
                    Thread.currentThread().getContextClassLoader());
            ReflectionHelpers.setStaticField(manager, "snackbarManager", null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
