// Stand-in for the renamed library class Builder, with the members that its callers use.
package unnamed;

public class Builder {
}
