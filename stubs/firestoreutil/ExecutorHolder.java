// Stand-in for Firestore util Executors: the direct executor.
package firestoreutil;

import executor.EventExecutor;

public final class ExecutorHolder {
    public static final EventExecutor defaultExecutor = Runnable::run;
}
