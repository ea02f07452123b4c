// Stand-in for the JSON library's structure kinds and the tokens that open and close them.
package unnamed;

public enum ElementType {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']');

    public final char beginToken;
    public final char endToken;

    ElementType(char beginToken, char endToken) {
        this.beginToken = beginToken;
        this.endToken = endToken;
    }
}
