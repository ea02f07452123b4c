// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

public class PhonemeItem {
    public Object phoneme;
}
