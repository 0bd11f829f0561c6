package com.google.android.sss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.firstparty.dataservice.AccountDataService;
import com.google.android.gms.auth.firstparty.dataservice.GoogleAccountDataServiceClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import host.Host;

/**
 * The second-screen setup service as the account setup uses it, across the binder: the display
 * code, and the listener that hears the second screen connect and sign in.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondScreenSetupServiceTest {
    private final List<String> events = new ArrayList<String>();

    private final ISecondScreenSetupListener.Stub listener = new ISecondScreenSetupListener.Stub() {
        public void onSecondScreenAuthSuccess() {
            events.add("success");
        }

        public void onSecondScreenConfirmedSameNetwork(String userAgent) {
            events.add("same network " + userAgent);
        }

        public void onSecondScreenAuthFailure(String error) {
            events.add("failure " + error);
        }
    };

    /** A binder with no local interface, so that calls go through the proxy and parcels. */
    private static IBinder remote(final IBinder binder) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return binder.transact(code, data, reply, flags);
            }
        };
    }

    private void waitFor(int count) throws InterruptedException {
        for (int tries = 0; events.size() < count && tries < 500; tries++) {
            Host.idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void listenerHearsTheSecondScreenConnectAndSignIn() throws Exception {
        Host.bind(GoogleAccountDataServiceClient.serviceIntent(),
                new AccountDataService(RuntimeEnvironment.getApplication()).putAccount("ann@gmail.com", "Secret-123"));
        MainService main = Robolectric.setupService(MainService.class);
        ISecondScreenSetupService service = ISecondScreenSetupService.Stub.asInterface(remote(main.onBind(null)));
        ISecondScreenSetupListener remoteListener = ISecondScreenSetupListener.Stub.asInterface(remote(listener));
        service.addListener(remoteListener);
        String code = service.getDisplayCode();
        assertEquals(6, code.length());

        assertFalse(main.secondScreenSignIn("ann@gmail.com", "Secret-123"));
        assertFalse(main.secondScreenConnected("WRONG1", "Mozilla/5.0 (Linux; Android) Mobile"));
        assertTrue(main.secondScreenConnected(code, "Mozilla/5.0 (Linux; Android) Mobile"));
        assertTrue(main.secondScreenSignIn("ann@gmail.com", "wrong"));
        waitFor(2);
        assertTrue(main.secondScreenSignIn("ann@gmail.com", "Secret-123"));
        waitFor(3);
        assertEquals("[same network Mozilla/5.0 (Linux; Android) Mobile, failure BadAuthentication, success]",
                events.toString());

        service.removeListener(remoteListener);
        main.secondScreenConnected(code, "again");
        assertEquals(3, events.size());
    }
}
