/*
 * Declares one check of a model object against a file under given decode options.
 */
package unnamed;

import java.io.File;

public interface FileValidator {

    boolean validate(Object model, File file, DecodeOptions options);
}
