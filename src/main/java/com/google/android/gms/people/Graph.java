/*
 * Declares the read calls on the people graph and the options that narrow them. Each load takes a
 * GoogleApiClient, most also an account name and page id, and returns a PendingResult whose result
 * holds rows in a DataHolder or an AggregatedPersonBuffer. Every result interface extends
 * Releasable, so a caller that reads the rows releases the result when done. The options classes
 * are plain holders whose setters store values as given and return this, so calls chain, as in new
 * LoadPeopleOptions().setQuery(q).
 */
package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.people.model.AggregatedPersonBuffer;

/**
 * Reads the people graph of an account (or of one of its pages): its owners, circles and people.
 * Each result holds rows that the caller releases.
 */
public interface Graph {
    /** The owners of all accounts on the device (with their pages when asked). */
    PendingResult<LoadOwnersResult> loadOwners(GoogleApiClient client, LoadOwnersOptions options);

    /** The owner of one account, or of one of its pages. */
    PendingResult<LoadOwnersResult> loadOwner(GoogleApiClient client, String accountName, String pageId);

    /**
     * Loads the circles of the account or of its page pageId; the options filter them and may add
     * the visible column.
     */
    PendingResult<LoadCirclesResult> loadCircles(GoogleApiClient client, String accountName, String pageId, LoadCirclesOptions options);

    /**
     * Loads people of the account or page, narrowed by the options to one circle or a name query.
     */
    PendingResult<LoadPeopleResult> loadPeople(GoogleApiClient client, String accountName, String pageId, LoadPeopleOptions options);

    /**
     * Merged people come back as an AggregatedPersonBuffer rather than a DataHolder; the options
     * set the query, search fields, projection, extra columns and sort order.
     */
    PendingResult<LoadAggregatedPeopleResult> loadAggregatedPeople(GoogleApiClient client, String accountName, String pageId,
            LoadAggregatedPeopleOptions options);

    /**
     * Takes the same options as loadAggregatedPeople but returns plain people rows, laid out as in
     * getPeople.
     */
    PendingResult<LoadPeopleForAggregationResult> loadPeopleForAggregation(GoogleApiClient client, String accountName,
            String pageId, LoadAggregatedPeopleOptions options);

    /** The people whose contact info (an email address) or gaia id matches the options. */
    PendingResult<LoadContactsGaiaIdsResult> loadContactsGaiaIds(GoogleApiClient client, LoadContactsGaiaIdsOptions options);

    /**
     * Result of loadOwners and loadOwner; the owner rows stay readable until the result is
     * released.
     */
    interface LoadOwnersResult extends Result, Releasable {
        /** Rows: account_name, page_gaia_id, display_name, avatar. */
        default DataHolder getOwners() {
            // Null unless the result's class overrides this method, so check before reading rows.
            return null;
        }
    }

    /**
     * Result of loadCircles; release it when done with the rows.
     */
    interface LoadCirclesResult extends Result, Releasable {
        /** Rows: circle_id, name, type, visible (when asked), people_count. */
        default DataHolder getCircles() {
            // Null unless the result's class overrides it.
            return null;
        }
    }

    /**
     * Result of loadPeople; release it when done with the rows.
     */
    interface LoadPeopleResult extends Result, Releasable {
        /** Rows: gaia_id, name, email, in_circle. */
        default DataHolder getPeople() {
            // Null unless overridden by the implementing result.
            return null;
        }
    }

    /**
     * Result of loadAggregatedPeople; unlike the others it gives a buffer of AggregatedPerson
     * items.
     */
    interface LoadAggregatedPeopleResult extends Result, Releasable {
        default AggregatedPersonBuffer getAggregatedPeople() {
            // Null unless the result's class overrides getAggregatedPeople.
            return null;
        }
    }

    /**
     * Result of loadPeopleForAggregation; same row layout as LoadPeopleResult, reached through its
     * own type.
     */
    interface LoadPeopleForAggregationResult extends Result, Releasable {
        /** Rows as those of {@link LoadPeopleResult#getPeople}. */
        default DataHolder getPeople() {
            // Null unless the implementing result overrides it.
            return null;
        }
    }

