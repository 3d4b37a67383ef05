/*
 * Runs the main screen, where one list shows either tasks or places and a drawer switches between
 * them. onCreate binds the views and injects the repositories and analytics, then builds the
 * presenter, injects it, and subscribes both adapters to the presenter's streams. Each emission
 * replaces an adapter's rows on the main thread. A long press on a task row goes through the
 * presenter back to showEditTaskDialog. The wifi state service starts only once coarse location is
 * granted, either at launch or from the permission callback. Analytics events mark each dialog
 * shown and each drawer opening.
 */
package me.evvatec.wifireminder.feature.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.perf.metrics.AppStartTrace;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.WifiReminderApplication;
import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.WifiRepo;
import me.evvatec.wifireminder.feature.main.model.TaskAdapterModel;
import me.evvatec.wifireminder.feature.places.view.AddPlaceViewDialog;
import me.evvatec.wifireminder.feature.tasks.view.AddTaskViewDialog;
import me.evvatec.wifireminder.feature.tasks.view.EditTaskViewDialog;
import me.evvatec.wifireminder.feature.wifistate.view.WifiStateService;
import me.evvatec.wifireminder.utils.WifiStateUtils;

public class MainViewActivity extends AppCompatActivity implements MainView {

    /**
     * Links the coarse location request made by the add-place button to its result in
     * onRequestPermissionsResult; any other request code takes the toast branch there.
     */
    private static final int PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION = 1001;


    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by the binding's unbind, so
     * these are usable only between the two.
     */
    @BindView(R.id.activity_main_drawer_layout) DrawerLayout drawerLayout;
    @BindView(R.id.activity_main_list_view) ListView mainListView;


    /**
     * Set by the application component's inject call in onCreate; the click handlers and
     * showEditTaskDialog rely on all three.
     */
    @Inject PlacesRepo placesRepo;
    @Inject WifiRepo wifiRepo;
    @Inject Analytics analytic;

    /**
     * Both adapters live as long as the activity and are swapped into mainListView, so each keeps
     * receiving stream updates while it is not shown.
     */
    private PlacesAdapter placesAdapter = null;
    private TasksAdapter tasksAdapter = null;

    /**
     * The list subscriptions made in onCreate, and the place count of the add-task button; all
     * are disposed in onDestroy, so a recreated activity leaves no old one subscribed.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Time in ms of the last back press that did not exit; it starts at 0, so the first press
     * always shows the toast rather than leaving.
     */
    private long lastBackClickTimestamp;


    /**
     * Reached from a long press on a task row via the presenter; the tag names the dialog in the
     * fragment manager.
     */
    @Override
    public void showEditTaskDialog(final TaskAdapterModel task) {
        EditTaskViewDialog dialog = EditTaskViewDialog.newInstance(task);

        dialog.show(getSupportFragmentManager(), "EditTaskViewDialog");
        analytic.sendEvent(Analytics.CAT_SHOW_EDIT_TASK_DIALOG);
    }


    @Override
    public void onBackPressed() {
        // Exits only when two presses fall within 2000 ms: a press at t=10000 stores 10000, and a
        // second at t=11500 gives 1500 < 2000 and finishes; a second at t=12500 gives 2500, stores
        // 12500 and shows the toast again.
        if (System.currentTimeMillis() - lastBackClickTimestamp < 2000) {
            super.onBackPressed();
        } else {
            lastBackClickTimestamp = System.currentTimeMillis();

            Toast.makeText(this, R.string.activity_main_exit_text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only grantResults[0] is checked because a single permission is requested. An empty result
     * array, a denial or a different request code all show the permission toast. A grant starts
     * the wifi state service but does not open the add-place dialog, so the user has to tap the
     * button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent wifiStateServiceIntent = new Intent(this, WifiStateService.class);
            startService(wifiStateServiceIntent);
        } else {
            Toast.makeText(this, R.string.activity_main_coarse_location_permission, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //add firebase performance test
        AppStartTrace.setLauncherActivityOnCreateTime("me.evvatec.wifireminder.feature.main.MainViewActivity");
        // The create time is recorded before super.onCreate, so the start trace includes the whole
        // of this method.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds drawerLayout, mainListView and the click handlers; the toolbar listener and
        // adapter setup below use these fields, so binding must come first.
        ButterKnife.bind(this);
        WifiReminderApplication.get(this).getApplicationComponent().inject(this);

        //noinspection ConstantConditions
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // The navigation icon opens the drawer from the start edge, and OpenDrawerListener then
        // reports the opening to analytics.
        toolbar.setNavigationIcon(R.drawable.ic_menu_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        drawerLayout.addDrawerListener(new OpenDrawerListener());

        // The presenter receives its repositories through a second inject call, and its stream
        // getters read those fields, so this inject must run before the subscriptions below.
        MainViewPresenterImpl presenter = new MainViewPresenterImpl(this);
        WifiReminderApplication.get(this).getApplicationComponent().inject(presenter);

        // The adapters exist before any subscription, so the first emission always has a target;
        // the task list is the one shown at launch.
        placesAdapter = new PlacesAdapter();
        tasksAdapter = new TasksAdapter(presenter);

        mainListView.setAdapter(tasksAdapter);

        // Each emitted list replaces the places adapter's content. observeOn moves that update to
        // the main thread because the adapter redraws views.
        disposables.add(presenter.getFlowablePlaces()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PlaceDBM>>() {
                    @Override
                    public void accept(final List<PlaceDBM> places) throws Exception {
                        placesAdapter.updatePlaces(places);
                    }
                })
                .subscribe());

        // Same pattern for tasks: each emission replaces and re-sorts the task rows on the main
        // thread.
        disposables.add(presenter.getFlowableTasksAdapterModel()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TaskAdapterModel>>() {
                    @Override
                    public void accept(final List<TaskAdapterModel> tasks) throws Exception {
                        tasksAdapter.updateTasks(tasks);
                    }
                })
                .subscribe());

        // Starts the service at launch only if the permission was granted earlier; otherwise it
        // waits for the request made from the add-place button.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Intent wifiStateServiceIntent = new Intent(this, WifiStateService.class);
            startService(wifiStateServiceIntent);
        }
    }

    /**
     * Before opening the add-place dialog, tries to fill an empty wifi list. Without coarse
     * location it requests the permission and returns without a dialog. With the permission it
     * loads scan results into wifiRepo. If the list is still empty, it sends an error event
     * recording whether wifi is on and whether always-on scanning is available. The dialog then
     * opens even with an empty list.
     */
    @OnClick(R.id.activity_main_add_place_fab)
    void onClickAddPlaceFab() {
        if (wifiRepo.getWifiList().isEmpty()) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSIONS_REQUEST_CODE_ACCESS_COARSE_LOCATION
                );
                return;
            }

