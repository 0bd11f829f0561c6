/*
 * Projects a car keyboard through CarInputMethodService, reusing connect, expect and screen from
 * the car activity tests. The host side starts input by binding the service with the car input
 * action and passing a CarEditor. KeyboardActivity commits "hello" whenever an input view starts,
 * and logs each start, selection update and finish to the static events list. The tests cover
 * input started before the activity, restarting input on a new editor after a stop, and a resume
 * that comes before input starts.
 */
package com.google.android.gms.car.input;

import static com.google.android.gms.car.CarActivityServiceTest.connect;
import static com.google.android.gms.car.CarActivityServiceTest.expect;
import static com.google.android.gms.car.CarActivityServiceTest.screen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.IBinder;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.car.CarActivity;
import com.google.android.gms.stubs.CarEditor;
import com.google.android.gms.stubs.CarService;
import com.google.android.gms.stubs.ProjectionHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A car keyboard types into the host's editor through its input session. */
@RunWith(RobolectricTestRunner.class)
public class CarInputMethodServiceTest {
    /**
     * This is static because the service instantiates the activity from its class; each test
     * clears it first.
     */
    static final List<String> events = new ArrayList<String>();

    /** Types "hello" when input starts and records the selection it is told of. */
    public static class KeyboardActivity extends CarInputMethodActivity {
        @Override
        protected void onStartInputView(EditorInfo editorInfo, boolean restarting) {
            events.add("start " + restarting);
            // Committing "hello" with a cursor position of 1 moves the selection end from 0 to 5,
            // which the activity then logs as "selection 0->5".
            getCurrentInputConnection().commitText("hello", 1);
        }

        @Override
        protected void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd) {
            events.add("selection " + oldSelEnd + "->" + newSelEnd);
        }

        @Override
        protected void onFinishInputView() {
            events.add("finish");
        }
    }

    public static class KeyboardService extends CarInputMethodService {
        @Override
        protected Class<? extends CarInputMethodActivity> getCarActivity() {
            return KeyboardActivity.class;
        }
    }

    private static IBinder inputBinder(KeyboardService service) {
        // Each call binds again with the input action on the same service instance, so start and
        // end calls reach the same input session.
        return service.onBind(new Intent("com.google.android.gms.car.BIND_CAR_INPUT"));
    }

    @Test
    public void keyboardTypesIntoTheEditorOfEachSession() throws Exception {
        events.clear();
        KeyboardService service = Robolectric.buildService(KeyboardService.class).create().get();
        ProjectionHost host = connect(service, new CarService(true, false, 1));
        CarEditor editor = new CarEditor(RuntimeEnvironment.getApplication());
        // Input is started before the activity is. The editor holds the committed text once the
        // activity has resumed.
        ProjectionHost.startInput(inputBinder(service), editor, editor.editorInfo(), false);
        host.startActivity(screen(), new Intent());
        expect(host, "onSessionStarted");
        host.resume();
        expect(host, "onResumed");
        assertEquals("hello", editor.text());
        assertEquals("[start false, selection 0->5]", events.toString());

        host.stop();
        expect(host, "setExtras");
        expect(host, "onDestroyed");
        // After the stop, input is ended and restarted on a new editor with restarting true. The
        // old view finishes, and the next resume commits "hello" into the new editor.
        ProjectionHost.endInput(inputBinder(service));
        CarEditor next = new CarEditor(RuntimeEnvironment.getApplication());
        ProjectionHost.startInput(inputBinder(service), next, next.editorInfo(), true);
        host.resume();
        expect(host, "onResumed");
        assertEquals("hello", next.text());
        assertEquals("[start false, selection 0->5, finish, start true, selection 0->5]", events.toString());
    }

    /** The keyboard resumes before the host starts input: it waits for the session, which still arrives. */
    @Test
    public void resumeWaitsForTheInputSession() throws Exception {
        events.clear();
        final KeyboardService service = Robolectric.buildService(KeyboardService.class).create().get();
        ProjectionHost host = connect(service, new CarService(true, false, 1));
        host.startActivity(screen(), new Intent());
        expect(host, "onSessionStarted");
        final CarEditor editor = new CarEditor(RuntimeEnvironment.getApplication());
        final EditorInfo info = editor.editorInfo();
        new Thread(() -> {
            try {
                // The delay lets host.resume run first, so the keyboard has to wait for the input
                // session that arrives later.
                Thread.sleep(300);
                ProjectionHost.startInput(inputBinder(service), editor, info, false);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
        host.resume();
        expect(host, "onResumed");
        assertEquals("[start false, selection 0->5]", events.toString());
    }
}
