/*
 * Builds a 32-character identifier from the current time, a process-wide counter, the process id
 * and a SHA-1 digest of the device identifier. The constructor packs the first three into a
 * 10-byte array and encodes both that array and the digest through LayoutConfig.toHex. It then
 * joins pieces of both, upper-cases the result, and stores it on the instance and in the static
 * uuid field.
 */
package app.launcher;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator {
    public static final AtomicLong sequence = new AtomicLong(0);
    /**
     * Static, so each construction overwrites it and it holds the most recent id.
     */
    public static String uuid;
    private final String id;

    public UuidGenerator(DeviceInfo deviceInfo) {
        // 10 bytes: seconds (4), milliseconds (2), sequence (2), process id (2)
        byte[] bytes = new byte[10];
        long millisSinceEpoch = new Date().getTime();
        long secondsSinceEpoch = millisSinceEpoch / 1000;
        long millisecondsLastSecond = millisSinceEpoch % 1000;

        ByteBuffer timestampBuffer = ByteBuffer.allocate(4);
        // ByteBuffer writes big-endian by default, so bytes 0-3 hold the seconds from most to
        // least significant, and the cast keeps the low 32 bits. For 5,250 ms since the epoch,
        // seconds is 5 and the remaining 250 milliseconds become 0x00 0xFA.
        timestampBuffer.putInt((int) secondsSinceEpoch);
        timestampBuffer.order(ByteOrder.BIG_ENDIAN);
        timestampBuffer.position(0);
        byte[] timestamp = timestampBuffer.array();

        bytes[0] = timestamp[0];
        bytes[1] = timestamp[1];
        bytes[2] = timestamp[2];
        bytes[3] = timestamp[3];

        byte[] millisRemainder = toShortBytes(millisecondsLastSecond);

        bytes[4] = millisRemainder[0];
        bytes[5] = millisRemainder[1];

        // The counter is incremented before use, so the first id carries 1; only its low 16 bits
        // are kept, so 65,536 encodes as 0x0000.
        byte[] seq = toShortBytes(sequence.incrementAndGet());

        bytes[6] = seq[0];
        bytes[7] = seq[1];

        // Only the low 16 bits of the process id are kept.
        short pid = Integer.valueOf(android.os.Process.myPid()).shortValue();
        byte[] shortBytes = toShortBytes(pid);
        bytes[8] = shortBytes[0];
        bytes[9] = shortBytes[1];

        byte[] identifierBytes = deviceInfo.getIdentifier().getBytes();
        String secondCover = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(identifierBytes);
            byte[] digest = md.digest();
            secondCover = LayoutConfig.toHex(digest);
        } catch (NoSuchAlgorithmException ignored) {
        }

        String value = LayoutConfig.toHex(bytes);
        // The three substrings are adjacent, so together they are the first 20 characters of the
        // encoded bytes; the last 12 characters come from the digest.
        id = String.format(
                Locale.US,
                "%s%s%s%s",
                value.substring(0, 12),
                value.substring(12, 16),
                value.subSequence(16, 20),
                secondCover.substring(0, 12)
        ).toUpperCase(Locale.US);
        uuid = id;
    }

    @Override
    public String toString() {
        return id;
    }

    /**
     * Keeps the low 16 bits of number in big-endian order: for example, 250 gives {0x00, 0xFA} and
     * 65,537 gives {0x00, 0x01}.
     */
    public static byte[] toShortBytes(long number) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.putShort((short) number);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.position(0);
        return byteBuffer.array();
    }

}
