/*
 * Runs the class search on each query change and on submit, passing the typed text to
 * classActivity.searchPapers.
 */
package app.classlist;

import android.widget.SearchView;

import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;

/** Search box of the class list (kind 0): every text change searches the classes. */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final classActivity activity;
    public final int kind;

    public SearchQueryListener(classActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Submit and every keystroke run the same search. Returning false leaves the SearchView's
        // default handling in place.
        classActivity.searchPapers(activity, query);
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        classActivity.searchPapers(activity, newText);
        return false;
    }
}
