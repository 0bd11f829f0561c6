/*
 * Puts values into a ConfigService stub and reads them through ku.a.bj. The first read is
 * in-process, where the same object comes back. The rest go through an anonymous Binder that
 * forwards transactions, which forces a proxy, so every call and answer crosses a Parcel. Lookups
 * cover a hit, a missing key, a prefix match limited to one package, and an empty result.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.stubs.ConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.TreeMap;

/** A caller in another process reading config values through ku's proxy. */
@RunWith(RobolectricTestRunner.class)
public class ConfigServiceTest {
    @Test
    public void readsOneValueAndValuesByPrefixThroughTheProxy() throws RemoteException {
        final ConfigService service = new ConfigService().put("com.example", "ads.enabled", new byte[] {1})
                .put("com.example", "ads.limit", new byte[] {5}).put("com.example", "sync", new byte[] {0})
                .put("com.other", "ads.enabled", new byte[] {0});
        // Given the stub itself, bj finds the local interface and returns the same object without
        // building a proxy.
        assertSame(service, ku.a.bj(service));
        // This Binder has no local interface attached, so bj has to build a proxy that transacts
        // through onTransact.
        ku config = ku.a.bj(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        });
        assertNotSame(service, config);

        assertEquals(5, config.y("com.example", "ads.limit")[0]);
        // A missing key is expected to come back as null, not as an empty array.
        assertNull(config.y("com.example", "missing"));
        // Copied into a TreeMap so the key order is fixed for the assertion; sync and the
        // com.other entry are excluded by the prefix and the package.
        Map<?, ?> ads = new TreeMap<Object, Object>(config.getValuesByPrefix("com.example", "ads."));
        assertEquals("[ads.enabled, ads.limit]", ads.keySet().toString());
        assertEquals(1, ((byte[]) ads.get("ads.enabled"))[0]);
        // An unknown package gives an empty map rather than null, even when the prefix is empty.
        assertEquals(0, config.getValuesByPrefix("com.nobody", "").size());
    }
}
