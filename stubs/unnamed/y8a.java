// Stand-in for Tink's ECIES parameters (shrunk name y8a): a, the curve type of the key.
package unnamed;

public class y8a {
    public l8a a;
}
