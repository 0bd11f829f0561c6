/*
 * Models one page of a multi-page form: its title, its choices and the data Bundle the user's
 * answer left. A page with null choices is a text input. A page counts as complete exactly when it
 * has data, which complete sets and getDataSummary reads through the summary key.
 */
package com.google.android.pano.form;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * One page of a {@link MultiPagedForm}: a title, the choices it offers (none for text input) and,
 * once the user has completed it, the data it collected.
 */
public class FormPage {
    /** Bundle key of the page's summary: the text typed or the choice picked. */
    public static final String DATA_KEY_SUMMARY_STRING = "summary";

    private final String mTitle;
    /**
     * Null for a text-input page; the list is kept as given, not copied.
     */
    private final ArrayList<String> mChoices;
    private Bundle mData;

    private FormPage(String title, ArrayList<String> choices) {
        mTitle = title;
        mChoices = choices;
    }

    public static FormPage createTextInputForm(String title) {
        return new FormPage(title, null);
    }

    public static FormPage createMultipleChoiceForm(String title, ArrayList<String> choices) {
        return new FormPage(title, choices);
    }

    public String getTitle() {
        return mTitle;
    }

    public ArrayList<String> getChoices() {
        return mChoices;
    }

    public Bundle getData() {
        return mData;
    }

    /** The summary in the page's data, or null before the page is completed. */
    public String getDataSummary() {
        return mData == null ? null : mData.getString(DATA_KEY_SUMMARY_STRING);
    }

    public boolean isComplete() {
        return mData != null;
    }

    /** Stores the page's data and marks it complete. */
    public void complete(Bundle data) {
        // A null bundle is replaced by an empty one, so the page still becomes complete, with a
        // null summary.
        mData = data == null ? new Bundle() : data;
    }
}
