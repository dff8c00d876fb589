package com.app.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import standin.server.StandInServer;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: runs the app in its host (Robolectric) the way Android would. The real
 * Application is created from the manifest, the stand-in server (stubs/server) is started on a free loopback
 * port and the app pointed at it through the URL manager's global domain, the launcher activity is started through its launcher intent, its
 * routing runs for a second, and the activity it opened is started and shown: its name, its visible texts and
 * a PNG of its screen (target/start-screen.png). Not a test: surefire's default patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        RetrofitUrlManager.getInstance().setGlobalDomain(StandInServer.start());
        System.out.println("[start] stand-in server: " + StandInServer.baseUrl());
        System.out.println("[start] application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = show(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            System.out.println("[start] the launcher opened nothing; finishing=" + launcher.isFinishing());
            return;
        }
        show(next);
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("[start] shows " + type.getName() + ":" + texts);
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String png = "target/start-screen.png";
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved to app/" + png);
        return activity;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
