// Stand-in for the Facebook SDK's feature list (FeatureManager.Feature).
package unnamed;

/**
 * Constants carry no codes, unlike the SDK's.
 */
public enum SdkFeature {
    AAM,
    RestrictiveDataFiltering,
    PrivacyProtection,
    EventDeactivation,
    BannedParamFiltering,
    IapLogging,
    StdParamEnforcement,
    ProtectedMode,
    MACARuleMatching,
    BlocklistEvents,
    FilterRedactedEvents,
    FilterSensitiveParams,
    CloudBridge,
    GPSARATriggers,
    GPSPACAProcessing,
    GPSTopicsObservation,
    VVP,
    ModelRequest
}
