/*
 * Serializable holder with one public string field for batch weather results.
 */
package com.comm.common_sdk.base.response;

import java.io.Serializable;

/**
 * 关注城市天气的批量结果：today 为各城市今日天气（编码后的 JSON，DataCodec.decode 解出）
 */
public class AttentionResponse implements Serializable {

    public String today;
}
