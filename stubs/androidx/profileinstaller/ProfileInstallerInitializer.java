// Stand-in for AndroidX ProfileInstallerInitializer: only a type here (UiCallback kind 4, which nothing builds, casts to it).
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}
