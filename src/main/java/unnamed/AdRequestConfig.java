package unnamed;

/** The ad SDK's request configuration, kept by the ad handler and handed on to its initializer. */
public class AdRequestConfig {
}
