// Stand-in for the renamed library class ClickEventParams, with the members that its callers use.
package unnamed;

public class ClickEventParams {
}
