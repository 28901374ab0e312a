/*
 * ProtoBuilder for LiteMessage, seeded from that class's default instance.
 */
package app.ads;

public final class LiteMessageBuilder extends ProtoBuilder<LiteMessage, LiteMessageBuilder> {
    public LiteMessageBuilder(proto.BuilderToken options) {
        super(LiteMessage.getDefaultInstance());
    }
}
