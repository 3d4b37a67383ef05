/*
 * Binds a place row's two views into a PlacesAdapterViewHolder. unbind sets the fields to null,
 * and it throws if called a second time.
 */
package me.evvatec.wifireminder.feature.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.utils.views.CustomTextViewWithLabel;

public class PlacesAdapter$PlacesAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It is set to null by `unbind`, which is how a second
   * `unbind` is detected.
   */
  private PlacesAdapter.PlacesAdapterViewHolder target;

  @UiThread
  public PlacesAdapter$PlacesAdapterViewHolder_ViewBinding(PlacesAdapter.PlacesAdapterViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the row layout lacks this id or the view is not a
    // `CustomTextViewWithLabel`; the quoted text names the field in that error.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_places_adapter_place_name_tv, "field 'nameTextView'", CustomTextViewWithLabel.class);
    target.wifiNameTextView = Utils.findRequiredViewAsType(source, R.id.activity_main_places_adapter_wifi_name_tv, "field 'wifiNameTextView'", CustomTextViewWithLabel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacesAdapter.PlacesAdapterViewHolder target = this.target;
    // The local copy is taken before `this.target` is nulled; a second `unbind` then finds
    // `target` null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.wifiNameTextView = null;
  }
}
