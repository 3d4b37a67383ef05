/*
 * A row made of an optional icon beside a text input with a floating hint, set up from XML
 * attributes and read or changed through plain string getters and setters. Every constructor ends
 * in the three-argument one. That constructor inflates the layout and binds the child views, and
 * only then applies attributes, because that step writes into those views.
 */
package me.evvatec.wifireminder.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.evvatec.wifireminder.R;

public class CustomRowIconEditText extends FrameLayout {

    @BindView(R.id.custom_row_icon_edit_text_icon)
    ImageView iconView;
    @BindView(R.id.custom_row_icon_edit_text_edit_text)
    TextInputEditText editText;
    @BindView(R.id.custom_row_icon_edit_text_edit_layout)
    TextInputLayout editLayout;

    public CustomRowIconEditText(@NonNull Context context) {
        this(context, null);
    }

    public CustomRowIconEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRowIconEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttrs(attrs, defStyleAttr);
    }

    private void initView() {
        // Inflated without a parent and then added to this FrameLayout. Binding must follow
        // addView because it looks up the child ids inside this view.
        View view = inflate(getContext(), R.layout.custom_row_icon_edit_text, null);
        addView(view);
        ButterKnife.bind(this);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        final TypedArray ta = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CustomRowIconEditText, defStyleAttr, 0);
        try {
            Drawable iconDrawable = ta.getDrawable(R.styleable.CustomRowIconEditText_icon);
            // The icon is shown only when the attribute is set; otherwise its visibility stays as
            // the layout defines it.
            if (iconDrawable != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(ta.getDrawable(R.styleable.CustomRowIconEditText_icon));
            }
            // Missing input type falls back to plain text.
            editText.setInputType(ta.getInt(R.styleable.CustomRowIconEditText_inputType, InputType.TYPE_CLASS_TEXT));
            // With no hint attribute, getText yields null, leaving the layout without a hint.
            editLayout.setHint(ta.getText(R.styleable.CustomRowIconEditText_hint));
        } finally {
            // Recycled in finally so the TypedArray is released even if applying an attribute
            // throws.
            ta.recycle();
        }
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getError() {
        // Null means no error is shown; otherwise the error text is returned as a String.
        return editText.getError() == null ? null : editText.getError().toString();
    }

    public void setError(String errorText) {
        editText.setError(errorText);
    }

    public void setIcon(int iconResId) {
        iconView.setImageResource(iconResId);
    }
}
