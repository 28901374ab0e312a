/*
 * Protobuf-style message with an int flags field and a default instance registered when the class
 * loads, used for parsing and building. Generated-message machinery reaches it through
 * dynamicMethod, which answers by operation index.
 */
package app.ads;

public final class LiteMessage extends GeneratedMessage<LiteMessage, LiteMessageBuilder> implements MessageOrBuilder {
   private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
   private int flags_;
   private int size_;

   static {
      GeneratedMessage.registerDefaultInstance(LiteMessage.class, DEFAULT_INSTANCE);
   }

   // index after decrement: 0 initialized flag, 2 message info, 3 new message, 4 new builder, 5 default instance
   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Example: method 4 becomes case 3 and yields a fresh empty message; method 2 becomes case
      // 1, which like any unknown value returns null.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2: {
            Object[] fields = {"", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", fields);
         }
         case 3:
            return new LiteMessage();
         case 4:
            return new LiteMessageBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public static LiteMessage parseFrom(ByteString bytes, ExtensionRegistry registry) {
      return GeneratedMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
   }

   public static LiteMessageBuilder newBuilder() {
      return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static LiteMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Static setter that writes the field in place with no copy, so it changes the given message
    * object itself.
    */
   public static void setFlags(LiteMessage message, int flags) {
      message.flags_ = flags;
   }

   public final int getFlags() {
      return flags_;
   }
}
