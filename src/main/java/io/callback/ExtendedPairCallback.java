/*
 * Marker subtype of PairCallback that adds no methods of its own.
 */
package io.callback;

public interface ExtendedPairCallback extends PairCallback {
}
