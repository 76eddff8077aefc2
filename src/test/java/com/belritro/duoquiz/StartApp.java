/*
 * Opens the launcher, then keeps opening whatever screen each started intent names until no
 * further intent is pending, so the last activity built is the one the app settles on. The texts
 * on that screen are printed depth-first, and its window is drawn into a bitmap that is saved as a
 * PNG.
 */
package com.belritro.duoquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belritro.duoquiz.ui.DispatcherActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: launches the launcher as a phone would, against the stand-in game
 * server, follows the screens it opens, prints the texts on the one it reaches and writes it to
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, and that is where the
        // launcher decides on the next screen and records it.
        Activity screen = Robolectric.buildActivity(DispatcherActivity.class).setup().get();
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            // The class is looked up by the name in the intent's component, and the activity is
            // built with that same intent, so any extras it carries reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            waitFor(() -> true);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; under the configured mdpi qualifier one
        // dp is one pixel.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under target in the directory the test runs
        // from; try-with-resources closes the stream even if compression throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private static void printTexts(View view) {
        // Only shown text views with non-empty text are printed, so hidden views and blank labels
        // stay out of the listing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
