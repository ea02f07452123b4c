// Stand-in for RxJava's Functions.identity() (renamed): the mapping that returns its input.
package unnamed;

public final class IdentityFunctions {
    public static final ValueMapper2 IDENTITY = input -> input;
}
