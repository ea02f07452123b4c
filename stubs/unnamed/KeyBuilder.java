// Stand-in for a renamed library internal (KeyBuilder); only the members the code calls.
package unnamed;

public class KeyBuilder {
    public static Object build(String a0, int a1, int a2, String a3) {
        return null;
    }
    public GeneratedMessage generatedMessage;
    public ProtoMessage message;

    public KeyBuilder(GeneratedMessage generatedMessage) {
        this.generatedMessage = generatedMessage;
    }

    public KeyBuilder(ProtoMessage message) {
        this.message = message;
    }
}
