package unnamed;

public interface ResultCallback6 {
    void onSuccess3(Object obj);
    void onFailure(Exception e);
}
