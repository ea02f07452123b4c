// Stand-in for an ML Kit common component (the shared preference manager that model components take from the
// component container); the code here passes it along and calls none of its members.
package unnamed;

public class ComponentResolver {
}
