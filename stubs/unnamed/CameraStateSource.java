// Stand-in for CameraX's camera state observable: b adds an observer that runs on the executor.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class CameraStateSource {
    public final ArrayList<Object> observers = new ArrayList<>();

    public void b(Executor executor, Object observer) {
        observers.add(observer);
    }
}
