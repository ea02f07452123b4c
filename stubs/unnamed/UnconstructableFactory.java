// Stand-in for the JSON library's object constructor of a type it cannot make: creating one fails with the message
// that says why.
package unnamed;

import com.google.gson.JsonIOException;

public class UnconstructableFactory implements ObjectFactory {
    public final String message;

    public UnconstructableFactory(String message) {
        this.message = message;
    }

    @Override
    public Object create() {
        throw new JsonIOException(message);
    }
}
