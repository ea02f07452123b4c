// Stand-in for Play Core's AppUpdateOptions: which kind of update flow to start.
package unnamed;

public final class UpdateOptions {

    public final int updateType;

    public UpdateOptions(int updateType) {
        this.updateType = updateType;
    }
}
