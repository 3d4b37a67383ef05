/*
 * Supplies the place rows for the main list: each row shows the place's name and its WiFi name.
 * Each new list replaces the rows and redraws the list.
 */
package me.evvatec.wifireminder.feature.main;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.feature.database.PlaceDBM;
import me.evvatec.wifireminder.utils.views.CustomTextViewWithLabel;

class PlacesAdapter extends BaseAdapter {
    /**
     * The adapter's own list of rows. `updatePlaces` copies the elements into it instead of
     * keeping the caller's list, so later changes to that list don't reach the adapter until the
     * next update.
     */
    private final List<PlaceDBM> places = new ArrayList<>();

    void updatePlaces(final List<PlaceDBM> places) {
        this.places.clear();
        this.places.addAll(places);
        // Tells the attached list to ask `getCount` and `getView` again; without it the list keeps
        // drawing the old rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return places.size();
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id, so an id follows the position and not the place.
        // For example, after places A, B are replaced by B alone, B's id goes from 1 to 0.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row already carries its holder in its tag. Only a freshly inflated row binds
        // a new holder, so views are looked up once per row view.
        if (convertView == null) {
            // `attachToRoot` is false because the list attaches the row itself; `parent` is passed
            // only for its layout params.
            convertView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.activity_main_places_adapter_item, parent, false);

            PlacesAdapterViewHolder viewHolder = new PlacesAdapterViewHolder();

            viewHolder.bind(convertView);

            convertView.setTag(viewHolder);
        }

        // Works for both branches because every row this adapter creates gets its tag set above.
        PlacesAdapterViewHolder viewHolder = (PlacesAdapterViewHolder) convertView.getTag();

        viewHolder.initView(places.get(position));

        return convertView;
    }


    class PlacesAdapterViewHolder {
        @BindView(R.id.activity_main_places_adapter_place_name_tv) CustomTextViewWithLabel nameTextView;
        @BindView(R.id.activity_main_places_adapter_wifi_name_tv) CustomTextViewWithLabel wifiNameTextView;

        void bind(View view) {
            ButterKnife.bind(this, view);
        }

        void initView(final PlaceDBM place) {
            nameTextView.setText(place.getName());
            wifiNameTextView.setText(place.getWifiName());
        }
    }
}
