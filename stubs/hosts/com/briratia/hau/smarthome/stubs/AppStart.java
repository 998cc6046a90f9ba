/*
 * THE HOST'S PART (not part of the app): the README's start command. Android is the app's host; here Robolectric is.
 * It starts the stand-ins (keystore, backend and sign-in server), launches the manifest's launcher activity as Android
 * would (the Application and the manifest's content providers first, see AppTestHost), lets the screen settle, prints the screen's visible text and writes a PNG of it
 * (Robolectric's native graphics) to target/app-start.png (or -Dapp.screenshot=FILE).
 */
package com.briratia.hau.smarthome.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;

import com.briratia.hau.smarthome.AppTestHost;
import com.briratia.hau.smarthome.NavHostActivity;
import com.briratia.hau.smarthome.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void hosts() {
        AppTestHost.INSTANCE.beforeAppStarts();
    }

    @Test
    public void start() throws Exception {
        AppTestHost.INSTANCE.beforeTest();
        NavHostActivity activity = AppTestHost.INSTANCE.launch().get();
        // the splash screen waits a moment, then routes on
        AppTestHost.INSTANCE.awaitUntil("the splash screen to route on", 20_000, () -> {
            NavDestination destination = AppTestHost.INSTANCE.navController(activity).getCurrentDestination();
            return destination != null && destination.getId() != R.id.splashFragment;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("---- screen text ----");
        printText(root);
        System.out.println("---------------------");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("app.screenshot", "target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void printText(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
