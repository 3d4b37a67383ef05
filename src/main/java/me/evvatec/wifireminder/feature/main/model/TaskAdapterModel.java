package me.evvatec.wifireminder.feature.main.model;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * A task joined with its place, as the task list shows it; sorted by place name, then task name.
 * Serializable so that EditTaskViewDialog can keep it in its arguments.
 */
public class TaskAdapterModel implements Comparable<TaskAdapterModel>, Serializable {
    public int id;
    public String taskName;
    public String wifiName;
    public String placeName;
    public boolean isOnOut;
    public boolean isActive;
    public boolean isImportant;

    public TaskAdapterModel() {
    }

    @Override
    public int compareTo(@NonNull TaskAdapterModel other) {
        int byPlace = placeName.compareTo(other.placeName);
        return byPlace != 0 ? byPlace : taskName.compareTo(other.taskName);
    }
}
