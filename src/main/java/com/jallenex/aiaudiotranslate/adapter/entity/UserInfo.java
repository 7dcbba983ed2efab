/*
 * Plain bean of the signed-in account: every field has a getter and a setter and no logic, so each
 * value comes back exactly as it was set. Flags such as isLogin and vipIsValid are ints rather
 * than booleans, and the three VIP times are kept as unparsed text.
 */
package com.jallenex.aiaudiotranslate.adapter.entity;

/**
 * The logged-in user, kept in SharedPreferences as JSON (key SP_KEY_USER).
 */
public class UserInfo {
    /**
     * Int flag, read and written as a number by callers.
     */
    private int isLogin;
    private int id;
    private int appId;
    private String mobile;
    private String email;
    private String nickName;
    private String intro;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String vipTime;
    private String shortVipTime;
    private String fullVipTime;
    /**
     * Int flag like isLogin, not a boolean.
     */
    private int vipIsValid;
    // balance of paid minutes
    private int vipMM;
    private int coinAmount;
    private String avatar;
    /**
     * Session string kept with the user, stored and returned unchanged.
     */
    private String sessionid;

    public int getIsLogin() { return isLogin; }
    public void setIsLogin(int isLogin) { this.isLogin = isLogin; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getAppId() { return appId; }
    public void setAppId(int appId) { this.appId = appId; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getIntro() { return intro; }
    public void setIntro(String intro) { this.intro = intro; }
    public String getVipTime() { return vipTime; }
    public void setVipTime(String vipTime) { this.vipTime = vipTime; }
    public String getShortVipTime() { return shortVipTime; }
    public void setShortVipTime(String shortVipTime) { this.shortVipTime = shortVipTime; }
    public String getFullVipTime() { return fullVipTime; }
    public void setFullVipTime(String fullVipTime) { this.fullVipTime = fullVipTime; }
    public int getVipIsValid() { return vipIsValid; }
    public void setVipIsValid(int vipIsValid) { this.vipIsValid = vipIsValid; }
    public int getVipMM() { return vipMM; }
    public void setVipMM(int vipMM) { this.vipMM = vipMM; }
    public int getCoinAmount() { return coinAmount; }
    public void setCoinAmount(int coinAmount) { this.coinAmount = coinAmount; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getSessionid() { return sessionid; }
    public void setSessionid(String sessionid) { this.sessionid = sessionid; }
}
