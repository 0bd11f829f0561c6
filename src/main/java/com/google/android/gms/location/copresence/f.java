/*
 * Keeps an account's copresence settings as a three-state flag, a list of per-account opt-ins and
 * a list of named access lists. The factories S, a and m build single-change updates with the flag
 * unset and the other list empty. merge lays such an update over a full settings object, entry by
 * key. Lookups scan the lists in order by account id or list name, and the object is parcelled as
 * the int and then the two typed lists.
 */
package com.google.android.gms.location.copresence;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.people.data.Audience;
import com.google.android.gms.internal.nm;
import com.google.android.gms.internal.no;

import java.util.ArrayList;
import java.util.List;

/**
 * Copresence settings of an account: whether copresence is on, the opt-in of each account and the
 * named access lists. An update holds only what it changes; the service answers with the whole.
 */
public class f implements Parcelable {
    public static final Creator CREATOR = new Creator();

    /** -1 unset, 0 off, 1 on. */
    private final int enabled;
    /**
     * The lists are stored as given, not copied; merge builds new lists and leaves both inputs
     * unchanged.
     */
    private final List<nm> optIns;
    private final List<no> acls;

    public f(int enabled, List<nm> optIns, List<no> acls) {
        this.enabled = enabled;
        this.optIns = optIns;
        this.acls = acls;
    }

    /** An update that turns copresence on or off. */
    public static f S(boolean enabled) {
        // Uses empty lists rather than null, so merge and the lookups can iterate without null
        // checks.
        return new f(enabled ? 1 : 0, new ArrayList<nm>(), new ArrayList<no>());
    }

    /** An update that sets the audience of a named access list. */
    public static f a(String aclName, Audience audience) {
        List<no> acls = new ArrayList<no>();
        acls.add(new no(aclName, audience));
        return new f(-1, new ArrayList<nm>(), acls);
    }

    /** An update that opts an account in or out. */
    public static f m(String account, boolean enabled) {
        List<nm> optIns = new ArrayList<nm>();
        optIns.add(new nm(account, enabled));
        return new f(-1, optIns, new ArrayList<no>());
    }

    /** These settings with the update's values over them. */
    public f merge(f update) {
        // The update's entries come first, then each existing opt-in whose id the update lacks;
        // e.g. existing {A:on, B:off} with update {B:on} gives {B:on, A:on}.
        List<nm> mergedOptIns = new ArrayList<nm>(update.optIns);
        for (nm optIn : optIns) {
            if (update.optIn(optIn.getId()) == null) {
                mergedOptIns.add(optIn);
            }
        }
        List<no> mergedAcls = new ArrayList<no>(update.acls);
        for (no acl : acls) {
            // cG returns null both for a missing name and for a list whose audience is null, so in
            // the latter case the existing list is kept next to the update's.
            if (update.cG(acl.getName()) == null) {
                mergedAcls.add(acl);
            }
        }
        // -1 in the update means unchanged: update -1 over enabled 1 keeps 1, and update 0 over 1
        // gives 0.
        return new f(update.enabled != -1 ? update.enabled : enabled, mergedOptIns, mergedAcls);
    }

    /** The audience of the named access list, or null. */
    public Audience cG(String aclName) {
        // Returns the first list with the name, so after merge the update's entry shadows any
        // older one with the same name.
        for (no acl : acls) {
            if (acl.getName().equals(aclName)) {
                return acl.getAcl();
            }
        }
        return null;
    }

    /** Whether the account is opted in. */
    public boolean cH(String account) {
        nm optIn = optIn(account);
        // An account with no entry counts as not opted in, the same as one that opted out.
        return optIn != null && optIn.isOptedIn();
    }

    private nm optIn(String account) {
        for (nm optIn : optIns) {
            if (optIn.getId().equals(account)) {
                return optIn;
            }
        }
        return null;
    }

    public boolean isEnabled() {
        // Both unset (-1) and 0 read as disabled.
        return enabled == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled);
        // The order must match fv: the int, then optIns, then acls.
        out.writeTypedList(optIns);
        out.writeTypedList(acls);
    }

    /** Reads what {@link f#writeToParcel} writes. */
    public static class Creator implements Parcelable.Creator<f> {
        @SuppressWarnings("unchecked")
        public f fv(Parcel parcel) {
            int enabled = parcel.readInt();
            List<nm> optIns = parcel.createTypedArrayList((Parcelable.Creator<nm>) (Parcelable.Creator<?>) nm.CREATOR);
            List<no> acls = parcel.createTypedArrayList((Parcelable.Creator<no>) (Parcelable.Creator<?>) no.CREATOR);
            return new f(enabled, optIns, acls);
        }

        @Override
        public f createFromParcel(Parcel parcel) {
            return fv(parcel);
        }

        @Override
        public f[] newArray(int size) {
            return new f[size];
        }
    }
}
