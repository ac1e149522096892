/*
 * Opens a syllabus web page in the DurgWebScript activity when a view is clicked, with option
 * selecting the page. Each branch builds an Intent with the same four extras: isNotification,
 * always true; pageUrl; a display title; and isRavi, a flag telling the activity which kind of
 * site it is loading. Options 0 to 3 load undergraduate and postgraduate semester and annual pages
 * from one site with isRavi false. Option 4 and the default load undergraduate and postgraduate
 * pages from a second site with isRavi true. The listener keeps no state beyond its two
 * constructor values.
 */
package university.syllabus;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.result.DurgWebScript;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.syllabus.DurgUniversitySyllabus;

public final class SyllabusClickListener implements View.OnClickListener {
    public SyllabusClickListener(DurgUniversitySyllabus context, int option) {
        this.option = option;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (this.option) {
            case 0:
                // The DurgUniversitySyllabus passed in must be a Context, since each branch casts
                // it to create and start the Intent.
                Intent intent = new Intent((Context) this.context, DurgWebScript.class);
                intent.putExtra("isNotification", true);
                intent.putExtra("pageUrl", "https://www.durguniversity.ac.in/index.php/notice/syllabus-ug-semester-exam");
                intent.putExtra("title", "UG Semester Syllabus");
                intent.putExtra("isRavi", false);
                ((Context) this.context).startActivity(intent);
                // Each case ends in break, so exactly one activity starts per click.
                break;
            case 1:
                Intent intent2 = new Intent((Context) this.context, DurgWebScript.class);
                intent2.putExtra("isNotification", true);
                intent2.putExtra("pageUrl", "https://www.durguniversity.ac.in/index.php/notice/syllabus-ug-annual-exam");
                intent2.putExtra("title", "UG Annual Syllabus");
                intent2.putExtra("isRavi", false);
                ((Context) this.context).startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent((Context) this.context, DurgWebScript.class);
                intent3.putExtra("isNotification", true);
                intent3.putExtra("pageUrl", "https://www.durguniversity.ac.in/index.php/notice/syllabus-pg-semester-exam");
                intent3.putExtra("title", "PG Semester Syllabus");
                intent3.putExtra("isRavi", false);
                ((Context) this.context).startActivity(intent3);
                break;
            case 3:
                Intent intent4 = new Intent((Context) this.context, DurgWebScript.class);
                intent4.putExtra("isNotification", true);
                intent4.putExtra("pageUrl", "https://www.durguniversity.ac.in/index.php/notice/syllabus-pg-annual-exam");
                intent4.putExtra("title", "PG Annual Syllabus");
                intent4.putExtra("isRavi", false);
                ((Context) this.context).startActivity(intent4);
                break;
            // Options 4 and above switch to the second site, and isRavi becomes true.
            case 4:
                Intent intent5 = new Intent((Context) this.context, DurgWebScript.class);
                intent5.putExtra("isNotification", true);
                intent5.putExtra("pageUrl", "https://www.prsu.ac.in/sec-administrations/academic/syllabus/ug-courses");
                intent5.putExtra("title", "UG Syllabus");
                intent5.putExtra("isRavi", true);
                ((Context) this.context).startActivity(intent5);
                break;
            // Any option not matched above, including 5 or a negative value, opens the PG Syllabus
            // page.
            default:
                Intent intent6 = new Intent((Context) this.context, DurgWebScript.class);
                intent6.putExtra("isNotification", true);
                intent6.putExtra("pageUrl", "https://www.prsu.ac.in/sec-administrations/academic/syllabus/pg-courses");
                intent6.putExtra("title", "PG Syllabus");
                intent6.putExtra("isRavi", true);
                ((Context) this.context).startActivity(intent6);
                break;
        }
    }

    /**
     * Fixed at construction; selects which page each click opens.
     */
    public final int option;
    /**
     * Serves both as the Intent's source context and as the caller of startActivity.
     */
    public final DurgUniversitySyllabus context;
}
