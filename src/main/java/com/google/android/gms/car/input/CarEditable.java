package com.google.android.gms.car.input;

/**
 * Contract for an editor that reports to a listener and can have its input toggled.
 */
public interface CarEditable {
    void setCarEditableListener(CarEditableListener carEditableListener);

    void setInputEnabled(boolean enabled);
}
