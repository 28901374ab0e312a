package emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Emoji support of an EditText. No emoji data can be had here: this is the plain form, which only wraps the input
 * connection while enabled.
 */
public final class EmojiHelper {

    public final EditText editText;
    public final boolean expectInitialized;
    public final Impl impl = new Impl();

    public EmojiHelper(EditText editText, boolean expectInitialized) {
        this.editText = editText;
        this.expectInitialized = expectInitialized;
    }

    public static final class Impl {

        /**
         * Starts enabled, so connections are wrapped until setEnabled(false) is called.
         */
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
            // False makes the wrapper's target fixed, so setTarget on it throws SecurityException.
            // When disabled, the connection passes through unwrapped.
            return enabled ? new InputConnectionWrapper(inputConnection, false) : inputConnection;
        }
    }
}
