package app.launcher;

/**
 * The Pro offers a purchase screen state shows; no members until a file that reads them comes in.
 */
public interface Offers {
}
