/*
 * Pairs a fixed label, read once from the label XML attribute, with a value text that callers set
 * through setText. Constructors funnel into the three-argument one, which inflates and binds the
 * two text views before initAttrs writes the label into them.
 */
package me.evvatec.wifireminder.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.evvatec.wifireminder.R;

public class CustomTextViewWithLabel extends FrameLayout {

    @BindView(R.id.custom_text_view_text_tv)
    TextView textTextView;
    @BindView(R.id.custom_text_view_label_tv)
    TextView labelTextView;

    public CustomTextViewWithLabel(@NonNull Context context) {
        this(context, null);
    }

    public CustomTextViewWithLabel(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextViewWithLabel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttrs(attrs, defStyleAttr);
    }

    public void setText(CharSequence text) {
        textTextView.setText(text);
    }

    private void initView() {
        // Added to this FrameLayout before binding so the ids can be found among its children.
        View view = inflate(getContext(), R.layout.custom_text_with_label, null);
        addView(view);
        ButterKnife.bind(this);
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {
        final TypedArray ta = getContext()
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.CustomTextViewWithLabel, defStyleAttr, 0);
        try {
            // A missing label attribute gives null, which the TextView shows as empty text.
            labelTextView.setText(ta.getText(R.styleable.CustomTextViewWithLabel_label));
        } finally {
            // Released in finally even if setting the label throws.
            ta.recycle();
        }
    }
}
