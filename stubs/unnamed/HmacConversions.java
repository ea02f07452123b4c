// Stand-in for a renamed library internal (HmacConversions); only the members the code calls.
package unnamed;

public class HmacConversions {
}
