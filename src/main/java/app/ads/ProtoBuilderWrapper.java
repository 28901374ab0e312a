/*
 * Builder for FormatMessage that starts from its default instance; the second constructor ignores
 * its token argument.
 */
package app.ads;

public final class ProtoBuilderWrapper extends ProtoBuilder<FormatMessage, ProtoBuilderWrapper> {
    public ProtoBuilderWrapper() {
        super(FormatMessage.getDefaultInstance());
    }

    public ProtoBuilderWrapper(proto.BuilderToken options) {
        super(FormatMessage.getDefaultInstance());
    }
}
