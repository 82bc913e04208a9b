package lib.page.core;

import java.util.List;

/** The answer to a PermissionRequester; a() and b() are the same callbacks under short names. */
public interface PermissionResultListener {
    default void onGranted() { a(); }

    default void onDenied(List<String> deniedPermissions) { b(deniedPermissions); }

    default void a() { }

    default void b(List<String> deniedPermissions) { }
}
