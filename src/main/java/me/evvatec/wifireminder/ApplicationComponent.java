/*
 * Declares the application-wide injection graph. ApplicationModule supplies its bindings, and each
 * inject method fills the @Inject fields of an already created activity, presenter, dialog,
 * receiver or service of the listed type.
 */
package me.evvatec.wifireminder;

import dagger.Component;

import javax.inject.Singleton;

import me.evvatec.wifireminder.feature.main.MainViewActivity;
import me.evvatec.wifireminder.feature.main.MainViewPresenterImpl;
import me.evvatec.wifireminder.feature.places.AddPlacePresenterImpl;
import me.evvatec.wifireminder.feature.tasks.AddTaskPresenterImpl;
import me.evvatec.wifireminder.feature.tasks.EditTaskPresenterImpl;
import me.evvatec.wifireminder.feature.tasks.view.AddTaskViewDialog;
import me.evvatec.wifireminder.feature.tasks.view.EditTaskViewDialog;
import me.evvatec.wifireminder.feature.wifistate.WifiStatePresenterImpl;
import me.evvatec.wifireminder.feature.wifistate.view.NotificationReceiver;
import me.evvatec.wifireminder.feature.wifistate.view.WifiStateService;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {
    void inject(MainViewActivity mainViewActivity);

    void inject(MainViewPresenterImpl mainViewPresenterImpl);

    void inject(AddPlacePresenterImpl addPlacePresenterImpl);

    void inject(AddTaskPresenterImpl addTaskPresenterImpl);

    void inject(EditTaskPresenterImpl editTaskPresenterImpl);

    void inject(AddTaskViewDialog addTaskViewDialog);

    void inject(EditTaskViewDialog editTaskViewDialog);

    void inject(WifiStatePresenterImpl wifiStatePresenterImpl);

    void inject(NotificationReceiver notificationReceiver);

    void inject(WifiStateService wifiStateService);
}
