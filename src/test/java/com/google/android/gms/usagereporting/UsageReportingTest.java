/*
 * Sets the usage-reporting choice the way a background task would. setOptIn builds a client, and a
 * worker thread connects it with blockingConnect, sets the choice, reads it back and disconnects,
 * appending each outcome to results. Meanwhile the main thread keeps running Host.idle, because
 * the connection and the replies are delivered on the main looper and would never arrive while it
 * is blocked. The tests then compare results as the string of connect success, status code and
 * opted-in flag, clearing the list between runs.
 */
package com.google.android.gms.usagereporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.stubs.ServiceBroker;
import com.google.android.gms.stubs.UsageReportingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/**
 * The usage and diagnostics choice set as the account setup's SetOptInTask sets it: a client with
 * UsageReporting.API connects on a worker thread and sets the choice through UsageReportingApi.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageReportingTest {
    /**
     * Written only by the worker thread and read after it has ended; it is not cleared by
     * setOptIn, so the test clears it between runs.
     */
    private final List<Object> results = new ArrayList<Object>();

    /** Runs the task's background part on a worker thread while the main looper delivers the connection. */
    private void setOptIn(final int choice) throws InterruptedException {
        final GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(UsageReporting.API).build();
        Thread task = new Thread() {
            @Override
            public void run() {
                // The blocking calls are made on the worker with five-second limits, since waiting
                // this way on the main looper would stop the deliveries they wait for.
                results.add(client.blockingConnect(5, TimeUnit.SECONDS).isSuccess());
                results.add(UsageReporting.UsageReportingApi.setOptInOptions(client, new UsageReportingOptInOptions(choice))
                        .await(5, TimeUnit.SECONDS).getStatusCode());
                results.add(UsageReporting.UsageReportingApi.getOptInOptions(client).await(5, TimeUnit.SECONDS)
                        .isOptedInForUsageReporting());
                client.disconnect();
            }
        };
        task.start();
        // Alternates idling the main looper with a 10 ms join until the worker ends, so each of
        // the worker's waits can be answered.
        while (task.isAlive()) {
            Host.idle();
            task.join(10);
        }
    }

    @Test
    public void setsTheChoiceAndRefusesAnUnknownOne() throws InterruptedException {
        Host.bindBroker("com.google.android.gms.usagereporting.service.START", new ServiceBroker(new UsageReportingService()));
        setOptIn(1);
        // Choice 1 succeeds with status 0 and reads back as opted in.
        assertEquals("[true, 0, true]", results.toString());
        results.clear();
        // Choice 3 is refused with code 10, and the read-back still shows the opt-in from choice
        // 1, because every run uses the same bound service.
        setOptIn(3);
        assertEquals("[true, 10, true]", results.toString());
        results.clear();
        setOptIn(2);
        // Choice 2 succeeds and reads back as opted out.
        assertEquals("[true, 0, false]", results.toString());
    }

    @Test
    public void withoutTheServiceTheConnectionFails() throws InterruptedException {
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(UsageReporting.API).build();
        // No broker is bound in this test, so the connection fails, and a call on the unconnected
        // client returns a non-zero status instead of throwing.
        client.connect();
        Host.idle();
        assertFalse(client.isConnected());
        assertTrue(UsageReporting.UsageReportingApi.setOptInOptions(client, new UsageReportingOptInOptions(1))
                .await(1, TimeUnit.SECONDS).getStatusCode() != 0);
    }
}
