/*
 * Interface for an entry that can be released through release().
 */
package app.ads;

public interface EngineEntry {
    void release();
}
