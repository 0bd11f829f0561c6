/*
 * Declares the model: its root map, whether undo and redo are possible, the bracketing of compound
 * operations, and a listener for UndoRedoStateChangedEvent, an immutable pair of flags.
 */
package com.google.android.gms.drive.realtime;

/** The objects of a realtime document and the undo history of their changes. */
public interface Model {
    CollaborativeMap getRoot();

    boolean canUndo();

    boolean canRedo();

    /** Starts changes that are undone as one, until {@link #endCompoundOperation}. */
    void beginCompoundOperation(String name);

    /**
     * Ends the operation that beginCompoundOperation started; the two calls come as a pair.
     */
    void endCompoundOperation();

    void addUndoRedoStateChangedListener(RealtimeEvent.Listener<UndoRedoStateChangedEvent> listener);

    /** Tells whether undo and redo are possible after a change. */
    final class UndoRedoStateChangedEvent implements RealtimeEvent {
        private final boolean canUndo;
        private final boolean canRedo;

        public UndoRedoStateChangedEvent(boolean canUndo, boolean canRedo) {
            this.canUndo = canUndo;
            this.canRedo = canRedo;
        }

        public boolean canUndo() {
            return canUndo;
        }

        public boolean canRedo() {
            return canRedo;
        }
    }
}
