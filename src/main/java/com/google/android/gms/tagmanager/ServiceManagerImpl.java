/*
 * Keeps one shared instance that drives periodic dispatching of the store on the main thread. Call
 * a() first to fix the context and executor, then uA(): it builds the store, creates the handler
 * and starts its timer, marks initialization done, replays any queued dispatch and creates the bm
 * helper. The handler re-posts a what=1 message tagged with zK every aQB ms. b() stops or restarts
 * that timer when power-save or connectivity changes, fed by the aQF callback and C(). b() and
 * eA() use the handler, so uA() must run before them.
 */
package com.google.android.gms.tagmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * The helper that decides whether the periodic dispatch is needed. It turns off the dispatch when
 * the phone is in power save mode or when the app is not connected.
 */
class ServiceManagerImpl extends cu
{
    // Token of the periodic dispatch messages.
    private static final Object zK;

    /**
     * Created lazily by getInstance and returned on each later call.
     */
    private static ServiceManagerImpl aQI;
    /**
     * Set once by a(); uA() throws without it.
     */
    private Context aQy;
    /**
     * Built in uA() from aQF and the context; dispatch() runs its dispatch on the executor.
     */
    private as aQz;

    private bm aQG;
    // Delay between periodic dispatches in milliseconds.
    private int aQB = 1800000;

    // Whether a dispatch was requested before initialization was complete.
    private boolean aQC = true;
    // Whether initialization is complete.
    private boolean aQD = false;
    /**
     * Compared with aQH in b() to detect a change of state.
     */
    private boolean connected = true;
    // Whether the bm helper may be created.
    private boolean aQE = true;
    /**
     * Only assigned in a() when still null.
     */
    private volatile aq aQA;
    private Handler handler;

    /**
     * Passed to bz; forwards a power-save change to b() with the current connectivity.
     */
    private at aQF = new at()
    {
        @Override
        public void B(boolean inPowerSavingMode)
        {
            ServiceManagerImpl.this.b(inPowerSavingMode, ServiceManagerImpl.this.connected);
        }
    };

    // Whether power save mode is on.
    private boolean aQH = false;

    static
    {
        zK = new Object();
    }

    private ServiceManagerImpl()
    {
    }

    private void ex()
    {
        aQG = new bm(this);
        aQG.z(aQy);
    }

    private void ey()
    {
        // Bound to the main looper, so every dispatch tick runs on the main thread.
        handler = new Handler(aQy.getMainLooper(), new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                // Other messages are still consumed, since the callback returns true.
                if (1 == msg.what && ServiceManagerImpl.zK.equals(msg.obj))
                {
                    ServiceManagerImpl.this.dispatch();
                    // Re-arms itself; with aQB = 1800000 the next tick comes 30 minutes later, and
                    // none is posted while power-save is on.
                    if (ServiceManagerImpl.this.aQB > 0 && !ServiceManagerImpl.this.aQH)
                    {
                        ServiceManagerImpl.this.handler.sendMessageDelayed(ServiceManagerImpl.this.handler.obtainMessage(1, ServiceManagerImpl.zK), ServiceManagerImpl.this.aQB);
                    }
                }
                return true;
            }
        });
        if (aQB > 0)
        {
            handler.sendMessageDelayed(handler.obtainMessage(1, zK), aQB);
        }
    }

    public static ServiceManagerImpl getInstance()
    {
        if (aQI == null)
        {
            aQI = new ServiceManagerImpl();
        }

        return aQI;
    }

    @Override
    synchronized void C(boolean enabled)
    {
        b(aQH, enabled);
    }

    synchronized void a(Context context, aq executor)
    {
        // A second call is ignored, so the first context and executor stay.
        if (this.aQy != null)
        {
            return;
        }

        this.aQy = context.getApplicationContext();
        if (this.aQA == null)
        {
            this.aQA = executor;
        }
    }

    synchronized void b(boolean inPowerSaveMode, boolean isConnected)
    {
        // Repeated calls with the same pair of values do nothing.
        if (aQH != inPowerSaveMode || connected != isConnected)
        {
            // Example: going from (false, true) to (true, true) removes the pending tick;
            // returning to (false, true) posts one after aQB.
            if (inPowerSaveMode || !isConnected)
            {
                if (aQB > 0)
                {
                    handler.removeMessages(1, zK);
                }
            }
            if (!inPowerSaveMode && isConnected)
            {
                if (aQB > 0)
                {
                    handler.sendMessageDelayed(handler.obtainMessage(1, zK), aQB);
                }
            }
            bg.v((new StringBuilder("PowerSaveMode ")).append(inPowerSaveMode || (isConnected ^ true) ? "initiated." : "terminated.").toString());
            // Recorded after rescheduling so the next call compares against the new state.
            aQH = inPowerSaveMode;
            connected = isConnected;
        }
    }

    @Override
    public synchronized void dispatch()
    {
        // Before uA() sets aQD, requests only set aQC, and uA() replays them as one dispatch.
        if (aQD)
        {
            aQA.b(new Runnable()
            {
                @Override
                public void run()
                {
                  aQz.dispatch();
                }
            });
            return;
        }
        bg.v("Dispatch call queued. Dispatch will run once initialization is complete.");
        aQC = true;
    }

    @Override
    synchronized void eA()
    {
        // Immediate dispatch is skipped while paused or when the interval is not positive.
        if (aQH || !connected || aQB <= 0)
        {
            return;
        }

        // Dropping the pending tick first keeps one chain; the handler re-arms after this message
        // fires.
        handler.removeMessages(1, zK);
        handler.sendMessage(handler.obtainMessage(1, zK));
    }

    synchronized as uA()
    {
        if (aQz == null)
        {
            if (aQy == null)
            {
                throw new IllegalStateException("Cant get a store unless we have a context");
            }
            else
            {
                aQz = new bz(aQF, aQy);
            }
        }

        if (handler == null)
        {
            ey();
        }
        // Set before the replay so dispatch() takes the executor branch instead of queuing again.
        aQD = true;
        if (aQC)
        {
           dispatch();
           // aQC starts true, so the first uA() call always dispatches once.
           aQC = false;
        }
        if (aQG == null && aQE)
        {
           ex();
        }
        return aQz;
    }
}
