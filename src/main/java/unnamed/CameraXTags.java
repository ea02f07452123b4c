package unnamed;

import java.util.HashMap;

public abstract class CameraXTags {
    /**
     * Tag keys are created once at class load, after TagKey itself has been initialized.
     */
    public static final TagKey cameraxTagBundle;
    public static final TagKey useCaseCameraStateTag;

    static {
        // Reading the static field makes sure TagKey is initialized before the tags are created
        final HashMap registry = TagKey.registry;
        cameraxTagBundle = TagFactory.create(CameraXMarker.class, "camerax.tag_bundle");
        useCaseCameraStateTag = TagFactory.create(Integer.class, "use_case_camera_state.tag");
    }
}
