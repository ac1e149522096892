/*
 * Both SearchView callbacks go through onQueryTextChange. Kind 1 hands the text to
 * subclassActivity.filterSubjects. Any other kind filters the static
 * StudySubjectMaterial.materialList into a new list behind a new MaterialAdapter, leaving
 * materialList itself unchanged. Both methods return false, so SearchView still runs its default
 * handling.
 */
package search;

import android.widget.SearchView;

import com.lanbelio.cguniversityunsolvedpapers.subclasses.subclassActivity;
import com.lanbelio.cguniversityunsolvedpapers.uniStudyMaterial.studySubject.StudySubjectMaterial;

import java.util.ArrayList;
import java.util.Locale;

import material.MaterialAdapter;
import material.MaterialItem;

/**
 * Search boxes: kind 1 searches the subjects of subclassActivity; kind 2 filters
 * StudySubjectMaterial's loaded materials by name (an empty text shows them all).
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Object activity;
    public final int kind;

    public SearchQueryListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submitting the query runs the same filtering as typing.
        onQueryTextChange(query);
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        switch (kind) {
            case 1:
                subclassActivity.filterSubjects((subclassActivity) activity, newText);
                break;
            default: {
                StudySubjectMaterial material = (StudySubjectMaterial) activity;
                // Lowercasing with Locale.ROOT keeps matching independent of the device language.
                // For example, "  Maths " becomes "maths" and matches the name "Applied MATHS".
                String query = newText.trim().toLowerCase(Locale.ROOT);
                ArrayList filtered = new ArrayList();
                for (Object o : StudySubjectMaterial.materialList) {
                    MaterialItem item = (MaterialItem) o;
                    // An item with a null name shows only when the query is empty.
                    if (query.isEmpty() || (item.name != null && item.name.toLowerCase(Locale.ROOT).contains(query))) {
                        filtered.add(item);
                    }
                }
                // A new adapter is set on every change, so the shown rows always match the current
                // text.
                material.recyclerView.setAdapter(new MaterialAdapter(filtered));
                break;
            }
        }
        return false;
    }
}
