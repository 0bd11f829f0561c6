/*
 * Each load method creates its own call object, copies the account, page id and options into it,
 * and returns the PendingResult that client.a gives back. The call objects read their options only
 * when they run, so the options passed here must be non-null, except in loadPeople, where the
 * object is forwarded whole. pageId is stored as each call's pageToken.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.people.Graph;

/**
 * Creates the calls of the Graph API.
 */
@SuppressWarnings("unchecked")
public class PeopleGraphImpl implements Graph {
    /**
     * LoadOwnersCall uses only the plus-page flag and the sort order of these options.
     */
    @Override
    public PendingResult<LoadOwnersResult> loadOwners(GoogleApiClient client, LoadOwnersOptions options) {
        LoadOwnersCall call = new LoadOwnersCall();
        call.options = options;
        return client.a(call);
    }

    /**
     * Takes no options; LoadOwnersPageCall fixes its flags itself.
     */
    @Override
    public PendingResult<LoadOwnersResult> loadOwner(GoogleApiClient client, String accountName, String pageId) {
        LoadOwnersPageCall call = new LoadOwnersPageCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        return client.a(call);
    }

    @Override
    public PendingResult<LoadCirclesResult> loadCircles(GoogleApiClient client, String accountName, String pageId, LoadCirclesOptions options) {
        LoadCirclesCall call = new LoadCirclesCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.options = options;
        return client.a(call);
    }

    @Override
    public PendingResult<LoadPeopleResult> loadPeople(GoogleApiClient client, String accountName, String pageId, LoadPeopleOptions options) {
        LoadPeopleCall call = new LoadPeopleCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.options = options;
        return client.a(call);
    }

    @Override
    public PendingResult<LoadAggregatedPeopleResult> loadAggregatedPeople(GoogleApiClient client, String accountName, String pageId,
            LoadAggregatedPeopleOptions options) {
        LoadAggregatedPeopleCall call = new LoadAggregatedPeopleCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.options = options;
        return client.a(call);
    }

    /**
     * Uses the same options type as loadAggregatedPeople but a different call class, which reads a
     * different subset of the options.
     */
    @Override
    public PendingResult<LoadPeopleForAggregationResult> loadPeopleForAggregation(GoogleApiClient client, String accountName,
            String pageId, LoadAggregatedPeopleOptions options) {
        LoadPeopleForAggregationCall call = new LoadPeopleForAggregationCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.options = options;
        return client.a(call);
    }

    /**
     * No account or page here; the options alone define the query.
     */
    @Override
    public PendingResult<LoadContactsGaiaIdsResult> loadContactsGaiaIds(GoogleApiClient client, LoadContactsGaiaIdsOptions options) {
        LoadContactsGaiaIdsCall call = new LoadContactsGaiaIdsCall();
        call.options = options;
        return client.a(call);
    }
}
