// Stand-in for a renamed library internal (HmacProtoConverters); only the members the code calls.
package unnamed;

public class HmacProtoConverters {
}
