package unnamed;

/** Another name of ColorUtils2, the support library's permission and colour helpers. */
public class PermissionHelper extends ColorUtils2 {
}
