/*
 * Opens the app the way a launcher does and saves a picture of its window. The activity is taken
 * from the manifest's launch intent, not named in the code, and is built and run through its
 * lifecycle under Robolectric with native graphics. Its decor view is then drawn into a bitmap and
 * written as a PNG.
 */
package com.file.downloader.free.idm.adm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: the MAIN/LAUNCHER activity of the manifest, under
 * Robolectric with native graphics, and writes a PNG of its window.
 * Not part of the normal test run (its name matches none of Surefire's default patterns):
 *   mvn test -Dtest=RunApp            (PNG: target/screenshot.png, or -Dscreenshot=FILE)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's MAIN/LAUNCHER entry; without one there is
        // nothing to start.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // The activity class is loaded by name and must be an `Activity` subclass.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity gets the launch intent, as it would from a launcher.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs posted work, so the window is drawn in its settled state.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out window: at 360 x 640 dp and xhdpi, twice the dp size, that is 720
        // x 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The "screenshot" system property overrides the path; it is made absolute so the printout
        // shows where the file went.
        File png = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + " (" + root.getWidth() + "x" + root.getHeight()
                + "); screenshot: " + png);
    }
}
