package app.launcher;

/**
 * One zip local file header as ZipEntryReader parsed it: its fields, whether it was still
 * incomplete, whether its signature was wrong, and the header's raw bytes.
 */
public final class ZipEntryData {
    public final String fileName;
    public final long compressedSize;
    public final int compressionMethod;
    public final boolean incomplete;
    public final boolean invalidSignature;
    public final byte[] headerBytes;

    public ZipEntryData(String fileName, long compressedSize, int compressionMethod, boolean incomplete,
                        boolean invalidSignature, byte[] headerBytes) {
        this.fileName = fileName;
        this.compressedSize = compressedSize;
        this.compressionMethod = compressionMethod;
        this.incomplete = incomplete;
        this.invalidSignature = invalidSignature;
        this.headerBytes = headerBytes;
    }
}
