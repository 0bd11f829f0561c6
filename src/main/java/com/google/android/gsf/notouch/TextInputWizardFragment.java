/*
 * Builds a one-line input page from its arguments. The page holds a title, a description, an
 * error, an edit suffix and an optional captcha image. It also holds an EditText with the given
 * input type, hint and prefilled text. When the user finishes from the keyboard, the field's text
 * goes to the hosting activity, which must implement Listener.
 */
package com.google.android.gsf.notouch;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A wizard page that asks for one line of text; the activity, a {@link Listener}, gets it when the
 * user is done.
 */
public class TextInputWizardFragment extends Fragment {
    public interface Listener {
        /** Returns false when the text is not accepted and the page stays. */
        boolean onTextInputComplete(String text);
    }

    static TextInputWizardFragment newInstance(String title, String description, String hint,
            String error, String editSuffix, int inputType, String prefill, Bitmap captcha) {
        TextInputWizardFragment fragment = new TextInputWizardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("hint", hint);
        args.putString("error", error);
        args.putString("editSuffix", editSuffix);
        args.putInt("inputType", inputType);
        args.putString("prefill", prefill);
        args.putParcelable("captcha", captcha);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle icicle) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.wizard_text_input, container, false);
        boolean focusable = AccessibilityHelper.forceFocusableViews(getActivity());
        // Text views reuse SelectFromListWizardFragment.setText, so any null string hides its
        // view; the suffix is never focusable.
        SelectFromListWizardFragment.setText(view, R.id.wizard_title, args.getString("title"), focusable);
        SelectFromListWizardFragment.setText(view, R.id.wizard_description,
                args.getString("description"), focusable);
        SelectFromListWizardFragment.setText(view, R.id.wizard_error, args.getString("error"), focusable);
        SelectFromListWizardFragment.setText(view, R.id.wizard_edit_suffix,
                args.getString("editSuffix"), false);
        Bitmap captcha = args.getParcelable("captcha");
        ImageView captchaView = (ImageView) view.findViewById(R.id.wizard_captcha);
        captchaView.setImageBitmap(captcha);
        // A null captcha hides the image view and leaves no gap.
        captchaView.setVisibility(captcha == null ? View.GONE : View.VISIBLE);

        final EditText edit = (EditText) view.findViewById(R.id.wizard_edit);
        edit.setInputType(args.getInt("inputType"));
        edit.setHint(args.getString("hint"));
        // prefill may be null, which leaves the field empty.
        edit.setText(args.getString("prefill"));
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Next, or releasing Enter on a hardware key all finish input. event is null
                // for soft-keyboard actions, hence the null check. Enter's key-down matches
                // nothing here and is left to the field.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP)) {
                    ((Listener) getActivity()).onTextInputComplete(edit.getText().toString());
                    // The action is consumed whatever the listener returns, so the keyboard does
                    // not act on it as well.
                    return true;
                }
                return false;
            }
        });
        // Focus starts in the field so typing can begin at once.
        edit.requestFocus();
        return view;
    }
}
