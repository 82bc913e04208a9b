/*
 * Callback with paired, no-argument open and close notifications.
 */
package lib.page.core;

public interface OnCloseListener {
    void onOpen();
    void onClose();
}
