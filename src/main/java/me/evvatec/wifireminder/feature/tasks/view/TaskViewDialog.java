/*
 * The task form that AddTaskViewDialog and EditTaskViewDialog share: a name, the stored places to
 * choose from, reminding on arriving or on leaving, and "important". Ticking "important" shows the
 * notice on important tasks while AppSharedPreferences still asks for it.
 */
package me.evvatec.wifireminder.feature.tasks.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.mvp.MVPDialogView;
import me.evvatec.wifireminder.utils.AppSharedPreferences;
import me.evvatec.wifireminder.utils.views.CustomRowIconEditText;

/**
 * Subclasses supply the places stream, fill the form in `initView` and handle OK; this class
 * builds the view and keeps the place list current.
 */
public abstract class TaskViewDialog extends DialogFragment implements MVPDialogView {

    /**
     * Bound in `onCreateView` before `initView` runs, so subclasses can use these fields there.
     */
    @BindView(R.id.dialog_task_title) TextView titleTextView;
    @BindView(R.id.dialog_task_name) CustomRowIconEditText nameEditText;
    @BindView(R.id.dialog_task_place_spinner) Spinner placeSpinner;
    @BindView(R.id.dialog_task_on_out_radio) RadioButton onOutRadioButton;
    @BindView(R.id.dialog_task_important_check_box) CheckBox importantCheckBox;

    /**
     * Set by each subclass's `component.inject(this)` in `onCreate`; only the important notice
     * uses it.
     */
    @Inject Analytics analytics;

    /**
     * WiFi name of the place to select when the places arrive; the edit dialog starts it at the
     * task's place, and later it follows the user's choice.
     */
    String placeWifiName = null;

    /**
     * Created in `onCreateView` and reused for every list the stream emits.
     */
    private ArrayAdapter<PlaceDBM> placesAdapter = null;
    /**
     * Held so `onDestroyView` can stop updates once the views are gone.
     */
    private Disposable placesSubscription = null;

    /**
     * Called once per `onCreateView`; each subclass returns its presenter's stream.
     */
    abstract Flowable<List<PlaceDBM>> getFlowablePlaces();

    /**
     * Sets the title and fills the bound form before the places arrive.
     */
    abstract void initView();

    abstract void onClickOk();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_task, container, false);
        ButterKnife.bind(this, view);

        // Starts empty, so no place shows until the first list is emitted.
        placesAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
        placesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        placeSpinner.setAdapter(placesAdapter);

        // Runs after binding and adapter setup but before the subscription, so a seeded
        // `placeWifiName` is in place before `showPlaces` first reads it.
        initView();

        // `observeOn` moves each list to the main thread because `showPlaces` touches the adapter
        // and spinner. The subscription refills the list on every later emission until it is
        // disposed.
        placesSubscription = getFlowablePlaces()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PlaceDBM>>() {
                    @Override
                    public void accept(final List<PlaceDBM> places) throws Exception {
                        showPlaces(places);
                    }
                });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops emitted lists from reaching `showPlaces` after the bound views are torn down.
        placesSubscription.dispose();
        super.onDestroyView();
    }

    private void showPlaces(final List<PlaceDBM> places) {
        // The current choice wins over the seeded name: once places are showing, the user's
        // selection is carried to the next list by its WiFi name.
        PlaceDBM selectedPlace = getSelectedPlace();
        if (selectedPlace != null) {
            placeWifiName = selectedPlace.getWifiName();
        }

        // `clear` and `addAll` each notify the spinner, so the selection set below applies to the
        // new rows.
        placesAdapter.clear();
        placesAdapter.addAll(places);

        // Places are matched by WiFi name, and each match overwrites the last. For example, with
        // Home(netA), Office(netB) and Gym(netA) and `placeWifiName` netA, index 0 is selected,
        // then index 2, so Gym stays selected.
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).getWifiName().equals(placeWifiName)) {
                // `animate` is false, so the jump to the saved place is not animated.
                placeSpinner.setSelection(i, false);
            }
        }
    }

    PlaceDBM getSelectedPlace() {
        // Null while the spinner has no rows, as before the first list arrives.
        return (PlaceDBM) placeSpinner.getSelectedItem();
    }

    @OnClick(R.id.dialog_task_important_check_box)
    void onClickImportant() {
        // Only ticking the box shows the notice, not unticking it, and only while the stored flag
        // still asks for it.
        if (importantCheckBox.isChecked() && AppSharedPreferences.isShowImportantInfoDialogNeeded(getContext())) {
            showImportantInfoDialog();
        }
    }

    /**
     * Tells that an important task keeps reminding until it is marked done. OK with "don't show
     * again" ticked turns the notice off; its closing, by OK or otherwise, is sent to analytics.
     */
    private void showImportantInfoDialog() {
        final CheckBox dontShowAgainCheckBox = new CheckBox(getContext());
        dontShowAgainCheckBox.setText(R.string.important_info_dont_show_again);
        // A one-element array, because the anonymous listeners can capture only effectively final
        // locals. The click listener sets it and the dismiss listener reads it.
        final boolean[] clickOk = {false};

        new AlertDialog.Builder(getContext())
                .setMessage(R.string.important_info_text)
                .setView(dontShowAgainCheckBox)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickOk[0] = true;
                        if (dontShowAgainCheckBox.isChecked()) {
                            // Only OK with the box ticked saves the flag; closing the notice any
                            // other way leaves it on for next time.
                            AppSharedPreferences.setShowImportantDialogNeeded(dontShowAgainCheckBox.getContext(), false);
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Runs on every close, after the OK handler when OK was pressed, so
                    // `clickOk[0]` tells the two apart.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Analytics.PARAM_CLICK_OK, clickOk[0]);
                        bundle.putBoolean(Analytics.PARAM_DONT_SHOW_AGAIN_CHECKED, dontShowAgainCheckBox.isChecked());
                        analytics.sendEvent(Analytics.CAT_SHOW_IMPORTANT_INFO_DIALOG, bundle);
                    }
                })
                .show();
    }

    @OnClick(R.id.dialog_task_cancel_button)
    @Override
    public void closeDialog() {
        // Cancel and the presenters' successful save or delete all end here.
        dismiss();
    }

    @Override
    public void showError(@StringRes int error) {
        // All form errors show on the name field; the task presenters report only the empty name.
        nameEditText.setError(getString(error));
    }
}
