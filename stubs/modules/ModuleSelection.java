// Stand-in for Play services DynamiteModule.VersionPolicy.SelectionResult (renamed modules.ModuleSelection).
package modules;

public class ModuleSelection {
    public int preferredVersion;
    public int fallbackVersion;
    /** 1 = remote (preferred) module, -1 = local (fallback) module, 0 = none. */
    public int choice;
}
