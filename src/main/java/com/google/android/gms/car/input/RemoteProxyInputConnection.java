package com.google.android.gms.car.input;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * InputConnection that forwards editing calls to a remote editor connection, so an input method
 * here can change text in a field on the other side. Each forwarded call returns the remote
 * result, and a RemoteException becomes the failure value for its return type: false, 0 or null.
 * Completion, correction and extracted-text calls are not forwarded and return false or null
 * without contacting the remote. Callers therefore cannot tell a remote refusal from a broken
 * connection by the result alone.
 */
public class RemoteProxyInputConnection extends InputConnectionWrapper {
    /**
     * Every forwarded call goes to this one remote connection, set once at construction.
     */
    private final c remote;

    public RemoteProxyInputConnection(c remote) {
        // The wrapper is built with a null target and mutable set to true; the overridden methods
        // below reach the remote, not the target.
        super(null, true);
        this.remote = remote;
    }

    @Override
    public boolean beginBatchEdit() {
        try {
            // A failed begin returns false, and the batch should then be treated as never opened.
            return this.remote.beginBatchEdit();
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean clearMetaKeyStates(int metaKeyStates) {
        try {
            return this.remote.clearMetaKeyStates(metaKeyStates);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean commitCompletion(CompletionInfo completionInfo) {
        // Not forwarded: completions are refused locally with false.
        return false;
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        // Not forwarded either; corrections are refused locally with false.
        return false;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        try {
            // Text and cursor position are passed to the remote unchanged, and its boolean is
            // returned as is.
            return this.remote.commitText(text, newCursorPosition);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        try {
            // Lengths go to the remote unchanged, so bounds checks happen on the remote side.
            return this.remote.deleteSurroundingText(beforeLength, afterLength);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean endBatchEdit() {
        try {
            return this.remote.endBatchEdit();
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean finishComposingText() {
        try {
            return this.remote.finishComposingText();
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        try {
            return this.remote.getCursorCapsMode(reqModes);
        } catch (RemoteException e) {
            // On failure 0 is returned, which reads as no capitalization mode required.
            return 0;
        }
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        // Extracted text is never requested from the remote, so callers always see null here.
        return null;
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        try {
            return this.remote.getSelectedText(flags);
        } catch (RemoteException e) {
            // Null here stands both for no selection and for a failed call.
            return null;
        }
    }

    @Override
    public CharSequence getTextAfterCursor(int n, int flags) {
        try {
            return this.remote.getTextAfterCursor(n, flags);
        } catch (RemoteException e) {
            // As with the text before the cursor, a failure and an empty answer are not told
            // apart.
            return null;
        }
    }

    @Override
    public CharSequence getTextBeforeCursor(int n, int flags) {
        try {
            return this.remote.getTextBeforeCursor(n, flags);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public boolean performContextMenuAction(int id) {
        try {
            return this.remote.performContextMenuAction(id);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        try {
            return this.remote.performEditorAction(editorAction);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        try {
            // The action string and bundle go to the remote unchanged.
            return this.remote.performPrivateCommand(action, data);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        try {
            return this.remote.reportFullscreenMode(enabled);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        try {
            // The key event goes to the remote unchanged, and a failed call returns false like a
            // rejected key.
            return this.remote.sendKeyEvent(event);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        try {
            return this.remote.setComposingRegion(start, end);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        try {
            return this.remote.setComposingText(text, newCursorPosition);
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean setSelection(int start, int end) {
        try {
            // As with the other edits, a failed call returns false just like a selection the
            // remote rejected.
            return this.remote.setSelection(start, end);
        } catch (RemoteException e) {
            return false;
        }
    }
}
