/*
 * Key message with a type url, a value byte string and a key material type int, encoded by
 * GeneratedMessage from these three instance fields.
 */
package app.ads;

public final class KeyData extends GeneratedMessage<KeyData, ProtoBuilder> implements MessageOrBuilder {
   private static final KeyData DEFAULT_INSTANCE = new KeyData();
   /**
    * An empty string, empty bytes and zero are all skipped when encoding, so a fresh KeyData
    * encodes to no bytes.
    */
   private String typeUrl_ = "";
   private ByteString value_ = ByteString.EMPTY;
   private int keyMaterialType_;

   static {
      GeneratedMessage.registerDefaultInstance(KeyData.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch (method - 1) {
         case 3:
            return new KeyData();
         case 4:
            return new ProtoBuilder<>(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }

   /**
    * createBuilder passes code 5, which gives a ProtoBuilder holding a new KeyData rather than the
    * shared default.
    */
   public static ProtoBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   /**
    * These setters assign the given message's field directly, with no builder or copy in between.
    */
   public static void setTypeUrl(KeyData message, String typeUrl) {
      message.typeUrl_ = typeUrl;
   }

   public static void setValue(KeyData message, ByteString value) {
      message.value_ = value;
   }

   public static void setKeyMaterialType(KeyData message, int keyMaterialType) {
      message.keyMaterialType_ = keyMaterialType;
   }

   public final String getTypeUrl() {
      return typeUrl_;
   }

   public final ByteString getValue() {
      return value_;
   }

   public final int getKeyMaterialType() {
      return keyMaterialType_;
   }
}
