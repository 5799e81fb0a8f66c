/*
 * Single abstract method, so Java callers may pass a lambda.
 */
package unnamed;

import com.comm.common_sdk.base.response.AreaCodeResponse;

/**
 * 地区码查询结果：查不到时为 null
 */
public interface AreaCodeCallback {
    void onResult(AreaCodeResponse response);
}
