package lib.page.core;

import androidx.annotation.NonNull;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;

/**
 * Adds no behavior beyond Volley's standard queue built from a cache and network.
 */
public class VolleyRequestQueue extends RequestQueue {
    public VolleyRequestQueue(@NonNull Cache cache, @NonNull Network network) {
        super(cache, network);
    }
}
