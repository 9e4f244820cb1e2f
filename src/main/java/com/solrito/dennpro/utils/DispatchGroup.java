package com.solrito.dennpro.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts pending tasks; the notify block runs once on the main looper when the count is back to 0.
 */
public class DispatchGroup {

    private int count;
    private Runnable block;

    public synchronized void enter() {
        count++;
    }

    public void leave() {
        Runnable toRun;
        synchronized (this) {
            count--;
            if (count > 0 || block == null)
                return;
            toRun = block;
            block = null;
        }
        // Posted, so the block runs after the rest of the callback that left, and sees what it set.
        new Handler(Looper.getMainLooper()).post(toRun);
    }

    public void notify(Runnable block) {
        synchronized (this) {
            if (count > 0) {
                this.block = block;
                return;
            }
        }
        Promise.runOnMain(block);
    }
}
