/*
 * Before each test, binds the broker for the index action and connects one client with the
 * queries, corpora and administration APIs. Each call goes through SearchIndex and is awaited for
 * up to a second. indexRecipes puts four documents into three corpora of two packages and requests
 * indexing of each corpus. Results are turned into "corpus:uri" strings so that their order can be
 * compared as text. A last test uses an empty broker to check how a call fails.
 */
package com.google.android.gms.search;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.appdatasearch.PhraseAffinityCorpusSpec;
import com.google.android.gms.appdatasearch.PhraseAffinitySpecification;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.uh;
import com.google.android.gms.search.corpora.ClearCorpusCall;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;
import com.google.android.gms.search.queries.GetDocumentsCall;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;
import com.google.android.gms.stubs.SearchIndexService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import host.Host;

/** The search index APIs through SearchIndex on a client connected to the index stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchIndexTest {
    private final SearchIndexService index = new SearchIndexService();
    private GoogleApiClient client;

    @Before
    public void connect() {
        // Bound before connect so the connection finds a broker for this action.
        Host.bindBroker("com.google.android.gms.icing.INDEX_SERVICE", index.broker());
        client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).addApi(SearchIndex.QUERIES_API)
                .addApi(SearchIndex.CORPORA_API).addApi(SearchIndex.ADMINISTRATION_API).build();
        client.connect();
        Host.idle();
        assertTrue(client.isConnected());
    }

    private void indexRecipes() {
        index.putDocument("com.cook", "recipes", "recipe/1", "Pasta with pasta sauce");
        index.putDocument("com.cook", "recipes", "recipe/2", "Tomato pasta");
        index.putDocument("com.cook", "notes", "note/1", "Buy pasta");
        index.putDocument("com.shop", "items", "item/9", "Pasta, 500 g");
        // Each corpus is indexed with sequence number 1 and must report the request as scheduled;
        // the query and stats tests rely on all three being indexed.
        for (String[] corpus : new String[][] {{"com.cook", "recipes"}, {"com.cook", "notes"}, {"com.shop", "items"}}) {
            assertTrue(SearchIndex.SearchCorpora.requestIndexing(client, new RequestIndexingCall.b(corpus[0], corpus[1], 1))
                    .await(1, TimeUnit.SECONDS).scheduled);
        }
    }

    private static List<String> uris(SearchResults.ResultIterator results) {
        List<String> uris = new ArrayList<String>();
        while (results.hasNext()) {
            SearchResults.Result result = results.next();
            // The corpus name in a result carries its package as a prefix, for example
            // com.cook-recipes.
            uris.add(result.getCorpusName() + ":" + result.getUri());
        }
        return uris;
    }

    @Test
    public void indexesAClearsACorpusAndTellsItsState() {
        index.putDocument("com.cook", "recipes", "recipe/1", "Pasta");
        index.putDocument("com.cook", "recipes", "recipe/2", "Soup");
        GetCorpusStatusCall.b corpus = new GetCorpusStatusCall.b("com.cook", "recipes");
        // Before any indexing request, the corpus reports sequence number 0 even though it already
        // holds two documents.
        assertEquals(0, SearchIndex.SearchCorpora.getCorpusStatus(client, corpus).await(1, TimeUnit.SECONDS).lastIndexedSequenceNumber);

        SearchIndex.SearchCorpora.requestIndexing(client, new RequestIndexingCall.b("com.cook", "recipes", 7)).await(1, TimeUnit.SECONDS);
        GetCorpusStatusCall.Response status = SearchIndex.SearchCorpora.getCorpusStatus(client, corpus).await(1, TimeUnit.SECONDS);
        assertTrue(status.found);
        // The status reports the sequence number given to requestIndexing, 7 here.
        assertEquals(7, status.lastIndexedSequenceNumber);
        GetCorpusInfoCall.b info = new GetCorpusInfoCall.b("com.cook", "recipes");
        assertEquals(2, SearchIndex.SearchCorpora.getCorpusInfo(client, info).await(1, TimeUnit.SECONDS).documentCount);

        assertTrue(SearchIndex.SearchCorpora.clearCorpus(client, new ClearCorpusCall.b("com.cook", "recipes"))
                .await(1, TimeUnit.SECONDS).getStatus().isSuccess());
        // Clearing removes both documents, and a corpus that was never created reports found as
        // false and does not fail the call.
        assertEquals(0, SearchIndex.SearchCorpora.getCorpusInfo(client, info).await(1, TimeUnit.SECONDS).documentCount);
        assertFalse(SearchIndex.SearchCorpora.getCorpusStatus(client, new GetCorpusStatusCall.b("com.cook", "other"))
                .await(1, TimeUnit.SECONDS).found);
    }

    @Test
    public void queriesAPackageAndTheWholeIndex() {
        indexRecipes();
        QueryCall.Response response = SearchIndex.SearchQueries.query(client,
                new QueryCall.b("pasta", "com.cook", new String[] {"recipes"}, 0, 10)).await(1, TimeUnit.SECONDS);
        assertTrue(response.getStatus().isSuccess());
        assertEquals("[com.cook-recipes:recipe/1, com.cook-recipes:recipe/2]", uris(response.documents.iterator()).toString());

        SearchResults all = SearchIndex.SearchQueries.globalQuery(client, new GlobalQueryCall.b("PASTA", 0, 10))
                .await(1, TimeUnit.SECONDS).documents;
        // Upper-case PASTA still matches all four documents, so matching ignores case.
        assertEquals(4, all.getNumResults());
        // the package iterator skips the other packages' results, the first one included
        assertEquals("[com.shop-items:item/9]", uris(all.iterator("com.shop", null)).toString());
        // Given a corpus name as well, the iterator keeps only that corpus of that package.
        assertEquals("[com.cook-notes:note/1]", uris(all.iterator("com.cook", "notes")).toString());

        SearchResults documents = SearchIndex.SearchQueries.getDocuments(client,
                new GetDocumentsCall.b("com.cook", "recipes", new String[] {"recipe/2", "recipe/5"})).await(1, TimeUnit.SECONDS).documents;
        assertEquals("[com.cook-recipes:recipe/2]", uris(documents.iterator()).toString());

        PhraseAffinitySpecification specification = new PhraseAffinitySpecification.Builder()
                .addCorpusSpec(new PhraseAffinityCorpusSpec("com.cook", "recipes"))
                .addCorpusSpec(new PhraseAffinityCorpusSpec("com.shop", "items")).build();
        // The counts run corpus by corpus, each word in turn. Recipes give pasta 2 and tomato 1,
        // and items give pasta 1 and tomato 0. recipe/1 holds pasta twice, yet recipes count 2, so
        // documents are counted, not occurrences.
        assertArrayEquals(new int[] {2, 1, 1, 0}, SearchIndex.SearchQueries.getPhraseAffinity(client,
                new GetPhraseAffinityCall.b(new String[] {"pasta", "tomato"}, specification)).await(1, TimeUnit.SECONDS).counts);
    }

    @Test
    public void aQueryPagesItsResultsAndNeedsAllItsWords() {
        indexRecipes();
        // Start 1 with a page of 2 returns two of the four pasta matches.
        SearchResults second = SearchIndex.SearchQueries.globalQuery(client, new GlobalQueryCall.b("pasta", 1, 2))
                .await(1, TimeUnit.SECONDS).documents;
        assertEquals(2, second.getNumResults());
        // Every word must occur: only recipe/2 holds both tomato and pasta.
        SearchResults both = SearchIndex.SearchQueries.globalQuery(client, new GlobalQueryCall.b("tomato pasta", 0, 10))
                .await(1, TimeUnit.SECONDS).documents;
        assertEquals("[com.cook-recipes:recipe/2]", uris(both.iterator()).toString());
    }

    @Test
    public void sumsUpTheIndexByPackage() {
        indexRecipes();
        // After indexRecipes, aMq is 4 and aMs is 3, matching the four documents and three
        // corpora. com.cook comes first in aMp with 3 documents, and aMr equals the two packages'
        // sizes added together.
        uh.c stats = SearchIndex.SearchAdministration.getStorageStats(client).await(1, TimeUnit.SECONDS);
        assertEquals(4, stats.aMq);
        assertEquals(3, stats.aMs);
        assertEquals("com.cook", stats.aMp[0].packageName);
        assertEquals(3, stats.aMp[0].documentCount);
        assertEquals(stats.aMr, stats.aMp[0].sizeBytes + stats.aMp[1].sizeBytes);
    }

    @Test
    public void withoutTheIndexCallsFail() {
        GoogleApiClient unserved = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(SearchIndex.QUERIES_API).build();
        // A broker built with no service serves nothing for this action.
        Host.bindBroker("com.google.android.gms.icing.INDEX_SERVICE", new com.google.android.gms.stubs.ServiceBroker());
        unserved.connect();
        // the call waits for the connection, whose failure (no such service) fails it
        com.google.android.gms.common.api.PendingResult<QueryCall.Response> pending = SearchIndex.SearchQueries.query(unserved,
                new QueryCall.b("pasta", "com.cook", null, 0, 10));
        Host.idle();
        // A timeout of 0 works because Host.idle has already run the failed connection, which
        // completed the call with status code 1 and no documents.
        QueryCall.Response response = pending.await(0, TimeUnit.SECONDS);
        assertEquals(1, response.getStatus().getStatusCode());
        assertNull(response.documents);
    }
}
