// Stand-in for the default options of the app set ID client; they carry nothing of their own.
package unnamed;

public final class AppSetDefaults extends DefaultValues {
}
