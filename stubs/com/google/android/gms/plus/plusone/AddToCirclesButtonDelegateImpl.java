package com.google.android.gms.plus.plusone;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.common.people.data.AudienceMember;
import com.google.android.gms.dynamic.d;
import com.google.android.gms.dynamic.e;
import com.google.android.gms.internal.sv;
import com.google.android.gms.internal.sw;

/**
 * Stand-in for the add-to-circles button delegate that the Google Play services package holds and
 * apps load from it; it is not part of this project. It shows a plain button reading "Add to
 * circles" in the caller's context; a click asks the button's callbacks to start the add-to-circle
 * activity (ACTION in the services package) with the account and the person it was configured with.
 */
public class AddToCirclesButtonDelegateImpl extends sv.a {
    public static final String ACTION = "com.google.android.gms.plus.ADD_TO_CIRCLE";

    private Button button;
    private String accountName;
    private AudienceMember person;
    private sw callbacks;

    @Override
    public void a(d context, d attrs, d options) {
        button = new Button((Context) e.i(context));
        button.setText("Add to circles");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callbacks == null) {
                    return;
                }
                try {
                    callbacks.r(new Intent(ACTION).setPackage("com.google.android.gms")
                            .putExtra("accountName", accountName).putExtra("person", person));
                } catch (RemoteException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }

    @Override
    public void a(String accountName, String applicationId, AudienceMember person, String analyticsTag, sw callbacks) {
        this.accountName = accountName;
        this.person = person;
        this.callbacks = callbacks;
    }

    @Override
    public d getView() {
        return e.s(button);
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
