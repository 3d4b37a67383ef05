/*
 * Binds a task row's five views into a TasksAdapterViewHolder and routes a long press on the row
 * root to clickEditTaskButton, passing back its result. unbind sets the fields to null and removes
 * the listener, and it throws if called a second time.
 */
package me.evvatec.wifireminder.feature.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.utils.views.CustomTextViewWithLabel;

public class TasksAdapter$TasksAdapterViewHolder_ViewBinding implements Unbinder {
  private TasksAdapter.TasksAdapterViewHolder target;

  private View view2131230758;

  @UiThread
  public TasksAdapter$TasksAdapterViewHolder_ViewBinding(final TasksAdapter.TasksAdapterViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a row layout missing one of these ids, or holding the wrong
    // view type, fails as soon as the row is bound.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_tasks_adapter_task_name_tv, "field 'nameTextView'", CustomTextViewWithLabel.class);
    target.placeNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_tasks_adapter_place_name_tv, "field 'placeNameTextView'", CustomTextViewWithLabel.class);
    target.isImportantCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_main_tasks_adapter_is_important_check_box, "field 'isImportantCheckBox'", CheckBox.class);
    target.isActiveCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_main_tasks_adapter_is_active_check_box, "field 'isActiveCheckBox'", CheckBox.class);
    target.isOnOutToggleButton = Utils.findRequiredViewAsType(source, R.id.activity_main_tasks_adapter_is_on_out_tbtn, "field 'isOnOutToggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.activity_main_tasks_adapter_root, "method 'clickEditTaskButton'");
    view2131230758 = view;
    // A plain long-click listener is used, with no debouncing; its return value is the holder's,
    // which is always true.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clickEditTaskButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TasksAdapter.TasksAdapterViewHolder target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.placeNameTextView = null;
    target.isImportantCheckBox = null;
    target.isActiveCheckBox = null;
    target.isOnOutToggleButton = null;

    view2131230758.setOnLongClickListener(null);
    view2131230758 = null;
  }
}
