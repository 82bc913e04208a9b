/*
 * A CameraX camera filter that passes the camera list to the library's ANY filter and returns its
 * result, reporting CameraFilter's default identifier.
 */
package lib.page.core;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class DefaultCameraFilter implements CameraFilter {

    @Override
    public final List filter(List list) {
        return CameraFilters.ANY.filter(list);
    }

    @Override
    public Identifier getIdentifier() {
        return CameraFilter.DEFAULT_ID;
    }
}
