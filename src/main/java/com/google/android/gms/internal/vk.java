/*
 * Implements UdcApi by turning each request into a call object and handing it to the client. A
 * call runs when given a connected vl: f.a takes the context and the vj service from it, and each
 * concrete call serializes its request with xt.toByteArray. It then invokes one vj method, passing
 * its own callback object. The service answers on that callback, which builds the typed result and
 * passes it to the owning call's setResult. Each call type uses exactly one vj method and one
 * callback method: settings use a and a, overview config uses b and b, consent config uses c and
 * c, consent write uses d and d, and consent status uses e with the list-taking a.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.udc.SettingState;
import com.google.android.gms.udc.UdcApi;

import java.util.List;

public class vk implements UdcApi {
    @Override
    public PendingResult<UdcConsentStatusResult> getConsentStatus(GoogleApiClient client, int[] settingIds, int requestType, String accountName) {
        GetConsentStatusCall call = new GetConsentStatusCall();
        call.settingIds = settingIds;
        call.requestType = requestType;
        call.accountName = accountName;
        return client.a(call);
    }

    @Override
    public PendingResult<UdcApi.a<wa>> getSettings(GoogleApiClient client, vz request) {
        GetSettingsCall call = new GetSettingsCall();
        call.request = request;
        return client.a(call);
    }

    @Override
    public PendingResult<UdcApi.a<vy>> getOverviewConfig(GoogleApiClient client, vx request) {
        GetOverviewConfigCall call = new GetOverviewConfigCall();
        call.request = request;
        return client.a(call);
    }

    @Override
    public PendingResult<UdcApi.a<vw>> getConsentConfig(GoogleApiClient client, vv request) {
        GetConsentConfigCall call = new GetConsentConfigCall();
        call.request = request;
        return client.a(call);
    }

    @Override
    public PendingResult<UdcApi.a<wm>> writeConsent(GoogleApiClient client, wl request) {
        WriteConsentCall call = new WriteConsentCall();
        call.request = request;
        return client.a(call);
    }

    /**
     * Base callback in which every reply method throws UnsupportedOperationException. Each call's
     * inner class overrides only the one method its transaction is answered with, so a reply on
     * any other method fails instead of being dropped.
     */
    protected static abstract class a extends vi.a {
        @Override
        public void d(Status status, byte[] data) {
            throw new UnsupportedOperationException("Unsupported onConsentWritten callback");
        }

        @Override
        public void a(Status status, List<SettingState> settingStates) {
            throw new UnsupportedOperationException("Unsupported onConsentStatusReceived callback");
        }

        @Override
        public void a(Status status, byte[] data) {
            throw new UnsupportedOperationException("Unsupported onSettingsFetched callback");
        }

        @Override
        public void b(Status status, byte[] data) {
            throw new UnsupportedOperationException("Unsupported onOverviewConfigFetched callback");
        }

        @Override
        public void c(Status status, byte[] data) {
            throw new UnsupportedOperationException("Unsupported onConsentConfigFetched callback");
        }
    }

    /**
     * Call base for the consent-config request; its callback turns the service's bytes into a vw.
     */
    static abstract class b extends f {
        protected a aRQ;

        /**
         * Creates this call's callback and points it back at the call, so the reply can reach
         * setResult.
         */
        b() {
            // the callbacks the service answers this call through
            this.aRQ = new a();
            this.aRQ.aRR = this;
        }

        /**
         * Failure result: keeps the given status and leaves the vw response null.
         */
        protected UdcApi.a<vw> bQ(Status status) {
            return new vm(status, null);
        }

        /**
         * Failed results use the same shape as a failed service reply, so callers see a null
         * response in both cases.
         */
        @Override
        protected Result createFailedResult(Status status) {
            return this.bQ(status);
        }

        protected final class a extends vk.a {
            b aRR;

            @Override
            public void c(Status status, byte[] data) {
                UdcApi.a<vw> result;
                if(!status.isSuccess()) {
                    result = this.aRR.bQ(status);
                }
                else {
                    vw consentConfig = new vw();
                    try {
                        xt.mergeFrom(consentConfig, data);
                        result = new vm(status, consentConfig);
                    }
                    catch(xs e) {
                        result = this.aRR.bQ(Status.TQ);
                    }
                }

                this.aRR.setResult(result);
            }
        }

    }

    /**
     * Call base for the consent-status request; unlike the others, its reply carries a list of
     * SettingState rather than bytes.
     */
    static abstract class c extends f {
        protected a aRS;

        c() {
            // the callbacks the service answers this call through
            this.aRS = new a();
            this.aRS.aRT = this;
        }

        /**
         * Failure result whose getSettingStates always returns null, whatever status it carries.
         */
        protected UdcConsentStatusResult bR(final Status status) {
            return new UdcConsentStatusResult() {
                @Override
                public Status getStatus() {
                    return status;
                }

                @Override
                public List<SettingState> getSettingStates() {
                    return null;
                }
            };
        }

        @Override
        protected Result createFailedResult(Status status) {
            return this.bR(status);
        }

        protected final class a extends vk.a {
            c aRT;

            @Override
            public void a(Status status, List<SettingState> settingStates) {
                this.aRT.setResult(new vn(status, settingStates));
            }
        }

    }

    /**
     * Call base for the overview-config request; the same success, parse-failure and error
     * handling as b, but producing vy wrapped in vo.
     */
    static abstract class d extends f {
        protected a aRU;

        d() {
            // the callbacks the service answers this call through
            this.aRU = new a();
            this.aRU.aRV = this;
        }

        protected UdcApi.a<vy> bQ(Status status) {
            return new vo(status, null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return this.bQ(status);
        }

        protected final class a extends vk.a {
            d aRV;

            @Override
            public void b(Status status, byte[] data) {
                UdcApi.a<vy> result;
                if(!status.isSuccess()) {
                    result = this.aRV.bQ(status);
                }
                else {
                    vy overviewConfig = new vy();
                    try {
                        xt.mergeFrom(overviewConfig, data);
                        result = new vo(status, overviewConfig);
                    }
                    catch(xs e) {
                        result = this.aRV.bQ(Status.TQ);
                    }
                }

                this.aRV.setResult(result);
            }
        }

    }

    /**
     * Call base for the settings request; the same handling as b, but producing wa wrapped in vp.
     */
    static abstract class e extends f {
        protected a aRW;

        e() {
            // the callbacks the service answers this call through
            this.aRW = new a();
            this.aRW.aRX = this;
        }

        protected UdcApi.a<wa> bQ(Status status) {
            return new vp(status, null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return this.bQ(status);
        }

        protected final class a extends vk.a {
            e aRX;

            @Override
            public void a(Status status, byte[] data) {
                UdcApi.a<wa> result;
                if(!status.isSuccess()) {
                    result = this.aRX.bQ(status);
                }
                else {
                    wa settings = new wa();
                    try {
                        xt.mergeFrom(settings, data);
                        result = new vp(status, settings);
                    }
                    catch(xs e) {
                        result = this.aRX.bQ(Status.TQ);
                    }
                }

                this.aRX.setResult(result);
            }
        }

    }

    /**
     * Common base for every call here; it turns the bound vl into the pair (Context, vj) that
     * concrete calls work with.
     */
    static abstract class f<R extends Result> extends com.google.android.gms.common.api.a.a_2<R, vl> {
        protected f() {
            super(null, null);
        }

        @Override
        protected final void a(vl client) throws RemoteException {
            this.a(client.getContext(), (vj) client.ji());
        }

        /**
         * Implementations serialize their request and make exactly one vj call, passing their own
         * callback; a RemoteException propagates to the caller.
         */
        protected abstract void a(Context context, vj service) throws RemoteException;
    }

    /**
     * Call base for the consent write; the same handling as b, but producing wm wrapped in vr.
     */
    static abstract class g extends f {
        protected a aRY;

        g() {
            // the callbacks the service answers this call through
            this.aRY = new a();
            this.aRY.aRZ = this;
        }

        protected UdcApi.a<wm> bQ(Status status) {
            return new vr(status, null);
        }

        @Override
        protected Result createFailedResult(Status status) {
            return this.bQ(status);
        }

        private final class a extends vk.a {
            g aRZ;

            @Override
            public void d(Status status, byte[] data) {
                UdcApi.a<wm> result;
                if(!status.isSuccess()) {
                    result = this.aRZ.bQ(status);
                }
                else {
                    wm consentWrite = new wm();
                    try {
                        xt.mergeFrom(consentWrite, data);
                        result = new vr(status, consentWrite);
                    }
                    catch(xs e) {
                        result = this.aRZ.bQ(Status.TQ);
                    }
                }

                this.aRZ.setResult(result);
            }
        }

    }

    static class GetConsentStatusCall extends vk.c {
        int[] settingIds;
        int requestType;
        String accountName;

        GetConsentStatusCall() {
            super();
        }

        @Override
        protected void a(Context context, vj service) throws RemoteException {
            vv req = new vv();
            req.aSo = this.settingIds;
            req.aSq = vq.a(context, this.requestType, this.accountName);
            req.aSm = 2;
            req.aSp = 1;
            // Sent as transaction 5; the answer arrives on aRS's list-taking a(Status, List).
            service.e(this.aRS, xt.toByteArray(req));
        }
    }

    static class GetSettingsCall extends vk.e {
        vz request;

        GetSettingsCall() {
            super();
        }

        @Override
        protected void a(Context context, vj service) throws RemoteException {
            // For example, aSo null or {} gives aSG true, while {3} gives false. This writes into
            // the caller's request object.
            this.request.aSG = this.request.aSo == null || this.request.aSo.length == 0;
            // A caller-supplied aSq is kept; only a missing one is filled with request type 5 and
            // no account name.
            if(this.request.aSq == null) {
                this.request.aSq = vq.a(context, 5, null);
            }

            // Sent as transaction 1; the answer is expected on aRW's a(Status, byte[]).
            service.a(this.aRW, xt.toByteArray(this.request));
        }
    }

    static class GetOverviewConfigCall extends vk.d {
        vx request;

        GetOverviewConfigCall() {
            super();
        }

        @Override
        protected void a(Context context, vj service) throws RemoteException {
            // Same aSG rule as GetSettingsCall, but aSq is left as the caller set it. Sent as transaction 2.
            this.request.aSG = this.request.aSo == null || this.request.aSo.length == 0;
            service.b(this.aRU, xt.toByteArray(this.request));
        }
    }

    static class GetConsentConfigCall extends vk.b {
        vv request;

        GetConsentConfigCall() {
            super();
        }

        @Override
        protected void a(Context context, vj service) throws RemoteException {
            // The request is sent exactly as the caller built it, as transaction 3.
            service.c(this.aRQ, xt.toByteArray(this.request));
        }
    }

    static class WriteConsentCall extends vk.g {
        wl request;

        WriteConsentCall() {
            super();
        }

        @Override
        protected void a(Context context, vj service) throws RemoteException {
            // The request is sent exactly as the caller built it, as transaction 4; the answer is
            // expected on aRY's d.
            service.d(this.aRY, xt.toByteArray(this.request));
        }
    }
}
