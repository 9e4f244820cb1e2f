package com.solrito.dennpro.utils;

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
        Promise.runOnMain(toRun);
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
