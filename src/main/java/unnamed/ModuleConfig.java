package unnamed;

/** Parameters every request of the HTTP client carries, as configured by a module ({@link HttpClientConfig#getCommonParams()}). */
public interface ModuleConfig {
}
