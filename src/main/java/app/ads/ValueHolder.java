/*
 * Mutable box holding one Object value, which is null until set.
 */
package app.ads;

public class ValueHolder {

    public Object value;
}
