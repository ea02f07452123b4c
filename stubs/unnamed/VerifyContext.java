// Stand-in for a renamed library's context of a verification pass (what is being checked, for its messages).
package unnamed;

public class VerifyContext {
}
