// Stand-in for a renamed library owner of a state-flow pair (MultiTypeHolder4 kind 14); nothing reads its members.
package unnamed;

public class MultiHolder2 {
}
