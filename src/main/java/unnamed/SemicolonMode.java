/*
 * Lists three semicolon handling modes; declaration order fixes their ordinal values.
 */
package unnamed;

public enum SemicolonMode {
    semiColonRequired,
    semiColonOptional,
    errorIfNoSemiColon
}
