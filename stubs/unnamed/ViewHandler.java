// Stand-in for the wheel picker's item-selected listener: gets the data item the wheel stopped on.
package unnamed;

public interface ViewHandler {
    void updateProgress(Object data);
}
