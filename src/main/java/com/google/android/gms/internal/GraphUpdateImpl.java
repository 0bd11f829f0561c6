/*
 * Each method builds a fresh call object, copies its arguments into the call's fields and returns
 * whatever PendingResult the GoogleApiClient gives back for it. The circle-changing and
 * consent-dismissing requests go through client.b, while only the consent load goes through
 * client.a. No state is shared between methods, so each request owns its own call object. The
 * caller's pageId is stored in each call's pageToken field.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;
import com.google.android.gms.people.GraphUpdate;

/**
 * Creates the calls of the GraphUpdate API.
 */
@SuppressWarnings("unchecked")
public class GraphUpdateImpl implements GraphUpdate {
    @Override
    public PendingResult<AddCircleResult> addCircle(GoogleApiClient client, String accountName, String pageId, String circleName,
            String circleType) {
        AddCircleCall call = new AddCircleCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.circleName = circleName;
        call.circleType = circleType;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> removeCircle(GoogleApiClient client, String accountName, String pageId, String circleId) {
        RemoveCircleCall call = new RemoveCircleCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.circleId = circleId;
        return client.b(call);
    }

    /**
     * visible is a boxed Boolean here, so a null reaches UpdateCircleCall unchanged, unlike the
     * primitive flag in setCircleVisibility.
     */
    @Override
    public PendingResult<Status> updateCircle(GoogleApiClient client, String accountName, String pageId, String circleId,
            String circleName, Boolean visible, String circleType) {
        UpdateCircleCall call = new UpdateCircleCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.circleId = circleId;
        call.circleName = circleName;
        call.visible = visible;
        call.circleType = circleType;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setCircleVisibility(GoogleApiClient client, String accountName, String pageId, String circleId,
            boolean visible) {
        SetCircleVisibilityCall call = new SetCircleVisibilityCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.circleId = circleId;
        call.visible = visible;
        return client.b(call);
    }

    @Override
    public PendingResult<Status> setPersonCircleVisibility(GoogleApiClient client, String accountName, String circleId, boolean visible) {
        SetPersonCircleVisibilityCall call = new SetPersonCircleVisibilityCall();
        call.accountName = accountName;
        call.circleId = circleId;
        call.visible = visible;
        return client.b(call);
    }

    @Override
    public PendingResult<a> updateCircleMembers(GoogleApiClient client, String accountName, String pageId, String circleId,
            List<String> memberIds) {
        UpdateCircleMembersCall call = new UpdateCircleMembersCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.circleId = circleId;
        call.memberIds = memberIds;
        return client.b(call);
    }

    @Override
    public PendingResult<UpdatePersonCircleResult> updatePersonCircle(GoogleApiClient client, String accountName, String pageId,
            String circleId, List<String> addedIds, List<String> removedIds) {
        UpdatePersonCircleCall call = new UpdatePersonCircleCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        call.circleId = circleId;
        call.addedIds = addedIds;
        call.removedIds = removedIds;
        return client.b(call);
    }

    @Override
    public PendingResult<LoadAddToCircleConsentResult> loadAddToCircleConsent(GoogleApiClient client, String accountName, String pageId) {
        LoadAddToCircleConsentCall call = new LoadAddToCircleConsentCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        // This is the one method in this class that hands its call to client.a rather than
        // client.b.
        return client.a(call);
    }

    /**
     * Uses the same account and page pair as loadAddToCircleConsent, but the result is only a
     * Status.
     */
    @Override
    public PendingResult<Status> dismissAddToCircleConsent(GoogleApiClient client, String accountName, String pageId) {
        DismissConsentCall call = new DismissConsentCall();
        call.accountName = accountName;
        call.pageToken = pageId;
        return client.b(call);
    }
}
