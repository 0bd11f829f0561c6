/*
 * Base dialog activity that keeps its screen state on a stack: onCreate pushes the initial state,
 * each setState call records the new state and calls updateView, and Back pops one level until the
 * initial state is reached, when the activity finishes.
 */
package com.google.android.gsf.notouch;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;

import com.google.android.pano.dialog.Action;
import com.google.android.pano.dialog.ContentFragment;
import com.google.android.pano.dialog.DialogActivity;

import java.util.ArrayList;
import java.util.Stack;

public abstract class BaseActivity extends DialogActivity {

  protected Stack<Object> mStateStack = new Stack<>();
  protected Object mState;
  protected Fragment mContentFragment;
  protected Fragment mActionFragment;
  protected Resources mResources;
  protected ArrayList<Action> mActions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resources and the action list are set before super.onCreate, so they already exist if
        // the superclass calls back into subclass code.
        mResources = getResources();
        mActions = new ArrayList<Action>();
        super.onCreate(savedInstanceState);
        // Pushing the initial state puts it at the bottom of the stack; later pushes sit above it.
        setState(getInitialState(), true);
    }

    protected abstract Object getInitialState();

    protected abstract void updateView();

    protected void setState(Object state, boolean addToStateStack) {
        if (addToStateStack) {
            mStateStack.push(state);
        }

        mState = state;
        updateView();
    }

    protected void showErrorMessage(String message) {
        message = message+". ";

        // mState must be an ActionType here, since its title heads the error screen; any other
        // state type throws ClassCastException.
        mContentFragment = ContentFragment.newInstance(
                ((ActionType)mState).getTitle(mResources),
                null,
                message);

        setContentFragment(mContentFragment);
    }

    @Override
    public void onBackPressed() {
            goBack();
    }

    protected void goBack() {
        // Finishes when already at the initial state
        if (mState.equals(getInitialState())){
            finish();
            return;
        }
        // The top of the stack is the current state; for stack [A, B, C] showing C, Back pops C
        // and shows B without pushing it again.
        if (getPrevState() != null) {
            mStateStack.pop();
            setState(getPrevState(), false);
        }
    }

    protected Object getPrevState() {
        return mStateStack.isEmpty() ? null : mStateStack.peek();
    }
}
