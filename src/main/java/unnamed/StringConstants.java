/*
 * Holds string constants, each produced by StringDecoder.decode once when the class is
 * initialized, so callers read the fields instead of decoding again.
 */
package unnamed;

public class StringConstants {
  public static final String KEY_LAST_CHECK_TIME =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  public static final String STRING_A =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  public static final String STRING_B =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  public static final String STRING_C =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  public static final String STRING_D =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  public static final String STRING_E =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  public static final String STRING_F =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  /**
   * stringG and stringH are not final, so any code can reassign them after initialization, unlike
   * the constants above.
   */
  public static String stringG =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
  public static String stringH =
      StringDecoder.decode(
          new byte[] {}, new byte[] {});
}
