package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Provider3 whose get builds one of three objects, chosen by kind. Kind 0 assembles a
 * ServiceComponent from a ServiceBuilder and fills each unset slot with a default; its client slot
 * is a memoized kind 1 factory. Kind 1 builds a ServiceClientWrapper around a ServiceClient made
 * from default constants. Any other kind returns KeyEncoding.forContext for the context. Every
 * branch uses the context captured at construction.
 */
public final class ServiceFactory2 implements Provider3 {
    // Selects which object get() builds
    public final byte kind;
    public final Context context;

    public ServiceFactory2(Context context, byte kind) {
        this.kind = kind;

        this.context = context;
    }

    @Override
    public final Object get() {

        Context context = this.context;

        switch (this.kind) {
            case 0:
                // Reading the non-constant static field LOCK runs ServiceComponent's class
                // initialization if it has not run yet; the value is not used.
                Object obj = ServiceComponent.LOCK;
                ServiceBuilder serviceBuilder = new ServiceBuilder();

                serviceBuilder.context = context;
                // getClass fails fast with NullPointerException on a null context.
                context.getClass();
                if ((Provider3) serviceBuilder.defaultProvider == null) {
                    serviceBuilder.defaultProvider = ServiceComponent.DEFAULT_PROVIDER;
                }
                if ((Provider3) serviceBuilder.clientProvider == null) {
                    Context context2 = (Context) serviceBuilder.context;
                    byte b = 1;
                    // The client provider is this same factory with kind 1, wrapped by
                    // LazyUtil.memoize, so get runs again for it later rather than now.
                    serviceBuilder.clientProvider = LazyUtil.memoize(new ServiceFactory2(context2, b));
                }
                if ((ApplicationInfoSupplier) serviceBuilder.supplier == null) {
                    byte b2 = 1;
                    // The main supplier is built with byte 1 and the fallback below with byte 0;
                    // both share this builder.
                    serviceBuilder.supplier = new ApplicationInfoSupplier(serviceBuilder, b2);
                }
                if ((Provider3) serviceBuilder.handlerProvider == null) {
                    Context context2 = (Context) serviceBuilder.context;
                    ArrayList arrayList = new ArrayList();
                    byte b2 = 1;
                    ContextBinding binding = new ContextBinding(context2, b2);
                    // The list order puts the context-bound handler ahead of
                    // DefaultRequestHandler.
                    Collections.addAll(arrayList,
                            new RequestHandler[]{new ContextRequestHandler(binding), new DefaultRequestHandler()});
                    serviceBuilder.handlerProvider = LazyUtil.memoize(new HandlerListProvider(arrayList, (byte) 0));
                }
                if ((ApplicationInfoSupplier) serviceBuilder.fallbackSupplier == null) {
                    serviceBuilder.fallbackSupplier = new ApplicationInfoSupplier(serviceBuilder, (byte) 0);
                }
                Context context3 = (Context) serviceBuilder.context;
                Provider3 provider3 = (Provider3) serviceBuilder.defaultProvider;
                Provider3 provider32 = (Provider3) serviceBuilder.clientProvider;
                ApplicationInfoSupplier applicationInfoSupplier = (ApplicationInfoSupplier) serviceBuilder.supplier;
                Provider3 provider33 = (Provider3) serviceBuilder.handlerProvider;
                ApplicationInfoSupplier applicationInfoSupplier2 = (ApplicationInfoSupplier) serviceBuilder.fallbackSupplier;
                // The slots are read back after defaulting, so none passed here is a slot that was
                // left null.
                ServiceComponent component = new ServiceComponent(context3, provider3, provider32, applicationInfoSupplier, provider33, applicationInfoSupplier2);

                return component;
            case 1:
                // Like kind 0, reading LOCK only forces ServiceComponent initialization.
                final Object obj2 = ServiceComponent.LOCK;

                final DefaultValues defaultValues = Constants3.DEFAULT_INSTANCE;
                ApiSettings apiSettings = ApiSettings.DEFAULT;

                final ApiClient apiClient = ApiClients.DEFAULT;

                final Context context2 = context;
                // The client gets no settings beyond the shared defaults, so each kind 1 call
                // builds an equal client.
                ServiceClient serviceClient = new ServiceClient(context2, apiClient, defaultValues, apiSettings);

                return new ServiceClientWrapper(serviceClient);
            default:

                // Every kind other than 0 and 1 lands here; reading EncodingState.LOCK first makes
                // sure that class is initialized.
                Object obj3 = EncodingState.LOCK;

                return KeyEncoding.forContext(context);
        }
    }
}
