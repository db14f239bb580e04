package com.login.create;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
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
        // A wall-clock limit, since looper time is simulated and would not end the wait on its
        // own.
        long giveUp = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > giveUp) {
                throw new AssertionError("timed out");
            }
            // Advances 50 ms of app time per round so delayed posts fire; the real sleep lets
            // background threads get on with the request.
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
        // 210 ms, just past the 200 ms window.
        tap(view, 210);
    }

    /** A tap {@code pause} ms after the last (BaseFragment drops a repeat on the same view within 1000 ms). */
    public static void tap(View view, long pause) {
        // For a repeat tap on the same BaseFragment view, pause must exceed 1000.
        sleep(pause);
        // Checked before clicking, so a test fails on a view a user couldn't reach.
        onScreen(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails unless a user could tap the view on the phone's screen: shown, with a size, drawing something, and
     * inside its window once a scrolling parent has brought it there.
     */
    public static void onScreen(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is not shown or has no size");
        }
        // immediate is true, so a scrolling parent jumps without animation and one idle settles
        // it.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect visible = new Rect();
        // At least half the width and height must lie inside the window; a 100×40 view needs 50×20
        // visible.
        if (!view.getGlobalVisibleRect(visible) || visible.width() * 2 < view.getWidth() || visible.height() * 2 < view.getHeight()) {
            throw new AssertionError(name + " lies outside the window");
        }
        // A fully transparent drawing means there is nothing on screen to tap.
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        for (int pixel : pixels) {
            if (Color.alpha(pixel) != 0) {
                return;
            }
        }
        throw new AssertionError(name + " draws nothing");
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted sleep fails the test instead of cutting the wait short.
            throw new AssertionError(e);
        }
    }
}