    /**
     * Result of loadContactsGaiaIds; release it when done with the rows.
     */
    interface LoadContactsGaiaIdsResult extends Result, Releasable {
        /** Rows: contact_info, gaia_id. */
        default DataHolder getGaiaIds() {
            // Null unless overridden by the result's class.
            return null;
        }
    }

    /** Sort orders of owners and people. */
    int SORT_ORDER_NAME = 0;
    /**
     * SORT_ORDER_NAME (0) is the starting value of both sort fields below; setSortOrder stores any
     * int, so values other than 0 and 1 are kept unchecked.
     */
    int SORT_ORDER_ACCOUNT = 1;

    /**
     * Options for loadOwners; a new object leaves out pages and sorts by name.
     */
    class LoadOwnersOptions {
        private boolean includePlusPages;
        private int sortOrder = SORT_ORDER_NAME;

        public boolean isIncludePlusPages() {
            return includePlusPages;
        }

        /**
         * True asks for the accounts' pages as well; their rows carry a page_gaia_id.
         */
        public LoadOwnersOptions setIncludePlusPages(boolean includePlusPages) {
            this.includePlusPages = includePlusPages;
            return this;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        /**
         * Expects SORT_ORDER_NAME or SORT_ORDER_ACCOUNT.
         */
        public LoadOwnersOptions setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }
    }

    /**
     * Options for loadCircles; its filters start unset (null id and prefix, type -999) and the
     * visible column is off.
     */
    class LoadCirclesOptions {
        private String filterCircleId;
        private int filterCircleType = -999;
        private String filterCircleNamePrefix;
        private boolean getVisibility;

        public String getFilterCircleId() {
            return filterCircleId;
        }

        /**
         * Passing null puts this filter back to its initial unset value.
         */
        public LoadCirclesOptions setFilterCircleId(String filterCircleId) {
            this.filterCircleId = filterCircleId;
            return this;
        }

        /** A circle type (see the values of the circle types' names), or -999 for any. */
        public int getFilterCircleType() {
            return filterCircleType;
        }

        public LoadCirclesOptions setFilterCircleType(int filterCircleType) {
            // Passing -999 puts the type filter back to any type.
            this.filterCircleType = filterCircleType;
            return this;
        }

        public String getFilterCircleNamePrefix() {
            return filterCircleNamePrefix;
        }

        public LoadCirclesOptions setFilterCircleNamePrefix(String filterCircleNamePrefix) {
            // Passing null restores the initial unset prefix.
            this.filterCircleNamePrefix = filterCircleNamePrefix;
            return this;
        }

        public boolean isGetVisibility() {
            return getVisibility;
        }

        /**
         * True adds the visible column to each circle row.
         */
        public LoadCirclesOptions setGetVisibility(boolean getVisibility) {
            this.getVisibility = getVisibility;
            return this;
        }
    }

    /** Which people to load: those in one circle, those whose name starts with a query, or all. */
    class LoadPeopleOptions {
        /**
         * Both filters start null; each setter takes null to restore that state.
         */
        private String filterCircleId;
        private String query;

        public String getFilterCircleId() {
            return filterCircleId;
        }

        public LoadPeopleOptions setFilterCircleId(String filterCircleId) {
            this.filterCircleId = filterCircleId;
            return this;
        }

        public String getQuery() {
            return query;
        }

        public LoadPeopleOptions setQuery(String query) {
            this.query = query;
            return this;
        }
    }

