/*
 * Defines one operation building ResponseData from a ComponentContainer, possibly throwing
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResponseFactory {
    ResponseData respond(ComponentContainer container) throws IOException;
}
