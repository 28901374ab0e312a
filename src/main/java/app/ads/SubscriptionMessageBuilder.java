/*
 * ProtoBuilder for SubscriptionMessage, seeded from that class's default instance.
 */
package app.ads;

public final class SubscriptionMessageBuilder extends ProtoBuilder<SubscriptionMessage, SubscriptionMessageBuilder> {
    public SubscriptionMessageBuilder(proto.BuilderToken options) {
        super(SubscriptionMessage.getDefaultInstance());
    }
}
