/*
 * Contract for a view that can show an error given as a string resource id.
 */
package me.evvatec.wifireminder.mvp;

import android.support.annotation.StringRes;

public interface MVPBaseView {
    void showError(@StringRes int error);
}
