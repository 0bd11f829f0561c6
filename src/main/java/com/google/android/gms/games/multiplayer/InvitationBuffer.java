/*
 * Wraps a DataHolder as a buffer of invitations: k passes each row and child count to r, which
 * builds an InvitationRef over the shared holder, and iM returns "external_invitation_id".
 */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.f;

public final class InvitationBuffer extends f {
    public InvitationBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    protected Invitation r(int row, int numChildren) {
        return new InvitationRef(this.mDataHolder, row, numChildren);
    }

    @Override
    protected String iM() {
        return "external_invitation_id";
    }

    @Override
    protected Object k(int i, int i2) {
        return r(i, i2);
    }
}
