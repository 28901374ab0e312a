/*
 * A query gives its SQL text first, then binds its arguments into the program compiled from that
 * text.
 */
package sqlite;

public interface SqlQuery {
    String getSql();

    void bindArguments(SqlProgram program);
}
