/*
 * Shows a long-duration Snackbar with the given text, attached to the root view of the activity's
 * window.
 */
package com.solrito.dennpro.utils;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

public class InfoSnackbar {

    public static void showSnackBar(Activity app, String text) {
        Snackbar.make(app.findViewById(android.R.id.content).getRootView(), text, Snackbar.LENGTH_LONG).show();
    }

}
