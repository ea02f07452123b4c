// Stand-in for a renamed library internal (AesCmacParamsBuilder); only the members the code calls.
package unnamed;

public class AesCmacParamsBuilder {
}
