// Stand-in for com.google.mlkit.nl.translate.internal.TranslateJni, which this build does not have.
package com.google.mlkit.nl.translate.internal;

public class TranslateJni {
    // How many translators hold this engine.
    public final java.util.concurrent.atomic.AtomicInteger b = new java.util.concurrent.atomic.AtomicInteger();
    // The model file manager (rapid response files, model paths, logging).
    public unnamed.TranslateModelFiles d;
    // As made for one language pair: the engine's model files, the model provider, the listener and the two codes.
    public Object engine, modelProvider, listener;
    public String sourceLanguage, targetLanguage;

    public TranslateJni() {
    }

    public TranslateJni(Object engine, Object modelProvider, Object listener, String sourceLanguage, String targetLanguage) {
        this.engine = engine;
        this.modelProvider = modelProvider;
        this.listener = listener;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }
}
