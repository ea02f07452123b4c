package unnamed;

/** What the games' dispatchers answer as a RequestBodyFactory. */
public interface RequestBodyFactory {
    Object toRequestBody(Object obj);
}
