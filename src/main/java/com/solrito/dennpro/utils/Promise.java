package com.solrito.dennpro.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * A settle-once result. Callbacks run on the main looper, so a promise may be settled on any
 * thread; callbacks attached after settling still run. Callbacks waiting at settling run in a later
 * turn of the main looper, after the code that settled it (the watch reads mark themselves done
 * right after resolve).
 */
public class Promise {

    public interface Then {
        Object apply(Object value);
    }

    public interface Catch {
        void accept(Object error);
    }

    private static final int PENDING = 0, RESOLVED = 1, REJECTED = 2;

    private int state = PENDING;
    private Object value;
    private final ArrayList<Runnable> callbacks = new ArrayList<>();

    public void resolve(Object value) {
        settle(RESOLVED, value);
    }

    public void reject(Object error) {
        settle(REJECTED, error);
    }

    /**
     * The returned promise settles with the callback's result; a Promise result is waited for.
     * A rejection skips the callback and passes on.
     */
    public Promise then(Then callback) {
        Promise next = new Promise();
        whenSettled(() -> {
            if (state == REJECTED) {
                next.reject(value);
                return;
            }
            Object result = callback.apply(value);
            if (result instanceof Promise) {
                Promise inner = (Promise) result;
                inner.whenSettled(() -> next.settle(inner.state, inner.value));
            } else {
                next.resolve(result);
            }
        });
        return next;
    }

    public void error(Catch callback) {
        whenSettled(() -> {
            if (state == REJECTED)
                callback.accept(value);
        });
    }

    private void settle(int newState, Object newValue) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (state != PENDING)
                return;
            state = newState;
            value = newValue;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable r : toRun)
            new Handler(Looper.getMainLooper()).post(r);
    }

    private void whenSettled(Runnable r) {
        synchronized (this) {
            if (state == PENDING) {
                callbacks.add(r);
                return;
            }
        }
        runOnMain(r);
    }

    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            new Handler(Looper.getMainLooper()).post(r);
    }
}
