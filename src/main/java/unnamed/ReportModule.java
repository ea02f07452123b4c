package unnamed;

/**
 * Declares no members of its own beyond those of BaseModule.
 */
public final class ReportModule extends BaseModule
{
}
