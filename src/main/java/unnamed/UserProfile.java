/*
 * Serializable record of one user, from which MineFragment reads the real name, avatar URL and
 * score. Several named accessors read the same storage as the plain ones: getLoginName,
 * getUserPassword, getUserType, getManager, getCommunityState and getId share fields with email,
 * token, nickname, level, mobile and userId. Setting either side therefore changes what the other
 * returns.
 */
package unnamed;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape, and adding or
 * removing members stops older serialized copies from being read.
 */
public class UserProfile implements Serializable {
    /**
     * May be null; initViews then shows the default head image instead.
     */
    private String avatarUrl;
    private String email;
    private int level;
    private String mobile;
    private String nickname;
    private String realName;
    /**
     * Primitive, so a score that was never set reads as 0, not null.
     */
    private int score;
    private String token;
    private String userId;
    private String isUsed;

    public String getToken() {
        return this.token;
    }

    /**
     * Also changes what getUserPassword returns.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Also changes what getManager returns.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return this.nickname;
    }

    /**
     * Also changes what getUserType returns.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getMobile() {
        return this.mobile;
    }

    /**
     * Also changes what getCommunityState returns.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return this.email;
    }

    /**
     * Also changes what getLoginName returns.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /** 登录名（userinfo 表的 username 列，存于 email） */
    public String getLoginName() {
        return this.email;
    }

    /** 登录密码（userinfo 表的 password 列，存于 token） */
    public String getUserPassword() {
        return this.token;
    }

    public String getId() {
        return this.userId;
    }

    /** 用户类型（userinfo 表的 user_type 列，存于 nickname） */
    public String getUserType() {
        return this.nickname;
    }

    /** 是否社团管理员（userinfo 表的 manager 列，存于 level） */
    public int getManager() {
        return this.level;
    }

    /** 社团状态（userinfo 表的 community_state 列，存于 mobile） */
    public String getCommunityState() {
        return this.mobile;
    }

    /** 社团是否启用（"1" 启用，"0" 禁用） */
    public String getIsUsed() {
        return this.isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }
}
