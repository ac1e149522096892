/*
 * Holds two instances built once at class load: a kind-0 ConfigSupplier and a PathHolder(19).
 */
package measurement.config;

import support.PathHolder;

public final class ConfigSuppliers {
    public static final ConfigSupplier defaultSupplier;

    static {
        defaultSupplier = new ConfigSupplier(0);
        flagSupplier = new PathHolder(19);
    }

    public static final PathHolder flagSupplier;
}
