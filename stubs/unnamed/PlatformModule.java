// Stand-in for Tag Manager's "internal.platform" script module: tells scripts which platform runs them.
package unnamed;

public final class PlatformModule extends ScriptValue {
    public static final PlatformModule INSTANCE = new PlatformModule();

    public final String platform = "android";
}
