/*
 * Robolectric tests of binder dispatch, parcel reading, integer flags, a small message format and
 * key management. Binder tests write the interface token the stub checks, call transact directly
 * and read the reply as a remote caller would. Message tests set fields through static setters on
 * builder instances, encode to a ByteString and parse back. The key tests share one manager from
 * keyManager, whose factory turns a format's flags into a one-byte key payload.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelsAndMessagesTest {

    /**
     * Writes only the interface token; callers append any arguments after it.
     */
    private static Parcel tokenParcel(String token) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        return data;
    }

    @Test
    public void adListenerStubDispatchesTransactions() throws Exception {
        List<String> calls = new ArrayList<>();
        AdListenerStub stub = new AdListenerStub() {
            public void onAdClosed() { calls.add("closed"); }
            public void onAdFailedToLoad() { calls.add("failed"); }
            public void onAdFailedToLoad(int errorCode) { calls.add("failed " + errorCode); }
            public void onAdOpened() { calls.add("opened"); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onAppEvent(AdEventInfo event) { calls.add(event.name + "=" + event.data); }
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdLeftApplication() { calls.add("left"); }
        };
        String token = "com.google.android.gms.ads.internal.client.IAdListener";
        // Codes 1 to 8 are each handled and answered with a reply; code 9 is refused.
        for (int code = 1; code <= 9; code++) {
            Parcel data = tokenParcel(token);
            Parcel reply = Parcel.obtain();
            if (code == 2) {
                // Code 2 carries the error code that onAdFailedToLoad(int) receives, hence failed
                // 3.
                data.writeInt(3);
            } else if (code == 8) {
                // The int 1 goes ahead of the event info, which the stub reads back to produce
                // prize=10.
                data.writeInt(1);
                new AdEventInfo("prize", "10").writeToParcel(data, 0);
            }
            assertEquals(code != 9, stub.transact(code, data, reply, 0));
            assertEquals(code != 9, reply.dataSize() > 0);
            // Handled codes write a no-exception header, and the empty reply of code 9 also reads
            // as no exception.
            reply.readException();
        }
        // Seven entries for eight handled codes: one of them reaches none of these callbacks.
        assertEquals(Arrays.asList("closed", "failed 3", "opened", "loaded", "left", "clicked", "prize=10"), calls);
        // a wrong interface token reaches no callback; the host hands the SecurityException back in the reply
        Parcel reply = Parcel.obtain();
        // The foreign token fails the stub's interface check before any callback runs.
        stub.transact(1, tokenParcel("other"), reply, 0);
        assertThrows(SecurityException.class, reply::readException);
        assertEquals(7, calls.size());
    }

    @Test
    public void intValueParcelableRoundTripsAndSkipsOtherFields() {
        Parcel parcel = Parcel.obtain();
        // Writing and then rewinding to position 0 lets the creator read back what was just
        // written.
        new IntValueParcelable(42).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(42, IntValueParcelable.CREATOR.createFromParcel(parcel).value);

        Parcel other = Parcel.obtain();
        // The value from beginHeader is needed later by finishHeader to close the block.
        int header = appsupport.ParcelWriter.beginHeader(other, 20293);
        other.writeInt(0xFFFF0007); // field 7, its size in an int
        // The size 8 covers exactly the long that follows, so the reader can skip the unknown
        // field.
        other.writeInt(8);
        other.writeLong(-1L);
        // 262146 is 4 << 16 | 2: field 2 with its 4-byte size in the high half, followed by the
        // int 5.
        other.writeInt(262146);
        other.writeInt(5);
        appsupport.ParcelWriter.finishHeader(other, header);
        other.setDataPosition(0);
        // Field 7 is skipped and field 2 supplies the value, giving 5.
        assertEquals(5, IntValueParcelable.CREATOR.createFromParcel(other).value);
    }

    @Test
    public void integerFlagReadsEachSourceOrDefault() throws Exception {
        IntegerFlag flag = new IntegerFlag("limit", 7);
        Bundle bundle = new Bundle();
        assertEquals(7, flag.getFromBundle(bundle));
        // In a bundle the flag name carries this prefix, while the JSON form below uses the bare
        // name.
        bundle.putInt("com.google.android.gms.ads.flag.limit", 3);
        assertEquals(3, flag.getFromBundle(bundle));
        assertEquals(7, flag.readFromJson(new JSONObject()));
        assertEquals(4, flag.readFromJson(new JSONObject("{\"limit\": 4}")));
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0);
        assertEquals(7, flag.readFromPreferences(preferences));
        SharedPreferences.Editor editor = preferences.edit();
        flag.writeToEditor(editor, 9);
        // The edit becomes visible to the read below only after commit.
        editor.commit();
        assertEquals(9, flag.readFromPreferences(preferences));
    }

    @Test
    public void messagesRoundTrip() {
        LiteMessageBuilder liteBuilder = LiteMessage.newBuilder();
        LiteMessage.setFlags(liteBuilder.instance, 300);
        assertEquals(300, LiteMessage.parseFrom(liteBuilder.build().toByteString(), null).getFlags());

        SubscriptionMessageBuilder builder = SubscriptionMessage.newBuilder();
        // Setting the default config still marks it present, as the non-null check after parsing
        // shows.
        SubscriptionMessage.setConfig(builder.instance, SubscriptionConfig.getDefaultInstance());
        SubscriptionMessage.setPayload(builder.instance, ByteString.copyFrom(new byte[] {1, 2, 3}));
        SubscriptionMessage parsed = SubscriptionMessage.parseFrom(builder.build().toByteString(), null);
        assertArrayEquals(new byte[] {1, 2, 3}, parsed.getPayload().toByteArray());
        assertNotNull(parsed.getConfig());

        // field 1 (version) = 7, then an unknown field 9, which is skipped
        byte[] bytes = {0x08, 0x07, 0x48, 0x01};
        // Tag 0x08 is 1 << 3 for field 1 and 0x48 is 9 << 3 for field 9, each followed by a
        // one-byte value.
        assertEquals(7, SubscriptionMessage.parseFrom(ByteString.copyFrom(bytes), null).getVersion());
        // A builder with nothing set encodes to zero bytes.
        assertEquals(0, new ProtoBuilderWrapper().build().toByteString().size());
    }

    private static InternalKeyManager keyManager() {
        InternalKeyFactory factory = new InternalKeyFactory(LiteMessage.class) {
            public ProtoMessage parseKeyFormat(ByteString bytes) {
                return LiteMessage.parseFrom(bytes, null);
            }

            public void validateKeyFormat(ProtoMessage format) {
            }

            public ProtoMessage createKey(ProtoMessage format) {
                SubscriptionMessageBuilder builder = SubscriptionMessage.newBuilder();
                // The cast keeps only the low 8 bits of the flags; 16 becomes the payload byte 16.
                byte size = (byte) ((LiteMessage) format).getFlags();
                SubscriptionMessage.setPayload(builder.instance, ByteString.copyFrom(new byte[] {size}));
                return builder.build();
            }
        };
        return new InternalKeyManager() {
            public Set<Class> supportedPrimitives() { return Collections.singleton(String.class); }
            public InternalKeyFactory getKeyFactory() { return factory; }
            public String getKeyType() { return "type.test/Key"; }
            public int getKeyMaterialType() { return 2; }
            public void validateKey(ProtoMessage key) { }
            public Object getPrimitive(ProtoMessage key, Class primitiveClass) {
                // The primitive reports the payload size, so a one-byte key gives key of 1.
                return "key of " + ((SubscriptionMessage) key).getPayload().size();
            }
        };
    }

    @Test
    public void keysAreCreatedParsedAndUsed() throws Exception {
        InternalKeyManager manager = keyManager();
        // A primitive class the manager does not list is rejected when the holder is built.
        assertThrows(IllegalArgumentException.class, () -> new MultiTypeHolder(manager, Integer.class));
        MultiTypeHolder holder = new MultiTypeHolder(manager, String.class);
        LiteMessageBuilder format = LiteMessage.newBuilder();
        LiteMessage.setFlags(format.instance, 16);
        ByteString formatBytes = format.build().toByteString();

        // createKey parses the format bytes, builds the key and wraps its encoding with the
        // manager's type URL and material type.
        KeyData keyData = holder.createKey(formatBytes);
        assertEquals("type.test/Key", keyData.getTypeUrl());
        assertEquals(2, keyData.getKeyMaterialType());
        SubscriptionMessage key = SubscriptionMessage.parseFrom(keyData.getValue(), null);
        assertArrayEquals(new byte[] {16}, key.getPayload().toByteArray());

        // parseFromBytes takes the same format bytes and returns the key built from them, whose
        // payload is the flags byte.
        SubscriptionMessage parsed = (SubscriptionMessage) holder.parseFromBytes(formatBytes);
        assertArrayEquals(new byte[] {16}, parsed.getPayload().toByteArray());
        GeneralSecurityException bad = assertThrows(GeneralSecurityException.class,
                () -> holder.parseFromBytes(ByteString.copyFrom(new byte[] {0x08})));
        assertTrue(bad.getMessage().endsWith("app.ads.LiteMessage"));

        assertEquals("key of 1", holder.getPrimitive(parsed));
        // Void.class passes construction, but getPrimitive then throws.
        assertThrows(GeneralSecurityException.class, () -> new MultiTypeHolder(manager, Void.class).getPrimitive(parsed));
    }
}
