/*
 * Runs a JUnit class under Robolectric as a standalone program and lets its tests act as the
 * device around them. run must come first, because it stores the command line that args reads
 * back. bind and bindBroker register binders that later bindService calls connect to, and idle
 * drains the main looper. text and show walk the activity's view tree to print its visible text
 * and save its window as a PNG.
 */
package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The host's part for the start and the examples: runs a class under Robolectric, which stands in
 * for the device, answers bind intents with stand-in services as a device resolves them, and shows
 * what the screen holds.
 */
public final class Host {
    private Host() {
    }

    /** Runs the test methods of {@code main} under Robolectric, then exits; {@link #args()} hands on {@code args}. */
    public static void run(Class<?> main, String[] args) {
        // The arguments are joined with newlines so one property holds them all. args splits them
        // back, so an argument holding a newline returns as two and trailing empty ones are
        // dropped: {"a", ""} becomes "a\n" and then {"a"}.
        System.setProperty("host.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(main);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Flushed before System.exit so nothing the tests printed is lost.
        System.out.flush();
        // the sandbox leaves threads behind that would keep the JVM going
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The command line's input, as {@link #run} was given it. */
    public static String[] args() {
        String args = System.getProperty("host.args", "");
        // An empty property, as when run had no arguments or never ran, gives an empty array
        // rather than the one empty string that split would return.
        return args.isEmpty() ? new String[0] : args.split("\n");
    }

    /** Answers a bindService for {@code intent} with {@code service}, as a device would resolve it. */
    public static void bind(Intent intent, IBinder service) {
        // When the intent names no package, the binder is filed under the running application's
        // own package.
        String pkg = intent.getPackage() != null ? intent.getPackage()
                : RuntimeEnvironment.getApplication().getPackageName();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(pkg, service.getClass().getName()), service);
    }

    /**
     * Answers the bind of a gms client's action (in the Google Play services package) with the
     * broker that hands out the area's service stand-ins.
     */
    public static void bindBroker(String action, ServiceBroker broker) {
        String gms = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_PACKAGE;
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        try {
            // Looked up first so that only a missing package is installed and one already present
            // is left as it is.
            packageManager.getPackageInfo(gms, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // the package that serves the binds is installed on this device
            PackageInfo info = new PackageInfo();
            info.packageName = gms;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = gms;
            info.applicationInfo.enabled = true;
            Shadows.shadowOf(packageManager).installPackage(info);
        }
        // Only a bind naming both this action and the Play services package is answered with
        // broker.
        bind(new Intent(action).setPackage(gms), broker);
    }

    /** Runs what the main looper has queued, as the device's main thread would. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The texts shown in the activity's window, one a line. */
    public static String text(Activity activity) {
        StringBuilder out = new StringBuilder();
        text(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Walks depth first in child order, adding each visible TextView's text, or its hint when the
     * text is empty, one per line. A view that is INVISIBLE or GONE is skipped with all its
     * children. A layout holding an empty EditText hinted Name and a Button reading OK yields
     * "Name\nOK\n".
     */
    private static void text(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            // getHint can be null, and neither an empty text nor an empty hint adds a blank line.
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text(group.getChildAt(i), out);
            }
        }
    }

    /** Prints the activity's texts and saves its window as {@code name}.png in the working folder. */
    public static void show(Activity activity, String name) throws IOException {
        System.out.println("---- " + name + " ----");
        System.out.print(text(activity));
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window not yet laid out still yields a
        // 1 by 1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written to the working directory, replacing any earlier file of that name.
        try (OutputStream png = new FileOutputStream(new File(name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
