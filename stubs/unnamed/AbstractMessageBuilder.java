// Stand-in for the renamed library class AbstractMessageBuilder, with the members that its callers use.
package unnamed;

public class AbstractMessageBuilder {
}
