// Stand-in for javax.inject.Provider (renamed inject.Provider).
package inject;

public interface Provider {
    Object get();
}
