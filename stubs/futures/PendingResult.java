// Stand-in for Guava ListenableFuture as AdMob uses it (renamed futures.PendingResult).
package futures;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
}
