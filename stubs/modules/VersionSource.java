// Stand-in for Play services DynamiteModule.VersionPolicy.IVersions (renamed modules.VersionSource).
package modules;

import android.content.Context;

public interface VersionSource {
    int getPreferredVersion(Context context, String moduleId, boolean forceStaging);

    int getFallbackVersion(Context context, String moduleId);
}
