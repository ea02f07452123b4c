// Stand-in for com.google.android.recaptcha.RecaptchaTasksClient, which this build does not have.
package com.google.android.recaptcha;

public class RecaptchaTasksClient {
    public Object executeTask(RecaptchaAction p0) {
        return null;
    }
}
