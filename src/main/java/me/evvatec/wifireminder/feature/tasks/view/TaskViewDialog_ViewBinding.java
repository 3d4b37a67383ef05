/*
 * Wires the task form that AddTaskViewDialog and EditTaskViewDialog share with ButterKnife: its
 * fields, the "important" box and the OK and Cancel buttons. unbind clears the fields and detaches
 * the listeners, and it may happen only once.
 */
package me.evvatec.wifireminder.feature.tasks.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.utils.views.CustomRowIconEditText;

/**
 * Keeps the target and the three clickable views so that unbind can clear the fields and remove
 * exactly the listeners this constructor set.
 */
public class TaskViewDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, so a second unbind finds null
   * and throws.
   */
  private TaskViewDialog target;

  /**
   * The view field is kept only so unbind can detach its click listener; viewCancel and viewOk
   * below do the same.
   */
  private View viewImportant;

  private View viewCancel;

  private View viewOk;

  @UiThread
  public TaskViewDialog_ViewBinding(final TaskViewDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has another type;
    // the quoted text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.dialog_task_title, "field 'titleTextView'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.dialog_task_name, "field 'nameEditText'", CustomRowIconEditText.class);
    target.placeSpinner = Utils.findRequiredViewAsType(source, R.id.dialog_task_place_spinner, "field 'placeSpinner'", Spinner.class);
    target.onOutRadioButton = Utils.findRequiredViewAsType(source, R.id.dialog_task_on_out_radio, "field 'onOutRadioButton'", RadioButton.class);
    // A single lookup serves both the importantCheckBox field and its click handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.dialog_task_important_check_box, "field 'importantCheckBox' and method 'onClickImportant'");
    target.importantCheckBox = Utils.castView(view, R.id.dialog_task_important_check_box, "field 'importantCheckBox'", CheckBox.class);
    viewImportant = view;
    // Each anonymous listener captures the final target parameter, so the view holds a reference
    // to the dialog until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImportant();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_task_cancel_button, "method 'closeDialog'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_task_ok_button, "method 'onClickOk'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before anything else, so any later unbind call
    // throws instead of clearing twice.
    TaskViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.nameEditText = null;
    target.placeSpinner = null;
    target.onOutRadioButton = null;
    target.importantCheckBox = null;

    // The listeners are dropped before the view references, which are the only way left to reach
    // them.
    viewImportant.setOnClickListener(null);
    viewImportant = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
