// Stand-in for the support library's WindowInsetsCompat builder implementation (BuilderImpl): through the real
// WindowInsetsCompat.Builder, which picks its own implementation by API level.
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsConsumerBase {
    public final WindowInsetsCompat.Builder builder;

    public InsetsConsumerBase(InsetsCompat insets) {
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    // The system window insets, edge by edge.
    public void setInsets(InsetsFactory insets) {
        builder.setSystemWindowInsets(Insets.of(insets.left, insets.top, insets.right, insets.bottom));
    }

    public InsetsCompat build() {
        return new InsetsCompat(builder.build());
    }
}
