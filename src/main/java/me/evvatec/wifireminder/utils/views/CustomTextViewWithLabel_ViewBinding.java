/*
 * Assigns the value and label TextViews of CustomTextViewWithLabel by id, and unbind drops those
 * references again.
 */
package me.evvatec.wifireminder.utils.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;

public class CustomTextViewWithLabel_ViewBinding implements Unbinder {
  private CustomTextViewWithLabel target;

  @UiThread
  public CustomTextViewWithLabel_ViewBinding(CustomTextViewWithLabel target) {
    // Uses the target itself as the view whose hierarchy is searched.
    this(target, target);
  }

  @UiThread
  public CustomTextViewWithLabel_ViewBinding(CustomTextViewWithLabel target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, naming the field.
    target.textTextView = Utils.findRequiredViewAsType(source, R.id.custom_text_view_text_tv, "field 'textTextView'", TextView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.custom_text_view_label_tv, "field 'labelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTextViewWithLabel target = this.target;
    // Clearing target first makes any later unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTextView = null;
    target.labelTextView = null;
  }
}
