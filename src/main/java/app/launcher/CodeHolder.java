/*
 * Subclass of CodeBase that holds one immutable int code.
 */
package app.launcher;

public final class CodeHolder extends CodeBase {
	public final int code;
	
	public CodeHolder(int code) {
		super();
		this.code = code;
	}
}
