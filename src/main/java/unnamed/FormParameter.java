/*
 * Adds one named request parameter built from an argument's string form. Depending on mode, the
 * value goes into an OkHttp form body or through the request's named-param or named-value methods.
 * A null argument, or a null string from it, is skipped.
 */
package unnamed;

import java.util.Objects;

import okhttp3.FormBody;

public final class FormParameter extends ParamHandler
{
    public final byte mode;
    public final String name;
    public final boolean encoded;

    public FormParameter(final String name, final boolean encoded, final byte mode) {
        super();
        this.mode = mode;
        this.name = Objects.requireNonNull(name, "name == null");
        this.encoded = encoded;
    }
    
    @Override
    public void addParameter(final RequestParts request, final Object o) {
        if (o == null) {
            return;
        }
        final String string = o.toString();
        if (string == null) {
            return;
        }
        switch (mode) {
            case 0: {
                final FormBody.Builder formBuilder = request.formBuilder;
                // addEncoded takes the value as already percent-encoded, while add encodes it
                // itself.
                if (this.encoded) {
                    formBuilder.addEncoded(this.name, string);
                    break;
                }
                formBuilder.add(this.name, string);
                break;
            }
            // Mode 1 uses addNamedParam and any mode other than 0 or 1 uses addNamedValue, each
            // passing the encoded flag through.
            case 1: {
                request.addNamedParam(this.name, string, this.encoded);
                break;
            }
            default: {
                request.addNamedValue(this.name, string, this.encoded);
                break;
            }
        }
    }
}
