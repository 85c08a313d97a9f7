/*
 * The app is started through Robolectric alone, outside AppDriver, with native graphics so the
 * window draws real pixels. The texts of all shown views are printed, and the screen is saved as a
 * PNG.
 */
package com.lanrevel.scotturb;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host would: IntroActivity, the launcher, through to resumed. It prints the
 * texts on screen and writes target/intro.png. Run it with `mvn test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume; idling the main looper then
        // runs work posted during startup before anything is read.
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height, so layout must already have run.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/intro.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that prints every shown TextView, which includes buttons since Button
     * extends TextView.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown())
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
