/*
 * Cannot be instantiated; its Factory is a marker interface without methods.
 */
package unnamed;

/**
 * 自定义转换器的配置（{@link HttpClientConfig.Builder#converterFactory}）
 */
public final class ConverterModule {

    private ConverterModule() {
    }

    public interface Factory {
    }
}
