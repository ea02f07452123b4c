package unnamed;

public final class HttpException extends RuntimeException {
    public final int code;

    public HttpException(ApiResponse response) {
        // The message holds both the code and the reason phrase, e.g. "HTTP 404 Not Found". Only
        // the code is stored.
        super("HTTP " + response.raw.code() + " " + response.raw.message());
        code = response.raw.code();
        response.raw.message();
    }
}
