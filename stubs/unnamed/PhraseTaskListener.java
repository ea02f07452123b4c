// Stand-in for a renamed Play services / Firebase internal (PhraseTaskListener); only the members the code calls.
package unnamed;

public class PhraseTaskListener {
}
