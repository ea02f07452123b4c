/*
 * Holds a serializable pairing of an integer code with an opening and a closing character.
 */
package unnamed;

import java.io.Serializable;

public final class CharPair implements Serializable {

  public final int code;
  public final char openChar;
  public char closeChar;

  public CharPair(int code, char open, char close) {
    this.code = code;
    openChar = open;
    closeChar = close;
  }
}
