/*
 * Protobuf-style message holding a version number, a nested config and a byte payload. It
 * registers its default instance when the class loads, answers generated-message requests through
 * dynamicMethod, and exposes static setters that write fields directly on a given message.
 */
package app.ads;

import java.util.Objects;

public final class SubscriptionMessage extends GeneratedMessage<SubscriptionMessage, SubscriptionMessageBuilder> implements MessageOrBuilder {
   private static final SubscriptionMessage DEFAULT_INSTANCE = new SubscriptionMessage();
   private int version_;
   private SubscriptionConfig config_;
   /**
    * Starts as the empty byte string, so getPayload is non-null on a fresh message.
    */
   private ByteString payload_ = ByteString.EMPTY;

   static {
      GeneratedMessage.registerDefaultInstance(SubscriptionMessage.class, DEFAULT_INSTANCE);
   }

   // index after decrement: 0 initialized flag, 2 message info, 3 new message, 4 new builder, 5 default instance
   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Example: method 3 becomes case 2 and returns message info built from a three-entry field
      // array; method 1 returns the byte 1.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2: {
            Object[] fields = {"", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 3:
            return new SubscriptionMessage();
         case 4:
            return new SubscriptionMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public static SubscriptionMessage defaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Resets the version to 0, which is also what getVersion returns when it was never set.
    */
   public static void clearVersion(SubscriptionMessage message) {
      message.version_ = 0;
   }

   public static void setConfig(SubscriptionMessage message, SubscriptionConfig config) {
      // A null config is rejected here, whereas setPayload stores whatever it is given.
      Objects.requireNonNull(config);
      message.config_ = config;
   }

   public static void setPayload(SubscriptionMessage message, ByteString payload) {
      message.payload_ = payload;
   }

   public static SubscriptionMessage parseFrom(ByteString bytes, ExtensionRegistry registry) {
      return GeneratedMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
   }

   public static SubscriptionMessageBuilder newBuilder() {
      return (SubscriptionMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static SubscriptionMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final int getVersion() {
      return version_;
   }

   public final SubscriptionConfig getConfig() {
      SubscriptionConfig config = this.config_;
      // An unset config reads as the config type's default instance instead of null.
      return config == null ? SubscriptionConfig.getDefaultInstance() : config;
   }

   public final ByteString getPayload() {
      return payload_;
   }
}
