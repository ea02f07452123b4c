/*
 * Creates TranslateJni instances for a source and target language pair, and caches one per pair.
 * transform passes "he" to the native engine as "iw", but builds the ResolvedPair from the
 * original codes and wraps it with the model manager and file helper. getTranslator is
 * synchronized, so concurrent callers asking for the same pair get the same translator.
 */
package unnamed;

import com.google.mlkit.nl.translate.internal.TranslateJni;

public final class TranslateJniFactory extends AlignmentBase {
  public final ComponentResolver listener;
  public final ModelFiles engine;
  public final ComponentInstance modelProvider;

  public TranslateJniFactory(ModelFiles engine, ComponentResolver listener, ComponentInstance modelProvider) {
    super((byte) 12);
    this.engine = engine;
    this.listener = listener;
    this.modelProvider = modelProvider;
  }

  public Object transform(Object input) {
    StringPair pair = (StringPair) input;
    String target = pair.second;
    String source = pair.first;
    int translateSetting = TranslateConstants.value;
    // "he" is passed on as the legacy code "iw".
    String pairSource = source.equals("he") ? "iw" : source;
    String pairTarget = target.equals("he") ? "iw" : target;
    LanguageBuilder builder = new LanguageBuilder();
    // The resolved pair keeps the original codes, so "he" stays "he" here while TranslateJni
    // receives "iw".
    builder.source = source;
    builder.target = target;
    ResolvedPair pair2 = new ResolvedPair(builder);
    MultiHolder provider = new MultiHolder(this.modelProvider.modelManager, this.modelProvider.fileHelper, pair2);
    return new TranslateJni(this.engine, provider, this.listener, pairSource, pairTarget);
  }

  /**
   * Keyed by StringPair, so lookups depend on its equals and hashCode. Entries are added but never
   * removed.
   */
  private final java.util.HashMap<StringPair, Object> translators = new java.util.HashMap<>();

  // One translator per language pair, made on first use and kept.
  public final synchronized Object getTranslator(StringPair pair) {
    Object translator = translators.get(pair);
    if (translator == null) {
      translator = transform(pair);
      translators.put(pair, translator);
    }
    return translator;
  }
}
