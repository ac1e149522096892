// Stand-in for a Firebase Auth internal error callback interface (app.auth.internal.BaseCallback).
package app.auth.internal;

public interface BaseCallback {
}
