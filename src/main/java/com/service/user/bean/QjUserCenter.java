/*
 * Holds the user session in a process-wide singleton. The user bean is parsed lazily from JSON in
 * MmkvStore and then cached, while the token is read from storage on every call and its emptiness
 * decides isLogin. The two effective times and the rights list live only in fields and are not
 * stored here.
 */
package com.service.user.bean;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.GsonUtils;
import unnamed.MmkvStore;
import unnamed.StringDecoder;

public class QjUserCenter {

    private long effectiveTime = 0;
    public boolean isVips = false;
    private long adEffectiveTime = 0;
    public boolean isAdVips = false;
    public ArrayList<QjRightsBean.RightDTO> rights = new ArrayList<>();
    private QjUserBean mUserBean = null;

    public static class UserHolder {
        public static QjUserCenter INSTANCE = new QjUserCenter();

        private UserHolder() {}
    }

    public static QjUserCenter getInstance() {
        return UserHolder.INSTANCE;
    }

    public String getAdEffectiveTime() {
        // Builds a new SimpleDateFormat on each call, using the default locale and time zone, and
        // treats the long as epoch milliseconds, so 0 formats as the epoch; getEffectiveTime works
        // the same way.
        String time = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(adEffectiveTime));
        return time + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    public String getAvatar() {

        return getUserBean().avatar;
    }

    public String getEffectiveTime() {
        String time = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(effectiveTime));
        return time + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getNickName() {
        return getUserBean().nickName;
    }

    public String getOpenId() {
        return getUserBean().openId;
    }

    public String getPhone() {
        return getUserBean().phone;
    }

    public String getToken() {

        return MmkvStore.getString4(MmkvStore.keyThree);
    }

    public QjUserBean getUserBean() {
        // A parse exception is printed and swallowed, and the next check then caches an empty
        // bean. Callers therefore never get null, and storage is not read again until the cache is
        // cleared.
        if (mUserBean == null) {
            try {
                mUserBean = GsonUtils.fromJson(MmkvStore.getString4(MmkvStore.keyTwo), QjUserBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mUserBean == null) {
            mUserBean = new QjUserBean();
        }
        return mUserBean;
    }

    public String getUserId() {

        return getUserBean().id;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isVisitor() {
        return getUserBean().isVisitor();
    }

    public void setAdEffectiveTime(long time) {
        this.adEffectiveTime = time;
    }

    public void setEffectiveTime(long time) {
        this.effectiveTime = time;
    }

    public void setLogout() {
        mUserBean = null;
        // Blanks the token so isLogin turns false, but leaves keyTwo untouched, so the next
        // getUserBean call reloads the stored user.
        MmkvStore.putString4(MmkvStore.keyThree, "");
    }

    public void setUserBean(QjUserBean user) {
        // Updates only the cache; MmkvStore keeps the previous JSON.
        this.mUserBean = user;
    }

}
