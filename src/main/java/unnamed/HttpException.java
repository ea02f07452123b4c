/*
 * Unchecked exception for an unsuccessful API response, carrying its status code and a message
 * such as "HTTP 404 Not Found".
 */
package unnamed;

public final class HttpException extends RuntimeException {
    public final int code;

    public HttpException(ApiResponse response) {
        super("HTTP " + response.rawResponse.code() + " " + response.rawResponse.message());
        code = response.rawResponse.code();
        response.rawResponse.message();
    }
}
