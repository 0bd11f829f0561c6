/*
 * Drives a projected car activity from a Robolectric test. The test binds a car service broker,
 * builds the app's service, wraps the service's binder in a projection host and registers
 * callbacks on a second thread. It then alternates host calls (start, resume, key events) with
 * acks, which runs the main thread and drains the host's messages, and with show, which walks the
 * presentation's view tree for its text. The activity's only state is the picked index, which key
 * handling clamps and which is saved and restored under the key "picked".
 */
package com.google.android.gms.car.example;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.car.CarActivity;
import com.google.android.gms.car.CarActivityService;
import com.google.android.gms.car.DrawingSpec;
import com.google.android.gms.stubs.CarService;
import com.google.android.gms.stubs.ProjectionHost;
import com.google.android.gms.stubs.ServiceBroker;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Example: an app projects a list of places to the car's screen. The app's part is the activity
 * and its service; the host's part serves the car service and plays the projection host, which
 * starts the activity on an 800x480 screen and sends the keys given on the command line
 * ("up", "down", "back"), printing what the host is told and the text the car's screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        Host.run(Main.class, args);
    }

    /** The app's activity: a list of places; up and down move the pick. */
    public static class PlacesActivity extends CarActivity {
        private static final String[] PLACES = {"Home", "Work", "Gym"};
        private TextView view;
        /**
         * Index into PLACES of the marked row; it starts at 0 and stays between 0 and
         * PLACES.length - 1.
         */
        private int picked;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The view must exist before show runs, since show writes into it;
            // onRestoreInstanceState also calls show and relies on onCreate having set the view.
            view = new TextView(getContext());
            getCarActivityService().setContentView(view);
            show();
        }

        @Override
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            // Reads back the index that onSaveInstanceState stored under the same key, then
            // redraws so the marker moves to it.
            picked = savedInstanceState.getInt("picked");
            show();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            outState.putInt("picked", picked);
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Down moves one row on and up moves one row back; every other key, back included,
            // gives 0.
            int step = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 0;
            // Clamps to the list instead of wrapping: at row 0 an up gives max(0, min(2, -1)) = 0,
            // and at row 2 a down gives min(2, 3) = 2.
            picked = Math.max(0, Math.min(PLACES.length - 1, picked + step));
            show();
            // Only up and down count as handled; back and any other key return false.
            return step != 0;
        }

        private void show() {
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < PLACES.length; i++) {
                // Marks the picked row with "> " and pads the others with two spaces, one row per
                // line, so picked 1 gives "  Home\n> Work\n  Gym\n".
                text.append(i == picked ? "> " : "  ").append(PLACES[i]).append('\n');
            }
            view.setText(text);
        }
    }

    public static class PlacesService extends CarActivityService {
        @Override
        protected Class<? extends CarActivity> getCarActivity() {
            return PlacesActivity.class;
        }
    }

    @Test
    public void run() throws Exception {
        CarService car = new CarService(false, true, 1);
        Host.bindBroker("com.google.android.gms.car.service.START", new ServiceBroker(car));
        // Built through Robolectric so the service is created before onBind hands its binder to
        // the projection host.
        PlacesService service = Robolectric.buildService(PlacesService.class).create().get();
        final ProjectionHost host = new ProjectionHost(service.onBind(new Intent()));
        // Registration runs on its own thread while this thread goes on into acks, which runs the
        // main thread. An exception there is wrapped and thrown on that thread only, not in the
        // test.
        new Thread(() -> {
            try {
                host.registerCallbacks(car);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        // Drains what registration told the host before the activity is started.
        acks(host);
        host.startActivity(new DrawingSpec(800, 480, 160, new Surface(new SurfaceTexture(0))), new Intent());
        host.resume();
        acks(host);
        show(service);
        for (String key : Host.args()) {
            // Any argument other than up or down, a misspelling included, is sent as back.
            int code = key.equals("up") ? KeyEvent.KEYCODE_DPAD_UP : key.equals("down")
                    ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_BACK;
            System.out.println("key " + key);
            // Each key is sent as a down event followed by an up event.
            host.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            host.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            // Stops at the first key after which the host was told finish, without printing the
            // screen again.
            if (acks(host)) {
                System.out.println("the activity has finished");
                return;
            }
            show(service);
        }
    }

    /**
     * Runs the main thread and prints what the host is told, until it is told nothing more; true
     * when the service told it that the activity finished.
     */
    private static boolean acks(ProjectionHost host) throws InterruptedException {
        boolean finished = false;
        String ack;
        // Runs at most 100 rounds. Any ack sets idle to 90, so 9 more rounds follow the last ack:
        // an ack in round 5 means rounds 91 to 99 follow, 15 rounds in all.
        for (int idle = 0; idle < 100; idle++) {
            Host.idle();
            while ((ack = host.nextAck(20)) != null) {
                System.out.println("host told: " + ack);
                // Keeps a finish remembered even when more acks follow in the same drain.
                finished |= ack.equals("finish");
                idle = 90;
            }
        }
        return finished;
    }

    /** Prints the text the car screen shows. */
    private static void show(CarActivityService service) {
        System.out.println("---- car screen ----");
        // Reads the window of the service's presentation, so the activity must already have been
        // started.
        System.out.print(text(service.getPresentation().getWindow().getDecorView()));
    }

    /**
     * Joins the text of every TextView under view, depth first in child order; a view that is
     * neither a TextView nor a ViewGroup gives an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(text(group.getChildAt(i)));
            }
        }
        return out.toString();
    }
}
