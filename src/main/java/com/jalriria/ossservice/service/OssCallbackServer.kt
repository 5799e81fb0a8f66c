/*
 * ARouter provider contract that supplies a callback URL string.
 */
package com.jalriria.ossservice.service

import com.alibaba.android.arouter.facade.template.IProvider

interface OssCallbackServer : IProvider {
    fun getCallbackUrl(): String
}
