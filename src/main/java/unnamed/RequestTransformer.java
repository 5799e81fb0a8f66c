package unnamed;

/** How the HTTP client hands its exchanges to the request listener ({@link HttpClientConfig#getRequestTransformer()}). */
public final class RequestTransformer {

    private RequestTransformer() {
    }

    public enum Strategy {
        DEFAULT
    }
}
