// Stand-in for the encoders library's field descriptor as Crashlytics' ExceptionEncoder keys its fields: a field's
// name.
package unnamed;

public final class CrashlyticsFieldDescriptor {
    public final String name;

    private CrashlyticsFieldDescriptor(String name) {
        this.name = name;
    }

    public static CrashlyticsFieldDescriptor c(String name) {
        return new CrashlyticsFieldDescriptor(name);
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + "}";
    }
}
