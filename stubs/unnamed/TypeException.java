// Stand-in for the JSON library's type error (a parse failure of an unsupported type); kind tells the places apart.
package unnamed;

public class TypeException extends RuntimeException {
    public final byte kind;

    public TypeException(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
