/*
 * Holds one health advice entry as four strings exposed through getters only. No setter or
 * constructor assigns them, so they stay null unless filled from outside, for example by
 * deserialization.
 */
package com.pelnovo.weather.entitys;

import java.io.Serializable;

/**
 * 空气质量健康建议（空调、晨练、过敏、空气净化等）
 */
public class QjHealthAdviceBean implements Serializable {

    private String type;
    private String name;
    private String brief;
    private String details;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getDetails() {
        return details;
    }
}
