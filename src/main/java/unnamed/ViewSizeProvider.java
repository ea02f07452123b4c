/*
 * Creates border jobs for options and reports minimum and maximum heights.
 */
package unnamed;

public interface ViewSizeProvider {
    Job createBorder(OptionsTarget options);

    Job createBorderWithWidth(float borderWidth, OptionsTarget options);

    float getMinHeight();

    float getMaxHeight();
}
