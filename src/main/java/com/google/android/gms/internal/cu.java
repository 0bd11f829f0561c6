/*
 * Shares one am engine among callers and counts the uses of each future that delivers it. bS
 * returns the current future after counting one more use, and starts a load through a(future) when
 * there is none or a reload is due. b gives one use back, and a future whose count reaches zero
 * gets its engine destroyed. The load registers handlers that resolve the future and swap it into
 * qE, while two timers reject it if it stalls. All shared state is touched under mQ because the
 * timers run on their own threads.
 */
package com.google.android.gms.internal;

import android.content.Context;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

@fg
public class cu {
    private final String qB;
    private final Context mContext;
    private am qF;
    private hd.d<am> qD;
    /**
     * The WeakHashMap holds its keys weakly, so a future no longer referenced elsewhere can drop
     * out together with its count.
     */
    private final WeakHashMap<hd<am>, Integer> qC;
    private final hb mU;
    private hd<am> qE;
    private final Object mQ = new Object();
    // 0 = loaded, 1 = needs a (re)load, 2 = loading
    private int qG = 1;

    public cu(Context context, hb versionInfo, String jsPath) {
        this.qB = jsPath;
        this.mContext = context.getApplicationContext();
        this.mU = versionInfo;
        this.qC = new WeakHashMap();
        this.qD = new hd.c<>();
    }

    public cu(Context context, hb versionInfo, String jsPath, hd.d<am> callback) {
        this(context, versionInfo, jsPath);
        this.qD = callback;
    }

    /**
     * qG becomes 2 at once, so bS calls made during the load return qE instead of starting another
     * load.
     */
    private void a(final hd<am> future) {
        this.qG = 2;
        this.qF = a(this.mContext, this.mU);
        // Once aS fires, a timer of a.qN milliseconds rejects the future and sets qG to 1, unless
        // the future's status has already reached -1 or 1.
        this.qF.a(new am.a() {
            @Override // com.google.android.gms.internal.am.a
            public void aS() {
                new Timer().schedule(new TimerTask() {
                    @Override // java.util.TimerTask, java.lang.Runnable
                    public void run() {
                        synchronized (cu.this.mQ) {
                            if (future.getStatus() == -1 || future.getStatus() == 1) {
                                return;
                            }
                            cu.this.qG = 1;
                            future.reject();
                        }
                    }
                }, a.qN);
            }
        });
        this.qF.a("/jsLoaded", new ck() {
            @Override // com.google.android.gms.internal.ck
            public void a(hf webViewHolder, Map<String, String> map) {
                synchronized (cu.this.mQ) {
                    if (future.getStatus() != -1 && future.getStatus() != 1) {
                        future.c(cu.this.qF);
                        future.a(cu.this.qD, new hd.a() {
                            @Override // com.google.android.gms.internal.hd.a
                            public void run() {
                            }
                        });
                        cu.this.qG = 0;
                        // When a reload finishes, the old qE gives back one use before the new
                        // future replaces it; on the first load the future already equals qE, so
                        // nothing is released and its count rises a second time.
                        if (future != cu.this.qE) {
                            cu.this.d(cu.this.qE);
                        }
                        cu.this.qE = future;
                        cu.this.c(cu.this.qE);
                    }
                }
            }
        });
        gy holder = new gy();
        ck reloadHandler = new ck() {
            @Override // com.google.android.gms.internal.ck
            public void a(hf webViewHolder, Map<String, String> map) {
                synchronized (cu.this.mQ) {
                    cu.this.qG = 1;
                    ha.i("Javascript is requesting an update");
                    // qF.b receives holder.get(), which holder.set fills before the handler is
                    // registered; setting qG to 1 makes the next bS call start a fresh load.
                    cu.this.qF.b("/requestReload", (ck) holder.get());
                }
            }
        };
        holder.set(reloadHandler);
        this.qF.a("/requestReload", reloadHandler);
        // Paths ending in ".js" go to qF.h, and any other path goes to qF.j.
        if (this.qB.endsWith(".js")) {
            this.qF.h(this.qB);
        } else {
            this.qF.j(this.qB);
        }
        // Whether or not aS ever fires, this timer rejects the future after a.qM milliseconds and
        // sets qG to 1 if its status is still neither -1 nor 1.
        new Timer().schedule(new TimerTask() {
            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                synchronized (cu.this.mQ) {
                    if (future.getStatus() == -1 || future.getStatus() == 1) {
                        return;
                    }
                    cu.this.qG = 1;
                    future.reject();
                }
            }
        }, a.qM);
    }

    /**
     * A subclass can override this factory to supply a different am.
     */
    protected am a(Context context, hb versionInfo) {
        return new ao(context, versionInfo);
    }

    public void b(hd<am> future) {
        synchronized (this.mQ) {
            d(future);
        }
    }

    public hd<am> bS() {
        synchronized (this.mQ) {
            // A missing qE, or one at status -1, is replaced by a fresh he, which is stored,
            // loaded and counted before it is returned.
            if (this.qE == null || this.qE.getStatus() == -1) {
                he<am> future = new he<>();
                this.qE = future;
                a(future);
                c(future);
                return future;
            }
            switch (this.qG) {
                case 0:
                    c(this.qE);
                    return this.qE;
                case 1:
                    // The new future loads in the background while the current qE is still counted
                    // and returned; when the new one reports /jsLoaded, it replaces qE and the old
                    // one loses one use.
                    a(new he());
                    c(this.qE);
                    return this.qE;
                case 2:
                    c(this.qE);
                    return this.qE;
                default:
                    c(this.qE);
                    return this.qE;
            }
        }
    }

    protected void c(hd<am> future) {
        synchronized (this.mQ) {
            Integer num = this.qC.get(future);
            if (num == null) {
                num = 0;
            }
            ha.v("Incremented use-counter for js engine.");
            this.qC.put(future, Integer.valueOf(num.intValue() + 1));
        }
    }

    protected void d(final hd<am> future) {
        synchronized (this.mQ) {
            Integer num = this.qC.get(future);
            // Futures that are absent or already at 0 are left alone, so extra releases do
            // nothing; a count of 2 becomes 1, while a count of 1 removes the entry and registers
            // a callback that destroys the engine.
            if (num != null && num.intValue() != 0) {
                Integer count = Integer.valueOf(num.intValue() - 1);
                if (count.intValue() == 0) {
                    ha.v("Removing js engine.");
                    this.qC.remove(future);
                    future.a(new hd.d<am>() {
                        @Override // com.google.android.gms.internal.hd.d
                        public void a(am engine) {
                            engine.destroy();
                        }
                    }, new hd.b());
                } else {
                    ha.v("Decremented use-counter for js engine.");
                    this.qC.put(future, count);
                }
            }
        }
    }

    static class a {
        /**
         * java.util.Timer takes these delays in milliseconds: qM limits the whole load to 60
         * seconds, and qN allows 10 seconds after aS.
         */
        static int qM = 60000;
        static int qN = 10000;
    }
}
