/*
 * Hosts a CarActivity inside a bound service and draws it on a virtual display whose output
 * surface comes from a remote projection host. Calls from the host arrive on
 * ProjectionCallbackBinder, which checks caller permission and, for most calls, posts the work to
 * the main thread. There, methods such as startProjection, applyVideoConfig and gainVideoFocus
 * drive the activity through numbered states with moveActivityToState2, then acknowledge through
 * the CarProjectionCallback. The activity, presentation, virtual display holder and saved state
 * are shared fields used on the main thread, and registerCallbacks must supply the host before any
 * acknowledgement can be sent. A RemoteException from the host leads to tearDown, and a
 * process-wide uncaught exception handler reports crashes through a registered service and then
 * kills the process.
 */
package com.google.android.gms.car;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IBinder.DeathRecipient;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.Semaphore;

/**
 * Subclasses choose the hosted activity class through getCarActivity; everything else about
 * hosting it is handled here.
 */
public abstract class CarActivityService extends Service {
  /**
   * One handler shared by all instances in the process; install sets it, and it is cleared when
   * its last service is removed.
   */
  private static UncaughtExceptionHandlerImpl installedHandler = null;
  /**
   * Supplied by registerCallbacks and queried by updateInputConfig for the car's touchscreen and
   * rotary capabilities.
   */
  private ICar carUiInfoSource;
  /**
   * Remembered so it can be moved onto a recreated presentation in moveActivityToState2 and
   * detached in onWindowRemoved.
   */
  private View contentView;
  /**
   * Starts with zero permits, so waitForConnection blocks until onConnected releases one;
   * onDisconnected drains it again.
   */
  private final Semaphore connectedSignal;
  /**
   * Volatile because the connection callback writes it while a binder thread in waitForConnection
   * reads it.
   */
  private volatile boolean connected;
  private CarActivity activity;
  private String activityName;
  private ComponentName componentName;
  /**
   * Bit mask compared with incoming configuration changes in applyVideoConfig; an overlap selects
   * the lightweight update instead of recreating the activity.
   */
  private int ignoredConfigChanges;
  private Intent currentIntent;
  private GoogleApiClient apiClient;
  private CarProjectionCallback projectionHost;
  /**
   * Ensures reportCrash sends the exception to the host only once, even if several threads fail.
   */
  private volatile boolean crashReported;
  /**
   * Holds either the extras the host passed to startActivity or the bundle from
   * onSaveInstanceState on pause; it feeds performCreate and onRestoreInstanceState.
   */
  private Bundle savedState;
  private ProjectionPresentation presentation;
  private ProjectionCallbackBinder serviceBinder;
  /**
   * Wraps tearDown so code off the main thread, or in the middle of a state change, can post it
   * instead of calling it directly.
   */
  private final Runnable tearDownTask;
  /**
   * Fires on a binder thread when the host process dies; it only posts tearDownTask so teardown
   * runs on the main thread.
   */
  private final DeathRecipient deathRecipient;
  private VirtualDisplayHolder virtualDisplayHolder;
  private DrawingSpec drawingSpec;
  private ProjectionHelper projectionHelper;

  /**
   * Makes tearDown run its body once, whichever of the many failure paths reaches it first.
   */
  private boolean tornDown;

  public interface InputFocusChangeCallback {
    public void inputFocusChanged(boolean hasFocus);
  }

  /**
   * Owns one virtual display and tracks the surface it currently renders into; the surface
   * accessors are synchronized because binder threads and the main thread both reach them.
   */
  static class VirtualDisplayHolder {
    private Surface currentSurface;
    private final VirtualDisplay virtualDisplay;

    public VirtualDisplayHolder(DisplayManager displayManager, String displayName, int width,
            int height, int density, Surface surface) {
      this.currentSurface = surface;
      this.virtualDisplay = displayManager.createVirtualDisplay(displayName, width, height,
              density, surface, 10);
    }

    public Display getDisplay() {
      return this.virtualDisplay.getDisplay();
    }

    public synchronized Surface getSurface() {
      return this.currentSurface;
    }

    /**
     * Releases the display first and then the surface it was drawing into; afterwards getSurface
     * returns null.
     */
    public synchronized void release() {
      this.virtualDisplay.release();
      if (this.currentSurface != null) {
        this.currentSurface.release();
        this.currentSurface = null;
      }
    }

