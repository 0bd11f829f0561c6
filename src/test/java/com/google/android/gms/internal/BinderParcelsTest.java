/*
 * Routes search index and UDC calls across a simulated process boundary. The remote helper wraps a
 * binder so that asInterface cannot find the local object and must build a proxy. That proxy
 * writes each call into a Parcel, and the real stub reads it back. The first test drives the
 * public SearchIndex APIs through a GoogleApiClient bound to a ServiceBroker in Host. The middle
 * tests push answers through callback proxies and collect them with Received. The last test
 * round-trips an nm through a Parcel.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appdatasearch.PhraseAffinityCorpusSpec;
import com.google.android.gms.appdatasearch.PhraseAffinitySpecification;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a;
import com.google.android.gms.search.SearchIndex;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.stubs.SearchIndexService;
import com.google.android.gms.stubs.ServiceBroker;
import com.google.android.gms.udc.SettingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/**
 * The requests and answers of the search and UDC binders as they cross a process: each goes
 * through its proxy, its parcel and its stub.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderParcelsTest {
    /** A binder in another process: it hides the local interface, so callers get the proxy. */
    private static IBinder remote(final IBinder target) {
        // An anonymous Binder has no attached local interface, so queryLocalInterface returns null
        // and callers build a proxy that transacts through this object.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Each transaction goes to the target unchanged, so the target's stub reads
                // exactly the parcel the proxy wrote.
                return target.transact(code, data, reply, flags);
            }

            // The descriptor is forwarded so that interface checks made on the proxy side see the
            // target's name.
            @Override
            public String getInterfaceDescriptor() {
                try {
                    return target.getInterfaceDescriptor();
                } catch (RemoteException e) {
                    // Binder's version of this method declares no RemoteException, so a failure to
                    // read the descriptor becomes null instead.
                    return null;
                }
            }
        };
    }

    /** Keeps what a call's callbacks hand on. */
    private static final class Received<R> implements a.b<R> {
        /**
         * Holds the answers in the order they arrive; the tests read index 0 after a single answer
         * has been delivered.
         */
        final List<R> results = new ArrayList<R>();

        @Override
        public void f(R result) {
            // Called once for each answer the adapter passes on; nothing is filtered out.
            results.add(result);
        }
    }

    @Test
    public void searchRequestsReachTheRemoteIndex() {
        // One in-memory index backs all three services added below, and the test relies on
        // indexing through one service being visible to queries through another.
        SearchIndexService index = new SearchIndexService();
        index.putDocument("com.cook", "recipes", "recipe/1", "Tomato pasta");
        // the index's services, in another process
        ServiceBroker broker = new ServiceBroker().add(30, remote(index.service(30))).add(32, remote(index.service(32)))
                .add(36, remote(index.service(36)));
        Host.bindBroker("com.google.android.gms.icing.INDEX_SERVICE", broker);
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(SearchIndex.QUERIES_API).addApi(SearchIndex.CORPORA_API).addApi(SearchIndex.ADMINISTRATION_API).build();
        client.connect();
        // Called after connect and before the first request, so pending work from connecting has
        // been run.
        Host.idle();

        // The third argument, 3, is what the corpus status read next must report as its last
        // indexed sequence number.
        SearchIndex.SearchCorpora.requestIndexing(client, new RequestIndexingCall.b("com.cook", "recipes", 3)).await(1, TimeUnit.SECONDS);
        assertEquals(3, SearchIndex.SearchCorpora.getCorpusStatus(client, new GetCorpusStatusCall.b("com.cook", "recipes"))
                .await(1, TimeUnit.SECONDS).lastIndexedSequenceNumber);
        assertEquals(1, SearchIndex.SearchQueries.globalQuery(client, new GlobalQueryCall.b("pasta", 0, 5))
                .await(1, TimeUnit.SECONDS).documents.getNumResults());
        PhraseAffinitySpecification specification = new PhraseAffinitySpecification.Builder()
                .addCorpusSpec(new PhraseAffinityCorpusSpec("com.cook", "recipes")).build();
        // Counts follow the phrase order: tomato matches the one document and soup matches none,
        // giving {1, 0}.
        assertArrayEquals(new int[] {1, 0}, SearchIndex.SearchQueries.getPhraseAffinity(client,
                new GetPhraseAffinityCall.b(new String[] {"tomato", "soup"}, specification)).await(1, TimeUnit.SECONDS).counts);
        // Only one package has stored documents, so a single storage entry is expected.
        assertEquals(1, SearchIndex.SearchAdministration.getStorageStats(client).await(1, TimeUnit.SECONDS).aMp.length);
    }

    @Test
    public void answersReachTheirCallsFromAnotherProcess() throws RemoteException {
        Received<GlobalQueryCall.Response> queries = new Received<GlobalQueryCall.Response>();
        SearchIndexService index = new SearchIndexService();
        index.putDocument("com.cook", "recipes", "recipe/1", "Pasta");
        index.putDocument("com.cook", "recipes", "recipe/2", "Pasta, pasta");
        // Because the proxy is built over remote, each callback is written to a parcel and read
        // back by the adapter before it reaches queries.
        SearchQueriesCallbacks proxy = SearchQueriesCallbacks.Stub.asInterface(
                remote(new SearchQueriesResultAdapter<GlobalQueryCall.Response>(queries, GlobalQueryCall.Response.class)));
        // the index's answer, as its service would send it
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(SearchIndex.QUERIES_API).addApi(SearchIndex.CORPORA_API).build();
        Host.bindBroker("com.google.android.gms.icing.INDEX_SERVICE", index.broker());
        client.connect();
        Host.idle();
        // Awaited before the query, so both documents are indexed when the query runs.
        SearchIndex.SearchCorpora.requestIndexing(client, new RequestIndexingCall.b("com.cook", "recipes", 1)).await(1, TimeUnit.SECONDS);
        // The real index's response is sent back through the callback proxy, so the SearchResults
        // it carries must survive parceling.
        proxy.onGlobalQueryResponse(SearchIndex.SearchQueries.globalQuery(client, new GlobalQueryCall.b("pasta", 0, 5))
                .await(1, TimeUnit.SECONDS));
        SearchResults results = queries.results.get(0).documents;
        List<String> uris = new ArrayList<String>();
        for (SearchResults.Result result : results) {
            uris.add(result.getCorpusName() + ":" + result.getUri());
        }
        // The expected order puts recipe/2, which contains pasta twice, ahead of recipe/1; each
        // corpus name is the package and corpus joined by a hyphen.
        assertEquals("[com.cook-recipes:recipe/2, com.cook-recipes:recipe/1]", uris.toString());

        Received<GetCorpusStatusCall.Response> corpora = new Received<GetCorpusStatusCall.Response>();
        // The corpus status response travels through a proxy made over remote, and its sequence
        // number 12 is expected to arrive intact in corpora.
        us.a.dU(remote(new uw<GetCorpusStatusCall.Response>(corpora, GetCorpusStatusCall.Response.class)))
                .a(new GetCorpusStatusCall.Response(Status.TO, true, 12L));
        assertEquals(12L, corpora.results.get(0).lastIndexedSequenceNumber);

        Received<uh.c> administration = new Received<uh.c>();
        // The storage answer carries its own status code, 7, and one package entry, and both must
        // cross the parcel along with the numbers that follow.
        um.a.dR(remote(new up.a(administration))).a(new uh.c(1, new Status(7), new uh.a[] {new uh.a("com.cook", 2, 30)}, 2, 30, 1));
        uh.c stats = administration.results.get(0);
        assertEquals(7, stats.getStatus().getStatusCode());
        assertEquals("com.cook", stats.aMp[0].packageName);
        // aMr and aMs are expected to equal the fifth and sixth constructor arguments, 30 and 1.
        assertEquals(30, stats.aMr);
        assertEquals(1, stats.aMs);
    }

    @Test
    public void udcAnswersReachTheirCallbacksFromAnotherProcess() throws RemoteException {
        final List<String> received = new ArrayList<String>();
        // Each override records which callback ran and what it received, so the final string
        // checks both the routing and the order.
        vi proxy = vi.a.ei(remote(new vi.a() {
            @Override
            public void a(Status status, byte[] data) {
                received.add("settings " + status.getStatusCode() + " " + Arrays.toString(data));
            }

            @Override
            public void b(Status status, byte[] data) {
                received.add("overview " + Arrays.toString(data));
            }

            @Override
            public void c(Status status, byte[] data) {
                received.add("consent config " + Arrays.toString(data));
            }

            @Override
            public void d(Status status, byte[] data) {
                received.add("consent written " + Arrays.toString(data));
            }

            @Override
            public void a(Status status, List<SettingState> settingStates) {
                received.add("status " + settingStates.get(0).getSettingId() + "=" + settingStates.get(0).getState());
            }
        }));
        // The two overloads of a must reach different overrides; the expected string shows that
        // the byte form and the list form are kept apart.
        proxy.a(new Status(10), new byte[] {1});
        proxy.b(Status.TO, new byte[] {2});
        proxy.c(Status.TO, new byte[] {3});
        proxy.d(Status.TO, new byte[] {4});
        proxy.a(Status.TO, Arrays.asList(new SettingState(6, 2)));
        // Only the first entry prints its status code, so the 10 checks that a non-default status
        // crosses the parcel.
        assertEquals("[settings 10 [1], overview [2], consent config [3], consent written [4], status 6=2]", received.toString());
    }

    @Test
    public void anOptInStateKeepsItsFields() {
        Parcel parcel = Parcel.obtain();
        new nm(1, "usage", true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Reads back what writeToParcel wrote, starting from the rewound position.
        nm state = nm.CREATOR.createOptInState(parcel);
        parcel.recycle();
        assertEquals("usage", state.getId());
        // The version code, passed first to the constructor, must survive the parcel as well.
        assertEquals(1, state.getVersionCode());
        assertTrue(state.isOptedIn());
    }
}
