/*
 * Checks text inputs as the user types, in one of two modes chosen by kind. Kind 0 watches a
 * TextInputLayout and clears any error it shows as soon as the text changes. Other kinds watch a
 * SimpleEditBox and, after each change, show an error when the box is empty and not nullable,
 * clearing it otherwise.
 */
package mr.onno.aws.ui.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import mr.onno.aws.ui.SimpleEditBox;

public final class ValidationTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Must be a TextInputLayout for kind 0 and a SimpleEditBox for any other kind, or the matching
     * callback throws ClassCastException.
     */
    public final ViewGroup target;

    public ValidationTextWatcher(ViewGroup target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void afterTextChangedNoOp(Editable s) {}

    private final void beforeTextChangedNoOp(CharSequence s, int start, int count, int after) {}

    private final void onTextChangedNoOp(CharSequence s, int start, int before, int count) {}

    private final void textChangedNoOp(CharSequence s, int start, int count, int after) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        switch (this.kind) {
            case 0:
                return;
            default:
                SimpleEditBox simpleEditBox = (SimpleEditBox) this.target;
                // Empty text in a box marked nullable counts as valid, so the error is cleared.
                if (TextUtils.isEmpty(s.toString()) && !simpleEditBox.nullable) {
                    simpleEditBox.textInputLayout.setError("Cannot be empty");
                    return;
                } else {
                    simpleEditBox.textInputLayout.setError("");
                    return;
                }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                // Clearing only when an error is present leaves the layout untouched on ordinary
                // keystrokes.
                if (!TextUtils.isEmpty(textInputLayout.getError())) {
                    textInputLayout.setError("");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
