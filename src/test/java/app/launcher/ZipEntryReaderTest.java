/*
 * Checks ZipEntryReader, which parses a zip local file header fed to it in chunks. parse returns
 * -1 while the header is still incomplete, and otherwise the number of bytes it took from the
 * chunk. buildEntry then reports the parsed fields. A wrong signature stops the read after the
 * 30-byte fixed part.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ZipEntryReaderTest {

    /**
     * Lays out a local file header: little-endian signature at offset 0, compression method at 8,
     * compressed size at 18, name length at 26, extra length at 28, then the name from 30 and
     * zeroed extra bytes. Other fields stay zero. Lengths are written as one byte each, so the
     * name and extra must each stay under 256.
     */
    private static byte[] header(int signature, String name, int extra) {
        byte[] h = new byte[30 + name.length() + extra];
        h[0] = (byte) signature;
        h[1] = (byte) (signature >> 8);
        h[2] = (byte) (signature >> 16);
        h[3] = (byte) (signature >>> 24);
        h[8] = 8;              // deflate
        h[18] = 0x34;          // compressed size 0x1234
        h[19] = 0x12;
        h[26] = (byte) name.length();
        h[28] = (byte) extra;
        System.arraycopy(name.getBytes(), 0, h, 30, name.length());
        return h;
    }

    @Test
    public void headerSplitOverChunksIsParsedOnceComplete() {
        // 0x04034b50 is the local file header signature; 30 fixed bytes plus 5 name bytes plus 4
        // extra bytes make 39.
        byte[] h = header(0x04034b50, "a.txt", 4);
        ZipEntryReader reader = new ZipEntryReader();
        // Twenty of the 30 fixed bytes are not enough yet, so the result is -1 and the entry built
        // so far is incomplete.
        assertEquals(-1, reader.parse(h, 0, 20));
        assertTrue(reader.buildEntry().incomplete);
        // The second chunk carries the rest of the header plus two data bytes that stay unread.
        byte[] rest = Arrays.copyOf(Arrays.copyOfRange(h, 20, h.length), h.length - 20 + 2);
        // Only the 19 header bytes still owed are consumed; the two trailing data bytes are left
        // for the caller.
        assertEquals(h.length - 20, reader.parse(rest, 0, rest.length));
        ZipEntryData entry = reader.buildEntry();
        assertFalse(entry.incomplete);
        assertFalse(entry.invalidSignature);
        assertEquals("a.txt", entry.fileName);
        assertEquals(0x1234L, entry.compressedSize);
        assertEquals(8, entry.compressionMethod);
        assertEquals(39, entry.headerBytes.length);
        // State is reset for the next header.
        assertEquals(30, reader.dataOffset);
    }

    @Test
    public void wrongSignatureReadsOnlyTheFixedPart() {
        // 0x02014b50 is the central directory signature, not a local header, so only the fixed 30
        // bytes are taken and no name is read.
        byte[] h = header(0x02014b50, "a.txt", 0);
        ZipEntryReader reader = new ZipEntryReader();
        assertEquals(30, reader.parse(h, 0, h.length));
        ZipEntryData entry = reader.buildEntry();
        assertTrue(entry.invalidSignature);
        assertEquals(null, entry.fileName);
    }
}
