// Stand-in for a renamed Play services / Firebase internal (WordItem2); only the members the code calls.
package unnamed;

public class WordItem2 {
    public static Object CREATOR;
    public boolean enabled;
    public Object firstKey;
    public int id;
    public int position;
    public Object secondKey;
    public Object text;
    public Object translation;
    public Object word;
}
