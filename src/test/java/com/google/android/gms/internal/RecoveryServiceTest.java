/*
 * Tests RecoveryService as seen from another process: a plain Binder forwards every transaction to
 * the service, so s.a.asInterface has to wrap it in a proxy that sends each call through parcels.
 * The tests check that the service itself comes back unwrapped, that a written phone number and
 * secondary email read back, and that a null write request or an unknown account answer with error
 * strings rather than exceptions.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.auth.RecoveryService;
import com.google.android.gms.auth.RecoveryReadResponse;
import com.google.android.gms.auth.RecoveryWriteRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A caller in another process writing and reading an account's recovery info through s's proxy. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryServiceTest {
    private final RecoveryService service = new RecoveryService();

    /** The service as another process sees it: a binder with no local interface. */
    private final Binder remote = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The raw code and parcels go to the service's own transact, so each call is
            // unmarshalled exactly as a cross-process call would be.
            return service.transact(code, data, reply, flags);
        }
    };

    @Test
    public void writesReadsAndDecidesThroughTheProxy() throws RemoteException {
        // The service itself comes back as the same object, while the anonymous Binder, which has
        // no local interface, gets a separate proxy.
        assertSame(service, s.a.asInterface(service));
        s recovery = s.a.asInterface(remote);
        assertNotSame(service, recovery);

        // Asked before anything is written, with true and an empty Bundle, the answer says
        // recovery info is needed.
        assertTrue(recovery.a("com.example", "com.example.caller", true, new Bundle()).isRecoveryInfoNeeded);
        assertNull(recovery.a(new RecoveryWriteRequest("jane@gmail.com", "+15550100", "jane@example.com"),
                "com.example").error);
        RecoveryReadResponse read = recovery.a("com.example", "jane@gmail.com");
        assertEquals("+15550100", read.phoneNumber);
        assertEquals("jane@example.com", read.secondaryEmail);
        assertNull(read.error);
        // With false and a null Bundle no interstitial is expected, so the null Bundle must cross
        // the parcel too.
        assertFalse(recovery.a("com.example", "com.example.caller", false, null).showRecoveryInterstitial);
    }

    @Test
    public void aNullRequestAndAnUnknownAccountAnswerErrors() throws RemoteException {
        s recovery = s.a.asInterface(remote);
        // The cast selects the write overload; a null request is answered with the error "no
        // account".
        assertEquals("no account", recovery.a((RecoveryWriteRequest) null, "com.example").error);
        RecoveryReadResponse read = recovery.a("com.example", "nobody@gmail.com");
        assertNull(read.phoneNumber);
        // The error text ends with the account name that was asked for.
        assertEquals("unknown account nobody@gmail.com", read.error);
    }
}
