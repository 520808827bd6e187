package app.launcher;

import java.util.Arrays;

/**
 * Collects the bytes of zip local file headers from successive chunks and parses their fields.
 */
public final class ZipEntryReader {
    public byte[] buffer = new byte[4096];
    public int bufferLength = 0;
    // Store next entry data
    public int fileNameLength = -1;
    public long signature = -1L;
    public int dataOffset = 30;
    public long compressedSize = -1L;
    public int compressionMethod = -1;
    public String fileName = null;
    public boolean invalidSignature = false;

    /**
     * Tops the internal buffer up to requiredBytes; returns 0 if already full, -1 if still short,
     * else the count copied from the chunk.
     */
    public final int fillBuffer(int requiredBytes, byte[] buffer, int offset, int length) {
        if (this.bufferLength >= requiredBytes) {
            return 0;
        }

        // Copies no more than the chunk holds nor the header still needs, so bytes after the
        // header stay in the caller's chunk.
        final int availableBytes = Math.min(length, requiredBytes - this.bufferLength);
        System.arraycopy(buffer, offset, this.buffer, this.bufferLength, availableBytes);
        this.bufferLength += availableBytes;
        return this.bufferLength < requiredBytes ? -1 : availableBytes;
    }

    /**
     * Entries are flagged incomplete until dataOffset bytes are buffered; only then is state
     * cleared for the next header.
     */
    public final ZipEntryData buildEntry() {
        final ZipEntryData entry;
        if (this.bufferLength < this.dataOffset) {
            // The header is not fully buffered yet: return what is there and keep the state
            entry = new ZipEntryData(this.fileName, this.compressedSize, this.compressionMethod, true,
                    this.invalidSignature, Arrays.copyOf(this.buffer, this.bufferLength));
        } else {
            entry = new ZipEntryData(this.fileName, this.compressedSize, this.compressionMethod, false,
                    this.invalidSignature, Arrays.copyOf(this.buffer, this.dataOffset));
            // Resetting here means the next parse starts at a new 30-byte fixed header.
            this.bufferLength = 0;

            // Reset the values for the next object
            this.fileNameLength = -1;
            this.signature = -1L;
            this.invalidSignature = false;
            // 30 is the size of the fixed header part, before name and extra fields.
            this.dataOffset = 30;
            this.compressedSize = -1L;
            this.compressionMethod = -1;
            this.fileName = null;
        }
        return entry;
    }

    /**
     * Copies bytes of a local file header from the specified buffer into the internal buffer and
     * parses the header fields once enough bytes are there.
     *
     * @param buffer The buffer to read bytes from.
     * @param offset The offset to stating reading bytes.
     * @param length The maximum number of bytes to read.
     * @return The number of bytes read from the buffer, or -1 while the header is still incomplete.
     */
    public int parse(byte[] buffer, int offset, int length) {
        // Call repeatedly with successive chunks; the return value says how much of this chunk was
        // consumed by the header.
        int bytesRead;
        int currentLength = length;
        int currentOffset = offset;
        int fileNameOffset;
        int extraOffset;

        // make sure that we have enough bytes to read the signature and the size of the data that tells us how large the header is
        fileNameOffset = this.fillBuffer(30, buffer, currentOffset, currentLength);
        if (fileNameOffset == -1) {
            // the fixed part of the header is not complete yet
            return -1;
        }
        currentOffset += fileNameOffset;
        currentLength -= fileNameOffset;
        bytesRead = fileNameOffset;

        // The fields are parsed only once per header, even if parse is called again while the name
        // and extra fields arrive.
        if (this.signature == -1L) {
            // Two little-endian shorts form the 32-bit signature; the mask keeps it unsigned.
            this.signature = (SchemaDatabase.readUnsignedShort(/* offset= */ 0, /* buffer= */ this.buffer) | (SchemaDatabase.readUnsignedShort(/* offset= */ 2, /* buffer= */ this.buffer) << 16)) & 4294967295L;

            // Local File Header signature= 0x04034b50
            if (this.signature == 0x04034b50) {
                this.invalidSignature = false;
                // read out the compressed size offset at value 18 through 22
                this.compressedSize = (SchemaDatabase.readUnsignedShort(/* offset= */ 18, /* buffer= */ this.buffer) | (SchemaDatabase.readUnsignedShort(/* offset= */ 20, /* buffer= */ this.buffer) << 16)) & 4294967295L;
                // read out the compression method from offset 8 through 10
                this.compressionMethod = SchemaDatabase.readUnsignedShort(/* offset= */ 8, /* buffer= */ this.buffer);
                // read out the filename length from offset 26 through 28
                this.fileNameLength = SchemaDatabase.readUnsignedShort(/* offset= */ 26, /* buffer= */ this.buffer);
                // read out the extra field length from offset 28 through 30
                extraOffset = SchemaDatabase.readUnsignedShort(/* offset= */ 28, /* buffer= */ this.buffer);
                // With a 10-byte name and 4-byte extra field the data starts at 30 + 10 + 4 = 44.
                this.dataOffset = 30 + this.fileNameLength + extraOffset;

                // make sure the buffer is large enough to read the name and extra fields
                if (this.buffer.length < this.dataOffset) {
                    // double our current buffer size until it is large enough
                    fileNameOffset = this.buffer.length;
                    // Example: 4096 doubles to 8192 when dataOffset is 5000.
                    do {
                        fileNameOffset += fileNameOffset;
                    } while (fileNameOffset < this.dataOffset);
                    this.buffer = Arrays.copyOf(this.buffer, fileNameOffset);
                }
            } else {
                // Not a valid signature
                this.invalidSignature = true;
            }
        }

        // make sure that we have enough data buffered to read the data
        fileNameOffset = this.fillBuffer(this.dataOffset, buffer, currentOffset, currentLength);
        if (fileNameOffset == -1) {
            return -1;
        }
        bytesRead += fileNameOffset;

        // On a bad signature dataOffset stays 30, so no name is read.
        if (!this.invalidSignature && this.fileName == null) {
            this.fileName = new String(this.buffer, 30, this.fileNameLength);
        }

        return bytesRead;
    }
}
