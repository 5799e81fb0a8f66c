// Stand-in for the outside push SDK's command result message (com.igexin.sdk.message): a plain stand-in, not the real SDK.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
