// Stand-in for a renamed library class that RunnableTask2 uses.
package unnamed;

public class UploadWorker {
    public Object future;

    public Object worker;
}
