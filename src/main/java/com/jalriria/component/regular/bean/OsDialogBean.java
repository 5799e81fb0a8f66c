package com.jalriria.component.regular.bean;

/**
 * Texts, colours and switches of one regular (protocol / permission) dialog.
 * Colour and background fields hold resource ids; 0 keeps the layout's own.
 */
public class OsDialogBean {

    public String title;
    public String content;
    public String ok;
    public String cancel;

    /** texts inside title/content shown highlighted */
    public String[] highLightText;

    /** permissions the dialog asks for */
    public String[] permissions;
    /** hint shown when the user must open the settings page */
    public String permissionTips;

    public int icon;

    public int titleColor;
    public int contentColor;
    public int okColor;
    public int cancelColor;
    public int tipsColor;
    public int cancelNormalColor;
    public int cancelPressColor;
    public int smallBackground;
    public int bigBackground;

    /** blurred background */
    public boolean isBlur = true;
    /** the positive button leads to the settings page; checked again on return */
    public boolean isSetting;
    /** the settings page asked for is the overlay (suspend window) one */
    public boolean isOpenSuspend;
    public boolean isShowTitleIcon;
    public boolean isThemeHighLight;
}