    /**
     * Compares by identity, so passing the current surface does nothing. The display is switched
     * before the old surface is released, so it never points at a released surface. Passing null
     * detaches output while the display itself stays alive, which stopProjection relies on.
     */
    public synchronized void setSurface(Surface surface) {
      if (surface != this.currentSurface) {
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", "surface changed " + surface);
        }
        this.virtualDisplay.setSurface(surface);
        if (this.currentSurface != null) {
          this.currentSurface.release();
        }
        this.currentSurface = surface;
      }
    }
  }

  /**
   * Wraps the default handler that was active before install and keeps the list of live services
   * that can report a crash.
   */
  private static class UncaughtExceptionHandlerImpl implements UncaughtExceptionHandler {
    private final LinkedList<CarActivityService> services = new LinkedList<>();
    private UncaughtExceptionHandler previousHandler;

    private UncaughtExceptionHandlerImpl(UncaughtExceptionHandler previousHandler) {
      this.previousHandler = previousHandler;
    }

    /**
     * Registers the service with a single shared default uncaught exception handler,
     * installing that handler if it is not installed yet.
     */
    public static synchronized void install(CarActivityService carActivityService) {
      UncaughtExceptionHandler uncaughtExceptionHandler =
              Thread.getDefaultUncaughtExceptionHandler();
      // With no static instance yet, an existing default handler of this type is adopted rather
      // than wrapped, so the handler never wraps another instance of itself.
      if (installedHandler == null) {
        if (uncaughtExceptionHandler instanceof UncaughtExceptionHandlerImpl) {
          installedHandler = (UncaughtExceptionHandlerImpl) uncaughtExceptionHandler;
          if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
            Log.d("CAR.PROJECTION", "re-using existing UncaughtExceptionHandler");
          }
        } else {
          installedHandler = new UncaughtExceptionHandlerImpl(uncaughtExceptionHandler);
          Thread.setDefaultUncaughtExceptionHandler(installedHandler);
          if (CarLog.isLoggable("CAR.PROJECTION", 2)) {
            Log.v("CAR.PROJECTION", "repelaced UncaughtExceptionHandler");
          }
        }
      } else if (uncaughtExceptionHandler != installedHandler) {
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION",
              "CarActivityService's handler is not default exception handler current one is "
                  + uncaughtExceptionHandler);
        }
      }
      installedHandler.addService(carActivityService);
    }

    public static synchronized void uninstall(CarActivityService carActivityService) {
      if (installedHandler == null) {
        if (CarLog.isLoggable("CAR.PROJECTION", 5)) {
          Log.w("CAR.PROJECTION",
                  "uninstallDefaultExceptionHandler called with null static instance");
        }
      } else {
        installedHandler.removeService(carActivityService);
      }
    }

    private void addService(CarActivityService service) {
      if (service == null) {
        throw new IllegalArgumentException("service cannot be null");
      }
      // Duplicate registrations are ignored, so a single removeService fully unregisters a
      // service.
      if (!this.services.contains(service)) {
        this.services.add(service);
      }
    }

    /**
     * When the list empties, the previous handler is restored only if this instance is still the
     * default. In every empty case the static is cleared, so the next install starts fresh.
     */
    private void removeService(CarActivityService service) {
      this.services.remove(service);
      if (this.services.size() == 0) {
        // Does not need to remove if current one is not our installed one.
        UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultExceptionHandler == this) {
          Thread.setDefaultUncaughtExceptionHandler(previousHandler);
          previousHandler = null;
          if (CarLog.isLoggable("CAR.PROJECTION", 2)) {
            Log.v("CAR.PROJECTION", "restored UncaughtExceptionHandler");
          }
        } else if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION",
              "keeping default exception handler in removal,current one is " + defaultExceptionHandler);
        }
        installedHandler = null;
      }
    }

    /**
     * Logs a fatal header, reports through the first registered service, and always ends by
     * killing the process with exit code 10; the previous handler is never invoked here.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
      try {
        if (this.services.size() > 0) {
          CarActivityService service = this.services.get(0);
          // use first service to report.
          StringBuilder text = new StringBuilder();
          text.append("FATAL EXCEPTION: ").append(thread.getName()).append("\n");
          String processName = null;
          int pid = Process.myPid();
          ActivityManager activityManager =
                  (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
          // processName ends up as the name of the last running process whose pid matches this
          // one, or stays null if none matches.
          for (ActivityManager.RunningAppProcessInfo processInfo : activityManager
                  .getRunningAppProcesses()) {
            processName = processInfo.pid == pid ? processInfo.processName : processName;
          }
          if (processName != null) {
            text.append("Process: ").append(processName).append("\n");
          }
          text.append("PID: ").append(pid).append("\n");
          Log.e("CAR.PROJECTION", text.toString(), ex);
          service.reportCrash(ex);
        } else {
          if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
            Log.d("CAR.PROJECTION", "no active service on uncaught exception");
          }
        }
      } catch (Throwable th) {
        Process.killProcess(Process.myPid());
        System.exit(10);
      }
      Process.killProcess(Process.myPid());
      System.exit(10);
    }
  }

  /**
   * Holds the service only weakly, so the binder kept by the remote side does not keep the service
   * alive; calls that arrive after the service has been collected are ignored.
   */
  static class ProjectionCallbackBinder extends ICarProjection.Stub {
    private final WeakReference<CarActivityService> serviceRef;

    public ProjectionCallbackBinder(CarActivityService carActivityService) {
      this.serviceRef = new WeakReference<>(carActivityService);
    }

    @Override
    public void onConfigurationChanged2(int action, int configChange, final DrawingSpec drawingSpec,
            final Configuration config) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".onVideoConfigurationChanged()");
        }
        // The permission check runs here on the binder thread, because Binder.getCallingUid only
        // identifies the caller while the transaction is being handled.
        service.checkCallerPermission();
        final int configurationChange = configChange;
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.applyVideoConfig(configurationChange, drawingSpec, config);
          }
        });
      }
    }

    @Override
    public void startActivity(int action, final DrawingSpec spec, final Intent intent,
            final Bundle extras) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".onProjectionStart()");
        }
        service.checkCallerPermission();
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.startProjection(spec, intent, extras);
          }
        });
      }
    }

    /**
     * Runs synchronously on the binder thread and can block in waitForConnection. The host and car
     * are stored before the wait, so they are already in place when later posted work runs.
     */
    @Override
    public void registerCallbacks(CarProjectionCallback cb, ICar car) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".setup()");
        }
        service.checkCallerPermission();
        service.projectionHost = cb;
        service.carUiInfoSource = car;
        if (service.waitForConnection()) {
          try {
            // If linking fails, teardown is posted, but the onPaused notification below is still
            // posted as well.
            cb.asBinder().linkToDeath(service.deathRecipient, 0);
          } catch (RemoteException e) {
            MainThread.post(new Runnable() {
              @Override public void run() {
                service.tearDown();
              }
            });
          }
          MainThread.post(new Runnable() {
            @Override
            public void run() {
              try {
                if (service.projectionHost != null) {
                  service.projectionHost.onPaused();
                }
              } catch (RemoteException e) {
                service.tearDown();
              }
            }
          });
        } else {
          Log.e("CAR.PROJECTION", "Unable to connect to Google Play Services - Car: time-out.");
          // On timeout the service finishes instead of serving a host it cannot back with a
          // connected client.
          service.finish();
        }
      }
    }

    @Override
    public void pause(int action) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".onProjectionStop()");
        }
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.stopProjection();
          }
        });
      }
    }

    @Override
    public void resume(int action) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".onVideoFocusGained()");
        }
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.gainVideoFocus();
          }
        });
      }
    }

    @Override
    public void stop(int action) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".onVideoFocusLost()");
        }
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.loseVideoFocus();
          }
        });
      }
    }

    @Override
    public void finish() throws RemoteException {
      CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        service.finish();
      }
    }

    @Override
    public void onStop() throws RemoteException {
      CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        // Unlike most calls, this runs directly on the binder thread.
        if (service.projectionHelper != null) {
          service.projectionHelper.onStop();
        }
      }
    }

    @Override
    public void kill() {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".kill()");
        }
        // Runs on the binder thread and never returns, because the process is killed right after
        // the display is released and the service is stopped.
        service.destroyPresentationAndVirtualDisplay2();
        service.stopSelf();
        Process.killProcess(Process.myPid());
        System.exit(10);
      }
    }

    @Override
    public void onInputFocusChange(final boolean hasFocus) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".onInputFocusChange(); hasFocus: " + hasFocus);
        }
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.onInputFocusChange(hasFocus);
          }
        });
      }
    }

    @Override
    public void onKeyEvent(int action, final KeyEvent event) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            // The activity is checked when the posted task runs, because it may have been
            // destroyed between posting and running.
            if (service.activity != null) {
              service.sendKeyEvent(event);
            }
          }
        });
      }
    }

    @Override
    public void onNewIntent(final Intent intent) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", service.activityName + ".onNewIntent()");
        }
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.onNewIntent(intent);
          }
        });
      }
    }

    @Override
    public void onTouchEvent(int action, final MotionEvent event) {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            if (service.activity != null) {
              service.onTouchEvent(event);
            }
          }
        });
      }
    }

    @Override
    public void onWindowRemoved() {
      final CarActivityService service = this.serviceRef.get();
      if (service != null) {
        service.checkCallerPermission();
        MainThread.post(new Runnable() {
          @Override
          public void run() {
            service.onWindowRemoved();
          }
        });
      }
    }
  }

  public CarActivityService() {
    this.crashReported = false;
    this.connectedSignal = new Semaphore(0);
    this.connected = false;
    this.tornDown = false;
    this.tearDownTask = new Runnable() {
      @Override
      public void run() {
        tearDown();
      }
    };
    this.deathRecipient = new DeathRecipient() {
      @Override
      public void binderDied() {
        // Posting moves teardown from the binder thread onto the main thread, where all other
        // state changes happen.
        MainThread.post(tearDownTask);
      }
    };
  }

  /**
   * With no overlap between the ignored mask and the change, the activity is recreated: for
   * example ignored 0x80 and change 0x04 give 0, so it takes the full path, while a change of 0x80
   * takes the uiMode-only path. Nothing happens, and the host is not acknowledged, unless the
   * client is connected and an activity exists.
   */
  private void applyVideoConfig(int configChange, DrawingSpec spec, Configuration config) {
    if (this.apiClient.isConnected() && this.activity != null) {
      if ((this.ignoredConfigChanges & configChange) == 0) {
        int currentActivityState = this.activity.getState();
        // Dropping to state 0 destroys the current activity and releases its presentation and
        // display before a new instance is built.
        moveActivityToState2(0);
        if (spec != null) {
          if (createVirtualDisplay2(spec.width, spec.height, spec.dpi, spec.surface)) {
          } else {
            // When no new display is created, only the presentation is stopped, so the next
            // attachPresentation builds a fresh one.
            stopPresentation();
          }
          this.activity = createActivity(getClassLoader(), getCarActivity().getName());
          if (this.savedState != null) {
            this.savedState.setClassLoader(getClassLoader());
          }
          // The new instance is driven back up to the state its predecessor had, and the
          // step-by-step switch in moveActivityToState2 replays create, restore, start and resume
          // as needed.
          moveActivityToState2(currentActivityState);
        } else {
          if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
            Log.d("CAR.PROJECTION",
                "Drawing spec is null, destroying virtual display for " + this.componentName + " old state is " + CarActivity.sStateNameMap.get(currentActivityState));
          }
          destroyPresentationAndVirtualDisplay2();
        }
        try {
          this.projectionHost.onStopped();
          return;
        } catch (RemoteException e) {
          tearDown();
          return;
        }
      }
      // The presentation's own configuration is applied, with only uiMode taken from the incoming
      // configuration.
      Configuration configOverride = this.presentation.getContext().getResources().getConfiguration();
      configOverride.uiMode = config.uiMode;
      updateInputConfig();
      this.activity.onConfigurationChanged(configOverride);
      try {
        this.projectionHost.onStopped();
      } catch (RemoteException e2) {
        tearDown();
      }
    }
  }

  private void sendKeyEvent(KeyEvent event) {
    if (this.apiClient.isConnected()) {
      if (this.presentation != null) {
        this.presentation.injectKeyEvent(event);
      }
    }
  }

  /**
   * Must only be reached after a successful connection; otherwise it throws on the main thread.
   * The activity instance is created once and kept across restarts, and componentName is taken
   * from the first intent only.
   */
  private void startProjection(DrawingSpec spec, Intent intent, Bundle extras) {
    if (this.apiClient.isConnected()) {
      this.drawingSpec = spec;
      // Reuse the existing virtual display by swapping its surface when supported.
      if (this.virtualDisplayHolder != null && MainThread.canSetVirtualDisplaySurface()) {
        // When the display is reused, only the surface changes; the width, height and dpi of the
        // new spec are not applied.
        this.virtualDisplayHolder.setSurface(this.drawingSpec.surface);
      } else {
        createVirtualDisplay2(spec.width, spec.height, spec.dpi, spec.surface);
      }
      this.savedState = extras;
      if (this.componentName == null) {
        this.componentName = intent.getComponent();
      }
      if (this.savedState != null) {
        this.savedState.setClassLoader(getClassLoader());
      }
      if (this.activity == null) {
        this.activity = createActivity(getClassLoader(), getCarActivity().getName());
      }
      this.currentIntent = intent;
      moveActivityToState2(3);
      try {
        this.projectionHost.onSessionStarted();
        return;
      } catch (RemoteException e) {
        tearDown();
        return;
      }
    }
    throw new IllegalStateException("CarApiClient wasn't connected and should have been.");
  }

  /**
   * Returns true when a new display was built. It returns false when the current holder already
   * renders into the same surface object, in which case the display and presentation are left
   * untouched.
   */
  private boolean createVirtualDisplay2(int width, int height, int dpi, Surface surface) {
    if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
      Log.d("CAR.PROJECTION", this.activityName + ".createVirtualDisplay()");
    }
    DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
    VirtualDisplayHolder holder = this.virtualDisplayHolder;
    if (holder == null || holder.getSurface() != surface) {
      // The old presentation is bound to the old Display, so it is torn down together with that
      // display before a replacement is made.
      destroyPresentationAndVirtualDisplay2();
      this.virtualDisplayHolder = new VirtualDisplayHolder(displayManager,
              new StringBuilder().append(getPackageName()).append("/").append(getCarActivity().getName()).toString(), width, height,
              dpi, surface);
      return true;
    }
    return false;
  }

  /**
   * States are integers from 0 to 5. Going up, the switch starts at the old state and falls
   * through every later step. For example, 0 to 5 runs attach, performCreate, restore (if saved
   * state exists), start, show and resume, while 3 to 4 only shows the presentation. Going down,
   * each step whose threshold the new state crosses is undone.
   */
  private void moveActivityToState2(int newState) {
    if (this.activity != null) {
      int oldState = this.activity.getState();
      if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
        Log.d("CAR.PROJECTION", this.activityName + ".moveActivityToState() from: "
                + CarActivity.stateToString(oldState) + " to: " + CarActivity.stateToString(newState));
      }
      if (oldState < newState) {
        // Moving up: each step falls through to the next one.
        switch(oldState) {
          case 0:
            attachPresentation();
            this.activity.performCreate(this.savedState);
          case 1:
            // Saved state is restored only when the activity is going on to be started, not when
            // it stops at the created state.
            if (newState > 2 && this.savedState != null) {
              this.activity.onRestoreInstanceState(this.savedState);
            }
          case 2:
            if (newState > 2) {
              // Repeated here because the display may have been replaced since the activity was
              // created; it does nothing when the presentation already sits on the current
              // display.
              attachPresentation();
              if (this.contentView != null) {
                // The remembered view is removed from its old parent first so that it can be added
                // to the current presentation's window.
                ViewParent viewParent = this.contentView.getParent();
                if (viewParent instanceof ViewGroup) {
                  ((ViewGroup) viewParent).removeView(this.contentView);
                }
                setContentView(this.contentView);
              }
              this.activity.performStart();
            }
          case 3:
          case 4:
            if (newState > 2) {
              // Every target above 2 (3, 4 or 5) shows the presentation, so a stopped activity is
              // never displayed.
              this.presentation.show();
            }
            if (newState > 4) {
              this.activity.performResume();
              return;
            }
            return;
          default:
            return;
        }
      } else if (oldState > newState) {
        switch(oldState) {
          // From created, dropping below 2 destroys the activity and releases its display; a
          // target of 1 therefore destroys as well.
          case 1:
          case 2:
            if (newState < 2) {
              this.activity.performDestroy();
              this.activity = null;
              destroyPresentationAndVirtualDisplay2();
            }
            return;
          case 3:
          case 4:
            if (newState < 3) {
              this.activity.performStop();
            }
            if (newState < 2) {
              this.activity.performDestroy();
              this.activity = null;
              destroyPresentationAndVirtualDisplay2();
              return;
            }
            return;
          case 5:
            // Leaving the resumed state always pauses and saves instance state. The bundle is kept
            // locally for a later recreate and also sent to the host.
            if (newState < 5) {
              this.activity.performPause();
              Bundle savedState = new Bundle();
              this.activity.onSaveInstanceState(savedState);
              this.savedState = savedState;
              try {
                this.projectionHost.setExtras(this.savedState);
              } catch (RemoteException e) {
                // Teardown is posted rather than called so it does not run in the middle of this
                // transition.
                MainThread.post(this.tearDownTask);
              }
              if (newState < 3) {
                this.activity.performStop();
              }
              if (newState < 2) {
                this.activity.performDestroy();
                this.activity = null;
                destroyPresentationAndVirtualDisplay2();
              }
            }
          default:
        }
      }
    }
  }

  /**
   * Leaves the activity created but stopped, at state 2. Where the platform allows, the surface is
   * detached so the display can be reused by the next startProjection.
   */
  private void stopProjection() {
    if (this.apiClient.isConnected()) {
      moveActivityToState2(2);
      if (this.virtualDisplayHolder != null && MainThread.canSetVirtualDisplaySurface()) {
        this.virtualDisplayHolder.setSurface(null);
      }
      try {
        this.projectionHost.onDisplayChanged();
        return;
      } catch (RemoteException e) {
        tearDown();
        return;
      }
    }
  }

  /**
   * The host is acknowledged even when there is no activity, in which case the state move does
   * nothing.
   */
  private void gainVideoFocus() {
    if (this.apiClient.isConnected()) {
      moveActivityToState2(5);
      try {
        this.projectionHost.onResumed();
        return;
      } catch (RemoteException e) {
        tearDown();
        return;
      }
    }
  }

  private void loseVideoFocus() {
    if (this.apiClient.isConnected() && this.activity != null) {
      // Only started (3) or resumed (5) activities move: 3 to 4 shows the presentation, and 5 to 4
      // pauses and saves state.
      if ((this.activity.getState() == 3) || (this.activity.getState() == 5)) {
        moveActivityToState2(4);
      }
      try {
        this.projectionHost.onDestroyed();
      } catch (RemoteException e) {
        tearDown();
      }
    }
  }

  /**
   * The presentation is stopped before the display it is shown on is released. Repeated calls find
   * both fields null and do nothing.
   */
  private void destroyPresentationAndVirtualDisplay2() {
    if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
      Log.d("CAR.PROJECTION", this.activityName + ".destroyPresentationAndVirtualDisplay()");
    }
    stopPresentation();
    if (this.virtualDisplayHolder != null) {
      this.virtualDisplayHolder.release();
      this.virtualDisplayHolder = null;
    }
  }

  private void stopPresentation() {
    if (this.presentation != null) {
      this.presentation.stop();
      this.presentation = null;
    }
  }

  /**
   * A call passes if the caller's uid is accepted by MainThread.isTrustedUid, or if the caller
   * holds CAPTURE_VIDEO_OUTPUT (0 means granted). It must run on the binder thread handling the
   * call.
   */
  private void checkCallerPermission() {
    if (!MainThread.isTrustedUid(this, Binder.getCallingUid())
            && checkCallingPermission("android.permission.CAPTURE_VIDEO_OUTPUT") != 0) {
      throw new SecurityException(
              "projection client manager does not have permssion:"
                      + "android.permission.CAPTURE_VIDEO_OUTPUT"
                      + " pid:"
                      + Binder.getCallingPid() + " uid:" + Binder.getCallingUid());
    }
  }

  /**
   * Loads the class by name and calls its no-argument constructor; any failure is rethrown
   * unchecked with the class name.
   */
  private static CarActivity createActivity(ClassLoader classLoader, String activityName) {
    try {
      return (CarActivity) classLoader.loadClass(activityName).newInstance();
    } catch (Exception ex) {
      throw new RuntimeException("Exception while instantiating class " + activityName, ex);
    }
  }

  protected abstract Class<? extends CarActivity> getCarActivity();

  /**
   * Requires an existing virtual display and a non-null activity. A new presentation is built only
   * when there is none or it sits on a different Display, and the activity is then attached to
   * that presentation's context, inflater and window.
   */
  private void attachPresentation() {
    if (this.virtualDisplayHolder == null) {
      throw new RuntimeException("attachPresentation virtual display is null");
    }
    if (this.presentation == null
            || this.presentation.getDisplay() != this.virtualDisplayHolder.getDisplay()) {
      stopPresentation();
      this.presentation = new ProjectionPresentation(this, this.virtualDisplayHolder.getDisplay());
      updateInputConfig();
      this.presentation.getWindow().setCallback(new ProjectionWindowCallback(this));
      this.activity.attach(this.presentation.getContext(), this, this.presentation.getLayoutInflater(),
              this.presentation.getWindow());
    }
  }

  /**
   * Called on a binder thread. It starts a connection if none is in progress, then waits on the
   * semaphore for up to 4000 units of the helper's timeout. An interruption is swallowed, and the
   * caller learns the outcome only from the connected flag.
   */
  private boolean waitForConnection() {
    if (!this.connected) {
      if (!this.apiClient.isConnected() && !this.apiClient.isConnecting()) {
        this.apiClient.connect();
      }
      try {
        SemaphoreUtils.acquire(this.connectedSignal, 4000);
      } catch (InterruptedException e) {
      }
      return this.connected;
    }
    return this.connected;
  }

  /**
   * Falls back to touchscreen only, with no rotary controller, when CarUiInfo is null or the query
   * fails. The capabilities are applied only if a presentation exists.
   */
  private void updateInputConfig() {
    boolean hasTouchscreen = true;
    boolean hasRotaryController = false;
    try {
      CarUiInfo carUiInfo = this.carUiInfoSource.getCarUiInfo();
      if (carUiInfo != null) {
        hasTouchscreen = carUiInfo.hasTouchscreen();
        hasRotaryController = carUiInfo.hasRotaryController();
      }
    } catch (RemoteException e) {
      Log.e("CAR.PROJECTION", "Unable to get configuration from CarService!", e);
    } catch (IllegalStateException e) {
      Log.e("CAR.PROJECTION", "Unable to get configuration from CarService!", e);
    }
    if (this.presentation != null) {
      this.presentation.setInputCapabilities(hasTouchscreen, hasRotaryController);
    }
  }

  /**
   * Runs on the thread that crashed. The finally block releases the display even on repeated
   * calls, after the first one has already reported the crash.
   */
  private void reportCrash(Throwable throwable) {
    try {
      if (!this.crashReported) {
        this.crashReported = true;
        if (this.projectionHost != null) {
          this.projectionHost.handleException(new ExceptionParcel(throwable));
        }
        this.apiClient.disconnect();
      }
    } catch (Throwable th) {
      Log.e("CAR.PROJECTION", "Error reporting crash", th);
    } finally {
      destroyPresentationAndVirtualDisplay2();
    }
  }

  private void onNewIntent(Intent intent) {
    if (!this.apiClient.isConnected() || this.activity == null) {
      return;
    }
    // The intent is delivered in the paused state; a resumed activity is paused first.
    boolean wasResumed;
    if (this.activity.getState() != 5) {
      wasResumed = false;
    } else {
      moveActivityToState2(4);
      wasResumed = true;
    }
    // A started but not resumed activity (state 3) skips the pause above and fails this check, so
    // the intent is only logged. The host is still acknowledged.
    if (this.activity.getState() != 4) {
      Log.e("CAR.PROJECTION",
              "onNewIntent not sent, activity is in state: "
                      + CarActivity.sStateNameMap.get(this.activity.getState()));
    } else {
      this.activity.onNewIntent(intent);
    }
    if (wasResumed) {
      moveActivityToState2(5);
    }
    try {
      this.projectionHost.onNewIntentComplete();
    } catch (RemoteException e) {
      tearDown();
    }
  }

  /**
   * The host is acknowledged even when there is no presentation to inject into.
   */
  private void onTouchEvent(MotionEvent event) {
    if (this.apiClient.isConnected()) {
      if (this.presentation != null) {
        this.presentation.injectTouchEvent(event);
      }
      try {
        this.projectionHost.onTouchEventComplete();
      } catch (RemoteException e) {
        tearDown();
      }
    }
  }

  /**
   * Unlinking the death recipient stops a later binder death from posting a second teardown; the
   * tornDown flag already makes repeats do nothing.
   */
  private void tearDown() {
    if (!this.tornDown) {
      this.tornDown = true;
      moveActivityToState2(0);
      destroyPresentationAndVirtualDisplay2();
      stopSelf();
      if (this.projectionHost != null) {
        this.projectionHost.asBinder().unlinkToDeath(this.deathRecipient, 0);
      }
    }
  }

  /**
   * Each field is read once into a local variable, so the null check and its use see the same
   * object even if the main thread changes the field.
   */
  @Override
  protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
    CarActivity activity = this.activity;
    if (activity != null) {
      activity.dump(fd, writer, args);
      writer.println("activity state:" + CarActivity.stateToString(activity.getState()));
      Resources resources = activity.getResources();
      if (resources != null) {
        writer.println("configuration:" + resources.getConfiguration());
      }
    }
    VirtualDisplayHolder virtualDisplayHolder = this.virtualDisplayHolder;
    if (virtualDisplayHolder != null) {
      writer.println("surface:" + virtualDisplayHolder.getSurface());
      writer.println("display:" + virtualDisplayHolder.getDisplay());
    }
    ProjectionPresentation presentation = this.presentation;
    if (presentation != null) {
      writer.println("isShowing:" + presentation.isShowing());
      Window window = presentation.getWindow();
      writer.println("window:" + window);
      if (window != null) {
        writer.println(" layout param:" + window.getAttributes());
      }
    }
  }

  /**
   * Only valid while a presentation exists, that is, after attachPresentation.
   */
  public View findViewById(int id) {
    return this.presentation.findViewById(id);
  }

  /** The intent the host last started the activity with. */
  public Intent getIntent() {
    return this.currentIntent;
  }

  protected CarActivity getActivityInstance() {
    return this.activity;
  }

  @Override
  public Display getDisplay() {
    // Only valid while a virtual display holder exists.
    return this.virtualDisplayHolder.getDisplay();
  }

  public ProjectionPresentation getPresentation() {
    return this.presentation;
  }

  /**
   * Each bind creates a new binder wrapping this service and starts connecting the client if it is
   * idle.
   */
  @Override
  public IBinder onBind(Intent intent) {
    if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
      Log.d("CAR.PROJECTION", this.activityName + ".onBind()");
    }
    this.serviceBinder = new ProjectionCallbackBinder(this);
    if (!this.apiClient.isConnected() && !this.apiClient.isConnecting()) {
      this.apiClient.connect();
    }
    return this.serviceBinder;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Skipped until registerCallbacks has supplied the source that updateInputConfig queries.
    if (this.carUiInfoSource != null) {
      updateInputConfig();
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The simple class name is used only as a prefix in log messages.
    this.activityName = getCarActivity().getSimpleName();
    if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
      Log.d("CAR.PROJECTION", this.activityName + ".onCreate()");
    }
    UncaughtExceptionHandlerImpl.install(this);
    apiClient = Car.buildGoogleApiClientForCar(this,
            new GoogleApiClient.OnConnectionFailedListener() {
              @Override
              public void onConnectionFailed(ConnectionResult result) {
                Log.e("CAR.PROJECTION",
                    CarActivityService.this.activityName + ".onConnectionFailed() with error " + result);
                Intent intent = null;
                if (result != null) {
                  intent = GooglePlayServicesUtil
                      .getGooglePlayServicesAvailabilityRecoveryIntent(result.getErrorCode());
                }
                if (intent != null) {
                  // NEW_TASK is added because the recovery activity is started from a service
                  // context.
                  intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
                  startActivity(intent);
                }
                CarActivityService.this.finish();
              }
            }, new Car.CarConnectionListener() {
      public void onConnected(int connectType) {
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", CarActivityService.this.activityName + ".onConnected()");
        }
        // Set before the permit is released, so a thread woken in waitForConnection reads true.
        connected = true;

        if (CarActivityService.this.apiClient!=null) {
          try {
            // Force logging is read from a car service setting; if the read fails, the current
            // value is left as it is.
            CarLog.sForceLogs = Car.CarFirstPartyApi.getBooleanCarServiceSetting(CarActivityService.this.apiClient,
                    "car_force_logging", false);
          }
          catch (SecurityException | IllegalStateException | IllegalArgumentException |
                  CarNotConnectedException e){
            // ignore
          }
        }

        SemaphoreUtils.release(connectedSignal);
      }

      public void onDisconnected() {
        if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
          Log.d("CAR.PROJECTION", CarActivityService.this.activityName + ".onDisconnected()");
        }
        // Drains any leftover permit so that a later waitForConnection cannot succeed on a stale
        // release.
        connectedSignal.drainPermits();
        connected = false;
        CarActivityService.this.finish();
      }
    });
    this.apiClient.connect();
  }

  @Override
  public void onDestroy() {
    // Teardown order: the helper is destroyed, the activity is taken down to 0, the display is
    // released, and the client is disconnected. The handler is unregistered last, so a crash
    // during teardown can still be reported through this service.
    super.onDestroy();
    if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
      Log.d("CAR.PROJECTION", this.activityName + ".onDestroy()");
    }
    if (this.projectionHelper != null) {
      this.projectionHelper.destroy();
    }
    if (this.activity != null) {
      moveActivityToState2(0);
    }
    destroyPresentationAndVirtualDisplay2();
    if (this.apiClient != null) {
      this.apiClient.disconnect();
    }
    this.activity = null;
    this.projectionHost = null;
    this.virtualDisplayHolder = null;
    this.presentation = null;
    this.apiClient = null;
    this.currentIntent = null;
    this.savedState = null;
    this.contentView = null;
    this.drawingSpec = null;
    this.activityName = null;
    this.projectionHelper = null;
    UncaughtExceptionHandlerImpl.uninstall(this);
  }

  /**
   * Focus reaches the presentation only when it is showing, but the host is acknowledged whenever
   * the client is connected.
   */
  public void onInputFocusChange(boolean hasFocus) {
    if (this.apiClient.isConnected()) {
      if (this.presentation != null && this.presentation.isShowing()) {
        this.presentation.onInputFocusChange(hasFocus);
      }
      onInputFocusChangeComplete();
    }
  }

  public void onInputFocusChangeComplete() {
    try {
      this.projectionHost.onInputFocusChangeComplete();
    } catch (RemoteException e) {
      // Failure posts teardown instead of calling it, so it also works when called off the main
      // thread.
      MainThread.post(this.tearDownTask);
    }
  }
  /**
   * Dispatches the key event to the activity; the back key is delivered as
   * {@code onBackPressed()} on key up.
   *
   * @param event the key event to dispatch
   */
  public void onKeyEventActivity(KeyEvent event) {
    if (this.activity != null) {
      // The back key's down event is ignored and only the up event calls onBackPressed.
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
          this.activity.onBackPressed();
        }
      } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
        // A down event with the long-press flag goes to onKeyLongPress instead of onKeyDown;
        // actions other than down and up are ignored.
        if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != 0) {
          this.activity.onKeyLongPress(event.getKeyCode(), event);
        } else {
          this.activity.onKeyDown(event.getKeyCode(), event);
        }
      } else if (event.getAction() == KeyEvent.ACTION_UP) {
        this.activity.onKeyUp(event.getKeyCode(), event);
      }
    }
  }

  public void onKeyEventComplete(boolean actOnIt) {
    try {
      // actOnIt is passed to the host unchanged.
      this.projectionHost.onKeyEventComplete(actOnIt);
    } catch (RemoteException e) {
      tearDown();
    }
  }

  @Override
  public boolean onUnbind(Intent intent) {
    if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
      Log.d("CAR.PROJECTION", this.activityName + ".onUnbind()");
    }
    destroyPresentationAndVirtualDisplay2();
    this.serviceBinder = null;
    stopSelf();
    return false;
  }
  
  public void onWindowRemoved() {
      // The view is detached from its old parent so moveActivityToState2 can add it to a later
      // presentation.
      if (contentView != null) {
        ViewParent viewParent = contentView.getParent();
        if (viewParent instanceof ViewGroup) {
          ((ViewGroup) viewParent).removeView(contentView);
        }
      }
  }

  /**
   * Sets the content of the presentation window. The given view hierarchy will be added
   * to the window hosting the presentation.
   *
   * @param v The desired content to display.
   */
  public void setContentView(View v) {
    // Requires an existing presentation; the view is remembered so it can be added again after the
    // presentation is rebuilt.
    this.contentView = v;
    this.presentation.setContentView(v);
  }

  public void setIgnoreConfigChanges(int configChanges) {
    // Replaces the whole mask; applyVideoConfig tests it against each incoming change with a
    // bitwise AND.
    this.ignoredConfigChanges = configChanges;
  }

  /**
   * Can be called from binder threads and connection callbacks. The work is put at the front of
   * the main queue so it runs before other pending tasks.
   */
  public void finish() {
    if (CarLog.isLoggable("CAR.PROJECTION", 3)) {
      Log.d("CAR.PROJECTION", this.activityName + ".finish()");
    }
    new Handler(getMainLooper()).postAtFrontOfQueue(new Runnable() {
      public void run() {
        // Host errors are ignored so the activity is still destroyed and the service still stops
        // after the host has died.
        try {
          if (projectionHost != null) {
            projectionHost.onIdle();
          }
        } catch (RemoteException e) {
        }
        if (activity != null) {
          moveActivityToState2(0);
        }
        try {
          if (projectionHost != null) {
            projectionHost.finish();
          }
        } catch (RemoteException e2) {
        }
        serviceBinder = null;
        stopSelf();
      }
    });
  }
}
