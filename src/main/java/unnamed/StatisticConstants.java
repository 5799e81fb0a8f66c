package unnamed;

/**
 * Values shared by the statistics reports: where the splash screen was opened from.
 */
public class StatisticConstants {
    public static String source = "";
}
