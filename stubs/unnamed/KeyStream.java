// Stand-in for the renamed stream cipher state that TutorialHelper.c decrypts with: a() gives the key byte,
// c(b) receives each output byte.
package unnamed;

public class KeyStream {
    public int key;
    public byte last;

    public int a() {
        return key & 0xFF;
    }

    public void c(byte output) {
        last = output;
    }
}
