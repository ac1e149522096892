/*
 * Checks which module the default config supplier selects from a stub VersionSource that always
 * reports the given preferred and fallback versions; select() passes a null Context and a fixed
 * id.
 */
package measurement.config;

import static org.junit.Assert.*;

import android.content.Context;
import modules.ModuleSelection;
import modules.VersionSource;
import org.junit.Test;

public class ConfigSupplierTest {
    private static ModuleSelection select(int preferred, int fallback) {
        return ConfigSuppliers.defaultSupplier.selectModule(null, "module", new VersionSource() {
            @Override public int getPreferredVersion(Context context, String id, boolean staging) {
                return preferred;
            }

            @Override public int getFallbackVersion(Context context, String id) {
                return fallback;
            }
        });
    }

    @Test
    public void selectsRemoteModuleElseLocal() {
        // A nonzero preferred version gives choice 1 and reports fallback 0, even though the
        // source offered 3.
        ModuleSelection remote = select(7, 3);
        assertEquals(1, remote.choice);
        assertEquals(7, remote.preferredVersion);
        assertEquals(0, remote.fallbackVersion);
        // A zero preferred version falls back to choice -1 with the local version 3, and with both
        // versions zero the choice is 0.
        ModuleSelection local = select(0, 3);
        assertEquals(-1, local.choice);
        assertEquals(3, local.fallbackVersion);
        assertEquals(0, select(0, 0).choice);
    }
}
