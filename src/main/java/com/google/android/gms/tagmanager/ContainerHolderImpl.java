/*
 * Holds the current Container for one container and passes each replacement to an optional
 * listener on a Looper thread. A holder built from a Status alone has no looper, container or
 * callbacks. A full holder hands itself to tagManager.a and forwards refresh and CTFE calls to its
 * callbacks. setContainer swaps the container and posts message 1, which carries container.sX(),
 * to the handler. release sets the released flag, and after that every mutator returns early.
 */
package com.google.android.gms.tagmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.Status;

/**
 * Implementation of the ContainerHolder interface.
 */
class ContainerHolderImpl implements ContainerHolder {
  /**
   * Callbacks used internally by ContainerHolderImpl.
   */
  public static interface ContainerHolderCallbacks {
    void setCtfeUrlPathAndQuery(String ctfePathAndQuery);
    void refresh();
    String getCtfeUrlPathAndQuery();
    /** The holder is released: no more loads. */
    void release();
  }

  /**
   * The listener runs on the holder's looper thread, whatever thread calls setContainer.
   */
  private class ContainerAvailableHandler extends Handler {
    private ContainerAvailableListener listener;
    ContainerHolderImpl containerHolder;

    ContainerAvailableHandler(ContainerAvailableListener listener, Looper looper) {
      super(looper);
      this.listener = listener;
      this.containerHolder = ContainerHolderImpl.this;
    }

    protected void notifyContainerAvailable(String containerVersion) {
      this.listener.onContainerAvailable(this.containerHolder, containerVersion);
    }

    @Override
    public void handleMessage(Message msg) {
      // Only what 1 is posted by sendContainerAvailable; any other code falls to the default
      // branch.
      switch (msg.what) {
        case 1:
          notifyContainerAvailable((String) msg.obj);
          break;
        default:
          bg.e("Don't know how to handle this message.");
      }
    }

    public void sendContainerAvailable(String containerVersion) {
      sendMessage(obtainMessage(1, containerVersion));
    }
  }

  private final Looper looper;
  private TagManager tagManager;
  private ContainerHolderCallbacks holderCallbacks;
  private Container initialContainer;
  private ContainerAvailableHandler availableHandler;
  private Status status;
  private Container container;
  private boolean released;

  /**
   * Status-only holder: looper, tagManager, callbacks and container all stay null, so getContainer
   * returns null and setContainerAvailableListener has no effect.
   */
  public ContainerHolderImpl(Status status) {
    this.status = status;
    this.looper = null;
  }

  public ContainerHolderImpl(TagManager tagManager, Looper looper, Container container,
                             ContainerHolderCallbacks containerHolderCallbacks) {
    this.tagManager = tagManager;
    // A null looper falls back to the main looper, so a null looper field marks only status-only
    // holders.
    if (looper == null) {
      looper = Looper.getMainLooper();
    }
    this.looper = looper;
    // initialContainer is kept apart from container: it still supplies the container id and takes
    // the CTFE URL after setContainer has replaced container.
    this.initialContainer = container;
    this.container = container;
    this.holderCallbacks = containerHolderCallbacks;
    this.status = Status.TO;

    tagManager.a(this);
  }

  /**
   * Without a listener the update is dropped, not queued, so a listener set later does not hear
   * about earlier containers.
   */
  private void notifyHandlerIfReady() {
    if (this.availableHandler != null) {
      this.availableHandler.sendContainerAvailable(this.container.sX());
    }
  }

  @Override
  public synchronized Container getContainer() {
    return this.container;
  }

  /**
   * The listener is told on this holder's looper; null stops the notices.
   */
  @Override
  public synchronized void setContainerAvailableListener(ContainerAvailableListener listener) {
    if (released) {
      bg.e("ContainerHolder is released.");
      return;
    }
    if (this.looper == null) {
      // A status-only holder never gets a container.
      return;
    }
    // This replaces any earlier handler. Messages already posted to the old handler still reach
    // the old listener.
    this.availableHandler = listener == null ? null : new ContainerAvailableHandler(listener, this.looper);
  }

  @Override
  public Status getStatus() {
    return status;
  }

  public synchronized void setContainer(Container container) {
    if (released) {
      return;
    }
    // A null container keeps the previous one, and no notice is sent.
    if (container != null) {
      this.container = container;

      notifyHandlerIfReady();
    } else {
      bg.e("Unexpected null container.");
    }
  }

  String getContainerId() {
    if (released) {
      bg.e("getContainerId called on a released ContainerHolder.");
      return "";
    }
    return this.initialContainer.getContainerId();
  }

  void setCtfeUrlPathAndQuery(String path) {
    if (released) {
      bg.e("setCtfeUrlPathAndQuery called on a released ContainerHolder.");
      return;
    }
    this.holderCallbacks.setCtfeUrlPathAndQuery(path);
  }

  public synchronized void setCtfeUrl(String url) {
    if (released) {
      return;
    }
    this.initialContainer.dy(url);
  }

  @Override
  public synchronized void refresh() {
    if (released) {
      bg.e("Refreshing a released ContainerHolder.");
      return;
    }
    if (this.holderCallbacks == null) {
      bg.e("Refreshing a status-only ContainerHolder does nothing.");
      return;
    }
    this.holderCallbacks.refresh();
  }

  @Override
  public synchronized void release() {
    if (released) {
      bg.e("Releasing a released ContainerHolder.");
      return;
    }
    this.released = true;
    // For a status-only holder, release only sets the flag.
    if (this.tagManager == null) {
      return;
    }
    // The teardown runs inside the lock, and released is already true, so a call that reenters on
    // this thread returns early.
    this.tagManager.b(this);
    this.initialContainer.release();
    this.initialContainer = null;
    this.container = null;
    // For loader-backed callbacks this ends in ContainerLoader.release, which stops network loads
    // and the storage.
    this.holderCallbacks.release();
    this.holderCallbacks = null;
    this.availableHandler = null;
  }

  String getCtfeUrlPathAndQuery() {
    if (released) {
      bg.e("getCtfeUrlPathAndQuery called on a released ContainerHolder.");
      return "";
    }
    return this.holderCallbacks.getCtfeUrlPathAndQuery();
  }
}
