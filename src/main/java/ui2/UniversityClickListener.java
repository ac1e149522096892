/*
 * Click handler for one item of a SliderAdapter; `type` selects the action. Type 0 opens the class
 * screen with the item's name and id. Types 1, 2 and 3 open syllabus, result or notification pages
 * for two known university ids, and show a toast for any other id. Any other type opens the link
 * stored in a SliderItem. `position` is fixed at construction, but `items` is read at click time.
 */
package ui2;

import adapters.SliderAdapter;
import slider.SliderItem;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lanbelio.cguniversityunsolvedpapers.classes.classActivity;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.result.DurgWebScript;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.syllabus.DurgUniversitySyllabus;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.ravishankar.RaviNotificationHome;

import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class UniversityClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast to SliderAdapter on every click. Types 0 to 3 expect its items to be University
     * objects.
     */
    public final Adapter owner;
    /**
     * Index into the adapter's `items`. If the list has shrunk since binding, the lookup throws
     * IndexOutOfBoundsException.
     */
    public final int position;

    public UniversityClickListener(Adapter adapter, int position, int type) {
        this.type = type;
        this.owner = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intent intent = new Intent(view.getContext(), classActivity.class);
                SliderAdapter sliderAdapter = (SliderAdapter) this.owner;
                // Passes the item's name as "uniName" and its id as "uniId".
                intent.putExtra("uniName", ((University) sliderAdapter.items.get(this.position)).universityName);
                intent.putExtra("uniId", ((University) sliderAdapter.items.get(this.position)).universityId);
                view.getContext().startActivity(intent);
                break;
            case 1:
                SliderAdapter sliderAdapter2 = (SliderAdapter) this.owner;
                // Exact string match on the id. A null `universityId` throws NullPointerException
                // here.
                if (((University) sliderAdapter2.items.get(this.position)).universityId.equals("hd2O0OY1zvtU4VAQQ0aM")) {
                    Intent intent2 = new Intent(view.getContext(), DurgUniversitySyllabus.class);
                    // The displayed name is a fixed string chosen by id, not the item's
                    // `universityName`.
                    intent2.putExtra("uniName", "DURG UNIVERSITY");
                    view.getContext().startActivity(intent2);
                    break;
                } else if (((University) sliderAdapter2.items.get(this.position)).universityId.equals("DC9mOtYOlePG6A8e9rZl")) {
                    // The second id opens the same syllabus activity and differs only in the name
                    // extra.
                    Intent intent3 = new Intent(view.getContext(), DurgUniversitySyllabus.class);
                    intent3.putExtra("uniName", "PT. RAVISHANKAR SHUKLA UNIVERSITY RAIPUR");
                    view.getContext().startActivity(intent3);
                    break;
                } else {
                    // Any id other than the two listed ones shows this toast, built from the
                    // item's name.
                    Toast.makeText(view.getContext(), "This feature is not available for " + ((University) sliderAdapter2.items.get(this.position)).universityName, Toast.LENGTH_SHORT).show();
                    break;
                }
            case 2:
                SliderAdapter sliderAdapter3 = (SliderAdapter) this.owner;
                if (((University) sliderAdapter3.items.get(this.position)).universityId.equals("hd2O0OY1zvtU4VAQQ0aM")) {
                    Intent intent4 = new Intent(view.getContext(), DurgWebScript.class);
                    intent4.putExtra("isNotification", false);
                    intent4.putExtra("pageUrl", "https://durg.ucanapply.com/result-details");
                    intent4.putExtra("title", "DURG UNIVERSITY RESULT");
                    view.getContext().startActivity(intent4);
                    break;
                } else if (((University) sliderAdapter3.items.get(this.position)).universityId.equals("DC9mOtYOlePG6A8e9rZl")) {
                    // Opens the result site in an external browser. `setPackage` restricts the
                    // intent to one browser package, so if that package is absent `startActivity`
                    // throws ActivityNotFoundException.
                    Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse("http://result.prsuuniv.in/rsuniv/login#"));
                    intent5.setPackage("com.android.chrome");
                    // NEW_TASK starts the browser in its own task.
                    intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The bundle asks the browser for a new tab and the desktop version of the
                    // site.
                    bundle.putBoolean("create_new_tab", true);
                    bundle.putInt("com.android.browser.application_id", 1);
                    bundle.putBoolean("create_desktop_site", true);
                    intent5.putExtras(bundle);
                    view.getContext().startActivity(intent5);
                    break;
                } else {
                    Toast.makeText(view.getContext(), "This feature is not available for " + ((University) sliderAdapter3.items.get(this.position)).universityName, Toast.LENGTH_SHORT).show();
                    break;
                }
            case 3:
                SliderAdapter sliderAdapter4 = (SliderAdapter) this.owner;
                if (((University) sliderAdapter4.items.get(this.position)).universityId.equals("hd2O0OY1zvtU4VAQQ0aM")) {
                    Intent intent6 = new Intent(view.getContext(), DurgWebScript.class);
                    intent6.putExtra("isNotification", true);
                    intent6.putExtra("pageUrl", "https://www.durguniversity.ac.in/index.php/Home/Noticelist");
                    intent6.putExtra("title", "Important Notification");
                    view.getContext().startActivity(intent6);
                    break;
                } else if (((University) sliderAdapter4.items.get(this.position)).universityId.equals("DC9mOtYOlePG6A8e9rZl")) {
                    // The second id opens its own notification activity with no extras.
                    Intent intent7 = new Intent(view.getContext(), RaviNotificationHome.class);
                    view.getContext().startActivity(intent7);
                    break;
                } else {
                    Toast.makeText(view.getContext(), "This feature is not available for " + ((University) sliderAdapter4.items.get(this.position)).universityName, Toast.LENGTH_SHORT).show();
                    break;
                }
            // Any other type treats items as SliderItem entries and opens actionUrl. A null or empty
            // link does nothing.
            default:
                String actionUrl = ((SliderItem) ((SliderAdapter) this.owner).items.get(this.position)).actionUrl;
                // TextUtils.isEmpty is true for both null and "", so neither starts an activity.
                if (!TextUtils.isEmpty(actionUrl)) {
                    Intent intent8 = new Intent("android.intent.action.VIEW", Uri.parse(actionUrl));
                    view.getContext().startActivity(intent8);
                    break;
                }
                break;
        }
    }
}
