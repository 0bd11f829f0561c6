/*
 * Reads an invitation's id from the DataHolder at the row it was built with, on each call. The
 * holder must therefore keep its data while the ref is in use, and only this package can create
 * one.
 */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataHolder;

/** An invitation read from its rows in a DataHolder: one row per participant. */
public final class InvitationRef implements Invitation {
    private final DataHolder dataHolder;
    private final int row;
    private final int numChildren;

    InvitationRef(DataHolder dataHolder, int row, int numChildren) {
        this.dataHolder = dataHolder;
        this.row = row;
        this.numChildren = numChildren;
    }

    @Override
    public String getInvitationId() {
        return dataHolder.getString("external_invitation_id", row);
    }
}
