/*
 * Forwards fragment-style lifecycle calls to a LifecycleDelegate that the subclass creates
 * asynchronously through a(f). Until the delegate arrives, onInflate, onCreate, onCreateView,
 * onStart and onResume are queued with ranks 0, 1, 2, 4 and 5, and their Bundles are merged into
 * one pending state. Meanwhile onPause, onStop, onDestroyView and onDestroy trim queued steps of
 * equal or higher rank. When the listener receives the delegate, it replays the queue in order and
 * discards the pending state.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class a<T extends LifecycleDelegate> {
    /**
     * Null until the listener delivers it; every forwarding method branches on this field.
     */
    private T agD;
    /**
     * Stores the delegate, replays each queued step in enqueue order, then empties the queue and
     * drops the pending Bundle.
     */
    private final f<T> agG = new f<T>() {
        @Override
        public void a(T delegate) {
            a.this.agD = delegate;
            Iterator<a_2> it = a.this.agF.iterator();
            while (it.hasNext()) {
                it.next().b(a.this.agD);
            }
            a.this.agF.clear();
            a.this.agE = null;
        }
    };
    /**
     * Created on the first call that has to wait for the delegate.
     */
    private LinkedList<a_2> agF;
    private Bundle agE;

    private interface a_2 {
        void b(LifecycleDelegate lifecycleDelegate);

        int getState();
    }

    /**
     * Subclass hook that must start creating the delegate and pass it to the listener. It is
     * invoked again on every call queued while the delegate is missing.
     */
    protected abstract void a(f<T> listener);

    // drops queued callbacks for lifecycle states at or above the given one
    private void fy(int state) {
        // Pops from the tail only and stops at the first lower rank: with queued ranks 1, 2 and 4,
        // onStop calls fy(4) and removes only the rank-4 onStart step.
        while (!this.agF.isEmpty() && this.agF.getLast().getState() >= state) {
            this.agF.removeLast();
        }
    }

    /**
     * With a delegate present the step runs at once. Otherwise it is queued, its Bundle is merged
     * into the pending state, and creation is requested.
     */
    private void a(Bundle bundle, a_2 callback) {
        if (this.agD == null) {
            if (this.agF == null) {
                this.agF = new LinkedList<>();
            }
            this.agF.add(callback);
            if (bundle != null) {
                if (this.agE == null) {
                    // The first Bundle is cloned, so later putAll merges change the copy and not
                    // the caller's object.
                    this.agE = (Bundle) bundle.clone();
                } else {
                    this.agE.putAll(bundle);
                }
            }
            a(this.agG);
            return;
        }
        callback.b(this.agD);
    }

    protected void a(FrameLayout frameLayout) {
        b(frameLayout);
    }

    /**
     * Builds a vertical layout holding the availability message for the current error code. When a
     * button text exists for that code, it also adds a button that starts the recovery intent for
     * the same code. The -2 sizes are wrap-content.
     */
    public static void b(FrameLayout frameLayout) {
        final Context context = frameLayout.getContext();
        final int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        String message = GooglePlayServicesUtil.c(context, errorCode);
        String buttonText = GooglePlayServicesUtil.d(context, errorCode);
        LinearLayout linearLayout = new LinearLayout(frameLayout.getContext());
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        frameLayout.addView(linearLayout);
        TextView textView = new TextView(frameLayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        linearLayout.addView(textView);
        if (buttonText != null) {
            Button button = new Button(context);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearLayout.addView(button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(GooglePlayServicesUtil.getGooglePlayServicesAvailabilityRecoveryIntent(errorCode));
                }
            });
        }
    }

    public T lE() {
        return this.agD;
    }

    public void onCreate(final Bundle bundle) {
        a(bundle, new a_2() {
            @Override
            public int getState() {
                return 1;
            }

            @Override
            public void b(LifecycleDelegate lifecycleDelegate) {
                a.this.agD.onCreate(bundle);
            }
        });
    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The frame is returned at once; the delegate's view is placed into it when this step
        // runs.
        final FrameLayout frameLayout = new FrameLayout(inflater.getContext());
        a(savedInstanceState, new a_2() {
            @Override
            public int getState() {
                return 2;
            }

            @Override
            public void b(LifecycleDelegate lifecycleDelegate) {
                // Clearing first removes the status message that was placed there while the
                // delegate was missing.
                frameLayout.removeAllViews();
                frameLayout.addView(a.this.agD.onCreateView(inflater, container, savedInstanceState));
            }
        });
        // The status message is shown only while the delegate is missing, and subclasses may
        // override a(FrameLayout).
        if (this.agD == null) {
            a(frameLayout);
        }
        return frameLayout;
    }

    public void onDestroy() {
        if (this.agD == null) {
            fy(1);
        } else {
            this.agD.onDestroy();
        }
    }

    public void onDestroyView() {
        if (this.agD == null) {
            fy(2);
        } else {
            this.agD.onDestroyView();
        }
    }

    public void onInflate(final Activity activity, final Bundle attrs, final Bundle savedInstanceState) {
        a(savedInstanceState, new a_2() {
            @Override
            public int getState() {
                return 0;
            }

            @Override
            public void b(LifecycleDelegate lifecycleDelegate) {
                a.this.agD.onInflate(activity, attrs, savedInstanceState);
            }
        });
    }

    /**
     * Low-memory calls are not queued; without a delegate they are dropped.
     */
    public void onLowMemory() {
        if (this.agD != null) {
            this.agD.onLowMemory();
        }
    }

    public void onPause() {
        if (this.agD == null) {
            fy(5);
        } else {
            this.agD.onPause();
        }
    }

    public void onResume() {
        // No Bundle is passed, so nothing is merged into the pending state.
        a(null, new a_2() {
            @Override
            public int getState() {
                return 5;
            }

            @Override
            public void b(LifecycleDelegate lifecycleDelegate) {
                a.this.agD.onResume();
            }
        });
    }

    /**
     * Without a delegate the pending merged Bundle is written out, so queued saved state survives
     * a save that happens before creation.
     */
    public void onSaveInstanceState(Bundle bundle) {
        if (this.agD == null) {
            if (this.agE != null) {
                bundle.putAll(this.agE);
            }
        } else {
            this.agD.onSaveInstanceState(bundle);
        }
    }

    public void onStart() {
        a(null, new a_2() {
            @Override
            public int getState() {
                return 4;
            }

            @Override
            public void b(LifecycleDelegate lifecycleDelegate) {
                a.this.agD.onStart();
            }
        });
    }

    public void onStop() {
        if (this.agD == null) {
            fy(4);
        } else {
            this.agD.onStop();
        }
    }
}
