package usage;

/** Settings of the usage log. */
public final class UsageConfig {
    /** How usage is recorded; the log reads it for each event. */
    public static int mode;
}
