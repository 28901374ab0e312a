package sqlite;

public interface SqlQuery {
    String getName2();

    void bindArguments(SqlProgram program);
}
