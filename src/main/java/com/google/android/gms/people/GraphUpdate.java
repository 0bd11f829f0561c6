/*
 * Declares the write calls on the circles of an account or page, each returning a PendingResult.
 * Plain changes answer with a Status; addCircle answers with the new circle id, the two member
 * calls with the members after the change, and loadAddToCircleConsent with whether consent is
 * still needed.
 */
package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

/** Changes the circles of an account (or of one of its pages). */
public interface GraphUpdate {
    /** Creates a circle; circleType is one of the names of the circle types ("public", "domain"...). */
    PendingResult<AddCircleResult> addCircle(GoogleApiClient client, String accountName, String pageId, String circleName,
            String circleType);

    /**
     * circleId is an id such as getCircleId returns after addCircle.
     */
    PendingResult<Status> removeCircle(GoogleApiClient client, String accountName, String pageId, String circleId);

    /** Changes what is given (not null) of a circle's name, visibility and type. */
    PendingResult<Status> updateCircle(GoogleApiClient client, String accountName, String pageId, String circleId,
            String circleName, Boolean visible, String circleType);

    /**
     * Changes visibility alone; updateCircle can change it together with name and type.
     */
    PendingResult<Status> setCircleVisibility(GoogleApiClient client, String accountName, String pageId, String circleId,
            boolean visible);

    /** Sets whether the account's own profile shows a circle. */
    PendingResult<Status> setPersonCircleVisibility(GoogleApiClient client, String accountName, String circleId, boolean visible);

    /** Makes the given people the circle's members. */
    PendingResult<a> updateCircleMembers(GoogleApiClient client, String accountName, String pageId, String circleId,
            List<String> memberIds);

    /** Adds people to a circle and removes others from it. */
    PendingResult<UpdatePersonCircleResult> updatePersonCircle(GoogleApiClient client, String accountName, String pageId,
            String circleId, List<String> addedIds, List<String> removedIds);

    /** Whether the user has still to agree before adding people to circles. */
    PendingResult<LoadAddToCircleConsentResult> loadAddToCircleConsent(GoogleApiClient client, String accountName, String pageId);

    /** Records the user's agreement, so that it is no longer asked for. */
    PendingResult<Status> dismissAddToCircleConsent(GoogleApiClient client, String accountName, String pageId);

    interface AddCircleResult extends Result {
        /**
         * Null unless the result's class overrides this method.
         */
        default String getCircleId() {
            return null;
        }
    }

    interface LoadAddToCircleConsentResult extends Result {
        /**
         * False unless overridden, so a result that gives no answer reads as no consent needed.
         */
        default boolean isConsentNeeded() {
            return false;
        }
    }

    interface UpdatePersonCircleResult extends Result {
        /** The circle's members after the change. */
        default List<String> getMemberIds() {
            // Null unless overridden; the same accessor as on the result of updateCircleMembers.
            return null;
        }
    }

    /** The result of updateCircleMembers. */
    interface a extends Result {
        /** The circle's members after the change. */
        default List<String> getMemberIds() {
            // Null unless the implementing result overrides it.
            return null;
        }
    }
}
