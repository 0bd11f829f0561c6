/*
 * Groups seven marker annotations for custom collaborative objects, none with members; each
 * @Target limits use to one kind: methods for getters, setters and listener adders and removers,
 * types for factory and name, parameters for fields.
 */
package com.google.android.gms.drive.realtime.custom;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public interface CustomObjectAnnotation {
   @Target({ElementType.METHOD})
   @interface CollaborativeGetter {}

   @Target({ElementType.TYPE})
   @interface CollaborativeFactory {}

   @Target({ElementType.PARAMETER})
   @interface CollaborativeField {}

   @Target({ElementType.METHOD})
   @interface CollaborativeListenerRemover {}

   @Target({ElementType.METHOD})
   @interface CollaborativeListenerAdder {}

   @Target({ElementType.TYPE})
   @interface CollaborativeObjectName {}

   @Target({ElementType.METHOD})
   @interface CollaborativeSetter {}
}
