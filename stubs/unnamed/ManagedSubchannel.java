// Stand-in for the renamed library class ManagedSubchannel, with the members that its callers use.
package unnamed;

public class ManagedSubchannel {
}
