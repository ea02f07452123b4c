// Stand-in for ManagedSubchannel (renamed library class).
package unnamed;

public class ManagedSubchannel {
}
