/*
 * Returns the current value of a ValueHolder each time get is called.
 */
package app.ads;

public final class ValueSupplier implements ValueSource {

    public final ValueHolder source;

    public ValueSupplier(ValueHolder source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return source.value;
    }
}
