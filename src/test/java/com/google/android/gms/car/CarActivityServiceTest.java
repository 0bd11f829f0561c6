package com.google.android.gms.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;

/** A projected activity driven by the host through its CarActivityService. */
@RunWith(RobolectricTestRunner.class)
public class CarActivityServiceTest {
    static final List<String> events = new ArrayList<String>();

    /** The app's activity: shows a text and records its lifecycle. */
    public static class MapActivity extends CarActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            events.add("create");
            TextView text = new TextView(getContext());
            text.setText("Map");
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
    }

    public static class MapService extends CarActivityService {
        @Override
        protected Class<? extends CarActivity> getCarActivity() {
            return MapActivity.class;
        }
    }

    public static ProjectionHost connect(CarActivityService service, CarService car) throws Exception {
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
        expect(host, "onPaused");
        return host;
    }

    /** Runs the main thread until the host gets the next acknowledgement, which must be ack. */
    public static void expect(ProjectionHost host, String ack) throws Exception {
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
        return new DrawingSpec(800, 480, 160, new Surface(new SurfaceTexture(0)));
    }

    @Test
    public void projectsTheActivityOnTheCarScreen() throws Exception {
        events.clear();
        MapService service = Robolectric.buildService(MapService.class).create().get();
        ProjectionHost host = connect(service, new CarService(true, false, 1));
        host.startActivity(screen(), new Intent());
        expect(host, "onSessionStarted");
        host.resume();
        expect(host, "onResumed");
        assertEquals(5, service.getActivityInstance().getState());
        assertEquals("Map", firstText(service).getText().toString());
        assertEquals(800, service.getDisplay().getWidth());
        host.stop();
        expect(host, "setExtras");
        expect(host, "onDestroyed");
        assertEquals("[create, resume, pause]", events.toString());
    }

    static TextView firstText(CarActivityService service) {
        android.view.ViewGroup content = service.getPresentation().findViewById(android.R.id.content);
        return (TextView) content.getChildAt(0);
    }
}
