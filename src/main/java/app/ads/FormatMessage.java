/*
 * Message with no instance fields, so it always encodes to no bytes; its static block registers
 * the default instance for nested parsing.
 */
package app.ads;

public final class FormatMessage extends GeneratedMessage<FormatMessage, ProtoBuilderWrapper> implements MessageOrBuilder {
   private static final FormatMessage DEFAULT_INSTANCE = new FormatMessage();

   static {
      GeneratedMessage.registerDefaultInstance(FormatMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Method 4 gives a new message, 5 a ProtoBuilderWrapper and 6 the shared default; any other
      // code gives null.
      switch (method - 1) {
         case 3:
            return new FormatMessage();
         case 4:
            return new ProtoBuilderWrapper(null);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   public static FormatMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }
}
