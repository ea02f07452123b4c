// Stand-in for a precompiled regular expression of a surface combination parser; the members the code calls are not written yet.
package unnamed;

public class SafePattern {
}
