/*
 * Checks Zip64ExtraParser on a zip64 extra record. Sizes that hold the 32-bit marker are read from
 * the record, a second zip64 record is an error, and a record shorter than expected is refused.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import okio.Buffer;
import org.junit.Test;

public class Zip64ExtraParserTest {

    @Test
    public void readsOnlyTheMarkedSizesLittleEndianAndRejectsARepeat() {
        // Sixteen bytes as two little-endian longs: the compressed size 5,000,000,000, which needs
        // more than 32 bits, then the uncompressed size 7.
        Buffer source = new Buffer().writeLongLe(5_000_000_000L).writeLongLe(7L);
        BooleanValue seen = new BooleanValue();
        LongValue compressed = new LongValue();
        // 4294967295 is 0xFFFFFFFF, the zip64 marker meaning the real size is in the extra record.
        compressed.code = 4294967295L;
        LongValue uncompressed = new LongValue();
        uncompressed.code = 4294967295L;
        LongValue offset = new LongValue();
        offset.code = 12L;
        Zip64ExtraParser parser = new Zip64ExtraParser(seen, 16L, compressed, source, uncompressed, offset);

        parser.invoke(2, 0L); // another header id is ignored
        // Header id 1 is the zip64 extended information field; its data size here is 16, matching
        // the two longs in the buffer.
        parser.invoke(1, 16L);

        assertEquals(5_000_000_000L, compressed.code);
        assertEquals(7L, uncompressed.code);
        assertEquals(0L, offset.code);
        // The seen flag was set by the first zip64 record, so the same id again throws.
        IOException repeated = assertThrows(IOException.class, () -> parser.invoke(1, 16L));
        assertEquals("bad zip: zip64 extra repeated", repeated.getMessage());
    }

    @Test
    public void rejectsAShortRecord() {
        Zip64ExtraParser parser = new Zip64ExtraParser(new BooleanValue(), 16L, new LongValue(), new Buffer(),
                new LongValue(), new LongValue());
        // An 8-byte record is below the 16 the parser was built with, so it throws the too-short
        // error.
        IOException shortRecord = assertThrows(IOException.class, () -> parser.invoke(1, 8L));
        assertEquals("bad zip: zip64 extra too short", shortRecord.getMessage());
    }
}
