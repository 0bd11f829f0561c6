package com.google.android.gms.stubs;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.google.android.gms.car.input.ICarEditableListener;
import com.google.android.gms.car.input.c;

/**
 * Stand-in for the text field on the car projection host's side that a car input method types
 * into, which is not part of this project. It is an Android EditText: each call is handed to the
 * field's own input connection, and the registered listener is told each time the field's
 * selection moves.
 */
public class CarEditor extends c.a {
    private final Field field;
    private final InputConnection connection;
    private volatile ICarEditableListener listener;

    public CarEditor(Context context) {
        field = new Field(context);
        connection = field.onCreateInputConnection(new EditorInfo());
    }

    /** The field's text. */
    public String text() {
        return field.getText().toString();
    }

    /** The field, which fills in the EditorInfo it hands the input method. */
    public EditorInfo editorInfo() {
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        return info;
    }

    /** The field: tells the listener of selection moves. */
    private final class Field extends EditText {
        private int selStart;
        private int selEnd;

        Field(Context context) {
            super(context);
        }

        @Override
        protected void onSelectionChanged(int start, int end) {
            super.onSelectionChanged(start, end);
            ICarEditableListener current = listener;
            if (current != null && (start != selStart || end != selEnd)) {
                try {
                    current.onUpdateSelection(selStart, selEnd, start, end);
                } catch (RemoteException e) {
                    listener = null;
                }
            }
            selStart = start;
            selEnd = end;
        }
    }

    @Override
    public void a(ICarEditableListener listener) {
        this.listener = listener;
    }

    @Override public boolean beginBatchEdit() { return connection.beginBatchEdit(); }
    @Override public boolean endBatchEdit() { return connection.endBatchEdit(); }
    @Override public boolean clearMetaKeyStates(int states) { return connection.clearMetaKeyStates(states); }
    @Override public boolean commitText(CharSequence text, int newCursorPosition) { return connection.commitText(text, newCursorPosition); }
    @Override public boolean deleteSurroundingText(int beforeLength, int afterLength) { return connection.deleteSurroundingText(beforeLength, afterLength); }
    @Override public boolean finishComposingText() { return connection.finishComposingText(); }
    @Override public int getCursorCapsMode(int reqModes) { return connection.getCursorCapsMode(reqModes); }
    @Override public CharSequence getSelectedText(int flags) { return connection.getSelectedText(flags); }
    @Override public CharSequence getTextAfterCursor(int n, int flags) { return connection.getTextAfterCursor(n, flags); }
    @Override public CharSequence getTextBeforeCursor(int n, int flags) { return connection.getTextBeforeCursor(n, flags); }
    @Override public boolean performContextMenuAction(int id) { return connection.performContextMenuAction(id); }
    @Override public boolean performEditorAction(int editorAction) { return connection.performEditorAction(editorAction); }
    @Override public boolean performPrivateCommand(String action, Bundle data) { return connection.performPrivateCommand(action, data); }
    @Override public boolean reportFullscreenMode(boolean enabled) { return connection.reportFullscreenMode(enabled); }
    @Override public boolean sendKeyEvent(KeyEvent event) { return connection.sendKeyEvent(event); }
    @Override public boolean setComposingRegion(int start, int end) { return connection.setComposingRegion(start, end); }
    @Override public boolean setComposingText(CharSequence text, int newCursorPosition) { return connection.setComposingText(text, newCursorPosition); }
    @Override public boolean setSelection(int start, int end) { return connection.setSelection(start, end); }
}
