package callbacks;

import android.view.View;
import android.widget.Toast;

import app.listeners.TaskCompleteListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.lanbelio.cguniversityunsolvedpapers.authentication.signUpActivity;

import java.util.HashMap;
import java.util.Objects;

/**
 * Completion of the account creation started by SignUpClickListener (kind 4): on success it writes
 * users/{uid} with name and email and lets TaskCompleteListener 6 open the main screen; on failure
 * it shows the error and hides the progress bar.
 */
public final class ActivityTaskListener implements OnCompleteListener {
    public final int kind;
    public final Object activity;
    public final String name;
    public final String email;

    public ActivityTaskListener(Object activity, String name, String email, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.name = name;
        this.email = email;
    }

    @Override
    public final void onComplete(Task task) {
        signUpActivity signupactivity = (signUpActivity) activity;
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            Toast.makeText(signupactivity, exception != null ? exception.getMessage() : "Registration failed", Toast.LENGTH_SHORT).show();
            signupactivity.progressBar.setVisibility(View.GONE);
            return;
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("email", email);
        String uid = signupactivity.auth.getUid();
        Objects.requireNonNull(uid);
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user, SetOptions.merge()).addOnCompleteListener(new TaskCompleteListener(signupactivity, 6));
    }
}
