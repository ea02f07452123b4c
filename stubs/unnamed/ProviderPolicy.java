// Stand-in for Tink's FIPS switch (TinkFipsUtil.useOnlyFips): whether only FIPS-validated security providers
// may be used. The app never turns FIPS-only mode on.
package unnamed;

public final class ProviderPolicy {
    public static boolean restricted = false;

    private ProviderPolicy() {
    }

    public static boolean isRestricted() {
        return restricted;
    }
}
