/*
 * Read-only set of remote on/off switches stored as ints: eight public fields plus private ones
 * exposed only through getters, with no setters and no code here that assigns them. The getters
 * return the raw int without turning it into a boolean, so each caller does its own comparison.
 * Private fields can only be filled by reflection, such as a JSON parser writing fields directly.
 */
package com.comm.common_sdk.config.bean;

/**
 * 远程配置里的功能开关：每项 1 为开，其他为关（字段名即配置项的键）
 */
public class SwitchEntity {

    /**
     * Public switches can be read and written directly; a write changes the switch for every
     * holder of the same instance.
     */
    public int aolp;
    public int aopdc;
    public int aopdr;
    public int aosap;
    public int aoscc;
    public int aosdc;
    public int aosdh;
    public int aoshh;

    /**
     * An int field never filled stays 0, which is not 1, so a switch missing from the data reads
     * as off.
     */
    private int ao3da;
    private int ao3dm;
    private int aoat;
    private int aob;
    private int aoct;
    private int aodk;
    private int aodv;
    private int aoe;
    private int aof;
    private int aogcd;
    private int aogpa;
    private int aogt;
    private int aoh;
    private int aohb;
    private int aohbr;
    private int aohc;
    private int aohhe;
    private int aohs;
    private int aohy;
    private int aoldd;
    private int aolf;
    private int aolt;
    private int aomcp;
    private int aomop;
    private int aopsm;
    private int aos29p;
    private int aosa;
    private int aosjp1;
    private int aosjp3;
    private int aosjp5;
    private int aosjp29;
    private int aosld;
    private int aosm;
    private int aospd;
    private int aossd;
    private int aosw;
    private int aosyj;
    private int aot;
    private int aotd;
    private int aotdd;
    private int aotn;
    private int aov;
    private int aovb;
    private int aovi;
    private int aovm;
    private int aovt;

    /**
     * Returns the raw int unchanged, so a value such as 2 or -1 comes back as-is; callers must
     * compare with 1 rather than test for non-zero to follow the class rule.
     */
    public int getAo3da() {
        return ao3da;
    }

    public int getAo3dm() {
        return ao3dm;
    }

    public int getAoat() {
        return aoat;
    }

    public int getAob() {
        return aob;
    }

    public int getAoct() {
        return aoct;
    }

    public int getAodk() {
        return aodk;
    }

    public int getAodv() {
        return aodv;
    }

    public int getAoe() {
        return aoe;
    }

    public int getAof() {
        return aof;
    }

    public int getAogcd() {
        return aogcd;
    }

    public int getAogpa() {
        return aogpa;
    }

    public int getAogt() {
        return aogt;
    }

    public int getAoh() {
        return aoh;
    }

    public int getAohb() {
        return aohb;
    }

    public int getAohbr() {
        return aohbr;
    }

    public int getAohc() {
        return aohc;
    }

    public int getAohhe() {
        return aohhe;
    }

    public int getAohs() {
        return aohs;
    }

    public int getAohy() {
        return aohy;
    }

    public int getAoldd() {
        return aoldd;
    }

    public int getAolf() {
        return aolf;
    }

    public int getAolt() {
        return aolt;
    }

    public int getAomcp() {
        return aomcp;
    }

    public int getAomop() {
        return aomop;
    }

    public int getAopsm() {
        return aopsm;
    }

    public int getAos29p() {
        return aos29p;
    }

    public int getAosa() {
        return aosa;
    }

    public int getAosjp1() {
        return aosjp1;
    }

    public int getAosjp3() {
        return aosjp3;
    }

    public int getAosjp5() {
        return aosjp5;
    }

    public int getAosjp29() {
        return aosjp29;
    }

    public int getAosld() {
        return aosld;
    }

    public int getAosm() {
        return aosm;
    }

    public int getAospd() {
        return aospd;
    }

    public int getAossd() {
        return aossd;
    }

    public int getAosw() {
        return aosw;
    }

    public int getAosyj() {
        return aosyj;
    }

    public int getAot() {
        return aot;
    }

    public int getAotd() {
        return aotd;
    }

    public int getAotdd() {
        return aotdd;
    }

    public int getAotn() {
        return aotn;
    }

    public int getAov() {
        return aov;
    }

    public int getAovb() {
        return aovb;
    }

    public int getAovi() {
        return aovi;
    }

    public int getAovm() {
        return aovm;
    }

    public int getAovt() {
        return aovt;
    }
}
