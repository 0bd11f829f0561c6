package com.google.android.gms.plus.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.common.people.data.AudienceMember;
import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.internal.sv;
import com.google.android.gms.internal.sw;

public final class AddToCirclesButton extends FrameLayout {

    public class b extends sw.a {

        AddToCirclesButton aKW;
        private c aKV;

        /**
         * The intent is dropped when aKU is not an Activity or the intent is null. aIx is the
         * request code that comes back with the result.
         */
        private void s(Intent intent) {
            if(!(this.aKW.aKU instanceof Activity) || intent == null) {
                return;
            }

            ((Activity)this.aKW.aKU).startActivityForResult(intent, this.aKW.aIx);
        }

        // Without a callback the intent is started from the hosting activity.
        @Override
        public void r(Intent intent) throws RemoteException {
            if(this.aKV == null) {
                this.s(intent);
                return;
            }

            this.aKV.r(intent);
        }
    }

    public interface c {
        void r(Intent intent);
    }

    /**
     * Only builds a TextView; every other call does nothing.
     */
    private static class a extends sv.a {
        private TextView Us;

        a() {
            super();
        }

        @Override
        public void a(d contextWrapper, d secondWrapper, d thirdWrapper) {
            this.Us = new TextView(((Context)e.i(contextWrapper)));
        }

        @Override
        public void a(String accountName, String iconSize, AudienceMember audience, String activityName, sw response) {
        }

        @Override
        public d getView() {
            // Us stays null until the three-argument a has run.
            return e.s(this.Us);
        }

        @Override
        public void refreshButton() {
        }

        @Override
        public void setAnalyticsStartView(String startViewNamespace, int startViewTypeNum) {
        }

        @Override
        public void setShowProgressIndicator(boolean showProgress) {
        }

        @Override
        public void setSize(int size) {
        }

        @Override
        public void setType(int type) {
        }
    }

    /**
     * Context that s casts to Activity before starting an intent.
     */
    private Context aKU;
    /**
     * Request code passed to startActivityForResult.
     */
    private int aIx;

    protected AddToCirclesButton() {
        super(((Context)null));
    }
}
