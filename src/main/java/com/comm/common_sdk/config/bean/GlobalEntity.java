/*
 * Read-only holder of remote global parameters. Four public fields can be read and written
 * directly. The rest are private and exposed only through getters, with no setters and no code
 * here that assigns them, so only reflection, such as a JSON parser that writes fields directly,
 * can fill them. Any field never filled keeps its Java default: 0 for numbers and null for
 * strings.
 */
package com.comm.common_sdk.config.bean;

/**
 * 远程配置里的全局参数：时长、次数、间隔、地址等（字段名即配置项的键）
 */
public class GlobalEntity {

    /**
     * Public and mutable, unlike the fields below: any code holding the instance can change these
     * four, and every reader of the same instance sees the change.
     */
    public String apau;
    public int aln;
    public int aprft;
    public String apgu;

    /**
     * Private and without setters, so after parsing these values cannot be changed through this
     * class's API.
     */
    private int ahpp2;
    private int aprt;
    private int apgt;
    private int acdb;
    private int apgdt;
    private int ret;
    private int apnid;
    private int apso;
    private int apdp;
    private int apdid;
    private int ahpt29;
    private int ahfq;
    private int ridh;
    private int avps;
    private int afi3dfn;
    private int abso;
    private int apvfdt;
    private int agpp;
    private int ajut3d;
    private int assc;
    private int hcd;
    private int d45cd;
    private int ridd;
    private int apidl;
    private int apidl29;
    private int asten;
    private int apt3d1;
    private int apt3d2;
    private int apdidc;
    private int apdidr;
    private int apht;
    private int app_code;
    private int asdid;
    private int rrt;
    private int apwrt;
    private int acran;
    private int astan;
    private int ahppp2c;
    private int ahm29p;
    private String ahpp;
    private String acp28p;
    private String asu;
    private String app_source;
    private String app_website;
    private String appEmail;
    private String ahppp2;
    /**
     * The only long field; it keeps the full 64-bit range, so narrowing it to int would lose
     * values above 2147483647.
     */
    private long acdt;

    /**
     * Each getter just returns its field and does not check or convert it, so 0 from an int getter
     * can mean either a real zero or a value that was never filled.
     */
    public int getAhpp2() {
        return ahpp2;
    }

    public int getAprt() {
        return aprt;
    }

    public int getApgt() {
        return apgt;
    }

    public int getAcdb() {
        return acdb;
    }

    public int getApgdt() {
        return apgdt;
    }

    public int getRet() {
        return ret;
    }

    public int getApnid() {
        return apnid;
    }

    public int getApso() {
        return apso;
    }

    public int getApdp() {
        return apdp;
    }

    public int getApdid() {
        return apdid;
    }

    public int getAhpt29() {
        return ahpt29;
    }

    public int getAhfq() {
        return ahfq;
    }

    public int getRidh() {
        return ridh;
    }

    public int getAvps() {
        return avps;
    }

    public int getAfi3dfn() {
        return afi3dfn;
    }

    public int getAbso() {
        return abso;
    }

    public int getApvfdt() {
        return apvfdt;
    }

    public int getAgpp() {
        return agpp;
    }

    public int getAjut3d() {
        return ajut3d;
    }

    public int getAssc() {
        return assc;
    }

    public int getHcd() {
        return hcd;
    }

    public int getD45cd() {
        return d45cd;
    }

    public int getRidd() {
        return ridd;
    }

    public int getApidl() {
        return apidl;
    }

    public int getApidl29() {
        return apidl29;
    }

    public int getAsten() {
        return asten;
    }

    public int getApt3d1() {
        return apt3d1;
    }

    public int getApt3d2() {
        return apt3d2;
    }

    public int getApdidc() {
        return apdidc;
    }

    public int getApdidr() {
        return apdidr;
    }

    public int getApht() {
        return apht;
    }

    public int getApp_code() {
        return app_code;
    }

    public int getAsdid() {
        return asdid;
    }

    public int getRrt() {
        return rrt;
    }

    public int getApwrt() {
        return apwrt;
    }

    public int getAcran() {
        return acran;
    }

    public int getAstan() {
        return astan;
    }

    public int getAhppp2c() {
        return ahppp2c;
    }

    public int getAhm29p() {
        return ahm29p;
    }

    /**
     * String getters return null when the value was never filled, so callers must check before
     * use.
     */
    public String getAhpp() {
        return ahpp;
    }

    public String getAcp28p() {
        return acp28p;
    }

    public String getAsu() {
        return asu;
    }

    public String getApp_source() {
        return app_source;
    }

    public String getApp_website() {
        return app_website;
    }

    public String getAppEmail() {
        return appEmail;
    }

    public String getAhppp2() {
        return ahppp2;
    }

    public long getAcdt() {
        return acdt;
    }
}