    /**
     * Options for loadAggregatedPeople and loadPeopleForAggregation; booleans start false, ints 0,
     * strings null, and sortOrder starts at SORT_ORDER_NAME, which is also 0.
     */
    class LoadAggregatedPeopleOptions {
        private boolean includeInvisible;
        private String query;
        private boolean peopleOnly;
        private int projection;
        /**
         * Flag bits as getExtraColumns describes; OR them to ask for both extra columns at once.
         */
        private int extraColumns;
        private String filterGaiaId;
        private boolean includeEvergreenPeople;
        private int sortOrder = SORT_ORDER_NAME;
        /**
         * searchFields and filterGaiaEdgeTypes are stored as given and stay 0 until set.
         */
        private int searchFields;
        private int filterGaiaEdgeTypes;

        public boolean isIncludeInvisible() {
            return includeInvisible;
        }

        public LoadAggregatedPeopleOptions setIncludeInvisible(boolean includeInvisible) {
            this.includeInvisible = includeInvisible;
            return this;
        }

        public String getQuery() {
            return query;
        }

        public LoadAggregatedPeopleOptions setQuery(String query) {
            this.query = query;
            return this;
        }

        public boolean isPeopleOnly() {
            return peopleOnly;
        }

        public LoadAggregatedPeopleOptions setPeopleOnly(boolean peopleOnly) {
            this.peopleOnly = peopleOnly;
            return this;
        }

        public int getProjection() {
            return projection;
        }

        public LoadAggregatedPeopleOptions setProjection(int projection) {
            this.projection = projection;
            return this;
        }

        /** Bit 1: emails, bit 2: phone numbers. */
        public int getExtraColumns() {
            return extraColumns;
        }

        public LoadAggregatedPeopleOptions setExtraColumns(int extraColumns) {
            this.extraColumns = extraColumns;
            return this;
        }

        public String getFilterGaiaId() {
            return filterGaiaId;
        }

        public LoadAggregatedPeopleOptions setFilterGaiaId(String filterGaiaId) {
            this.filterGaiaId = filterGaiaId;
            return this;
        }

        public boolean isIncludeEvergreenPeople() {
            return includeEvergreenPeople;
        }

        public LoadAggregatedPeopleOptions setIncludeEvergreenPeople(boolean includeEvergreenPeople) {
            this.includeEvergreenPeople = includeEvergreenPeople;
            return this;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        /**
         * Takes SORT_ORDER_NAME or SORT_ORDER_ACCOUNT; other ints are stored too.
         */
        public LoadAggregatedPeopleOptions setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }

        public int getSearchFields() {
            return searchFields;
        }

        public LoadAggregatedPeopleOptions setSearchFields(int searchFields) {
            this.searchFields = searchFields;
            return this;
        }

        public int getFilterGaiaEdgeTypes() {
            return filterGaiaEdgeTypes;
        }

        public LoadAggregatedPeopleOptions setFilterGaiaEdgeTypes(int filterGaiaEdgeTypes) {
            this.filterGaiaEdgeTypes = filterGaiaEdgeTypes;
            return this;
        }
    }

    /**
     * Options for loadContactsGaiaIds; the two string filters start null and the edge types 0.
     */
    class LoadContactsGaiaIdsOptions {
        private String filterContactInfo;
        private String filterGaiaId;
        private int filterGaiaEdgeTypes;

        public String getFilterContactInfo() {
            return filterContactInfo;
        }

        /**
         * An email address to match, as in the contact_info column of the result rows.
         */
        public LoadContactsGaiaIdsOptions setFilterContactInfo(String filterContactInfo) {
            this.filterContactInfo = filterContactInfo;
            return this;
        }

        public String getFilterGaiaId() {
            return filterGaiaId;
        }

        /**
         * A gaia id to match, as in the gaia_id column of the result rows.
         */
        public LoadContactsGaiaIdsOptions setFilterGaiaId(String filterGaiaId) {
            this.filterGaiaId = filterGaiaId;
            return this;
        }

        public int getFilterGaiaEdgeTypes() {
            return filterGaiaEdgeTypes;
        }

        public LoadContactsGaiaIdsOptions setFilterGaiaEdgeTypes(int filterGaiaEdgeTypes) {
            this.filterGaiaEdgeTypes = filterGaiaEdgeTypes;
            return this;
        }
    }
}
