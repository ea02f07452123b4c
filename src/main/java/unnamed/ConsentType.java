package unnamed;

/**
 * Each group lists the consent status types it covers; STORAGE covers two.
 */
public enum ConsentType {
    STORAGE(ConsentStatusType.AD_STORAGE, ConsentStatusType.ANALYTICS_STORAGE),
    DMA(ConsentStatusType.AD_USER_DATA);

    public final ConsentStatusType[] consentTypes;

    ConsentType(ConsentStatusType... consentTypes) {
        this.consentTypes = consentTypes;
    }
}
