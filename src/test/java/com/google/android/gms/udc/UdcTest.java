/*
 * Drives the UDC calls of Udc.UdcApi end to end under Robolectric. connect() binds a ServiceBroker
 * wrapping a UdcService to the service's start action through Host, then builds a client with
 * Udc.API and an account name. It connects the client and runs Host.idle, so the connection is
 * delivered before any test calls the API. Each test awaits its pending results with a one-second
 * limit, so a reply that never comes fails by timing out rather than hanging. A consent written
 * with writeConsent stays in the same service instance, so later calls in the same test read it
 * back.
 */
package com.google.android.gms.udc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.vv;
import com.google.android.gms.internal.vw;
import com.google.android.gms.internal.vx;
import com.google.android.gms.internal.vz;
import com.google.android.gms.internal.wa;
import com.google.android.gms.internal.wl;
import com.google.android.gms.internal.wm;
import com.google.android.gms.internal.xs;
import com.google.android.gms.internal.xt;
import com.google.android.gms.stubs.ServiceBroker;
import com.google.android.gms.stubs.UdcService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import host.Host;

/** The UDC calls through Udc.UdcApi on a client connected to the UDC service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UdcTest {
    /**
     * Connected afresh before each test by connect(); the account-and-device test disconnects and
     * reconnects it after rebinding the service.
     */
    private GoogleApiClient client;

    @Before
    public void connect() {
        // Binding has to come before connect(), because the connection resolves the start action
        // through Host to whichever broker is bound at that moment.
        Host.bindBroker("com.google.android.gms.udc.service.START", new ServiceBroker(new UdcService()));
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Udc.API)
                .setAccountName("jane@gmail.com").build();
        client.connect();
        // connect() completes asynchronously; idling runs the pending main-looper work so that
        // isConnected already holds on the next line.
        Host.idle();
        assertTrue(client.isConnected());
    }

    /**
     * Builds a write request that gives every id in ids the same state; for example write(2, 3, 5)
     * asks for settings 3 and 5 both to take state 2.
     */
    private static wl write(int state, int... ids) {
        wl request = new wl();
        request.aTz = new wl.a();
        request.aTz.aSo = ids;
        request.aTz.aTA = state;
        return request;
    }

    @Test
    public void writesConsentAndReadsItBackThroughEveryCall() throws xs {
        UdcApi.a<wm> written = Udc.UdcApi.writeConsent(client, write(2, 3, 5)).await(1, TimeUnit.SECONDS);
        assertTrue(written.getStatus().isSuccess());

        UdcApi.UdcConsentStatusResult status = Udc.UdcApi.getConsentStatus(client, new int[] {3, 7}, 1, "jane@gmail.com")
                .await(1, TimeUnit.SECONDS);
        // Status for ids 3 and 7 comes back in request order: 3 holds the state 2 written above,
        // while 7, never written, reports state 0.
        assertEquals(2, status.getSettingStates().size());
        assertEquals(2, status.getSettingStates().get(0).getState());
        assertEquals(7, status.getSettingStates().get(1).getSettingId());
        assertEquals(0, status.getSettingStates().get(1).getState());

        // no ids: every setting the service knows
        wa settings = Udc.UdcApi.getSettings(client, new vz()).await(1, TimeUnit.SECONDS).getResponse();
        // Only settings 3 and 5 were written, so an empty vz returns two entries, and aSJ[1]
        // carries 5 in aTi and the written state 2 in aTj.
        assertEquals(2, settings.aSJ.length);
        assertEquals(5, settings.aSJ[1].aTi);
        assertEquals(2, settings.aSJ[1].aTj);

        vx overview = new vx();
        overview.aSo = new int[] {5};
        // The overview config for setting 5 reports that setting's written state 2 in aSQ.aTj of
        // its first entry.
        assertEquals(2, Udc.UdcApi.getOverviewConfig(client, overview).await(1, TimeUnit.SECONDS).getResponse().aSI[0].aSQ.aTj);

        vv config = new vv();
        config.aSo = new int[] {3};
        vw reply = Udc.UdcApi.getConsentConfig(client, config).await(1, TimeUnit.SECONDS).getResponse();
        // The consent config reply carries bytes in aSs that decode with xt.mergeFrom into a fresh
        // vv whose ids equal the request's ids.
        assertArrayEquals(new int[] {3}, xt.mergeFrom(new vv(), reply.aSs).aSo);
    }

    @Test
    public void aRefusedCallHasItsStatusAndNoResponse() {
        // The service refuses state 0: the result carries status code 10 and a null response, and
        // await returns rather than throwing.
        UdcApi.a<wm> refused = Udc.UdcApi.writeConsent(client, write(0, 3)).await(1, TimeUnit.SECONDS);
        assertEquals(10, refused.getStatus().getStatusCode());
        assertNull(refused.getResponse());
    }

    @Test
    public void theConsentStatusRequestCarriesTheAccountAndDevice() {
        // the service sees what vk.GetConsentStatusCall builds: the ids, and vq's client info with the account
        final vv[] seen = new vv[1];
        // Rebinding replaces the broker for the start action; the override records the raw request
        // bytes and then passes the call on to the normal handler, so the reply path stays the
        // same.
        Host.bindBroker("com.google.android.gms.udc.service.START", new ServiceBroker(new UdcService() {
            @Override
            public void e(com.google.android.gms.internal.vi callbacks, byte[] bytes) throws android.os.RemoteException {
                try {
                    seen[0] = xt.mergeFrom(new vv(), bytes);
                } catch (xs e) {
                    // e() may only throw RemoteException, so a decode failure is rethrown as an
                    // AssertionError to fail the test.
                    throw new AssertionError(e);
                }
                super.e(callbacks, bytes);
            }
        }));
        // The client is disconnected and connected again so that it reaches the newly bound
        // broker, then idled so the new connection completes before the call.
        client.disconnect();
        client.connect();
        Host.idle();
        Udc.UdcApi.getConsentStatus(client, new int[] {4}, 3, "jane@gmail.com").await(1, TimeUnit.SECONDS);
        assertArrayEquals(new int[] {4}, seen[0].aSo);
        // The request's client info carries the second argument 3 in aTv, the account name in aTw
        // and a fixed value in aTx.
        assertEquals(3, seen[0].aSq.aTv);
        assertEquals("jane@gmail.com", seen[0].aSq.aTw);
        assertEquals("6776000", seen[0].aSq.aTx);
    }

    /**
     * build() throws NullPointerException when Udc.API is added without setAccountName, so no
     * client is ever made.
     */
    @Test(expected = NullPointerException.class)
    public void aClientNeedsAnAccount() {
        new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(Udc.API).build();
    }
}
