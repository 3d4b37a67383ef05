/*
 * Stores a new place from the add-place dialog: a name and one of the networks in WifiRepo. An
 * empty name, or no network to choose, is refused with an error on the view.
 */
package me.evvatec.wifireminder.feature.places;

import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.analytics.Analytics;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.feature.database.PlacesRepo;
import me.evvatec.wifireminder.feature.database.WifiRepo;
import me.evvatec.wifireminder.model.WifiModel;
import me.evvatec.wifireminder.mvp.MVPDialogView;

public class AddPlacePresenterImpl {

    @Inject Analytics analytics;
    @Inject WifiRepo wifiRepo;
    @Inject PlacesRepo placesRepo;

    private MVPDialogView view = null;

    public AddPlacePresenterImpl(final MVPDialogView view) {
        this.view = view;
    }

    public List<WifiModel> getWifiList() {
        return wifiRepo.getWifiList();
    }

    public void addPlace(final String name, final WifiModel wifi) {
        if (name.isEmpty()) {
            view.showError(R.string.dialog_error_empty_name);
            return;
        }
        if (wifi == null) {
            view.showError(R.string.dialog_error_no_wifi);
            return;
        }

        placesRepo.addPlace(new PlaceDBM(name, wifi.getName()));

        Bundle bundle = new Bundle();
        bundle.putString(Analytics.PARAM_PLACE_NAME, name);
        analytics.sendEvent(Analytics.CAT_ADD_PLACE, bundle);

        view.closeDialog();
    }
}
