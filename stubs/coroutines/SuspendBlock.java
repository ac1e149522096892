// Stand-in for a Kotlin suspend lambda: invoke returns the result or COROUTINE_SUSPENDED (then resumes completion).
package coroutines;

import kotlin.coroutines.Continuation;

public interface SuspendBlock {
    Object invoke(Continuation completion);
}
