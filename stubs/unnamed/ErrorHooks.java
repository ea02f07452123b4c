// Stand-in for the renamed library class ErrorHooks, with the members that its callers use.
package unnamed;

public class ErrorHooks {
}
