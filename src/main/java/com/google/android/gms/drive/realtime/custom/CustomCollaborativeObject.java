/*
 * Extends CollaborativeObject for custom objects and nests a field-change event whose protected
 * constructor passes nulls and false to its superclass.
 */
package com.google.android.gms.drive.realtime.custom;

import com.google.android.gms.drive.realtime.CollaborativeObject;
import com.google.android.gms.drive.realtime.CollaborativeObjectEvent;

public interface CustomCollaborativeObject extends CollaborativeObject {
   public static class FieldChangedEvent<E> extends CollaborativeObjectEvent {
      protected FieldChangedEvent() {
         super(null, null, null, null, false);
      }
   }
}
