/*
 * Implements ApplicationComponent by building a fixed set of providers and members injectors once,
 * then routing each inject call to the matching injector. Builder.build checks that an
 * ApplicationModule was supplied and passes it to the constructor, which calls initialize.
 * initialize wraps the Analytics, database, Wi-Fi, places and tasks providers in DoubleCheck, so
 * each yields one shared instance for this component. It wires the repositories to the database
 * provider before building the presenter, view, receiver and service injectors that depend on
 * them. No other state is kept after initialize returns.
 */
package me.evvatec.wifireminder;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.DatabaseRoom;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.PlacesRepo_Factory;
import me.evvatec.wifireminder.feature.database.PlacesRepo_MembersInjector;
import me.evvatec.wifireminder.feature.database.TasksRepo;
import me.evvatec.wifireminder.feature.database.TasksRepo_Factory;
import me.evvatec.wifireminder.feature.database.TasksRepo_MembersInjector;
import me.evvatec.wifireminder.feature.database.WifiRepo;
import me.evvatec.wifireminder.feature.database.WifiRepo_Factory;
import me.evvatec.wifireminder.feature.main.MainViewActivity;
import me.evvatec.wifireminder.feature.main.MainViewActivity_MembersInjector;
import me.evvatec.wifireminder.feature.main.MainViewPresenterImpl;
import me.evvatec.wifireminder.feature.main.MainViewPresenterImpl_MembersInjector;
import me.evvatec.wifireminder.feature.places.AddPlacePresenterImpl;
import me.evvatec.wifireminder.feature.places.AddPlacePresenterImpl_MembersInjector;
import me.evvatec.wifireminder.feature.tasks.AddTaskPresenterImpl;
import me.evvatec.wifireminder.feature.tasks.AddTaskPresenterImpl_MembersInjector;
import me.evvatec.wifireminder.feature.tasks.EditTaskPresenterImpl;
import me.evvatec.wifireminder.feature.tasks.EditTaskPresenterImpl_MembersInjector;
import me.evvatec.wifireminder.feature.tasks.view.AddTaskViewDialog;
import me.evvatec.wifireminder.feature.tasks.view.AddTaskViewDialog_MembersInjector;
import me.evvatec.wifireminder.feature.tasks.view.EditTaskViewDialog;
import me.evvatec.wifireminder.feature.tasks.view.EditTaskViewDialog_MembersInjector;
import me.evvatec.wifireminder.feature.wifistate.WifiStatePresenterImpl;
import me.evvatec.wifireminder.feature.wifistate.WifiStatePresenterImpl_MembersInjector;
import me.evvatec.wifireminder.feature.wifistate.view.NotificationReceiver;
import me.evvatec.wifireminder.feature.wifistate.view.NotificationReceiver_MembersInjector;
import me.evvatec.wifireminder.feature.wifistate.view.WifiStateService;
import me.evvatec.wifireminder.feature.wifistate.view.WifiStateService_MembersInjector;

