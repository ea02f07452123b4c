// Stand-in for a renamed library internal (EnvelopeAead); only the members the code calls.
package unnamed;

public class EnvelopeAead {
}
