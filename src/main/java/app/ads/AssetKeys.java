package app.ads;

/**
 * CLICKABLE rejects changes, because AbstractList's add and remove throw
 * UnsupportedOperationException.
 */
public final class AssetKeys {

    // the asset views of a native ad that a click on its container stands for
    public static final ReadOnlyList<String> CLICKABLE = new ArrayReadOnlyList<>(
            new Object[] {"headline", "body", "call_to_action", "icon", "image", "media"});
}
