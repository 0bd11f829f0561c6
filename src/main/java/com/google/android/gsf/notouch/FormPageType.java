/*
 * Describes each page of the no-touch account flow as an enum constant that carries a display
 * type, string resource IDs for the title, description, extra description and edit suffix, an
 * InputType mask for text fields and a list of default choice labels. Each constant is a single
 * shared instance, so the setters for format arguments, error, hint, bitmap, description and the
 * large-description flag change state that later getters on the same constant see until it is
 * overwritten. Getters resolve resource IDs through a Context, formatting in any stored argument,
 * and return null where no resource was given. create(Context, ...) turns a display-type-1 page
 * into a multiple-choice FormPage, while create() builds a text-input FormPage named after the
 * constant.
 */
package com.google.android.gsf.notouch;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;

import com.google.android.pano.form.FormPage;

import java.util.ArrayList;

/**
 * Enum that lists all the possible form pages we ever want to render.
 */
enum FormPageType {
    /**
     * Choice pages pass display type, title, description, first-run description, extra
     * description, default choice IDs and the footer-logo flag; each _SKIP variant lists the same
     * choices as its _NOSKIP partner with 2131296412 appended at the end.
     */
    CHOOSE_MINUTE_MAID_NOSKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296474, 2131296422 },
            true),
    CHOOSE_MINUTE_MAID_SKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296474, 2131296422, 2131296412 },
            true),
    CHOOSE_MINUTE_MAID_SECOND_DEVICE_NOSKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296421, 2131296475,
            2131296422 },
            true),
    CHOOSE_MINUTE_MAID_SECOND_DEVICE_SKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296421, 2131296475,
            2131296422, 2131296412 },
            true),
    CHOOSE_ADD_SKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296474, 2131296412 },
            true),
    CHOOSE_ADD_NOSKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296474 },
            true),
    CHOOSE_ADD_OR_SECOND_DEVICE_SKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296421, 2131296475,
            2131296412 },
            true),
    CHOOSE_ADD_OR_SECOND_DEVICE_NOSKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296421, 2131296475 },
            true),
    CHOOSE_CREATE_OR_ADD_SKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296420, 2131296422,
            2131296412 },
            true),
    CHOOSE_CREATE_OR_ADD_NOSKIP(
            1,
            2131296473,
            2131296417,
            2131296416, 2131296418,
            new int[] { 2131296420, 2131296422 },
            true),

    /**
     * The two-argument form goes through the delegating constructor, which leaves the description
     * and edit suffix null, the text type TYPE_CLASS_TEXT and the default choices null.
     */
    FETCH_SECOND_SCREEN_CODE(3, 2131296427),
    /**
     * A null first-run description means getDescription falls back to the regular description even
     * when firstRun is true, and footer logos stay off.
     */
    SHOW_SECOND_SCREEN_CODE(
            1,
            2131296491,
            2131296492,
            null,
            2131296493,
            new int[] { 2131296407 },
            false),
    /**
     * The four-argument choice form sets no first-run or extra description and no footer logos.
     */
    SECOND_SCREEN_SETUP_IN_PROGRESS(
            1,
            2131296487,
            2131296490,
            new int[] { 2131296407 }),
    SECOND_SCREEN_SETUP_FAILURE(
            1,
            2131296465,
            2131296467,
            new int[] { 2131296423 }),
    /**
     * Text-entry pages pass title, description, edit suffix and an InputType bit mask that ORs a
     * class, a variation and flags; they get no default choices.
     */
    FIRST_NAME(
            2,
            2131296424,
            2131296425,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS),
    LAST_NAME(
            2,
            2131296426,
            2131296425,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS),
    CHOOSE_USERNAME(
            1,
            2131296432,
            2131296435,
            new int[] { 2131296433 }),
    /**
     * The only text-entry constant here with an edit suffix resource, which getEditSuffix
     * resolves; for every other text-entry page it returns null.
     */
    USERNAME(
            2,
            2131296434,
            2131296435,
            2131296504,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    PASSWORD(
            2,
            2131296436,
            2131296437,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS),
    CONFIRM_PASSWORD(
            2,
            2131296438,
            2131296439,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS),
    RECOVERY_EMAIL(
            2,
            2131296440,
            2131296441,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    /**
     * With no description resource, getDescription returns null here unless setDescription has
     * assigned one to this constant first.
     */
    EXISTING_USERNAME(
            2,
            2131296498,
            null,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
    EXISTING_PASSWORD(
            2,
            2131296502,
            null,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
            | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS),
    CONFIRM_CREATE_ACCOUNT(
            1,
            2131296422,
            2131296451,
            null,
            2131296452,
            new int[] {
                2131296444, 2131296446
            },
            false),
    VERIFY_USERNAME_PASSWORD(
            3,
            2131296469),
    /**
     * One-argument constants have no title resource either, so getTitle returns null for them.
     */
    VERIFY_REAL_NAME(
            3),
    VERIFY_USERNAME(
            3),
    VERIFY_USERNAME_SUGGESTIONS_ONLY(
            3),
    VERIFY_PASSWORD(
            3),
    VERIFY_ACCOUNT_CREATION(
            3,
            2131296470),
    VERIFY_USERNAME_FAILURE_IN_USE(
            1,
            2131296463,
            null,
            new int[] {
                2131296433
            }),
    VERIFY_USERNAME_PASSWORD_FAILURE(
            1,
            2131296465,
            2131296466,
            new int[] {
                2131296423
            }),
    VERIFY_ACCOUNT_CREATION_FAILURE(
            1,
            2131296464,
            null,
            new int[] {
                2131296423, 2131296420
            }),
    CAPTCHA(
            2,
            2131296483,
            2131296484,
            null,
            InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS),
    REENTER_PASSWORD_NOTICE(
            1,
            2131296527,
            2131296528,
            new int[] {
                2131296444
            }),
    ALREADY_SIGNED_IN_FAILURE(
            1,
            2131296529,
            null,
            new int[] {
                2131296423
            }),
    CONFIRM_OTP(
            1,
            2131296479,
            2131296480,
            new int[] { 2131296444,
                2131296472 }),
    /**
     * Display type 4 is not 1, so create(Context) throws for this page and only create() applies
     * to it.
     */
    OTP(
            4,
            2131296481,
            2131296482,
            null,
            InputType.TYPE_CLASS_TEXT),
    WEB_SIGN_IN(4),
    WEB_CREATE_ACCOUNT(4),
    CONFIRM_TOS(
            1,
            2131296450,
            2131296451,
            null,
            2131296452,
            new int[] {
                2131296445, 2131296446,
                2131296447, 2131296448,
            },
            false),
    TERMS_OF_SERVICE(5),
    PRIVACY_POLICY(5),
    PLAY_TERMS_OF_SERVICE(5),
    LOCATION_OPT_IN(
            1,
            2131296509,
            2131296510,
            new int[] {
                2131296410, 2131296411,
            }),
    USAGE_AND_DIAGNOSTICS_OPT_IN(
            1,
            2131296511,
            2131296512,
            new int[] {
                2131296410,
                2131296411,
            }),
    SUCCESS(3, 2131296471),
    SUMMARY(
            1,
            2131296485,
            2131296486,
            new int[] { 2131296444 });

    private final int mDisplayType;
    private final Integer mTitleResource;
    /**
     * Not final because setDescription can replace it at run time, and the new value stays on the
     * shared constant.
     */
    private Integer mDescResource;
    private Integer mFirstRunDescResource;
    private Integer mDescResourceMore;
    private final Integer mEditSuffixResource;
    /**
     * Choice label resource IDs, resolved in array order by create(Context, ...); null for pages
     * with no default choices.
     */
    private final int[] mDefaultChoices;

    /**
     * Format arguments passed to getString together with the matching resource; each stays set on
     * the constant until its setter replaces it.
     */
    private String mTitleArgument;
    private String mDescriptionArgument;
    private String mDescriptionMoreArgument;
    private boolean mShowFooterLogos;
    private final int mTextType; // See InputType.TYPE_*
    private boolean mMakeDescriptionMoreLarge;

    // Optional
    private String mError;
    private String mHint;
    private Bitmap mBitmap;

    /**
     * Chains through the two-argument constructor, so the page ends up with no title, description
     * or edit suffix and plain TYPE_CLASS_TEXT input.
     */
    FormPageType(int displayType) {
        this(displayType, null /* titleResource*/);
    }

    FormPageType(int displayType, Integer titleResource) {
        this(displayType, titleResource, null /* descriptionResource */,
                null /* editSuffixResource */, InputType.TYPE_CLASS_TEXT);
    }

    /**
     * Text-entry constructor: default choices and the first-run and extra descriptions are null,
     * and footer logos and the large-description flag start false.
     */
    FormPageType(int displayType, Integer titleResource, Integer descriptionResource,
            Integer editSuffixResource, int textType) {
        this.mDisplayType = displayType;
        this.mTitleResource = titleResource;
        this.mDescResource = descriptionResource;
        this.mFirstRunDescResource = null;
        this.mDescResourceMore = null;
        this.mEditSuffixResource = editSuffixResource;
        this.mTextType = textType;
        this.mDefaultChoices = null;
        this.mShowFooterLogos = false;
        this.mMakeDescriptionMoreLarge = false;
    }

    /**
     * Choice-page constructor with no edit suffix, first-run description, extra description or
     * footer logos; the text type is fixed at TYPE_CLASS_TEXT.
     */
    FormPageType(int displayType, Integer titleResource, Integer descriptionResource,
            int[] defaultChoices) {
        this.mDisplayType = displayType;
        this.mTitleResource = titleResource;
        this.mDescResource = descriptionResource;
        this.mFirstRunDescResource = null;
        this.mDescResourceMore = null;
        this.mEditSuffixResource = null;
        this.mTextType = InputType.TYPE_CLASS_TEXT;
        this.mDefaultChoices = defaultChoices;
        this.mShowFooterLogos = false;
        this.mMakeDescriptionMoreLarge = false;
    }

    /**
     * Full choice-page constructor; it is the only one that sets a first-run description, an extra
     * description or showFooterLogos.
     */
    FormPageType(int displayType, Integer titleResource, Integer descriptionResource,
            Integer firstRunDescriptionResource,
            Integer descriptionResourceMore, int[] defaultChoices, boolean showFooterLogos) {
        this.mDisplayType = displayType;
        this.mTitleResource = titleResource;
        this.mDescResource = descriptionResource;
        this.mFirstRunDescResource = firstRunDescriptionResource;
        this.mDescResourceMore = descriptionResourceMore;
        this.mEditSuffixResource = null;
        this.mTextType = InputType.TYPE_CLASS_TEXT;
        this.mDefaultChoices = defaultChoices;
        this.mShowFooterLogos = showFooterLogos;
        this.mMakeDescriptionMoreLarge = false;
    }

    void setTitleArgument(String argument) {
        this.mTitleArgument = argument;
    }

    void setDescriptionArgument(String argument) {
        this.mDescriptionArgument = argument;
    }

    void setDescriptionMoreArgument(String argument) {
        this.mDescriptionMoreArgument = argument;
    }

    void setError(String error) {
        mError = error;
    }

    void setHint(String hint) {
        mHint = hint;
    }

    void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Overwrites the description resource on the shared constant, so every later getDescription
     * call on it uses the new ID, unless firstRun selects a first-run description.
     */
    void setDescription(int id) {
        mDescResource = id;
    }

    /**
     * Only stored and returned by getMakeDescriptionMoreLarge; nothing in this enum reads it when
     * building text.
     */
    void setMakeDescriptionMoreLarge(boolean enabled) {
        mMakeDescriptionMoreLarge = enabled;
    }

    /**
     * Returns null without touching the Context when there is no title resource; the argument is
     * used as a format argument only when it has been set, otherwise the string is fetched
     * unformatted.
     */
    String getTitle(Context context) {
        if (mTitleResource == null) {
            return null;
        }
        if (mTitleArgument == null) {
            return context.getString(mTitleResource);
        }
        return context.getString(mTitleResource, mTitleArgument);
    }

    /**
     * A first-run description wins only when firstRun is true and one exists, e.g. CHOOSE_ADD_SKIP
     * with firstRun true resolves 2131296416 and with false resolves 2131296417; otherwise the
     * regular description is used, or null if it is absent. The description argument is passed as
     * a format argument whether or not it was set.
     */
    String getDescription(boolean firstRun, Context context) {
        if (firstRun && mFirstRunDescResource != null) {
            return context.getString(mFirstRunDescResource, mDescriptionArgument);
        }
        if (mDescResource == null) {
            return null;
        }
        return context.getString(mDescResource, mDescriptionArgument);
    }

    /**
     * Returns null when no extra description resource exists; otherwise formats it with the stored
     * extra-description argument.
     */
    String getDescriptionMore(Context context) {
        if (mDescResourceMore == null) {
            return null;
        }
        return context.getString(mDescResourceMore, mDescriptionMoreArgument);
    }

    /**
     * Unlike the other text getters, no format argument is applied to the suffix.
     */
    String getEditSuffix(Context context) {
        if (mEditSuffixResource == null) {
            return null;
        }
        return context.getString(mEditSuffixResource);
    }

    String getHint() {
        return mHint;
    }

    String getError() {
        return mError;
    }

    Bitmap getBitmap() {
        return mBitmap;
    }

    int getTextType() {
        return mTextType;
    }

    int getDisplayType() {
        return mDisplayType;
    }

    boolean getShowFooterLogos() {
        return mShowFooterLogos;
    }

    boolean getMakeDescriptionMoreLarge() {
        return mMakeDescriptionMoreLarge;
    }

    /**
     * Builds a text-input FormPage keyed by the constant's name, with no display-type check, so it
     * can be called on any constant.
     */
    FormPage create() {
        return FormPage.createTextInputForm(name());
    }

    FormPage create(Context context) {
        return create(context, null);
    }

    /**
     * Resolves the default choice IDs in array order and then appends the caller's strings, so
     * defaults always come first; e.g. CHOOSE_ADD_NOSKIP with one extra string yields two choices,
     * the label for 2131296474 and then the extra. A null or empty extra list adds nothing.
     */
    FormPage create(Context context, ArrayList<String> additionalChoices) {
        // Only pages of display type 1 are built as multiple-choice forms
        if (mDisplayType != 1) {
            throw new IllegalArgumentException("Form page type " + name() +
                    " had display type " + mDisplayType + " but 1 expected!");
        }
        ArrayList<String> choices = new ArrayList<String>();
        if (mDefaultChoices != null) {
            for (int i = 0; i < mDefaultChoices.length; i++) {
                choices.add(context.getString(mDefaultChoices[i]));
            }
        }
        if (additionalChoices != null) {
            choices.addAll(additionalChoices);
        }

        // The FormPage is named by name(), the same key create() uses.
        return FormPage.createMultipleChoiceForm(name(), choices);
    }
}
