/*
 * Wires AddPlaceViewDialog's name field and network list, and its OK and Cancel buttons, with
 * ButterKnife. unbind clears the fields and detaches the listeners, and it may happen only once.
 */
package me.evvatec.wifireminder.feature.places.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.evvatec.wifireminder.R;
import me.evvatec.wifireminder.utils.views.CustomRowIconEditText;

public class AddPlaceViewDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. `unbind` nulls it, and a null value marks a second `unbind`.
   */
  private AddPlaceViewDialog target;

  /**
   * Kept so `unbind` can remove the listener without looking the view up again.
   */
  private View viewOk;

  private View viewCancel;

  @UiThread
  public AddPlaceViewDialog_ViewBinding(final AddPlaceViewDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or holds another view type; the quoted text names the
    // field in that error.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.dialog_add_place_name, "field 'nameEditText'", CustomRowIconEditText.class);
    target.wifiSpinner = Utils.findRequiredViewAsType(source, R.id.dialog_add_place_wifi_spinner, "field 'wifiSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.dialog_add_place_ok_button, "method 'onClickOk'");
    viewOk = view;
    // `DebouncingOnClickListener` drops clicks on any debounced view until a runnable it posts
    // after the first click has run, so a quick double tap calls `onClickOk` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
    // Cancel reaches `closeDialog`, the same method the presenter calls after storing a place.
    view = Utils.findRequiredView(source, R.id.dialog_add_place_cancel_button, "method 'closeDialog'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPlaceViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.wifiSpinner = null;

    // Removing the listeners keeps a late click from reaching a dialog whose fields are now null.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
