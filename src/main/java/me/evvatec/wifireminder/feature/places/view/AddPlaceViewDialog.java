/*
 * The add-place dialog: a name field and the networks in WifiRepo to choose from, with OK and
 * Cancel. OK hands both to AddPlacePresenterImpl, which closes the dialog or shows an error.
 */
package me.evvatec.wifireminder.feature.places.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.WifiReminderApplication;
import me.evvatec.wifireminder.feature.places.AddPlacePresenterImpl;
import me.evvatec.wifireminder.model.WifiModel;
import me.evvatec.wifireminder.mvp.MVPDialogView;
import me.evvatec.wifireminder.utils.views.CustomRowIconEditText;

public class AddPlaceViewDialog extends DialogFragment implements MVPDialogView {

    @BindView(R.id.dialog_add_place_name) CustomRowIconEditText nameEditText;
    @BindView(R.id.dialog_add_place_wifi_spinner) Spinner wifiSpinner;

    /**
     * Created and injected in `onCreate`, which runs before `onCreateView`, so `getWifiList` can
     * use `wifiRepo` by the time the network list is built.
     */
    private AddPlacePresenterImpl presenter = null;

    public AddPlaceViewDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AddPlacePresenterImpl(this);
        // Injection must follow construction: until it runs, the presenter's `analytics`,
        // `wifiRepo` and `placesRepo` are null.
        WifiReminderApplication.get(getContext()).getApplicationComponent().inject(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_place, container, false);
        // Fills `nameEditText` and `wifiSpinner` from the inflated layout; nothing in this class
        // uses them before this point.
        ButterKnife.bind(this, view);

        // A copy, since the service refills WifiRepo's list in place on each scan.
        ArrayAdapter<WifiModel> wifiAdapter = new ArrayAdapter<>(
                getContext(), android.R.layout.simple_spinner_item, new ArrayList<>(presenter.getWifiList()));
        // The open drop-down uses its own row layout while the closed spinner shows the simple
        // item. `ArrayAdapter` takes each row's text from `WifiModel.toString`.
        wifiAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        wifiSpinner.setAdapter(wifiAdapter);

        return view;
    }

    @OnClick(R.id.dialog_add_place_ok_button)
    void onClickOk() {
        // `getSelectedItem` is null when the network list is empty. The presenter checks the name
        // first, then refuses a null network with the no-WiFi error.
        presenter.addPlace(nameEditText.getText(), (WifiModel) wifiSpinner.getSelectedItem());
    }

    /**
     * Bound to Cancel, and also the call the presenter makes after storing a place, so both paths
     * just dismiss.
     */
    @OnClick(R.id.dialog_add_place_cancel_button)
    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void showError(@StringRes int error) {
        // Every error, the no-network one included, is shown on the name field.
        nameEditText.setError(getString(error));
    }
}
