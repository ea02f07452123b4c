// Stand-in for the encoder registry of Firebase's data encoders: each class is registered with its encoder.
package unnamed;

public interface ClassBindings {
    ClassBindings putBinding(Class type, EventListener2 encoder);

    default ClassBindings register(Class type, EventListener2 encoder) {
        return putBinding(type, encoder);
    }
}
