// Stand-in for a renamed Play services / Firebase internal (PurchaseLogger); only the members the code calls.
package unnamed;

public class PurchaseLogger {
    public static void logEntry(String a0, String a1, boolean a2, int a3, boolean a4) {
    }
}
