// Stand-in for the renamed library class Template, with the members that its callers use.
package unnamed;

public class Template {
}
