package com.google.android.gms.plus.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.common.people.data.AudienceMember;
import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.dynamic.g;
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
     * Loads the delegate from the Google Play services package. A loader keeps what it loaded, and
     * each button has its own delegate, so each button uses a new loader.
     */
    private static class DelegateLoader extends g<sv> {
        DelegateLoader() {
            super("com.google.android.gms.plus.plusone.AddToCirclesButtonDelegateImpl");
        }

        @Override
        protected sv d(IBinder binder) {
            return sv.a.asInterface(binder);
        }

        /** The loaded delegate, or the local a when it cannot be loaded. */
        sv load(Context context) {
            try {
                return L(context);
            } catch (g.a ex) {
                return new AddToCirclesButton.a();
            }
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

    private final sv delegate;

    protected AddToCirclesButton() {
        super(((Context)null));
        this.delegate = null;
    }

    public AddToCirclesButton(Context context) {
        this(context, null);
    }

    /** The button shows the view of its delegate, loaded from the services package. */
    public AddToCirclesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.aKU = context;
        this.delegate = new DelegateLoader().load(context);
        try {
            this.delegate.a(e.s(context), e.s(attrs), null);
            addView((View) e.i(this.delegate.getView()));
        } catch (RemoteException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Sets the account and the person to add. The activities the button asks for go to the
     * listener, or are started from the hosting activity with the request code when there is none.
     */
    public void configure(String accountName, AudienceMember person, int activityRequestCode, c listener) {
        this.aIx = activityRequestCode;
        b callbacks = new b();
        callbacks.aKW = this;
        callbacks.aKV = listener;
        try {
            this.delegate.a(accountName, null, person, null, callbacks);
        } catch (RemoteException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
