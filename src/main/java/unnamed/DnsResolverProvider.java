/*
 * Builds a HostConfig from a target URI only when its scheme is dns; any other scheme yields null.
 * The host is the first path segment. Equality, hashing and the string form all delegate to the
 * wrapped target, so two providers built for equal targets compare equal and hash alike.
 */
package unnamed;

public final class DnsResolverProvider implements ResolverFactory {
    public final TargetUri target;

    public DnsResolverProvider(TargetUri target) {
        super();
        // Calling getClass on a null target throws NullPointerException, so construction fails at
        // once.
        target.getClass();
        this.target = target;
    }

    @Override
    public final HostConfig create(Environment environment, ClickHolder clickHolder) {
        ((AndroidEnvironment) environment).getClass();
        TargetUri target = this.target;
        String authority = null;
        if("dns".equals(target.scheme)) {
            SizedArrayBuilder builder = ImmutableList3.builder();
            TargetUri.splitPath(target.path, builder);
            ImmutableArray segments = builder.build();
            // A target with no path segments fails here with the formatted message. Only segment 0
            // is used, and any later segments are ignored.
            Preconditions4.checkArgument(!segments.isEmpty(), "expected 1 path segment in target %s but found %s", target, segments);
            String host = (String) segments.get(0);
            Object defaultValue = HostConfig.defaultValue;
            // authority stays null when the target has none; otherwise it holds the text that
            // appendTo writes. Either way it goes to validateAuthority before the config is built.
            if(target.authority != null) {
                StringBuilder authorityBuilder = new StringBuilder();
                target.appendTo(authorityBuilder);
                authority = authorityBuilder.toString();
            }
            TargetUri.validateAuthority(authority);
            ContextWrapper2 contextWrapper = ProviderConstants.contextWrapper;
            ProgressAnimator animator = new ProgressAnimator(((byte)2));
            boolean hasApplication = AndroidEnvironment.hasApplication;
            return new HostConfig(host, clickHolder, contextWrapper, animator, hasApplication);
        }

        return null;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this ? true : object instanceof DnsResolverProvider ? this.target.equals(((DnsResolverProvider) object).target) : false;
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final String toString() {
        return this.target.toString();
    }
}
