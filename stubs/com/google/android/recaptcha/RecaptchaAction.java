// Stand-in for com.google.android.recaptcha.RecaptchaAction, which this build does not have.
package com.google.android.recaptcha;

public class RecaptchaAction {
}
