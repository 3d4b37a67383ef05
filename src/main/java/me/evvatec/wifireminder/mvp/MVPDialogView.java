/*
 * Adds to the base view contract a way to close a dialog.
 */
package me.evvatec.wifireminder.mvp;

public interface MVPDialogView extends MVPBaseView {
    void closeDialog();
}
