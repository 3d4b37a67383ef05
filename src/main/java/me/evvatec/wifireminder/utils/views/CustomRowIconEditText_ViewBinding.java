/*
 * Wires the three child views of CustomRowIconEditText into its package-private fields by id, and
 * clears them again on unbind. The one-argument constructor searches the target's own view
 * hierarchy.
 */
package me.evvatec.wifireminder.utils.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;

public class CustomRowIconEditText_ViewBinding implements Unbinder {
  private CustomRowIconEditText target;

  @UiThread
  public CustomRowIconEditText_ViewBinding(CustomRowIconEditText target) {
    this(target, target);
  }

  @UiThread
  public CustomRowIconEditText_ViewBinding(CustomRowIconEditText target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // labels that error.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.custom_row_icon_edit_text_icon, "field 'iconView'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.custom_row_icon_edit_text_edit_text, "field 'editText'", TextInputEditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.custom_row_icon_edit_text_edit_layout, "field 'editLayout'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomRowIconEditText target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.editText = null;
    target.editLayout = null;
  }
}
