// Stand-in for Media3's MediaItem (renamed; the shrunk code uses the name MediaRequest for both it
// and its local configuration, which lib-media wrote as MediaRequest): what to play and how.
package unnamed;

public final class PlayerMediaItem {
    public final String mediaId;
    public final ClippingConfig clippingConfiguration;
    public final MediaRequest localConfiguration;
    public final LiveConfig liveConfiguration;
    public final MediaDetails mediaMetadata;
    public final RequestInfo requestMetadata;

    public PlayerMediaItem(String mediaId, ClippingConfig clippingConfiguration, MediaRequest localConfiguration,
            LiveConfig liveConfiguration, MediaDetails mediaMetadata, RequestInfo requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
