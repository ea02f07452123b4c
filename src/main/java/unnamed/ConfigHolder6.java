/*
 * Copies five settings and ids out of a SessionParams into final typed fields, so holders read
 * fixed values after construction.
 */
package unnamed;

public final class ConfigHolder6 {
    public final PrimarySettings primaryConfig;
    public final SecondarySettings secondaryConfig;
    public final TertiarySettings tertiaryConfig;
    public final Long primaryId;
    public final Long tertiaryId;

    /**
     * Each cast lets null through but throws ClassCastException when the field holds another type.
     */
    public ConfigHolder6(SessionParams parameters) {
        this.primaryConfig = (PrimarySettings) parameters.primaryConfig;
        this.primaryId = (Long) parameters.primaryId;
        this.secondaryConfig = (SecondarySettings) parameters.secondaryConfig;
        this.tertiaryConfig = (TertiarySettings) parameters.tertiaryConfig;
        this.tertiaryId = (Long) parameters.tertiaryId;
    }
}
