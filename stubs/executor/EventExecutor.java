// Stand-in for java.util.concurrent.Executor as Firestore passes it around.
package executor;

import java.util.concurrent.Executor;

public interface EventExecutor extends Executor {
}
