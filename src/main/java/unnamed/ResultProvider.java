/*
 * A one-method contract for objects that hand back a ProviderResult when asked.
 */
package unnamed;

public interface ResultProvider {
    ProviderResult getResult();
}
