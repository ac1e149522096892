// Stand-in for Firebase Provider (renamed inject.LazyProvider).
package inject;

public interface LazyProvider {
    Object get();
}
