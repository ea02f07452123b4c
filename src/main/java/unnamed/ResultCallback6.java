package unnamed;

public interface ResultCallback6 {
    void onSuccess3(Object obj);
    void onFailure(Exception e);

    // A result list is a success with that list.
    default void onResult(java.util.ArrayList list) {
        onSuccess3(list);
    }
}