            wifiRepo.updateWifiList(WifiStateUtils.getScanResultList(getApplication()));

            if (wifiRepo.getWifiList().isEmpty()) {
                Bundle bundle = new Bundle();

                bundle.putBoolean(Analytics.PARAM_IS_WIFI_ENABLED, WifiStateUtils.isWifiEnabled(getApplication()));
                bundle.putBoolean(Analytics.PARAM_IS_ALWAYS_SCAN_ENABLED, WifiStateUtils.isScanAlwaysAvailable(getApplication()));

                analytic.sendEvent(Analytics.ERR_WIFI_REPO_EMPTY, bundle);
            }
        }

        AddPlaceViewDialog dialog = new AddPlaceViewDialog();

        dialog.show(getSupportFragmentManager(), "AddPlaceViewDialog");
        analytic.sendEvent(Analytics.CAT_SHOW_ADD_PLACE_DIALOG);
    }

    /**
     * Opens the add-task dialog only if at least one place exists; a count of 0 shows a toast
     * asking for a place first. The count runs on the computation scheduler, and the result is
     * handled on the main thread because it shows a dialog or a toast.
     */
    @OnClick(R.id.activity_main_add_task_fab)
    void onClickAddTaskFab() {
        disposables.add(placesRepo.countPlaces()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer countPlaces) throws Exception {
                        if (countPlaces > 0) {
                            AddTaskViewDialog dialog = new AddTaskViewDialog();

                            dialog.show(getSupportFragmentManager(), "AddTaskViewDialog");
                            analytic.sendEvent(Analytics.CAT_SHOW_ADD_TASK_DIALOG);
                        } else {
                            Toast.makeText(MainViewActivity.this, R.string.activity_main_add_place_first, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Resets the adapter only when the list is not already showing tasks, so tapping the same
     * entry again leaves the list alone; the drawer closes either way.
     */
    @OnClick(R.id.activity_main_drawer_tasks_list_text_view)
    void onClickTasksOnDrawer() {
        if (mainListView.getAdapter() != tasksAdapter) {
            mainListView.setAdapter(tasksAdapter);
        }

        drawerLayout.closeDrawers();
    }

    /**
     * Mirror of onClickTasksOnDrawer for the places list.
     */
    @OnClick(R.id.activity_main_drawer_places_list_text_view)
    void onClickPlacesOnDrawer() {
        if (mainListView.getAdapter() != placesAdapter) {
            mainListView.setAdapter(placesAdapter);
        }

        drawerLayout.closeDrawers();
    }

    /**
     * Resume and start times are recorded before super for the same start trace as onCreate.
     */
    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("me.evvatec.wifireminder.feature.main.MainViewActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("me.evvatec.wifireminder.feature.main.MainViewActivity");
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }


    /**
     * Only the opened callback does anything, sending an analytics event each time the drawer
     * finishes opening.
     */
    private class OpenDrawerListener implements DrawerLayout.DrawerListener {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            analytic.sendEvent(Analytics.CAT_NAVIGATION_DRAWER_OPEN);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    }
}
