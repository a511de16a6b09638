/*
 * Wraps a Material TextInputLayout and its EditText into one text input view configured from the
 * XML hint, helper text and text attributes. After inflating edit_box into itself, it applies
 * those values and attaches a ValidationTextWatcher that is given this box.
 */
package mr.onno.aws.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import mr.onno.aws.R;
import mr.onno.aws.ui.activities.ValidationTextWatcher;

public class SimpleEditBox extends RelativeLayout {
    public final TextInputLayout textInputLayout;
    public final EditText editText;
    /**
     * Defaults to true and changes through setNullable or direct assignment, since the field is
     * public.
     */
    public boolean nullable = true;

    public SimpleEditBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SimpleEditBox, 0, 0);

        String hint = arr.getString(R.styleable.SimpleEditBox_android_hint);
        String helperText = arr.getString(R.styleable.SimpleEditBox_helperText);
        String text = arr.getString(R.styleable.SimpleEditBox_android_text);
        arr.recycle();

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        LayoutInflater.from(context).inflate(R.layout.edit_box, this, true);
        textInputLayout = findViewById(R.id.text_input_layout);
        // getEditText returns null if the layout holds no EditText, in which case the calls below
        // throw.
        editText = textInputLayout.getEditText();

        textInputLayout.setHint(hint);
        if (!TextUtils.isEmpty(helperText)) {
            textInputLayout.setHelperText(helperText);
        }
        // The initial text is set before the watcher is added, so it does not trigger validation;
        // later setText calls do.
        editText.setText(text);
        editText.addTextChangedListener(new ValidationTextWatcher(this, 1));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    public void setNullable(boolean nullable) {
        this.nullable = nullable;
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
