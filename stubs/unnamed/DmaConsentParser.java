// Stand-in for a renamed Play services / Firebase internal (DmaConsentParser); only the members the code calls.
package unnamed;

public class DmaConsentParser {
}
