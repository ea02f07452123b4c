// Stand-in for the renamed library class SessionCreatorWrapper, with the members that its callers use.
package unnamed;

public class SessionCreatorWrapper {
}
