package unnamed;

/** The ad SDK's start-up configuration, handed on to its initializer. */
public class AdInitConfig {
}
