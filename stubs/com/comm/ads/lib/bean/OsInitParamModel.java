// Stand-in for the outside ad library's init parameters (com.comm.ads): a plain stand-in, not the real library.
// Holds the values the app passes to OsAdLibService.init; the stand-in library only keeps them.
package com.comm.ads.lib.bean;

import android.content.Context;

import java.util.List;

public class OsInitParamModel {

    private final Context context;
    private final String[] values;
    private final String channel;
    private final boolean enabled;
    private final List<Class> classList;

    public OsInitParamModel(Context context, String value1, String value2, String value3, String value4,
                            String value5, String value6, String value7, String value8, String value9,
                            String value10, String channel, boolean enabled, List<Class> classList) {
        this.context = context;
        this.values = new String[]{value1, value2, value3, value4, value5, value6, value7, value8, value9, value10};
        this.channel = channel;
        this.enabled = enabled;
        this.classList = classList;
    }
}
