/*
 * Routes every click on a view to one of several unrelated actions, chosen by the integer
 * actionType given at construction. The host object is cast to the class that the chosen branch
 * expects and then acted on. The actions are clearing a text field, toggling password masking,
 * updating a dropdown, requesting a password reset e-mail, opening an e-mail composer, submitting
 * a Firestore request, picking a PDF, showing a popup menu, moving a slider page, and loading the
 * next page of a web script. A host whose class does not match its actionType throws
 * ClassCastException when the view is clicked.
 */
package app.textinput;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.PopupMenu;

import com.lanbelio.cguniversityunsolvedpapers.authentication.forgetPassActivity;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.aboutDeveloper;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.reqNewField;
import com.lanbelio.cguniversityunsolvedpapers.naviUniMain.requestForUniversity;
import com.lanbelio.cguniversityunsolvedpapers.websitedata.durg.result.DurgWebScript;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

import app.listeners.TaskCompleteListener;
import app.tasks.ReqCompleteListener;
import ui2.HomeFragment;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Picks which branch of onClick runs, and so which class host must be, because each branch
     * casts host without checking it.
     */
    public final int actionType;
    /**
     * Owner of the state that a branch reads and changes; its runtime class must match actionType.
     */
    public final Object host;

    public ClickActionListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }




    @Override
    public final void onClick(View view) {

        switch (actionType) {
            case 0:
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) host;
                // With no EditText attached, nothing is cleared and the icon is left as it is.
                if (clearDelegate.editText != null) {
                    Editable editable = clearDelegate.editText.getText();
                    if (editable != null) editable.clear();

                    // Refreshes the end icon so that it reflects the now empty text.
                    clearDelegate.updateIconVisibility();
                }
                break;
            case 2:
                PasswordToggleDelegate passwordDelegate = (PasswordToggleDelegate) host;
                if (passwordDelegate.editText == null) {
                    return;
                }

                // Saved before the transformation method is swapped so the caret can be put back
                // afterwards; getSelectionEnd gives -1 when there is no selection, and restoring
                // is then skipped.
                int cursor = passwordDelegate.editText.getSelectionEnd();

                // A PasswordTransformationMethod means the text is masked now, so it is removed to
                // show plain text; any other method, including none, leads to masking.
                if (passwordDelegate.editText != null
                        && passwordDelegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordDelegate.editText.setTransformationMethod(null);
                } else {
                    passwordDelegate.editText.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                // And restore the cursor position
                if (cursor >= 0) {
                    passwordDelegate.editText.setSelection(cursor);
                }

                // Updates the toggle icon to match the new masked or visible state.
                passwordDelegate.updateIconVisibility();



                break;
            case 1:
                DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate) host;
                dropdownDelegate.update();
                break;
            case 4:
                forgetPassActivity forgetDelegate = (forgetPassActivity) host;
                // An empty field only shows an error on the input and sends no request.
                if (forgetDelegate.emailInput.getText().toString().isEmpty()) {
                    forgetDelegate.emailInput.setError("Please Enter Your Email ");
                } else {
                    // Request the password reset e-mail
                    FirebaseAuth auth = forgetDelegate.auth;
                    String email = forgetDelegate.emailInput.getText().toString();
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(email);
                    // The settings start from a default builder and carry requestType 1 into the
                    // reset call.
                    ActionCodeSettings actionSettings = new ActionCodeSettings(new ActionCodeSettings.Builder());
                    actionSettings.requestType = 1;
                    // The reset call uses the auth instance's tenant id and recaptcha token, and
                    // its result goes to a TaskCompleteListener with forgetDelegate as host and
                    // type 5.
                    new authcalls.SendPasswordResetCall(auth, email, actionSettings, 2)
                            .execute(auth, auth.tenantId, auth.emailActionRecaptchaToken)
                            .addOnCompleteListener(new TaskCompleteListener(forgetDelegate, 5));
                }
                break;
            case 3:
                ((com.google.android.material.datepicker.m_2) host).h();
                throw null;
            case 5:

                Context contextDelegate = (aboutDeveloper) host;
                // ACTION_SENDTO with a mailto URI limits the target apps to e-mail clients.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:feedback@papers-app.example"));
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                contextDelegate.startActivity(emailIntent);
                break;
            case 6:
                reqNewField reqDelegate = (reqNewField) host;
                // All three fields are trimmed, and requireNonNull throws if a layout has no
                // EditText. Only class and subject are checked below, so the title is sent as read
                // even when it is empty.
                String tittleName = ((Objects.requireNonNull(reqDelegate.titleLayout.getEditText())).getText().toString().trim());
                String className = ((Objects.requireNonNull(reqDelegate.descriptionLayout.getEditText())).getText().toString().trim());
                String suBjectName = ((Objects.requireNonNull(reqDelegate.universityLayout.getEditText())).getText().toString().trim());
                // Class is checked before subject, so each click shows an error on only the first
                // missing field.
                if (TextUtils.isEmpty(className)) {
                    reqDelegate.descriptionLayout.setError("Enter Class Name");
                } else if (TextUtils.isEmpty(suBjectName)) {
                    reqDelegate.universityLayout.setError("Enter Subject Name");
                } else {
                    reqDelegate.progressBar.setVisibility(View.VISIBLE);
                    String reqcode = reqDelegate.firestore.collection("reqNewField").document().getId();
                    HashMap<String, Object> reqdata = new HashMap<>();
                    reqdata.put("Email", reqDelegate.currentUser.getEmail());
                    reqdata.put("University", tittleName);
                    reqdata.put("class", className);
                    reqdata.put("sbClass", suBjectName);
                    // Network access is enabled first, and reqcode and reqdata are handed to
                    // ReqCompleteListener, which runs when that task completes.
                    reqDelegate.firestore.enableNetwork().addOnCompleteListener(new ReqCompleteListener(reqDelegate, reqcode, reqdata, 5
                    ));
                }


                break;
            case 7:

                requestForUniversity pickDelegate = (requestForUniversity) host;
                // Lets the user pick a PDF through the system picker; the result goes to
                // resultLauncher.
                Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // The MIME type limits the picker to PDF files.
                pickIntent.setType("application/pdf");
                pickDelegate.resultLauncher.launch(pickIntent);
                break;
            case 8:

                PopupMenu menuDelegate = (PopupMenu) host;
                menuDelegate.show();
                break;
            case 9:
                HomeFragment fragment = (HomeFragment) host;
                // The clicked view's tag must hold an Integer page index; a missing tag makes the
                // unboxing throw NullPointerException.
                int pos = (int) view.getTag();
                // Passing true animates the scroll to that page.
                fragment.sliderPager.setCurrentItem(pos, true);
                break;
            default:
                // The default branch covers every actionType not listed above, so any unknown
                // number expects a DurgWebScript host.
                DurgWebScript durgDelegate = (DurgWebScript) host;

                // The executor is created only on the first click and is kept on the host for
                // later clicks; both paths then load the next page.
                if (durgDelegate.executor==null){
                    durgDelegate.executor = Executors.newSingleThreadExecutor();
                    durgDelegate.loadNextPage();
                }
                else{
                    durgDelegate.loadNextPage();
                }
                break;
        }
    }
}
