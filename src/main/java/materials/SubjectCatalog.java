package materials;

import java.util.ArrayList;
import java.util.List;

/** The study subjects and the chosen one; set before StudySubjectMaterial starts. */
public final class SubjectCatalog {
    public static final List subjects = new ArrayList<>();
    public static int selectedPosition;
}
