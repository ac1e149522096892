// Stand-in for Firestore model Precondition(updateTime, exists).
package J4;

public final class m_2 {
    public final Object updateTime;
    public final Boolean exists;

    public m_2(Object updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }
}
