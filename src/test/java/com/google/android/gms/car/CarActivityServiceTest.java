/*
 * Drives a projected CarActivity as a car host would: a ProjectionHost talks to the binder that
 * the CarActivityService returns from onBind, while a CarService behind a ServiceBroker answers
 * the service's car connection. connect registers the host callbacks on a separate thread, so
 * expect can keep turning the main looper until the host receives its first acknowledgement.
 * expect then checks the host's acknowledgements strictly in order. MapActivity writes its
 * lifecycle, keys and configuration changes into the static events list, which each test clears
 * first. The helpers connect, expect and screen are also used by the car input method tests.
 */
package com.google.android.gms.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.graphics.SurfaceTexture;
import android.os.IBinder;
import android.view.Surface;
import android.widget.TextView;

import com.google.android.gms.stubs.CarService;
import com.google.android.gms.stubs.ProjectionHost;
import com.google.android.gms.stubs.ServiceBroker;

import host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/** A projected activity driven by the host through its CarActivityService. */
@RunWith(RobolectricTestRunner.class)
public class CarActivityServiceTest {
    /**
     * This is static because the service creates the activity itself from the class that
     * getCarActivity returns. Tests clear it before projecting.
     */
    static final List<String> events = new ArrayList<String>();

    /** The app's activity: shows a text and records its lifecycle. */
    public static class MapActivity extends CarActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            events.add("create");
            TextView text = new TextView(getContext());
            text.setText("Map");
            // The content is set through the service, and firstText reads it back from the
            // service's presentation.
            getCarActivityService().setContentView(text);
        }

        @Override
        protected void onResume() {
            events.add("resume");
        }

        @Override
        protected void onPause() {
            events.add("pause");
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // The saved zoom of 12 comes back to the host as extras when the activity pauses, and
            // as the "restore zoom 12" event when the activity is recreated.
            outState.putInt("zoom", 12);
        }

        @Override
        public void onRestoreInstanceState(Bundle savedInstanceState) {
            events.add("restore zoom " + savedInstanceState.getInt("zoom"));
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            events.add("key " + keyCode);
            // Returning true marks the key as handled, which the host sees as "onKeyEventComplete
            // true".
            return true;
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // This records only whether the night bit is set in uiMode, for example "night true".
            events.add("night " + ((newConfig.uiMode & Configuration.UI_MODE_NIGHT_YES) != 0));
        }
    }

    public static class MapService extends CarActivityService {
        @Override
        protected Class<? extends CarActivity> getCarActivity() {
            return MapActivity.class;
        }
    }

    public static ProjectionHost connect(CarActivityService service, CarService car) throws Exception {
        // The broker is registered before onBind, so the service's connection to the car resolves
        // to this CarService.
        Host.bindBroker("com.google.android.gms.car.service.START", new ServiceBroker(car));
        IBinder binder = service.onBind(new Intent());
        final ProjectionHost host = new ProjectionHost(binder);
        Thread register = new Thread(() -> {
            try {
                host.registerCallbacks(car);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        register.start();
        // The host's first acknowledgement after registering is onPaused; connect returns only
        // once it has arrived.
        expect(host, "onPaused");
        return host;
    }

    /** Runs the main thread until the host gets the next acknowledgement, which must be ack. */
    public static void expect(ProjectionHost host, String ack) throws Exception {
        // Each round idles the main looper, then polls with nextAck(10). After 500 empty rounds
        // the test fails. An acknowledgement other than the expected one fails at once, so the
        // order of acknowledgements is enforced.
        for (int i = 0; i < 500; i++) {
            Host.idle();
            String next = host.nextAck(10);
            if (next != null) {
                assertEquals(ack, next);
                return;
            }
        }
        throw new AssertionError("no " + ack);
    }

    public static DrawingSpec screen() {
        // The screen is 800x480 at density 160 on a SurfaceTexture-backed surface; tests read the
        // width 800 back from getDisplay.
        return new DrawingSpec(800, 480, 160, new Surface(new SurfaceTexture(0)));
    }

    @Test
    public void projectsTheActivityOnTheCarScreen() throws Exception {
        events.clear();
        MapService service = Robolectric.buildService(MapService.class).create().get();
        // The car_force_logging setting turns on the static CarLog.sForceLogs, which is reset at
        // once so it cannot leak into other tests.
        ProjectionHost host = connect(service, new CarService(true, false, 1).putSetting("car_force_logging", true));
        assertTrue(CarLog.sForceLogs);
        CarLog.sForceLogs = false;
        host.startActivity(screen(), new Intent("show.map"));
        expect(host, "onSessionStarted");
        // The intent given to startActivity is the one the activity sees.
        assertEquals("show.map", service.getActivityInstance().getIntent().getAction());
        host.resume();
        expect(host, "onResumed");
        // State 5 is the value asserted after resume, here and after recreation.
        assertEquals(5, service.getActivityInstance().getState());
        assertEquals("Map", firstText(service).getText().toString());
        assertEquals(800, service.getDisplay().getWidth());
        StringWriter dump = new StringWriter();
        service.dump(null, new PrintWriter(dump), new String[0]);
        // The dump itself is the failure message. It must report the activity as resumed and the
        // presentation as showing.
        assertTrue(dump.toString(), dump.toString().contains("activity state:RESUMED\n")
                && dump.toString().contains("isShowing:true"));
        // Stopping sends extras before onDestroyed. MapActivity records no destroy event, so
        // events ends at pause.
        host.stop();
        expect(host, "setExtras");
        expect(host, "onDestroyed");
        assertEquals("[create, resume, pause]", events.toString());
    }

    /** Starts and resumes the MapActivity on an 800x480 screen. */
    private static ProjectionHost projecting(MapService service, CarService car) throws Exception {
        // Clearing the shared list means each test's events start from the create of this
        // projection.
        events.clear();
        ProjectionHost host = connect(service, car);
        host.startActivity(screen(), new Intent());
        expect(host, "onSessionStarted");
        host.resume();
        expect(host, "onResumed");
        return host;
    }

    @Test
    public void keysNoViewTakesGoToTheActivityAndBackFinishesIt() throws Exception {
        MapService service = Robolectric.buildService(MapService.class).create().get();
        ProjectionHost host = projecting(service, new CarService(true, true, 1));
        // No view in the activity takes DPAD_LEFT, so onKeyDown records it and the host is told
        // the key was handled.
        host.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        expect(host, "onKeyEventComplete true");
        assertTrue(events.contains("key " + KeyEvent.KEYCODE_DPAD_LEFT));
        // Back down and back up are both acknowledged. The back then finishes the activity:
        // onIdle, setExtras and finish follow, and the service drops its instance.
        host.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        expect(host, "onKeyEventComplete true");
        host.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        expect(host, "onKeyEventComplete true");
        expect(host, "onIdle");
        expect(host, "setExtras");
        expect(host, "finish");
        assertEquals(null, service.getActivityInstance());
    }

    @Test
    public void touchesNeedATouchscreenAndAreAcknowledgedEither() throws Exception {
        MapService service = Robolectric.buildService(MapService.class).create().get();
        // Here the first CarService argument is false, unlike the other tests. The touch is still
        // acknowledged, but the view's listener never runs.
        ProjectionHost host = projecting(service, new CarService(false, true, 1));
        final List<String> touches = new ArrayList<String>();
        firstText(service).setOnTouchListener((view, event) -> touches.add("touch"));
        host.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        expect(host, "onTouchEventComplete");
        assertTrue(touches.isEmpty());
    }

    @Test
    public void configChangeRecreatesTheActivityUnlessItIgnoresTheChange() throws Exception {
        MapService service = Robolectric.buildService(MapService.class).create().get();
        ProjectionHost host = projecting(service, new CarService(true, false, 1));
        CarActivity first = service.getActivityInstance();
        Configuration config = new Configuration();
        config.uiMode = Configuration.UI_MODE_TYPE_CAR | Configuration.UI_MODE_NIGHT_YES;
        // A screen-size change with a 1024x600 spec recreates the activity: it pauses, a new
        // instance is created and restores zoom 12, then resumes, and the display now reports
        // width 1024.
        host.onConfigurationChanged(ActivityInfo.CONFIG_SCREEN_SIZE,
                new DrawingSpec(1024, 600, 160, new Surface(new SurfaceTexture(0))), config);
        expect(host, "setExtras");
        expect(host, "onStopped");
        assertNotSame(first, service.getActivityInstance());
        assertEquals(5, service.getActivityInstance().getState());
        assertEquals(1024, service.getDisplay().getWidth());
        assertEquals("[create, resume, pause, create, restore zoom 12, resume]", events.toString());

        events.clear();
        CarActivity second = service.getActivityInstance();
        // Once UI_MODE is declared as ignored, the same kind of change goes to
        // onConfigurationChanged on the existing instance. The null spec keeps the current
        // surface.
        service.setIgnoreConfigChanges(ActivityInfo.CONFIG_UI_MODE);
        host.onConfigurationChanged(ActivityInfo.CONFIG_UI_MODE, null, config);
        expect(host, "onStopped");
        assertSame(second, service.getActivityInstance());
        assertEquals("[night true]", events.toString());
    }

    @Test
    public void stoppedProjectionResumesOnTheNextSurface() throws Exception {
        MapService service = Robolectric.buildService(MapService.class).create().get();
        ProjectionHost host = projecting(service, new CarService(true, false, 1));
        CarActivity activity = service.getActivityInstance();
        // Pausing leaves the activity alive at state 2 and sends its saved extras to the host. The
        // next startActivity and resume reuse that same instance and its view.
        host.pause();
        expect(host, "setExtras");
        expect(host, "onDisplayChanged");
        assertEquals(2, activity.getState());
        assertEquals(12, host.extras().getInt("zoom"));
        host.startActivity(screen(), new Intent());
        expect(host, "onSessionStarted");
        host.resume();
        expect(host, "onResumed");
        assertSame(activity, service.getActivityInstance());
        assertEquals("Map", firstText(service).getText().toString());
    }

    @Test
    public void callersOtherThanTheHostAreRefused() throws Exception {
        MapService service = Robolectric.buildService(MapService.class).create().get();
        ProjectionHost host = projecting(service, new CarService(true, false, 1));
        // A calling uid other than this process's own makes the host call throw SecurityException.
        // The reset in finally keeps the uid from affecting later tests.
        ShadowBinder.setCallingUid(android.os.Process.myUid() + 1);
        try {
            host.resume();
            fail();
        } catch (SecurityException expected) {
        } finally {
            ShadowBinder.reset();
        }
    }

    @Test
    public void lostCarConnectionFinishesTheActivity() throws Exception {
        MapService service = Robolectric.buildService(MapService.class).create().get();
        ProjectionHost host = projecting(service, new CarService(true, false, 1));
        // Calling onServiceDisconnected on every bound connection reproduces losing the car. The
        // activity then finishes and the service stops itself.
        for (ServiceConnection connection : shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections()) {
            connection.onServiceDisconnected(new ComponentName("com.google.android.gms", "CarService"));
        }
        expect(host, "onIdle");
        expect(host, "setExtras");
        expect(host, "finish");
        assertEquals("[create, resume, pause]", events.toString());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutTheCarServiceTheUserIsOfferedToInstallIt() {
        MapService service = Robolectric.buildService(MapService.class).create().get();
        // No car broker is bound in this test, so after one idle the service has started a
        // recovery activity and stopped itself.
        Host.idle();
        Intent recovery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.android.vending", recovery.getPackage());
        // NEW_TASK is required because the activity is started from a service context rather than
        // from an activity.
        assertTrue((recovery.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    static TextView firstText(CarActivityService service) {
        // The activity's content lives under android.R.id.content of the presentation. Its first
        // child is the TextView set in onCreate.
        android.view.ViewGroup content = service.getPresentation().findViewById(android.R.id.content);
        return (TextView) content.getChildAt(0);
    }
}
