// Stand-in for Firebase Analytics' consent type enum (the storage and ad uses a consent covers).
package unnamed;

public enum ConsentCategory {
    ANALYTICS_STORAGE, AD_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}
