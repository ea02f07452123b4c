/*
 * Immutable value holding four connectivity flags; equals, hashCode and toString are each built
 * from those same four fields in declaration order, so two states that agree on every flag compare
 * equal, hash alike and print alike.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;


    public NetworkState(final boolean isConnected, final boolean isValidated, final boolean isMetered, final boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(final Object data) {
        // Identity returns true at once; otherwise only another NetworkState whose four flags all
        // match is equal, and null or any other type gives false.
        if (this != data) {
            if (data instanceof NetworkState) {
                final NetworkState temp = (NetworkState) data;
                if (this.isConnected == temp.isConnected && this.isValidated == temp.isValidated && this.isMetered == temp.isMetered && this.isNotRoaming == temp.isNotRoaming) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as a base-31 polynomial, each flag counting as 1 or 0, in field
        // order: all false gives 0, and all true gives ((1*31+1)*31+1)*31+1 = 30784.
        final int connected = this.isConnected ? 1 : 0;
        int connectedHash;
        if (connected != 0) {
            connectedHash = 1;
        } else {
            connectedHash = connected;
        }

        int hash = connectedHash * 31;
        int flag;
        if (this.isValidated) {
            flag = 1;
        } else {
            flag = 0;
        }

        int result = (hash + flag) * 31;
        if (this.isMetered) {
            flag = 1;
        } else {
            flag = 0;
        }

        result = (result + flag) * 31;

        int notRoaming = this.isNotRoaming ? 1 : 0;
        if (notRoaming != 0) {
            notRoaming = 1;
        }

        return result + notRoaming;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
        builder.append(this.isConnected);
        builder.append(", isValidated=");
        builder.append(this.isValidated);
        builder.append(", isMetered=");
        builder.append(this.isMetered);
        builder.append(", isNotRoaming=");
        return QueryBuilder.n(builder, this.isNotRoaming, ')');
    }
}
