package com.google.android.gms.stubs;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.vi;
import com.google.android.gms.internal.vj;
import com.google.android.gms.internal.vv;
import com.google.android.gms.internal.vw;
import com.google.android.gms.internal.vx;
import com.google.android.gms.internal.vy;
import com.google.android.gms.internal.vz;
import com.google.android.gms.internal.wa;
import com.google.android.gms.internal.wd;
import com.google.android.gms.internal.we;
import com.google.android.gms.internal.wl;
import com.google.android.gms.internal.wm;
import com.google.android.gms.internal.xs;
import com.google.android.gms.internal.xt;
import com.google.android.gms.udc.SettingState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the UDC (user data controls) service of the Google Play services app, which is not
 * part of this project. It keeps the consent state of each setting id in memory (0, not set, at
 * first; a write sets 1 to 3): settings, overview and consent status list the requested ids (all
 * known ones when a settings or overview request names none) with their states; the consent
 * config's token is the request it answers. A request it cannot parse, or a write naming no
 * setting or a state outside 1-3, is answered with status 10. The host serves it through a
 * {@link ServiceBroker} for the action com.google.android.gms.udc.service.START.
 */
public class UdcService extends vj.a {
    /**
     * States are kept in memory and shared by every caller, with no account, unlike the Play
     * services UDC service, whose consent settings belong to the signed-in Google account and are
     * stored by Google's servers.
     */
    private final Map<Integer, Integer> states = new TreeMap<Integer, Integer>();

    public UdcService() {
        // vj.a leaves the descriptor to its implementation; the client checks it
        attachInterface(this, "com.google.android.gms.udc.internal.IUdcService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Settings. */
    @Override
    public void a(vi callbacks, byte[] bytes) throws RemoteException {
        vz request = parse(new vz(), bytes);
        if (request == null) {
            callbacks.a(new Status(10), (byte[]) null);
            return;
        }
        wa reply = new wa();
        reply.aSJ = settings(request.aSG ? null : request.aSo);
        callbacks.a(Status.TO, xt.toByteArray(reply));
    }

    /** Overview config: one entry for each setting. */
    @Override
    public void b(vi callbacks, byte[] bytes) throws RemoteException {
        vx request = parse(new vx(), bytes);
        if (request == null) {
            callbacks.b(new Status(10), null);
            return;
        }
        we[] settings = settings(request.aSG ? null : request.aSo);
        vy reply = new vy();
        reply.aSI = new wd[settings.length];
        for (int index = 0; index < settings.length; index++) {
            reply.aSI[index] = new wd();
            reply.aSI[index].aSQ = settings[index];
        }
        callbacks.b(Status.TO, xt.toByteArray(reply));
    }

    /** Consent config: its token (field 1) is the request it answers. */
    @Override
    public void c(vi callbacks, byte[] bytes) throws RemoteException {
        vv request = parse(new vv(), bytes);
        if (request == null) {
            callbacks.c(new Status(10), null);
            return;
        }
        vw reply = new vw();
        reply.aSs = bytes;
        callbacks.c(Status.TO, xt.toByteArray(reply));
    }

    /** Writes the consent state of the settings the request names. */
    @Override
    public void d(vi callbacks, byte[] bytes) throws RemoteException {
        wl request = parse(new wl(), bytes);
        if (request == null || request.aTz == null || request.aTz.aSo.length == 0
                || request.aTz.aTA < 1 || request.aTz.aTA > 3) {
            callbacks.d(new Status(10), null);
            return;
        }
        synchronized (this) {
            for (int id : request.aTz.aSo) {
                states.put(id, request.aTz.aTA);
            }
        }
        callbacks.d(Status.TO, xt.toByteArray(new wm()));
    }

    /** Consent status of the settings the request names. */
    @Override
    public void e(vi callbacks, byte[] bytes) throws RemoteException {
        vv request = parse(new vv(), bytes);
        if (request == null) {
            callbacks.a(new Status(10), (List<SettingState>) null);
            return;
        }
        List<SettingState> reply = new ArrayList<SettingState>();
        for (we setting : settings(request.aSo)) {
            reply.add(new SettingState(setting.aTi, setting.aTj));
        }
        callbacks.a(Status.TO, reply);
    }

    /** The given settings with their states, or every known one for null. */
    private synchronized we[] settings(int[] ids) {
        List<Integer> wanted = new ArrayList<Integer>();
        if (ids == null) {
            wanted.addAll(states.keySet());
        } else {
            for (int id : ids) {
                wanted.add(id);
            }
        }
        we[] settings = new we[wanted.size()];
        for (int index = 0; index < settings.length; index++) {
            settings[index] = new we();
            settings[index].aTi = wanted.get(index);
            Integer state = states.get(wanted.get(index));
            settings[index].aTj = state == null ? 0 : state;
        }
        return settings;
    }

    private static <T extends xt> T parse(T message, byte[] bytes) {
        try {
            return bytes == null ? null : xt.mergeFrom(message, bytes);
        } catch (xs e) {
            return null;
        }
    }
}
