/*
 * Base activity for a form made of a stack of pages. Subclasses add pages and draw the last one
 * through displayPage. When a page reports its data through onBundlePageResult, the page is
 * completed and the subclass decides through onPageComplete whether to go on. Once no page is left
 * incomplete, the whole list goes to displayFormResults. Back drops the last page, and dropping
 * the only page cancels the form and finishes the activity.
 */
package com.google.android.pano.form;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * An activity that leads the user through a list of pages. It always shows the last page; a
 * subclass adds the next page when one is completed, and back removes the last page again. When
 * every page is complete the results are displayed.
 */
public abstract class MultiPagedForm extends Activity implements FormPageResultListener,
        FormResultListener {
    /**
     * The page stack; the last entry is the page shown.
     */
    protected ArrayList<FormPage> mFormPages = new ArrayList<FormPage>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mLayoutResId;

    /** The layout to show, with its content and button areas; called before onCreate. */
    protected void setLayoutProperties(int layoutResId, int contentAreaId, int actionAreaId) {
        // This class keeps only the layout id, not the two area ids; 0 means onCreate sets no
        // layout.
        mLayoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mLayoutResId != 0) {
            setContentView(mLayoutResId);
        }
        // true marks the first page as a forward move.
        showLastPage(true);
    }

    protected void addPage(FormPage formPage) {
        mFormPages.add(formPage);
    }

    protected void removePage(FormPage formPage) {
        mFormPages.remove(formPage);
    }

    protected void clear() {
        mFormPages.clear();
    }

    /** Removes every page after {@code formPage}. */
    protected void clearAfter(FormPage formPage) {
        int index = mFormPages.indexOf(formPage);
        if (index >= 0) {
            // The sublist view clears the backing list in place; a page that is not in the list
            // leaves it unchanged.
            mFormPages.subList(index + 1, mFormPages.size()).clear();
        }
    }

    /** Completes the page and moves on; may be called from any thread. */
    @Override
    public void onBundlePageResult(final FormPage formPage, final Bundle bundle) {
        // Results from other threads are posted again to the main thread, so the page list is only
        // read and changed there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onBundlePageResult(formPage, bundle);
                }
            });
            return;
        }
        if (formPage == null || isFinishing()) {
            return;
        }
        formPage.complete(bundle);
        // On false, the form shows the last page again with forward set to false and does not
        // reach displayFormResults for this result.
        if (!onPageComplete(formPage)) {
            showLastPage(false);
            return;
        }
        // The first incomplete page found means the last page is shown as a forward move;
        // displayFormResults runs only when every page is complete.
        for (FormPage page : mFormPages) {
            if (!page.isComplete()) {
                showLastPage(true);
                return;
            }
        }
        displayFormResults(mFormPages, this);
    }

    @Override
    public void onBackPressed() {
        // For example, with two pages, back leaves one and shows it; with one page, back empties
        // the list, calls onCancel with the empty list and finishes.
        if (!mFormPages.isEmpty()) {
            mFormPages.remove(mFormPages.size() - 1);
        }
        if (mFormPages.isEmpty()) {
            onCancel(mFormPages);
            finish();
        } else {
            showLastPage(false);
        }
    }

    private void showLastPage(boolean forward) {
        if (!mFormPages.isEmpty()) {
            displayPage(mFormPages.get(mFormPages.size() - 1), this, forward);
        }
    }

    protected abstract boolean onPageComplete(FormPage formPage);

    protected abstract void onComplete(ArrayList<FormPage> formPages);

    protected abstract void onCancel(ArrayList<FormPage> formPages);

    protected abstract void displayPage(FormPage formPage, FormPageResultListener listener,
            boolean forward);

    protected abstract void displayFormResults(ArrayList<FormPage> formPages,
            FormResultListener listener);
}
