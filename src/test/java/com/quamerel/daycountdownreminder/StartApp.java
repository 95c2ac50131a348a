/*
 * Starts the launcher activity as the manifest declares it, lays its window out at the screen
 * size, and writes out what it shows. A walk that skips hidden views and lists prints the texts.
 * An image of the window is drawn into a bitmap and saved as PNG. Then each card of the first list
 * found is scrolled into place and printed.
 */
package com.quamerel.daycountdownreminder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): Robolectric builds the Application from
 * the manifest, then this opens the manifest's launcher activity, prints the texts it shows and
 * saves target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends TestSupport {

    @Test
    public void start() throws Exception {
        // Taking the class from the launch intent, rather than naming it, keeps the run in step
        // with the manifest's launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume. idle then runs work it
        // posted, such as the loading of the cards.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at the screen's exact size gives the views their sizes before
        // they are printed and drawn.
        layout(root, width, height);
        System.out.println("== " + launcher.getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start-screen.png");
        // The cards scroll sideways: print each one, the hidden ones too.
        RecyclerView list = findList(root);
        // The null check ends the loop at once when the screen has no list. Otherwise each
        // position is scrolled to and laid out again, so its holder exists before it is printed.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(root, width, height);
            System.out.println("== card " + (i + 1));
            print(list.findViewHolderForAdapterPosition(i).itemView);
        }
    }

    /**
     * Searches depth first, children in order, and returns the first RecyclerView found, the root
     * itself included.
     */
    public static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void print(View view) {
        // Lists are skipped because the cards are printed one by one afterwards. An invisible or
        // gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE || view instanceof RecyclerView) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
