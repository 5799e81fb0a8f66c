/*
 * Builds each API interface from the Retrofit instance held by RetrofitHolder.
 */
package unnamed;

/**
 * 按应用的 Retrofit（{@link RetrofitHolder}）创建接口实例
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static <T> T create(Class<T> service) {
        return RetrofitHolder.getInstance().getRetrofit().create(service);
    }
}
