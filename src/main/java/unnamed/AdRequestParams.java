package unnamed;

/** The parameters of the ad SDK's start, handed on to its initializer. */
public class AdRequestParams {
}
