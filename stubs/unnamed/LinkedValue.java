// Stand-in for a linked value of the renamed library that MultiTypeHolder2 kind 8 wraps (as both of its fields).
package unnamed;

public class LinkedValue {
}
