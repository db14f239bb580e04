package com.login.create;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: waiting for the server's answers while app time runs on, and taps past the click debounce. */
public final class Await {

    private Await() {
    }

    /** Runs the main looper until {@code done} holds; fails after 10 s. */
    public static void until(BooleanSupplier done) {
        long giveUp = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > giveUp) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    /** Lets {@code millis} of app time pass. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A tap; BaseAppCompatActivity drops a tap on another view within 200 ms of the last. */
    public static void tap(View view) {
        tap(view, 210);
    }

    /** A tap {@code pause} ms after the last (BaseFragment drops one on another view within 1000 ms). */
    public static void tap(View view, long pause) {
        sleep(pause);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
