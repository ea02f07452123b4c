// Stand-in for the data transport's quality-of-service tier of a log request (renamed); every request here is DEFAULT.
package unnamed;

public enum QosTier {
    DEFAULT
}