// Main objective is Dagger component is to find components that are marked with
// @inject and build them for you.
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Shared by the add-place, add-task and Wi-Fi state presenters, the main activity, the service
   * and both task dialogs, so all of them receive the same Analytics object.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Built from WifiRepo_Factory with no dependencies. It is given to the add-place presenter, the
   * main activity and the Wi-Fi state service.
   */
  private Provider<WifiRepo> wifiRepoProvider;

  /**
   * Read by both repository members injectors. Because it is wrapped in DoubleCheck, the places
   * and tasks repositories end up with one shared DatabaseRoom.
   */
  private Provider<DatabaseRoom> provideDatabaseHelperProvider;

  private Provider<PlacesRepo> placesRepoProvider;

  private Provider<TasksRepo> tasksRepoProvider;

  private MembersInjector<AddPlacePresenterImpl> addPlacePresenterImplMembersInjector;

  private MembersInjector<AddTaskPresenterImpl> addTaskPresenterImplMembersInjector;

  private MembersInjector<MainViewPresenterImpl> mainViewPresenterImplMembersInjector;

  private MembersInjector<WifiStatePresenterImpl> wifiStatePresenterImplMembersInjector;

  private MembersInjector<EditTaskPresenterImpl> editTaskPresenterImplMembersInjector;

  private MembersInjector<MainViewActivity> mainViewActivityMembersInjector;

  private MembersInjector<WifiStateService> wifiStateServiceMembersInjector;

  /**
   * Injects the database provider into a PlacesRepo. PlacesRepo_Factory is built around it, so
   * each repository it creates gets that provider filled in.
   */
  private MembersInjector<PlacesRepo> placesRepoMembersInjector;

  private MembersInjector<TasksRepo> tasksRepoMembersInjector;

  private MembersInjector<NotificationReceiver> notificationReceiverMembersInjector;

  private MembersInjector<AddTaskViewDialog> addTaskViewDialogMembersInjector;

  private MembersInjector<EditTaskViewDialog> editTaskViewDialogMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * module. The assert is checked only when assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each field must be set before a later line passes it to a
   * create call, because Java passes the field's current value. Moving the places or tasks
   * repository lines below the presenter injectors would hand those injectors null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first Analytics built, so provideAnalytics runs at most once for this
    // component.
    this.provideAnalyticsProvider =
        DoubleCheck.provider(ApplicationModule_ProvideAnalyticsFactory.create(builder.applicationModule));

    this.wifiRepoProvider = DoubleCheck.provider(WifiRepo_Factory.create());

    this.provideDatabaseHelperProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDatabaseHelperFactory.create(builder.applicationModule));

    // The members injector is created before the factory that uses it, so every PlacesRepo the
    // factory builds receives the database provider.
    this.placesRepoMembersInjector = PlacesRepo_MembersInjector.create(this.provideDatabaseHelperProvider);

    // Wrapped in DoubleCheck, so every presenter and view given placesRepoProvider sees the same
    // PlacesRepo.
    this.placesRepoProvider = DoubleCheck.provider(PlacesRepo_Factory.create(placesRepoMembersInjector));

    this.addPlacePresenterImplMembersInjector =
        AddPlacePresenterImpl_MembersInjector.create(
            provideAnalyticsProvider, wifiRepoProvider, placesRepoProvider);

    this.tasksRepoMembersInjector = TasksRepo_MembersInjector.create(this.provideDatabaseHelperProvider);

    this.tasksRepoProvider = DoubleCheck.provider(TasksRepo_Factory.create(tasksRepoMembersInjector));

    this.addTaskPresenterImplMembersInjector =
        AddTaskPresenterImpl_MembersInjector.create(
            provideAnalyticsProvider, tasksRepoProvider, placesRepoProvider);

    this.mainViewPresenterImplMembersInjector =
        MainViewPresenterImpl_MembersInjector.create(placesRepoProvider, tasksRepoProvider);

    this.wifiStatePresenterImplMembersInjector =
        WifiStatePresenterImpl_MembersInjector.create(provideAnalyticsProvider, tasksRepoProvider);

    this.editTaskPresenterImplMembersInjector =
        EditTaskPresenterImpl_MembersInjector.create(placesRepoProvider, tasksRepoProvider);

    this.mainViewActivityMembersInjector =
        MainViewActivity_MembersInjector.create(
            provideAnalyticsProvider, placesRepoProvider, wifiRepoProvider);

    this.wifiStateServiceMembersInjector =
        WifiStateService_MembersInjector.create(provideAnalyticsProvider, wifiRepoProvider);

    // The notification receiver depends only on the tasks repository.
    this.notificationReceiverMembersInjector =
        NotificationReceiver_MembersInjector.create(tasksRepoProvider);

    this.addTaskViewDialogMembersInjector =
        AddTaskViewDialog_MembersInjector.create(
            provideAnalyticsProvider);

    this.editTaskViewDialogMembersInjector =
        EditTaskViewDialog_MembersInjector.create(provideAnalyticsProvider);
  }

  /**
   * Each inject method only forwards to the injector built in initialize. The object passed in
   * receives the component's shared singletons, not fresh copies.
   */
  @Override
  public void inject(AddPlacePresenterImpl addPlacePresenterImpl) {
    addPlacePresenterImplMembersInjector.injectMembers(addPlacePresenterImpl);
  }

  @Override
  public void inject(AddTaskPresenterImpl addTaskPresenterImpl) {
    addTaskPresenterImplMembersInjector.injectMembers(addTaskPresenterImpl);
  }

  @Override
  public void inject(MainViewPresenterImpl mainViewPresenterImpl) {
    mainViewPresenterImplMembersInjector.injectMembers(mainViewPresenterImpl);
  }

  @Override
  public void inject(WifiStatePresenterImpl wifiStatePresenterImpl) {
    wifiStatePresenterImplMembersInjector.injectMembers(wifiStatePresenterImpl);
  }

  @Override
  public void inject(EditTaskPresenterImpl editTaskPresenterImpl) {
    editTaskPresenterImplMembersInjector.injectMembers(editTaskPresenterImpl);
  }

  @Override
  public void inject(MainViewActivity mainViewActivity) {
    mainViewActivityMembersInjector.injectMembers(mainViewActivity);
  }

  @Override
  public void inject(WifiStateService wifiStateService) {
    wifiStateServiceMembersInjector.injectMembers(wifiStateService);
  }

  @Override
  public void inject(NotificationReceiver notificationReceiver) {
    notificationReceiverMembersInjector.injectMembers(notificationReceiver);
  }

  @Override
  public void inject(AddTaskViewDialog addTaskViewDialog) {
    addTaskViewDialogMembersInjector.injectMembers(addTaskViewDialog);
  }

  @Override
  public void inject(EditTaskViewDialog editTaskViewDialog) {
    editTaskViewDialogMembersInjector.injectMembers(editTaskViewDialog);
  }

  /**
   * Holds the one required module. applicationModule rejects null immediately through
   * checkNotNull, and build throws IllegalStateException if applicationModule was never called.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName()+" must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Returns this so calls can be chained, for example builder().applicationModule(m).build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
