/*
 * Message with no instance fields, so it encodes to no bytes; its default instance is registered
 * when the class initializes.
 */
package app.ads;

public final class SubscriptionConfig extends GeneratedMessage<SubscriptionConfig, ProtoBuilder> implements MessageOrBuilder {
   private static final SubscriptionConfig DEFAULT_INSTANCE = new SubscriptionConfig();

   static {
      GeneratedMessage.registerDefaultInstance(SubscriptionConfig.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Codes 4, 5 and 6 give a new message, a ProtoBuilder over a new message, and the shared
      // default.
      switch (method - 1) {
         case 3:
            return new SubscriptionConfig();
         case 4:
            return new ProtoBuilder<>(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public static SubscriptionConfig getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
