/*
 * Indexes the notes given on the command line and runs one query over them, printing how many
 * notes were indexed and the URIs that match. The host side comes first: it registers an index
 * service under the broker action and fills it with the documents before any client exists. The
 * app side then connects a client with the corpora and queries APIs, requests indexing, reads the
 * corpus info and queries, each call waiting at most one second. The first argument is the query
 * and every later one a note.
 */
package com.google.android.gms.search.example;

import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.search.SearchIndex;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;
import com.google.android.gms.search.queries.QueryCall;
import com.google.android.gms.stubs.SearchIndexService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import host.Host;

/**
 * An app indexes its notes and searches them: the arguments are the query, then the notes, each
 * as URI=TEXT. The host serves the search index stand-in and offers it the app's notes, as the
 * app's content provider would; the app requests the indexing of its corpus and queries it.
 */
@RunWith(RobolectricTestRunner.class)
public class Main {
    public static void main(String[] args) {
        // main only hands the class and the arguments to Host.run; run() reads the same arguments
        // back through Host.args().
        Host.run(Main.class, args);
    }

    @Test
    public void run() {
        String[] args = Host.args();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        // the host's part: the index service, and the notes the app offers it
        SearchIndexService index = new SearchIndexService();
        // The broker has to be bound before client.connect() below, so that the client's bind
        // finds this service.
        Host.bindBroker("com.google.android.gms.icing.INDEX_SERVICE", index.broker());
        for (int i = 1; i < args.length; i++) {
            // Starts at 1 because args[0] is the query. Each note splits at its first '=', so
            // "a=b=c" gives URI "a" and text "b=c"; a note with no '=' makes indexOf return -1 and
            // substring throw.
            index.putDocument(app, "notes", args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
        }

        // the app's part
        GoogleApiClient client = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication())
                .addApi(SearchIndex.CORPORA_API).addApi(SearchIndex.QUERIES_API).build();
        client.connect();
        // Runs the pending work so the connect can go through before the first call is made.
        Host.idle();
        // Waits up to one second; the indexing result is not checked, and the corpus info read
        // next shows what was indexed.
        SearchIndex.SearchCorpora.requestIndexing(client, new RequestIndexingCall.b(app, "notes", 1)).await(1, TimeUnit.SECONDS);
        System.out.println("indexed: " + SearchIndex.SearchCorpora.getCorpusInfo(client, new GetCorpusInfoCall.b(app, "notes"))
                .await(1, TimeUnit.SECONDS).documentCount + " notes");
        QueryCall.Response response = SearchIndex.SearchQueries.query(client,
                new QueryCall.b(args.length > 0 ? args[0] : "", app, new String[] {"notes"}, 0, 10)).await(1, TimeUnit.SECONDS);
        // A refused query returns early, so the disconnect at the end is skipped.
        if (!response.getStatus().isSuccess()) {
            System.out.println("query refused: " + response.getStatus());
            return;
        }
        System.out.println("found " + response.documents.getNumResults() + " for \"" + args[0] + "\":");
        for (SearchResults.Result result : response.documents) {
            System.out.println("  " + result.getUri());
        }
        // Disconnects only after every result has been read from the response.
        client.disconnect();
    }
}
