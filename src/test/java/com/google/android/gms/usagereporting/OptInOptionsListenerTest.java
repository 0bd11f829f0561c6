/*
 * Checks that a listener registered through registerOptInOptionsChangedListener hears only real
 * changes of the usage-reporting choice. The client connects to a UsageReportingService bound
 * through Host, and the registration is awaited before any choice is set. The test then makes
 * three setOptInOptions calls with the values 1, 1 and 2. Callbacks reach the listener on the main
 * looper, so the count is read only after Host.idle.
 */
package com.google.android.gms.usagereporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.stubs.ServiceBroker;
import com.google.android.gms.stubs.UsageReportingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import host.Host;

/** A listener registered through UsageReportingApi hears each change of the choice, on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class OptInOptionsListenerTest {
    /**
     * Counts onOptInOptionsChanged calls; it is only changed from the main looper, so no
     * synchronisation is needed.
     */
    private int changes;

    @Test
    public void theListenerHearsEachChange() {
        Host.bindBroker("com.google.android.gms.usagereporting.service.START", new ServiceBroker(new UsageReportingService()));
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(UsageReporting.API).build();
        client.connect();
        Host.idle();
        assertTrue(UsageReporting.UsageReportingApi.registerOptInOptionsChangedListener(client,
                new UsageReportingApi.OptInOptionsChangedListener() {
                    @Override
                    public void onOptInOptionsChanged() {
                        changes++;
                    }
                }).await(1, TimeUnit.SECONDS).isSuccess());
        UsageReporting.UsageReportingApi.setOptInOptions(client, new UsageReportingOptInOptions(1)).await(1, TimeUnit.SECONDS);
        // Setting the same value 1 a second time is not a change, which is why three calls give
        // two notifications rather than three.
        UsageReporting.UsageReportingApi.setOptInOptions(client, new UsageReportingOptInOptions(1)).await(1, TimeUnit.SECONDS);
        UsageReporting.UsageReportingApi.setOptInOptions(client, new UsageReportingOptInOptions(2)).await(1, TimeUnit.SECONDS);
        // Listener calls queued on the main looper run only during this idle, so the count is
        // checked after it.
        Host.idle();
        assertEquals(2, changes);
    }
}
