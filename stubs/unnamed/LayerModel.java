// Stand-in for Lottie's Layer model: what one layer of a composition is; the members the code calls are not written yet.
package unnamed;

public class LayerModel {
}
