/*
 * Runs the app's launcher screen inside Robolectric on a 360 by 640 dp xhdpi screen and dumps what
 * it shows. start brings up StubServer and prints its address, then builds and sets up
 * MainActivityAllinOne with a launcher intent. It lets the main looper run so queued work settles,
 * prints the visible texts through printTexts, and draws the window into a PNG. Native graphics
 * mode is what lets draw render real pixels into the bitmap.
 */
package com.alvatix.storysaver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvatix.storysaver.activity.MainActivityAllinOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * The start command (not part of the test run): {@code mvn -B -ntp test -Dtest=AppStart}.
 * Starts the stand-in server, opens the launcher as the home screen's icon would, prints the
 * texts on the screen and writes it to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server at " + StubServer.start());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivityAllinOne activity = Robolectric.buildActivity(MainActivityAllinOne.class, launcher).setup().get();
        // Fifty rounds of a 10 ms sleep and a looper idle, about half a second, give background
        // results time to post back and be handled before the screen is read.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("---- screen texts ----");
        printTexts(screen);
        // The decor view was laid out at the configured size, so the bitmap matches the screen;
        // the quality value of 100 does not matter to the lossless PNG format.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screen written to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk there, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints only text views that have some text and some part on screen; getGlobalVisibleRect
        // returns false for a view that is clipped away entirely.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
