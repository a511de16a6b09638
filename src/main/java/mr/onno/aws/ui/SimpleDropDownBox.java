/*
 * Wraps a Material TextInputLayout holding an AutoCompleteTextView into one drop-down view
 * configured from XML. The constructor reads the hint and helper text attributes, inflates the
 * dropdown_box layout into this view and applies them. setItems then supplies the choices and the
 * selection listener. The ItemChangeListener kept here is public, so the selection listener, which
 * is given this box, can reach it.
 */
package mr.onno.aws.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.browser.StorageTypeSelectedListener;
import app.browser.ItemChangeListener;

import mr.onno.aws.R;

public class SimpleDropDownBox extends RelativeLayout {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set only through setOnItemChangedListener or direct assignment; null until then.
     */
    public ItemChangeListener itemChangedListener;
    public final TextInputLayout textInputLayout;
    public final AutoCompleteTextView autoCompleteView;

    public SimpleDropDownBox(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both values are read before recycle(), because the array must not be used after it is
        // recycled.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.SimpleDropDownBox, 0, 0);

        String hint = arr.getString(R.styleable.SimpleDropDownBox_android_hint);
        String helpText = arr.getString(R.styleable.SimpleDropDownBox_helperText);
        arr.recycle();

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        // attachToRoot is true, so the layout's views become children of this box, which is why
        // the findViewById call below can find them.
        LayoutInflater.from(context).inflate(R.layout.dropdown_box, this, true);
        textInputLayout = findViewById(R.id.text_input_layout);
        // The hint is set even when the attribute is absent, in which case it is null.
        textInputLayout.setHint(hint);
        if (!TextUtils.isEmpty(helpText)) {
            textInputLayout.setHelperText(helpText);
        }
        // The cast needs the layout's edit text to be an AutoCompleteTextView; any other EditText
        // type throws ClassCastException here.
        autoCompleteView = (AutoCompleteTextView) textInputLayout.getEditText();
    }

    public String getText() {
        return autoCompleteView.getText().toString();
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    /**
     * Each call replaces both the adapter and the click listener. The same list goes to both, so a
     * clicked position matches an entry of items.
     */
    public void setItems(List<String> items) {
        // Create an ArrayAdapter for the given items
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_list_item, items);
        // set the adapter of autoCompleteView
        autoCompleteView.setAdapter(arrayAdapter);
        // onItemClick listener to the autoCompleteView
        autoCompleteView.setOnItemClickListener(new StorageTypeSelectedListener(this, items));
    }

    public void setOnItemChangedListener(ItemChangeListener listener) {
        this.itemChangedListener = listener;
    }

    public void setText(String text) {
        autoCompleteView.setText(text);
    }
}
