// Stand-in for the renamed library class ChildAttachment, with the members that its callers use.
package unnamed;

public class ChildAttachment {
}
