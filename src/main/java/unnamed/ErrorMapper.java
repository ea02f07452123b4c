/*
 * Never returns a result. It casts the input to StatusException and throws a ServiceException that
 * carries its status code, its message and the exception itself as the cause.
 */
package unnamed;

public final class ErrorMapper implements ResultMapper {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public final LessonResult apply(Object obj) {
        StatusException statusException = (StatusException) obj;
        throw new ServiceException(statusException.getStatusCode(), statusException.getMessage(), statusException);
    }

}
