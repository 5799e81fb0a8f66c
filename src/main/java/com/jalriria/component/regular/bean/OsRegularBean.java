package com.jalriria.component.regular.bean;

/**
 * App-wide look and texts of the regular (protocol / permission) dialogs. Colour fields hold resource ids.
 */
public class OsRegularBean {

    /** what the permissions are used for */
    public String permissionInfo;
    /** the same, short */
    public String permissionShort;
    /** names of the permissions asked for */
    public String permissionName;

    public int highLightColor;
    public int themeColor;
    public int normalColor;
    public int pressColor;
}
