// Stand-in for the Firebase Auth call wrapped by RecaptchaCallWrapper (renamed recaptcha.RecaptchaCall).
package recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaCall {
    Task proceedWithToken(String recaptchaToken);
}
