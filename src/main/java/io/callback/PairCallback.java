/*
 * Two-argument callback taking untyped objects; accept may throw IOException.
 */
package io.callback;

import java.io.IOException;

public interface PairCallback {
    void accept(final Object arg1, final Object arg2) throws IOException;
}
