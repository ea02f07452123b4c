// Stand-in for a renamed library class that MultiTypeAdapter2 uses: one line of the phoneme list, its phoneme text.
package unnamed;

public class PhonemeItem {
    public String phoneme;
}
