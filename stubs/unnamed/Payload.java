// Stand-in for the renamed library class Payload, with the members that its callers use.
package unnamed;

public class Payload {
}
