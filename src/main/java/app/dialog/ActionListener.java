/*
 * Implemented by callers to learn which of the two buttons was pressed.
 */
package app.dialog;

/**
 * The two buttons of the app's dialogs: confirm and cancel.
 */
public interface ActionListener {

    void onConfirm();

    void onCancel();
}
