/*
 * Host, path and secure flag compared as a value.
 */
package unnamed;

public final class ServerAddress {
    public String host;
    public String path;
    public boolean secure;

    /**
     * host and path must be non-null, or equals and hashCode throw NullPointerException.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ServerAddress serverAddress = (ServerAddress) obj;
        return this.secure == serverAddress.secure && this.host.equals(serverAddress.host) && this.path.equals(serverAddress.path);
    }

    @Override
    public final int hashCode() {
        int i = this.host.hashCode();
        i = (31 * i) + (this.secure ? 1 : 0);
        return (i * 31) + this.path.hashCode();
    }

    /**
     * The path is left out: the text is "http" or "https", chosen by the secure flag, followed by
     * "://" and the host.
     */
    @Override
    public final String toString() {
        return "http" + (this.secure ? "s" : "") + "://" + this.host;
    }
}
