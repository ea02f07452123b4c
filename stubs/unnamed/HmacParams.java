// Stand-in for a renamed library internal (HmacParams); only the members the code calls.
package unnamed;

public class HmacParams {
}
