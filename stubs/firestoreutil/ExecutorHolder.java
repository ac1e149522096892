// Stand-in for Firestore util Executors (also seen as M4.l_2): the direct executor.
package firestoreutil;

import executor.EventExecutor;

public final class ExecutorHolder {
    public static final EventExecutor defaultExecutor = Runnable::run;
}
