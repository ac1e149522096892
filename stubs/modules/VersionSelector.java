// Stand-in for Play services DynamiteModule.VersionPolicy (renamed modules.VersionSelector).
package modules;

import android.content.Context;

public interface VersionSelector {
    ModuleSelection selectModule(Context context, String moduleId, VersionSource versions);
}
