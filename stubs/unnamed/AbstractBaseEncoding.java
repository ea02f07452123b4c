// Stand-in for the collections library's base of its base-N encodings: the alphabet and padding it was made with,
// and the encoding and decoding that each encoding does.
package unnamed;

import java.io.IOException;

public abstract class AbstractBaseEncoding {
    public final BaseAlphabet alphabet;
    public final Character paddingChar;

    public AbstractBaseEncoding(BaseAlphabet alphabet, Character paddingChar) {
        this.alphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    public abstract AbstractBaseEncoding withAlphabet(BaseAlphabet alphabet, Character paddingChar);

    public abstract void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException;

    public abstract int decodeTo(byte[] target, CharSequence chars) throws DecodeException;
}
