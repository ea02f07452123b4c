// Stand-in for a renamed library interface of objects that make preference stores.
package unnamed;

public interface PreferencesFactory {
}
