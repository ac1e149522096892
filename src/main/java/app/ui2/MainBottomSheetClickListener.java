/*
 * Click handler for MainBottomSheetActivity with the index choosing the action. Index 0 launches a
 * PDF picker through the activity's pickerLauncher, and any other index closes the sheet with an
 * exit animation.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;

import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.MainBottomSheetActivity;

public final class MainBottomSheetClickListener implements View.OnClickListener {
    public final int index;
    public final MainBottomSheetActivity activity;

    public MainBottomSheetClickListener(MainBottomSheetActivity mainBottomSheetActivity, int i) {
        this.index = i;
        this.activity = mainBottomSheetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainBottomSheetActivity activity = this.activity;
        switch (index) {
            case 0:
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("application/pdf");
                // The picked file comes back to the callback registered with pickerLauncher, not
                // to onActivityResult.
                activity.pickerLauncher.launch(intent);
                return;
            default:
                activity.finish();
                activity.overridePendingTransition(0, 2130772017);
                return;


        }
    }
}
