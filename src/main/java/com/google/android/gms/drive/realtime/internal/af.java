/*
 * Implements the realtime Model on top of a remote service. Service-backed calls first run the
 * host's kR check, hand the service a fresh callback bound to the host, and read the answer from
 * that callback. afj caches one object per id, starting with the root map. b dispatches incoming
 * event lists to those cached objects and to the undo/redo listeners.
 */
package com.google.android.gms.drive.realtime.internal;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.drive.realtime.CollaborativeMap;
import com.google.android.gms.drive.realtime.CollaborativeObject;
import com.google.android.gms.drive.realtime.CollaborativeObjectEvent;
import com.google.android.gms.drive.realtime.CompoundOperation;
import com.google.android.gms.drive.realtime.Model;
import com.google.android.gms.drive.realtime.RealtimeEvent;
import com.google.android.gms.drive.realtime.internal.event.ParcelableEventList;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class af implements Model {
   /**
    * Listeners are held by identity, so distinct listeners that compare equal are each kept and
    * notified, while adding the same instance twice stores it once.
    */
   private final Set<RealtimeEvent.Listener<UndoRedoStateChangedEvent>> afi = Collections.newSetFromMap(new IdentityHashMap());
   /**
    * Maps each object id to its object; seeding "root" makes A return the existing root instead of
    * building another.
    */
   private final Map<String, f> afj = new HashMap();
   private final d afk;
   private final s aeS;
   private final aj afh;

   public af(aj host, s service) {
      this.afh = host;
      this.aeS = service;
      this.afk = new d(this.aeS, "root", this);
      this.afj.put("root", this.afk);
   }

   /**
    * Ids with no cached object are ignored, so an event reaches only the root or objects already
    * created through A.
    */
   private void a(CollaborativeObject.ObjectChangedEvent event) {
      Iterator objectIds = event.getObjectIdsToInform().iterator();

      while(objectIds.hasNext()) {
         f target = this.afj.get((String)objectIds.next());
         if(target != null) {
            target.a(event);
         }
      }

   }

   /**
    * A hit returns the cached object whatever objectType is passed. Only a miss builds one through
    * e.a and stores it, so later calls with that id get the same instance.
    */
   public f A(String objectId, String objectType) {
      f object;
      if(!this.afj.containsKey(objectId)) {
         object = e.a(objectId, objectType, this.aeS, this);
         this.afj.put(objectId, object);
      } else {
         object = this.afj.get(objectId);
      }

      return object;
   }

   /**
    * The undoable flag is the inverse of isCreation: beginCompoundOperation calls a(false, name),
    * which sends isUndoable true.
    */
   public void a(boolean isCreation, String name) {
      this.kR();
      this.a(isCreation, name, isCreation ^ true);
   }

   /**
    * The request carries version 2. callback.await throws a RuntimeException on a failing status,
    * and a RemoteException from sending becomes IllegalStateException.
    */
   public void a(boolean isCreation, String name, boolean isUndoable) {
      this.kR();
      aj host = this.lc();
      ae callback = new ae(host);

      try {
         this.aeS.a(new BeginCompoundOperationRequest(isCreation, name, isUndoable), callback);
      } catch (RemoteException e) {
         throw new IllegalStateException();
      }

      callback.await();
   }

   protected void b(ParcelableEventList list) {
      try {
         // Every listed object is flushed before any event fires, so no listener in this batch
         // runs ahead of a flush.
         for(String objectId : list.lw()) {
            f target = this.afj.get(objectId);
            if(target != null) {
               target.flushCache();
            }
         }

         for(CollaborativeObjectEvent event : com.google.android.gms.drive.realtime.internal.event.c.a(this, list)) {
             // Object-changed events fan out to each id they name; every other event goes to its
             // own target, which must be an f.
             if (!(event instanceof CollaborativeObject.ObjectChangedEvent)) {
                 ((f) event.getTarget()).a(event);
             } else {
                 this.a((CollaborativeObject.ObjectChangedEvent) event);
             }
         }

         // Each listener gets a new event built from fresh canUndo and canRedo calls, so n
         // listeners cost 2n service calls.
         if(list.lv()) {
            Iterator listeners = this.afi.iterator();

            while(listeners.hasNext()) {
               RealtimeEvent.Listener listener = (RealtimeEvent.Listener)listeners.next();
               listener.onEvent(new UndoRedoStateChangedEvent(this.canUndo(), this.canRedo()));
            }
         }
      } catch (Exception e) {
         // Any exception is logged and swallowed, so events after the failing one are not
         // delivered and the caller is not told.
         Log.e("ModelImpl", "Error decoding and firing events.", e);
      }

   }

   public boolean canRedo() {
      this.kR();
      aj host = this.lc();
      v callback = new v(host);

      try {
         this.aeS.d(callback);
      } catch (RemoteException e) {
         throw new IllegalStateException();
      }

      return callback.kU();
   }

   public boolean canUndo() {
      this.kR();
      aj host = this.lc();
      v callback = new v(host);

      try {
         this.aeS.c(callback);
      } catch (RemoteException e) {
         throw new IllegalStateException();
      }

      return callback.kU();
   }

   public CollaborativeMap getRoot() {
      this.kR();
      return this.afk;
   }

   public void beginCompoundOperation(String name) {
      this.a(false, name);
   }

   public void endCompoundOperation() {
      this.lb();
   }

   public void addUndoRedoStateChangedListener(RealtimeEvent.Listener<UndoRedoStateChangedEvent> listener) {
      this.afi.add(listener);
   }

   void kR() {
      this.afh.kR();
   }

   /**
    * Sends the end request, then b waits in kY and dispatches the returned events before lb
    * returns. The trailing kY returns at once, since the latch is already released.
    */
   public void lb() {
      this.kR();
      aj host = this.lc();
      aa callback = new aa(host);

      try {
         this.aeS.a(new EndCompoundOperationRequest(), callback);
         this.b(callback.kY());
      } catch (RemoteException e) {
         throw new IllegalStateException();
      }

      callback.kY();
   }

   aj lc() {
      return this.afh;
   }

   private static class a implements CompoundOperation {
   }
}
