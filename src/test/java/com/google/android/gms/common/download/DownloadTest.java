/*
 * Binding a DownloadService behind a ServiceBroker under the download start action lets a
 * GoogleApiClient with Download.API connect. The connection completes only after Host.idle runs
 * the queued work.
 */
package com.google.android.gms.common.download;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.stubs.DownloadService;
import com.google.android.gms.stubs.ServiceBroker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;

/** A caller app connecting the download API. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Test
    public void connectsToTheDownloadService() {
        Host.bindBroker("com.google.android.gms.common.download.START", new ServiceBroker(new DownloadService()));
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(Download.API).build();
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
    }
}
