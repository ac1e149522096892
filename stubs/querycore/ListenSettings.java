// Stand-in for Firestore core EventManager.ListenOptions.
package querycore;

public final class ListenSettings {
    public boolean includeDocumentChanges;
    public boolean includeMetadataChanges;
    public boolean waitForSync;
}
