/*
 * Exposes one app styleable attribute array under the name TEXT_VIEW.
 */
package appsupport;

public final class Styleable {

    public static final int[] TEXT_VIEW = com.shaverjokes.R.styleable.EmojiEditText;
}
