/*
 * Process-wide registry of name resolver providers, built lazily once under the class lock.
 * getInstance loads providers from a hard-coded list through RegexCharUtils.loadServices, adds
 * each one to the ordered provider set, and calls rebuildProviders, which publishes an immutable
 * scheme map and a default scheme. getProvider then reads that map under the instance lock and
 * looks the scheme up in lower case.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.logging.Logger;

public final class NameResolverRegistry {

    public static final Logger logger = Logger.getLogger(NameResolverRegistry.class.getName());
    public static NameResolverRegistry instance;
    public ImmutableMap providersByScheme;
    public final LinkedHashSet providers;
    public String defaultScheme;

    public static synchronized NameResolverRegistry getInstance() {
        if (instance == null) {

                Iterator hardcodedProviders;
                try {
                    // Any failure while building the hard-coded list is rethrown as a
                    // ServiceConfigurationError.
                    hardcodedProviders = Arrays.asList(new NameResolverProvider[]{new AndroidEnvironment()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                List providerCandidates = RegexCharUtils.loadServices(NameResolverProvider.class, hardcodedProviders,
                        new NativeConfig((byte) 6), new ByteValue2((byte) 15));
                // An empty result only logs a warning; the registry is still created, with an
                // empty map and the default scheme unknown.
                if (providerCandidates.isEmpty()) {
                    logger.warning("No NameResolverProviders found via ServiceLoader, including for DNS. This is probably due to a broken build. If using ProGuard, check your configuration");
                }

                instance = new NameResolverRegistry();
                Iterator providerCandidatesIt = providerCandidates.iterator();

                // The outer loop runs once: the inner loop adds every candidate, and then the
                // rebuild and break follow.
                while(true) {
                    while(providerCandidatesIt.hasNext()) {
                        NameResolverProvider provider = (NameResolverProvider)providerCandidatesIt.next();
                        logger.fine("Service loader found " + provider);
                        NameResolverRegistry registry = instance;
                        // Additions lock the registry instance, the same lock that
                        // rebuildProviders and getProvider use; a null provider throws before it
                        // is added.
                        synchronized(registry) {
                            Objects.requireNonNull(provider);
                            registry.providers.add(provider);
                        }
                    }

                    instance.rebuildProviders();
                    break;
                }

        }

        return instance;
    }



    /** Returns provider for a given URI scheme, or {@code null} if no provider exists. */
    public final NameResolverProvider getProvider(String scheme) {
        // A null scheme returns null without touching the map.
        if (scheme == null) {
            return null;
        } else {
            ImmutableMap providersByScheme;
            synchronized (this) {
                providersByScheme = this.providersByScheme;
            }

            // Lowercasing with Locale.US makes lookup case-insensitive and independent of the
            // device locale, so DNS and dns find the same provider.
            return (NameResolverProvider)providersByScheme.get(scheme.toLowerCase(Locale.US));
        }
    }

    public NameResolverRegistry() {
        defaultScheme = "unknown";
        providers = new LinkedHashSet();
        providersByScheme = EmptyImmutableMap.EMPTY;
    }

    /**
     * Every provider is filed under the key dns, and the first one in set order keeps it because
     * later ones find the key taken. The default scheme becomes dns as soon as any provider
     * exists, with the priority fixed at 5; with no providers the map is empty and the default
     * stays unknown.
     */
    public final synchronized void rebuildProviders() {
        Map newProviders = new HashMap();
        String newDefaultScheme = "unknown";
        int newDefaultPriority = Integer.MIN_VALUE;
        Iterator providersIt = providers.iterator();

        while (providersIt.hasNext()) {
            NameResolverProvider provider = (NameResolverProvider) providersIt.next();
            Objects.requireNonNull(provider);
            NameResolverProvider existing = (NameResolverProvider) newProviders.get("dns");
            if (existing == null) {
                newProviders.put("dns", provider);
            }

            if (newDefaultPriority < 5) {
                newDefaultPriority = 5;
                newDefaultScheme = "dns";
            }
        }

        // The map and the default are replaced together inside this synchronized method, so
        // another synchronized reader never sees one updated without the other.
        providersByScheme = ImmutableMap.copyOf(newProviders);
        defaultScheme = newDefaultScheme;
    }
}
