/*
 * Encodes and decodes messages in the protocol buffer wire format by reading and writing each
 * subclass's instance fields through reflection, and keeps a registry of default instances.
 * toByteString writes a tag and payload for each set field; parseMessage starts from a new
 * instance and fills it from the tags it reads, recursing into nested messages through the
 * registry. Each subclass registers its default in a static block and answers the dynamicMethod
 * codes that createBuilder, parseMessage and ProtoBuilder rely on.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the messages. The instance fields of a message class, in declaration order, are its field numbers 1, 2, 3...:
 * an int is a varint, a ByteString, String or nested message is length-delimited; zero, empty and null are not written.
 */
public abstract class GeneratedMessage<M, B> implements ProtoMessage {

    /**
     * Concurrent because registration runs during class initialization, which can happen on any
     * thread.
     */
    private static final Map<Class<?>, Object> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static <T> void registerDefaultInstance(Class<T> type, T defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    // 4 new message, 5 new builder, 6 default instance
    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    @Override
    public ByteString toByteString() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Field> fields = fields(getClass());
        try {
            // Numbers start at 1, so number n reads list index n - 1.
            for (int number = 1; number <= fields.size(); number++) {
                Object value = fields.get(number - 1).get(this);
                byte[] bytes;
                if (value instanceof Integer) {
                    // Zero is skipped, so a zero field and an unset one encode alike. For example,
                    // number 2 holding 300 writes 0x10 (2<<3), then 0xAC 0x02; a negative int is
                    // sign-extended and takes ten bytes.
                    if ((Integer) value != 0) {
                        writeVarint(out, number << 3);
                        writeVarint(out, (Integer) value);
                    }
                    continue;
                } else if (value instanceof ByteString) {
                    bytes = ((ByteString) value).toByteArray();
                } else if (value instanceof String) {
                    bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
                } else if (value instanceof GeneratedMessage) {
                    bytes = ((GeneratedMessage<?, ?>) value).toByteString().toByteArray();
                } else {
                    // Null, and any other type such as a long or boolean, never reaches the
                    // output.
                    continue;
                }
                // Empty strings and byte strings are dropped, but a non-null nested message is
                // written even when empty, so its presence survives. For example, number 1 gets
                // the tag (1<<3)|2 = 10.
                if (bytes.length != 0 || value instanceof GeneratedMessage) {
                    writeVarint(out, number << 3 | 2);
                    writeVarint(out, bytes.length);
                    out.write(bytes, 0, bytes.length);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return ByteString.copyFrom(out.toByteArray());
    }

    /**
     * Reads a tag, then its payload, until the input runs out; a number that repeats in the input
     * keeps its last value.
     */
    public static <T extends GeneratedMessage> T parseMessage(T defaultInstance, ByteString bytes, ExtensionRegistry registry) {
        T message = (T) defaultInstance.dynamicMethod(4, null, null);
        byte[] data = bytes.toByteArray();
        List<Field> fields = fields(message.getClass());
        int[] position = {0};
        try {
            while (position[0] < data.length) {
                long tag = readVarint(data, position);
                int number = (int) (tag >>> 3);
                int wireType = (int) (tag & 7);
                // Unknown numbers get no field and the type Void, so their payload is read and
                // dropped below.
                Field field = number >= 1 && number <= fields.size() ? fields.get(number - 1) : null;
                Class<?> type = field == null ? Void.class : field.getType();
                if (wireType == 0) {
                    long value = readVarint(data, position);
                    // The long is cut to its low 32 bits, which undoes the sign extension done
                    // when encoding; varints meant for non-int fields are dropped.
                    if (type == int.class) {
                        field.setInt(message, (int) value);
                    }
                } else if (wireType == 2) {
                    long length = readVarint(data, position);
                    // For example, a length of 5 with 3 bytes left throws before anything is
                    // copied.
                    if (length < 0 || length > data.length - position[0]) {
                        throw new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly");
                    }
                    byte[] value = Arrays.copyOfRange(data, position[0], position[0] + (int) length);
                    position[0] += (int) length;
                    if (type == ByteString.class) {
                        field.set(message, ByteString.copyFrom(value));
                    } else if (type == String.class) {
                        field.set(message, new String(value, StandardCharsets.UTF_8));
                    } else if (GeneratedMessage.class.isAssignableFrom(type)) {
                        field.set(message, parseMessage(defaultInstanceOf(type), ByteString.copyFrom(value), registry));
                    }
                } else if (wireType == 1 || wireType == 5) {
                    // Fixed 64-bit (type 1) and 32-bit (type 5) payloads are skipped by their
                    // width only.
                    position[0] += wireType == 1 ? 8 : 4;
                    if (position[0] > data.length) {
                        throw new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly");
                    }
                } else {
                    throw new InvalidProtoException("Protocol message tag had invalid wire type " + wireType);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }

    private static GeneratedMessage defaultInstanceOf(Class<?> type) {
        try {
            // loading the class runs its static block, which registers its default instance
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return (GeneratedMessage) DEFAULT_INSTANCES.get(type);
    }

    /**
     * getDeclaredFields covers only this class, so superclass fields are never numbered; the
     * reflection runs again on every encode and parse.
     */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Writes seven bits per byte, low group first, with the high bit set on every byte but the
     * last; for example, 128 gives 0x80 0x01.
     */
    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /**
     * Takes at most ten bytes (shifts 0 to 63); input that ends mid-varint, or a tenth byte that
     * still signals continuation, throws.
     */
    private static long readVarint(byte[] data, int[] position) {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position[0] >= data.length) {
                throw new InvalidProtoException("While parsing a protocol message, the input ended unexpectedly");
            }
            byte b = data[position[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new InvalidProtoException("Protocol message contained a malformed varint");
    }
}
