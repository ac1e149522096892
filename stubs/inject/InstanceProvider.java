// Stand-in for a Play services measurement Provider (renamed inject.InstanceProvider).
package inject;

public interface InstanceProvider {
    Object get();
}
