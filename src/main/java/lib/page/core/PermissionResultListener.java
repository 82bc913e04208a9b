package lib.page.core;

import java.util.List;

/** The answer to a PermissionRequester. */
public interface PermissionResultListener {
    /**
     * Both default to doing nothing, so a listener implements only the answer it needs.
     */
    default void onGranted() { }

    default void onDenied(List<String> deniedPermissions) { }
}
