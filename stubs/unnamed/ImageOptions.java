// Stand-in for the camera library's image format option of a use case's config, which its default options set.
package unnamed;

public interface ImageOptions {
    ConfigOption FORMAT = new ConfigOption("camerax.core.imageInput.outputFormat", OutputFormat.class, null);
}
