// Stand-in for WorkManager WorkDatabase (only its type is used).
package androidx.work.impl;

public class WorkDatabase {
}
