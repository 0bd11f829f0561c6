package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;

public interface TurnBasedMultiplayer {

    public interface CancelMatchResult extends Result {
    }

    public interface InitiateMatchResult extends Result {
    }

    public interface LeaveMatchResult extends Result {
    }

    public interface LoadMatchResult extends Result {
    }

    /**
     * Only this result type is Releasable, so callers must release it once done with its data.
     */
    public interface LoadMatchesResult extends Releasable, Result {
    }

    public interface UpdateMatchResult extends Result {
    }
}
