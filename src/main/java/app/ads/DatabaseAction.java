/*
 * Single method that takes a database object and returns an object.
 */
package app.ads;

public interface DatabaseAction {
    Object applyMigration(Object db);
}
