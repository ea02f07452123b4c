// Stand-in for a renamed library internal (RegistrationRequest); only the members the code calls.
package unnamed;

public class RegistrationRequest {
    public static StringBuilder builderFrom(String a0) {
        return null;
    }
    public static Object builderWith(String a0, String a1) {
        return null;
    }
    public static Object trimChars(int a0, int a1, String a2) {
        return null;
    }
}
