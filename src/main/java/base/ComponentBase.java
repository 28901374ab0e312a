/*
 * Abstract base that keeps a version number set at construction.
 */
package base;

public abstract class ComponentBase {

    public final int version;

    public ComponentBase(int version) {
        this.version = version;
    }
}
