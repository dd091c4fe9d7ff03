/*
 * Starts the app from the launcher entry the manifest declares and prints the text of its first
 * screen. It then renders that screen into a 480x800 bitmap, saves it as a PNG and checks that it
 * is the login screen, with its fields and version label.
 */
package com.galretix.jcbindia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Starts the program as a phone does: the launcher activity from the manifest. Prints the screen and saves target/screen.png
 * (a real picture with -Drobolectric.graphicsMode=NATIVE, which Robolectric supports on x86_64 only).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher activity, and its class name is loaded by
        // reflection, so the manifest decides which activity is built here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are read.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        View screen = activity.getWindow().getDecorView();
        System.out.print(AppTest.text(screen));
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The decor view is measured with EXACTLY specs and laid out at 0,0 so that it fills the
        // bitmap before draw. A view that was never laid out would draw nothing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(new Canvas(bitmap));
        // The target directory has to exist already, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertEquals(LoginActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.editTextUserName));
        assertNotNull(activity.findViewById(R.id.editTextPassword));
        assertNotNull(activity.findViewById(R.id.checkBoxTerms));
        // The label joins the version code and name with a hyphen, here 12 and 2.0.
        assertEquals("Version 12-2.0", ((TextView) activity.findViewById(R.id.txtAppVersion)).getText().toString());
    }
}
