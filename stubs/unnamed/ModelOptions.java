// Stand-in for a renamed Play services / Firebase internal (ModelOptions); only the members the code calls.
package unnamed;

public class ModelOptions {
    // The delay (s) before a loaded model is checked for updates.
    public double a;
}
