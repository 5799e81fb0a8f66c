/*
 * One row of the area-code mapping table: an old area code together with the new code and name it
 * maps to. It is a plain holder with a no-arg constructor, a full constructor and accessors, and
 * it uses its capitalised field names as they stand.
 */
package com.service.dbcitys.entity;

/**
 * 区划代码映射表的一行：旧的区划代码对应的新代码和新名称
 */
public class CityMaps {

    private String AreaCode;
    private String NewAreaCode;
    private String NewAreaName;

    public CityMaps() {
    }

    public CityMaps(String AreaCode, String NewAreaCode, String NewAreaName) {
        this.AreaCode = AreaCode;
        this.NewAreaCode = NewAreaCode;
        this.NewAreaName = NewAreaName;
    }

    public String getAreaCode() {
        return this.AreaCode;
    }

    public void setAreaCode(String AreaCode) {
        this.AreaCode = AreaCode;
    }

    public String getNewAreaCode() {
        return this.NewAreaCode;
    }

    public void setNewAreaCode(String NewAreaCode) {
        this.NewAreaCode = NewAreaCode;
    }

    public String getNewAreaName() {
        return this.NewAreaName;
    }

    public void setNewAreaName(String NewAreaName) {
        this.NewAreaName = NewAreaName;
    }
}
