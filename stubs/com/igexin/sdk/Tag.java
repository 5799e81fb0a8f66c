// Stand-in for the outside push SDK's tag (com.igexin.sdk.Tag): a plain stand-in, not the real SDK.
package com.igexin.sdk;

public class Tag {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
