package com.solrito.dennpro;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start: `mvn -q test -Dtest=AppStart` launches MainActivity against the REST server
 * replacement and shows what the screen then shows: its visible texts, and target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity shown = AppRun.start();
        assertNotNull(shown);
        System.out.println("Screen: " + shown.getClass().getSimpleName() + "\n" + AppRun.texts(shown));
        AppRun.screenshot(shown, new File("target/app-start.png"));
    }
}
