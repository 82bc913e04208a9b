/*
 * Wraps another stream and forwards reading, skipping, marking, resetting and closing to it
 * unchanged. The limit given at construction only affects available(), which reports it in place
 * of the wrapped stream's own count. Every read returns whatever the wrapped stream returns.
 */
package lib.page.core;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
    public final InputStream wrapped;
    public final int limit;

    public LimitedInputStream(InputStream wrapped, int limit) {
        this.wrapped = wrapped;
        this.limit = limit;
    }

    @Override
    public int available() {
        return limit;
    }

    @Override
    public void close() throws IOException {
        // Closing this stream closes the wrapped one too.
        wrapped.close();
    }

    @Override
    public void mark(int readlimit) {
        wrapped.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return wrapped.markSupported();
    }

    @Override
    public int read() throws IOException {
        return wrapped.read();
    }

    @Override
    public void reset() throws IOException {
        wrapped.reset();
    }

    @Override
    public long skip(long n) throws IOException {
        return wrapped.skip(n);
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return wrapped.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int off, int length) throws IOException {
        return wrapped.read(buffer, off, length);
    }
}
