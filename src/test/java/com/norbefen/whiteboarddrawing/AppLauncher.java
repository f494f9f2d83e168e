/*
 * Follows the app's launch path one screen at a time and records each screen it reaches. start
 * begins with the package's launch intent, builds that activity, advances the main looper by 7 s
 * and hands the activity to show. It then follows the next activity that screen started. It stops
 * when a screen starts nothing, or after three screens. show prints every visible non-empty text
 * depth-first, draws the decor view into a bitmap and writes that bitmap as a PNG.
 */
package com.norbefen.whiteboarddrawing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone would: the manifest's launcher intent, the splash's 6 s on Robolectric's
 * clock, then each activity started in turn. Prints each screen and saves a PNG of it under target/.
 * Not a test (the name keeps it out of `mvn test`): run it with `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(AppStartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // A null intent means the last screen started no other activity. The limit of three
        // screens keeps a chain of screens that keep opening others from running forever.
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            // The class is loaded from the name in the intent's component. asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Seven seconds is one more than the splash delay, so the splash's delayed start of
            // the next screen has run before it is read below.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            show(screen, activity);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
        printTexts(root);
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // yields a 1×1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", "screen" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png.getPath());
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so texts inside a hidden or gone parent are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
