/*
 * Runs MainViewActivity through its start-up under Robolectric, lets the main looper run for one
 * simulated second, and then prints the toolbar title, the drawer entries and every row of the
 * main list. It asserts nothing; the printed text shows what a user would see. Each row is
 * rendered as the texts of its visible text views.
 */
package me.evvatec.wifireminder;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import me.evvatec.wifireminder.feature.main.MainViewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on its host, Robolectric, and prints what the main screen shows. Not one of the
 * tests: run it alone with mvn -B -q test -Dtest=ShowMainScreen
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {

    @Test
    public void show() {
        MainViewActivity activity = Robolectric.buildActivity(MainViewActivity.class).setup().get();
        // The main looper is paused under Robolectric, so idleFor advances its clock by one second
        // and runs what was posted, including lists delivered back from background work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Drawer:" + texts(activity.findViewById(R.id.activity_main_drawer_tasks_list_text_view))
                + texts(activity.findViewById(R.id.activity_main_drawer_places_list_text_view)));
        ListView list = activity.findViewById(R.id.activity_main_list_view);
        System.out.println("List: " + list.getAdapter().getCount() + " rows");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a fresh row for each
            // index.
            System.out.println("  row:" + texts(list.getAdapter().getView(i, null, list)));
        }
    }

    /**
     * Walks the view tree depth-first and appends each visible TextView as " [text]", adding ":
     * on" or ": off" for checkable ones. Example: a row holding "Buy milk" and a checked box
     * labelled "Important" gives " [Buy milk] [Important: on]". Only leaf visibility is checked,
     * so a visible child inside a hidden group is still printed.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(" [").append(((TextView) view).getText());
            if (view instanceof CompoundButton) texts.append(((CompoundButton) view).isChecked() ? ": on" : ": off");
            texts.append("]");
        }
        return texts.toString();
    }
}
