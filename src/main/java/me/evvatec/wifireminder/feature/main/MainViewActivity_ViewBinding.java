/*
 * Wires MainViewActivity's views and clicks with ButterKnife. The constructor looks up the drawer
 * and list fields and attaches click listeners to the two buttons and the two drawer entries. It
 * keeps each clicked view so that unbind can clear the target's fields and detach the listeners,
 * which may happen only once.
 */
package me.evvatec.wifireminder.feature.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;

public class MainViewActivity_ViewBinding implements Unbinder {
  private MainViewActivity target;

  /**
   * Views kept only so that unbind can remove their click listeners.
   */
  private View view2131230746;

  private View view2131230747;

  private View view2131230750;

  private View view2131230749;

  @UiThread
  public MainViewActivity_ViewBinding(MainViewActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainViewActivity_ViewBinding(final MainViewActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails if the id is missing or the view has another type; the quoted text names the
    // field or method in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.mainListView = Utils.findRequiredViewAsType(source, R.id.activity_main_list_view, "field 'mainListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.activity_main_add_place_fab, "method 'onClickAddPlaceFab'");
    view2131230746 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddPlaceFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_add_task_fab, "method 'onClickAddTaskFab'");
    view2131230747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddTaskFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_drawer_tasks_list_text_view, "method 'onClickTasksOnDrawer'");
    view2131230750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTasksOnDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_drawer_places_list_text_view, "method 'onClickPlacesOnDrawer'");
    view2131230749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlacesOnDrawer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainViewActivity target = this.target;
    // A second unbind throws here instead of working on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.drawerLayout = null;
    target.mainListView = null;

    view2131230746.setOnClickListener(null);
    view2131230746 = null;
    view2131230747.setOnClickListener(null);
    view2131230747 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
    view2131230749.setOnClickListener(null);
    view2131230749 = null;
  }
}
