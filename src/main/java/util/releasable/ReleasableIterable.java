/*
 * Abstract base for iterables that can be released and closed.
 */
package util.releasable;

import com.google.android.gms.common.api.Releasable;

import java.io.Closeable;

public abstract class ReleasableIterable implements Iterable, Releasable, Closeable {
}
