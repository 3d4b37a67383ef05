/*
 * Adds EditTaskViewDialog's "active" box and Delete button to the shared task form's binding.
 */
package me.evvatec.wifireminder.feature.tasks.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;

public class EditTaskViewDialog_ViewBinding extends TaskViewDialog_ViewBinding {
  /**
   * Kept apart from the parent's target, so this class can tell whether its own part is already
   * unbound.
   */
  private EditTaskViewDialog target;

  private View viewDelete;

  @UiThread
  public EditTaskViewDialog_ViewBinding(final EditTaskViewDialog target, View source) {
    // The parent binds the shared form first; this constructor adds only the views that editing
    // uses.
    super(target, source);

    this.target = target;

    View view;
    target.activeCheckBox = Utils.findRequiredViewAsType(source, R.id.dialog_task_active_check_box, "field 'activeCheckBox'", CheckBox.class);
    // One lookup serves both the field and the click listener; `castView` then checks that the
    // view is a `Button`.
    view = Utils.findRequiredView(source, R.id.dialog_task_delete_button, "field 'deleteButton' and method 'onClickDelete'");
    target.deleteButton = Utils.castView(view, R.id.dialog_task_delete_button, "field 'deleteButton'", Button.class);
    viewDelete = view;
    // The same debounced listener as the other buttons, so a quick double tap deletes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    EditTaskViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Its own fields are cleared first, then `super.unbind` clears the shared form. A second call
    // throws here, before reaching the parent.
    this.target = null;

    target.activeCheckBox = null;
    target.deleteButton = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;

    super.unbind();
  }
}
