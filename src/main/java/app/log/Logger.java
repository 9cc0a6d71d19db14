/*
 * Combines the formatted and the plain logging contracts into one interface.
 */
package app.log;

public interface Logger extends FormattedLog, LogTree { }
