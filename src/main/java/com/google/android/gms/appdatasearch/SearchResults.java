/*
 * Holds a batch of search results as parallel arrays indexed by result position. Each uri is a
 * slice of one shared byte buffer, and each result's corpus is an index into corpusNames. Result
 * objects keep only an index and read the outer arrays when asked. ResultIterator walks indices
 * from 0 up to numResults. Its single-package subclass overrides moveToNext to skip results whose
 * corpus name does not match. A non-null error message makes every iterator empty.
 */
package com.google.android.gms.appdatasearch;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public class SearchResults implements SafeParcelable, Iterable<SearchResults.Result> {
    public static final ae CREATOR;
    final String[] corpusNames;
    final Bundle[] sectionLengths;
    final Bundle[] sectionBuffers;
    final Bundle[] tags;
    final double[] scores;
    /**
     * uriLengths[i] is the byte length of result i's uri within uriBuffer, with the slices stored
     * in result order.
     */
    final int[] uriLengths;
    final byte[] debugInfo;
    final String mErrorMessage;
    final int numResults;
    /**
     * corpusIds[i] is the position in corpusNames of result i's corpus.
     */
    final int[] corpusIds;
    final int mVersionCode;
    final byte[] uriBuffer;

    static {
        CREATOR = new ae();
    }

    SearchResults(final int mVersionCode, final String mErrorMessage, final int[] uriLengths, final byte[] uriBuffer, final Bundle[] tags, final Bundle[] sectionLengths, final Bundle[] sectionBuffers, final int numResults, final int[] corpusIds, final String[] corpusNames, final byte[] debugInfo, final double[] scores) {
        this.mVersionCode = mVersionCode;
        this.mErrorMessage = mErrorMessage;
        this.uriLengths = uriLengths;
        this.uriBuffer = uriBuffer;
        this.tags = tags;
        this.sectionLengths = sectionLengths;
        this.sectionBuffers = sectionBuffers;
        this.numResults = numResults;
        this.corpusIds = corpusIds;
        this.corpusNames = corpusNames;
        this.debugInfo = debugInfo;
        this.scores = scores;
    }

    public int describeContents() {
        return 0;
    }

    public int getNumResults() {
        return this.numResults;
    }

    public boolean hasError() {
        return this.mErrorMessage != null;
    }

    public ResultIterator iterator() {
        return new ResultIterator();
    }

    /** Iterates the results of one package's corpora, or of its corpus corpusName when that is not null. */
    public ResultIterator iterator(String packageName, String corpusName) {
        return new SinglePackageResultIterator(packageName, corpusName);
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        ae.a(this, parcel, n);
    }

    public class Result {
        private final ResultIterator resultIterator;
        private final int index;

        Result(final int index, final ResultIterator resultIterator) {
            this.resultIterator = resultIterator;
            this.index = index;
        }

        /** The document's uri: its part of uriBuffer, after those of the results before it. */
        public String getUri() {
            // The offset is the sum of the lengths of all earlier results, so each call costs one
            // step per earlier result. For example, lengths {3,5,4} at index 2 give offset 8 and a
            // 4-byte slice decoded as UTF-8.
            int offset = 0;
            for (int i = 0; i < this.index; i++) {
                offset += SearchResults.this.uriLengths[i];
            }
            return new String(SearchResults.this.uriBuffer, offset, SearchResults.this.uriLengths[this.index], java.nio.charset.StandardCharsets.UTF_8);
        }

        /** The result's corpus, named "<package>-<corpus>". */
        public String getCorpusName() {
            return SearchResults.this.corpusNames[SearchResults.this.corpusIds[this.index]];
        }
    }

    public class ResultIterator implements Iterator<Result> {
        private final Map<String, ResultMarker>[] corpusMaps;
        protected int mCurIdx;

        ResultIterator() {
            Map[] corpusMaps;
            if (!SearchResults.this.hasError()) {
                corpusMaps = new Map[SearchResults.this.corpusNames.length] ;
            }
            else {
                corpusMaps = null;
            }
            this.corpusMaps = corpusMaps;
        }

        public boolean hasNext() {
            // With an error set, nothing is yielded even when numResults is above zero.
            return !SearchResults.this.hasError() && this.mCurIdx < SearchResults.this.getNumResults();
        }

        protected void moveToNext() {
            ++this.mCurIdx;
        }

        public Result next() {
            if (this.hasNext()) {
                // The index is captured before moveToNext. This lets the subclass's skipping
                // decide which index the following call returns.
                final Result result = new Result(this.mCurIdx, this);
                this.moveToNext();
                return result;
            }
            throw new NoSuchElementException("No more results.");
        }

        public void remove() {
            throw new IllegalStateException("remove not supported");
        }
    }

    private final class SinglePackageResultIterator extends ResultIterator {
        SearchResults results;
        private String mPackageName;
        private String suffix;

        // Corpus names are matched as "<package>-<suffix>".
        private boolean matchesAt(final int n) {
            final String s = this.results.corpusNames[this.results.corpusIds[n]];
            // This finds the first hyphen. A name without one gives -1, which never equals a
            // length, so it cannot match.
            final int index = s.indexOf(45);
            final boolean b = index == this.mPackageName.length() && s.regionMatches(0, this.mPackageName, 0, index);
            boolean b2 = b;
            if (b && this.suffix != null) {
                // For package "com.app" and corpus "com.app-mail", the hyphen sits at 7, which
                // equals the package length. The tail length is then 12-7-1=4, which must match
                // the suffix "mail". A null suffix accepts every corpus of the package.
                final int n2 = s.length() - index - 1;
                b2 = (n2 == this.suffix.length() && s.regionMatches(index + 1, this.suffix, 0, n2) && b);
            }
            return b2;
        }

        @Override
        protected void moveToNext() {
            // The do-while always advances at least once and then skips non-matching results. It
            // stops at numResults, where hasNext becomes false.
            do {
                this.mCurIdx++;
            } while (this.mCurIdx < this.results.getNumResults() && !this.matchesAt(this.mCurIdx));
        }

        protected SinglePackageResultIterator(final String packageName, final String suffix) {
            super();
            this.results = SearchResults.this;
            this.mPackageName = packageName;
            this.suffix = suffix;
            // Starts at the package's first result.
            this.mCurIdx = -1;
            // With an error, mCurIdx stays at -1. This does no harm, because hasNext checks the
            // error before the index.
            if (!SearchResults.this.hasError()) {
                this.moveToNext();
            }
        }
    }

    static final class ResultMarker {
    }
}
