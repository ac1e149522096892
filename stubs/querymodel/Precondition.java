// Stand-in for Firestore model Precondition(updateTime, exists).
package querymodel;

public final class Precondition {
    public final Object updateTime;
    public final Boolean exists;

    public Precondition(Object updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
