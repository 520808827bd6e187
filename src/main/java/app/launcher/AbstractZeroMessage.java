/*
 * Base for messages built with a null first argument and zero.
 */
package app.launcher;

public abstract class AbstractZeroMessage extends BaseMessage implements AccountAccessor2 {
  public static final int zero = 0;

  protected AbstractZeroMessage() {
    super(null, zero);
  }
}
