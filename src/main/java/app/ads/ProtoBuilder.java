package app.ads;

public class ProtoBuilder<M extends GeneratedMessage, B> {

    public boolean isBuilt;
    public M instance;

    public ProtoBuilder(M defaultInstance) {
        // Starts from a new message, never from the shared default instance.
        instance = (M) defaultInstance.dynamicMethod(4, null, null);
    }

    /**
     * Replaces the built message by a copy, so that the one handed out stays as it is.
     */
    public void copyOnWrite() {
        instance = GeneratedMessage.parseMessage(instance, instance.toByteString(), null);
    }

    public M build() {
        // Returns the held instance itself; isBuilt only records that build ran.
        isBuilt = true;
        return instance;
    }
}
