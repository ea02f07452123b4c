package unnamed;

public interface AttributeSource extends TaskCallback {
    Metadata getAttributes();
}
