/*
 * Base event observer that keeps its subscription in an atomic reference; dispose and isDisposed
 * both act through DisposalHelper and its DISPOSED marker.
 */
package lib.page.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserver<T> implements EventObserver<T>, DisposableResource {
    public final AtomicReference<DisposableResource> disposable = new AtomicReference<>();

    public void onStart() {
    }

    @Override
    public final void dispose() {
        DisposalHelper.dispose(this.disposable);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposable.get() == DisposalHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(DisposableResource resource) {
        // onStart runs only when setOnce returns true, so a subscribe it rejects starts nothing.
        if (SubscriptionGuard.setOnce(this.disposable, resource, getClass())) {
            onStart();
        }
    }
}
