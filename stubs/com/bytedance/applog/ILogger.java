// Stand-in for the outside analytics SDK's log sink (com.bytedance.applog): a plain stand-in, not the real SDK.
package com.bytedance.applog;

public interface ILogger {

    void log(String msg, Throwable t);
}
