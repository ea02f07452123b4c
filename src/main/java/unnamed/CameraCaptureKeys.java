/*
 * Defines three shared tag keys, each made once by TagFactory.create from a value type and a
 * string name: an Integer extension mode, an Object request tag and a Boolean flag.
 */
package unnamed;

import java.util.HashMap;

public abstract class CameraCaptureKeys {
    public static final TagKey EXTENSION_MODE;
    public static final TagKey CAPTURE_REQUEST_TAG;
    public static final TagKey IGNORE_3A_REQUIRED;

    static {
        // Reading TagKey.registry first makes the JVM initialize TagKey before any key is created.
        HashMap registry = TagKey.registry;
        EXTENSION_MODE = TagFactory.create(Integer.class, "androidx.camera.camera2.pipe.extensionMode");
        CAPTURE_REQUEST_TAG = TagFactory.create(Object.class, "androidx.camera.camera2.pipe.captureRequestTag");
        IGNORE_3A_REQUIRED = TagFactory.create(Boolean.class, "androidx.camera.camera2.pipe.ignore3ARequiredParameters");
    }
}
