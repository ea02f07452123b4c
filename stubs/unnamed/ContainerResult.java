// Stand-in for Tag Manager's container load result: its status, the source it came from (0 disk, 1 and 2 network),
// the container bytes and when they were fetched.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ContainerResult {
    public final Status status;
    public final Integer source;
    public final byte[] data;
    public final Long fetchTime;

    public ContainerResult(Status status, Integer source, byte[] data, Long fetchTime) {
        this.status = status;
        this.source = source;
        this.data = data;
        this.fetchTime = fetchTime;
    }
}
