// Stand-in for com.google.mlkit.nl.translate.internal.TranslateJni, which this build does not have.
package com.google.mlkit.nl.translate.internal;

public class TranslateJni {
    public Object b;
    // The model file manager (rapid response files, model paths, logging).
    public unnamed.TranslateModelFiles d;
}
