package unnamed;

/**
 * Declares no members of its own beyond those of CallAdapterFactoryBase (the call adapter factory base).
 */
public final class ReportModule extends CallAdapterFactoryBase
{
}
