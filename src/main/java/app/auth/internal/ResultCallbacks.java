/*
 * Joins BaseCallback and ResultHandler into one interface for implementers needing both.
 */
package app.auth.internal;

public interface ResultCallbacks extends BaseCallback, ResultHandler {
}
