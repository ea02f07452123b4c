/*
 * Builds a DownloadWorker for a translation model key from the dependencies captured at
 * construction. createWorker splits the key's model name into a source and a target language and
 * pairs them with the component instance's client and callback in a MultiHolder. It then passes
 * that holder, a DownloadTask2 whose cache key hashes the account name, the system DownloadManager
 * and the settings to the worker.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;

public final class DownloadTaskFactory {
    public final MlKitContext mlKitContext;
    public final Context context;
    public final ComponentInstance componentInstance;
    public final ComponentResolver componentResolver;
    public final Settings4 settings;

    public DownloadTaskFactory(MlKitContext mlKitContext, Context context2, ComponentInstance componentInstance, AesCmacComponent aesCmacComponent, ComponentResolver componentResolver, Settings4 settings4) {
        this.mlKitContext = mlKitContext;
        this.context = context2;
        this.componentInstance = componentInstance;
        this.componentResolver = componentResolver;
        this.settings = settings4;
    }

    public final DownloadWorker createWorker(TranslateAccountKey key) {
        // The model name must contain an underscore. For "en_de", language is "en" and target is
        // "de". A name without one makes split[1] throw ArrayIndexOutOfBoundsException.
        String[] split = key.getModelName().split("_");
        LanguageBuilder languageBuilder = new LanguageBuilder();
        languageBuilder.language = split[0];
        languageBuilder.targetLanguage = split[1];
        MultiHolder multiHolder = new MultiHolder(this.componentInstance.client, this.componentInstance.callback, new ResolvedPair(languageBuilder));
        Object workerCompanion = DownloadWorker.Companion;
        Object taskCompanion = DownloadTask2.Companion;
        Object cacheKeyCompanion = CacheKey3.Companion;
        // "download" is the Context.DOWNLOAD_SERVICE name, which is why the result can be cast to
        // DownloadManager.
        return new DownloadWorker(this.context, new DownloadTask2(this.mlKitContext, key, this.componentResolver, new CacheKey3(this.mlKitContext, UrlHasher.hash(key.accountName))), key, multiHolder, new MultiTaskHandler(multiHolder, (byte) 17), (DownloadManager) this.context.getSystemService("download"), this.componentResolver, this.settings);
    }
}
