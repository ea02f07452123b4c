// Stand-in for CameraX's CameraInternal (renamed): the camera's state, config, control (h) and info (r), the use case
// state changes (d active, g inactive, j updated, s reset) and the attach/detach of use cases (m, n).
package unnamed;

import java.util.ArrayList;

public interface CameraInternal {
    CameraStateSource a();

    CameraConfigValue b();

    void d(FeatureCombo useCase);

    void g(FeatureCombo useCase);

    FrameSink h();

    void j(FeatureCombo useCase);

    void m(ArrayList useCases);

    void n(ArrayList useCases);

    boolean p();

    ViewController r();

    void s(FeatureCombo useCase);
}
