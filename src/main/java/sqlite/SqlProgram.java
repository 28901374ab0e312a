/*
 * Empty marker type for the compiled program into which a SqlQuery binds its arguments.
 */
package sqlite;

public interface SqlProgram {
}
