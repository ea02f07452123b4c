// Stand-in for a renamed library's pair of flags that ActionTask2 kind 2 folds together (b stays set only while c is clear).
package unnamed;

public class xz2Flags {
    public boolean b;

    public boolean c;
}
