package me.evvatec.wifireminder;

import android.app.Application;
import android.content.Context;

/**
 * Builds the application component once; activities, dialogs, the service and the receiver inject
 * themselves through it.
 */
public class WifiReminderApplication extends Application {

    private ApplicationComponent applicationComponent;

    public static WifiReminderApplication get(Context context) {
        return (WifiReminderApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
