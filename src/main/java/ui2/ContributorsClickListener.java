/*
 * Opens the Contributors activity, using the clicked view's context to start it.
 */
package ui2;

import android.content.Intent;
import android.view.View;

import com.lanbelio.cguniversityunsolvedpapers.contributers.Contributors;

public final class ContributorsClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), Contributors.class);
        view.getContext().startActivity(intent);
    }
}
