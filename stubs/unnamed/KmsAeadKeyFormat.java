// Stand-in for a renamed library internal (KmsAeadKeyFormat); only the members the code calls.
package unnamed;

public class KmsAeadKeyFormat {
}
