/*
 * Base component whose subclasses each build an AdAdapter on request.
 */
package app.ads;

public abstract class AbstractAdapterHolder extends base.ComponentBase {
    public AbstractAdapterHolder() {
        super(1);
    }

    public abstract AdAdapter createAdapter();
}
