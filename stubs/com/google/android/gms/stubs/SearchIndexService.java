package com.google.android.gms.stubs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appdatasearch.PhraseAffinityCorpusSpec;
import com.google.android.gms.appdatasearch.SearchResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.internal.SearchQueriesCallbacks;
import com.google.android.gms.internal.SearchQueriesService;
import com.google.android.gms.internal.uh;
import com.google.android.gms.internal.um;
import com.google.android.gms.internal.un;
import com.google.android.gms.internal.us;
import com.google.android.gms.internal.ut;
import com.google.android.gms.search.corpora.ClearCorpusCall;
import com.google.android.gms.search.corpora.GetCorpusInfoCall;
import com.google.android.gms.search.corpora.GetCorpusStatusCall;
import com.google.android.gms.search.corpora.RequestIndexingCall;
import com.google.android.gms.search.queries.GetDocumentsCall;
import com.google.android.gms.search.queries.GetPhraseAffinityCall;
import com.google.android.gms.search.queries.GlobalQueryCall;
import com.google.android.gms.search.queries.QueryCall;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app data search index of the Google Play services app, which is not part of
 * this project. It keeps corpora in memory, each named by its package and corpus name: the
 * documents an app offers (the host puts them with {@link #putDocument}, as the app's content
 * provider would hold them) and the documents indexed. Requesting indexing indexes what the app
 * offers and records the sequence number; clearing drops the index. Queries find the indexed
 * documents that hold every word of the query (case aside), best first by the number of times
 * they hold them; phrase affinity counts each corpus's documents that hold each phrase; the
 * administration call sums up each package's documents and bytes. A request without its
 * required names is answered with status 10. It serves three binders through a
 * {@link ServiceBroker} for the action com.google.android.gms.icing.INDEX_SERVICE: see
 * {@link #broker()}.
 */
public class SearchIndexService {
    /** A corpus: what the app offers, what is indexed, and the last sequence number indexed. */
    private static final class Corpus {
        final Map<String, String> offered = new LinkedHashMap<String, String>();
        final Map<String, String> indexed = new LinkedHashMap<String, String>();
        long lastIndexed;
    }

    /**
     * Corpora live only in this map, so every offered and indexed document is lost with this
     * object, unlike Play services, whose search index is kept in the device's storage and
     * survives a restart.
     */
    private final Map<String, Corpus> corpora = new LinkedHashMap<String, Corpus>();

    /** Offers a document of the app's corpus for indexing. */
    public synchronized void putDocument(String packageName, String corpusName, String uri, String text) {
        corpus(packageName, corpusName, true).offered.put(uri, text);
    }

    /** The broker that hands out the administration (30), queries (32) and corpora (36) services. */
    public ServiceBroker broker() {
        return new ServiceBroker().add(30, service(30)).add(32, service(32)).add(36, service(36));
    }

    /** The service of the given id: administration (30), queries (32) or corpora (36). */
    public IBinder service(int serviceId) {
        return serviceId == 30 ? new Administration() : serviceId == 32 ? new Queries() : new Corpora();
    }

    private Corpus corpus(String packageName, String corpusName, boolean create) {
        String key = packageName + "-" + corpusName;
        Corpus corpus = corpora.get(key);
        if (corpus == null && create) {
            corpus = new Corpus();
            corpora.put(key, corpus);
        }
        return corpus;
    }

    private static int count(String text, String word) {
        int count = 0;
        for (int at = text.indexOf(word); at >= 0; at = text.indexOf(word, at + word.length())) {
            count++;
        }
        return count;
    }

    /** A document found, with its corpus key and score. */
    private static final class Hit {
        final String corpus;
        final String uri;
        final double score;

        Hit(String corpus, String uri, double score) {
            this.corpus = corpus;
            this.uri = uri;
            this.score = score;
        }
    }

    /** The documents of the corpora whose keys pass the filter that hold every word of the query. */
    private synchronized List<Hit> search(String query, String packageName, String[] corpusNames) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Hit> hits = new ArrayList<Hit>();
        for (Map.Entry<String, Corpus> corpus : corpora.entrySet()) {
            if (packageName != null && !inPackage(corpus.getKey(), packageName, corpusNames)) {
                continue;
            }
            for (Map.Entry<String, String> document : corpus.getValue().indexed.entrySet()) {
                String text = document.getValue().toLowerCase(Locale.ROOT);
                int score = 0;
                for (String word : words) {
                    int found = count(text, word);
                    score = found == 0 || score < 0 ? -1 : score + found;
                }
                if (score > 0) {
                    hits.add(new Hit(corpus.getKey(), document.getKey(), score));
                }
            }
        }
        Collections.sort(hits, new Comparator<Hit>() {
            @Override
            public int compare(Hit one, Hit other) {
                return Double.compare(other.score, one.score);
            }
        });
        return hits;
    }

    private static boolean inPackage(String key, String packageName, String[] corpusNames) {
        if (corpusNames == null || corpusNames.length == 0) {
            return key.startsWith(packageName + "-");
        }
        for (String corpusName : corpusNames) {
            if (key.equals(packageName + "-" + corpusName)) {
                return true;
            }
        }
        return false;
    }

    /** The hits from start on, at most count of them, as the SearchResults parcel the service sends. */
    private static SearchResults results(List<Hit> hits, int start, int count) {
        List<Hit> page = hits.subList(Math.min(Math.max(start, 0), hits.size()), Math.min(Math.max(start, 0) + Math.max(count, 0), hits.size()));
        List<String> corpusNames = new ArrayList<String>();
        int[] uriLengths = new int[page.size()];
        int[] corpusIds = new int[page.size()];
        double[] scores = new double[page.size()];
        ByteArrayOutputStream uris = new ByteArrayOutputStream();
        for (int index = 0; index < page.size(); index++) {
            Hit hit = page.get(index);
            byte[] uri = hit.uri.getBytes(StandardCharsets.UTF_8);
            uris.write(uri, 0, uri.length);
            uriLengths[index] = uri.length;
            if (!corpusNames.contains(hit.corpus)) {
                corpusNames.add(hit.corpus);
            }
            corpusIds[index] = corpusNames.indexOf(hit.corpus);
            scores[index] = hit.score;
        }
        Parcel parcel = Parcel.obtain();
        try {
            int object = b.bX(parcel);
            b.a(parcel, 2, uriLengths, false);
            b.a(parcel, 3, uris.toByteArray(), false);
            b.c(parcel, 7, page.size());
            b.a(parcel, 8, corpusIds, false);
            b.a(parcel, 9, corpusNames.toArray(new String[corpusNames.size()]), false);
            b.a(parcel, 11, scores, false);
            b.c(parcel, 1000, 1);
            b.J(parcel, object);
            parcel.setDataPosition(0);
            return SearchResults.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private static final Status MISSING = new Status(10);

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The queries service. */
    private final class Queries extends SearchQueriesService.Stub {
        Queries() {
            // the Stub leaves the descriptor to its implementation; the client checks it
            attachInterface(this, "com.google.android.gms.search.queries.internal.ISearchQueriesService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void query(QueryCall.b request, SearchQueriesCallbacks callbacks) throws RemoteException {
            if (request == null || blank(request.query) || blank(request.packageName)) {
                callbacks.onQueryResponse(new QueryCall.Response(MISSING, null));
                return;
            }
            List<Hit> hits = search(request.query, request.packageName, request.corpusNames);
            callbacks.onQueryResponse(new QueryCall.Response(Status.TO, results(hits, request.start, request.numResults)));
        }

        @Override
        public void getGlobalQuery(GlobalQueryCall.b request, SearchQueriesCallbacks callbacks) throws RemoteException {
            if (request == null || blank(request.query)) {
                callbacks.onGlobalQueryResponse(new GlobalQueryCall.Response(MISSING, null));
                return;
            }
            List<Hit> hits = search(request.query, null, null);
            callbacks.onGlobalQueryResponse(new GlobalQueryCall.Response(Status.TO, results(hits, request.start, request.numResults)));
        }

        @Override
        public void getDocuments(GetDocumentsCall.b request, SearchQueriesCallbacks callbacks) throws RemoteException {
            if (request == null || blank(request.packageName) || blank(request.corpusName) || request.uris == null) {
                callbacks.onGetDocumentsResponse(new GetDocumentsCall.Response(MISSING, null));
                return;
            }
            List<Hit> hits = new ArrayList<Hit>();
            synchronized (SearchIndexService.this) {
                Corpus corpus = corpus(request.packageName, request.corpusName, false);
                for (String uri : request.uris) {
                    if (corpus != null && corpus.indexed.containsKey(uri)) {
                        hits.add(new Hit(request.packageName + "-" + request.corpusName, uri, 0));
                    }
                }
            }
            callbacks.onGetDocumentsResponse(new GetDocumentsCall.Response(Status.TO, results(hits, 0, hits.size())));
        }

        @Override
        public void getPhraseAffinity(GetPhraseAffinityCall.b request, SearchQueriesCallbacks callbacks) throws RemoteException {
            if (request == null || request.phrases == null || request.specification == null) {
                callbacks.onGetPhraseAffinityResponse(new GetPhraseAffinityCall.Response(MISSING, null));
                return;
            }
            PhraseAffinityCorpusSpec[] specs = specs(request);
            int[] counts = new int[request.phrases.length * specs.length];
            synchronized (SearchIndexService.this) {
                for (int phrase = 0; phrase < request.phrases.length; phrase++) {
                    String wanted = request.phrases[phrase].toLowerCase(Locale.ROOT);
                    for (int spec = 0; spec < specs.length; spec++) {
                        Corpus corpus = corpus(specs[spec].packageName, specs[spec].corpusName, false);
                        for (String text : corpus == null ? Collections.<String>emptyList() : corpus.indexed.values()) {
                            counts[phrase * specs.length + spec] += text.toLowerCase(Locale.ROOT).contains(wanted) ? 1 : 0;
                        }
                    }
                }
            }
            callbacks.onGetPhraseAffinityResponse(new GetPhraseAffinityCall.Response(Status.TO, counts));
        }
    }

    /** The corpus specs of a phrase affinity request, read back from its parcel as the service gets it. */
    private static PhraseAffinityCorpusSpec[] specs(GetPhraseAffinityCall.b request) {
        Parcel parcel = Parcel.obtain();
        try {
            request.specification.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            com.google.android.gms.common.internal.safeparcel.a.bW(parcel);
            int header = com.google.android.gms.common.internal.safeparcel.a.bV(parcel);
            PhraseAffinityCorpusSpec[] specs = com.google.android.gms.common.internal.safeparcel.a.b(parcel, header, PhraseAffinityCorpusSpec.CREATOR);
            return specs == null ? new PhraseAffinityCorpusSpec[0] : specs;
        } finally {
            parcel.recycle();
        }
    }

    /** The corpora service. */
    private final class Corpora extends ut.a {
        Corpora() {
            attachInterface(this, "com.google.android.gms.search.corpora.internal.ISearchCorporaService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private boolean named(String packageName, String corpusName) {
            return !blank(packageName) && !blank(corpusName);
        }

        @Override
        public void a(RequestIndexingCall.b request, us callbacks) throws RemoteException {
            if (request == null || !named(request.packageName, request.corpusName)) {
                callbacks.a(new RequestIndexingCall.Response(MISSING, false));
                return;
            }
            synchronized (SearchIndexService.this) {
                Corpus corpus = corpus(request.packageName, request.corpusName, true);
                corpus.indexed.clear();
                corpus.indexed.putAll(corpus.offered);
                corpus.lastIndexed = request.sequenceNumber;
            }
            callbacks.a(new RequestIndexingCall.Response(Status.TO, true));
        }

        @Override
        public void a(ClearCorpusCall.b request, us callbacks) throws RemoteException {
            if (request == null || !named(request.packageName, request.corpusName)) {
                callbacks.a(new ClearCorpusCall.Response(MISSING));
                return;
            }
            synchronized (SearchIndexService.this) {
                Corpus corpus = corpus(request.packageName, request.corpusName, false);
                if (corpus != null) {
                    corpus.indexed.clear();
                    corpus.lastIndexed = 0;
                }
            }
            callbacks.a(new ClearCorpusCall.Response(Status.TO));
        }

        @Override
        public void a(GetCorpusStatusCall.b request, us callbacks) throws RemoteException {
            if (request == null || !named(request.packageName, request.corpusName)) {
                callbacks.a(new GetCorpusStatusCall.Response(MISSING, false, 0));
                return;
            }
            Corpus corpus;
            long lastIndexed;
            synchronized (SearchIndexService.this) {
                corpus = corpus(request.packageName, request.corpusName, false);
                lastIndexed = corpus == null ? 0 : corpus.lastIndexed;
            }
            callbacks.a(new GetCorpusStatusCall.Response(Status.TO, corpus != null, lastIndexed));
        }

        @Override
        public void a(GetCorpusInfoCall.b request, us callbacks) throws RemoteException {
            if (request == null || !named(request.packageName, request.corpusName)) {
                callbacks.a(new GetCorpusInfoCall.Response(MISSING, 0));
                return;
            }
            int documents;
            synchronized (SearchIndexService.this) {
                Corpus corpus = corpus(request.packageName, request.corpusName, false);
                documents = corpus == null ? 0 : corpus.indexed.size();
            }
            callbacks.a(new GetCorpusInfoCall.Response(Status.TO, documents));
        }
    }

    /** The administration service. */
    private final class Administration extends un.a {
        Administration() {
            attachInterface(this, "com.google.android.gms.search.administration.internal.ISearchAdministrationService");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void a(uh.b request, um callbacks) throws RemoteException {
            Map<String, long[]> packages = new LinkedHashMap<String, long[]>();
            long documents = 0;
            long bytes = 0;
            int corpusCount;
            synchronized (SearchIndexService.this) {
                corpusCount = corpora.size();
                for (Map.Entry<String, Corpus> corpus : corpora.entrySet()) {
                    String packageName = corpus.getKey().substring(0, corpus.getKey().indexOf('-'));
                    long[] totals = packages.get(packageName);
                    if (totals == null) {
                        totals = new long[2];
                        packages.put(packageName, totals);
                    }
                    for (Map.Entry<String, String> document : corpus.getValue().indexed.entrySet()) {
                        long size = document.getKey().getBytes(StandardCharsets.UTF_8).length
                                + document.getValue().getBytes(StandardCharsets.UTF_8).length;
                        totals[0]++;
                        totals[1] += size;
                        documents++;
                        bytes += size;
                    }
                }
            }
            List<uh.a> items = new ArrayList<uh.a>();
            for (Map.Entry<String, long[]> totals : packages.entrySet()) {
                items.add(new uh.a(totals.getKey(), totals.getValue()[0], totals.getValue()[1]));
            }
            callbacks.a(new uh.c(1, Status.TO, items.toArray(new uh.a[items.size()]), documents, bytes, corpusCount));
        }
    }
}
