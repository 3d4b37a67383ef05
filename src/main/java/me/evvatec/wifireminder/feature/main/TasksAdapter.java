/*
 * Supplies the task rows for the main list. Each new list replaces the rows, is sorted by
 * TaskAdapterModel's natural order, and redraws the list. getView reuses row views through a
 * holder kept in the view's tag. A long press on a row sends that row's task to the presenter for
 * editing.
 */
package me.evvatec.wifireminder.feature.main;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import me.evvatec.wifireminder.utils.views.CustomTextViewWithLabel;

class TasksAdapter extends BaseAdapter {
    private List<TaskAdapterModel> tasks = null;
    private MainViewPresenterImpl presenter = null;


    TasksAdapter(MainViewPresenterImpl presenter) {
        this.presenter = presenter;
        tasks = new ArrayList<>();
    }


    /**
     * Copies the incoming list, so sorting never reorders the caller's list; an empty list clears
     * the rows. Sorting relies on TaskAdapterModel's compareTo.
     */
    void updateTasks(final List<TaskAdapterModel> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
        Collections.sort(this.tasks);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the task's hashCode, so it follows whatever hashCode the model defines.
        return tasks.get(position).hashCode();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated and bound once; a recycled row reuses the holder stored in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.activity_main_tasks_adapter_item, parent, false);

            TasksAdapterViewHolder viewHolder = new TasksAdapterViewHolder();

            viewHolder.bind(convertView);

            convertView.setTag(viewHolder);
        }

        TasksAdapterViewHolder viewHolder = (TasksAdapterViewHolder) convertView.getTag();

        // The holder is filled on every call, because a recycled row may still show another task.
        viewHolder.initView(tasks.get(position));

        return convertView;
    }


    class TasksAdapterViewHolder {
        @BindView(R.id.activity_main_tasks_adapter_task_name_tv) CustomTextViewWithLabel nameTextView;
        @BindView(R.id.activity_main_tasks_adapter_place_name_tv) CustomTextViewWithLabel placeNameTextView;
        @BindView(R.id.activity_main_tasks_adapter_is_important_check_box) CheckBox isImportantCheckBox;
        @BindView(R.id.activity_main_tasks_adapter_is_active_check_box) CheckBox isActiveCheckBox;
        @BindView(R.id.activity_main_tasks_adapter_is_on_out_tbtn) ToggleButton isOnOutToggleButton;

        /**
         * Task last shown in this row; the long press reads it, so it always matches the row's
         * current content after recycling.
         */
        private TaskAdapterModel task = null;


        void bind(View view) {
            ButterKnife.bind(this, view);
        }

        void initView(final TaskAdapterModel task) {
            this.task = task;

            nameTextView.setText(task.taskName);
            placeNameTextView.setText(task.placeName);
            isImportantCheckBox.setChecked(task.isImportant);
            isActiveCheckBox.setChecked(task.isActive);

            // The toggle shows the inverse of isOnOut: it is checked when isOnOut is false.
            isOnOutToggleButton.setChecked(!task.isOnOut);
        }


        /**
         * Returning true marks the long press as consumed, so no plain click fires after it.
         */
        @OnLongClick(R.id.activity_main_tasks_adapter_root)
        boolean clickEditTaskButton() {
            presenter.showEditTaskDialog(task);

            return true;
        }
    }
}
