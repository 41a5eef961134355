/*
 * Holds a user profile as Gson parses it: identity and contact fields, social ids, referral
 * fields, VIP state, balances and points, plus audit fields. Most values are strings, including
 * status, isAuth and isDelete. isVip, integral, authLevel, recommendCount, userType and vipExpire
 * are ints, balance and goldBalance are doubles, and isSign is the only boolean. equals compares
 * field by field, so two copies fetched at different times are equal only when the compared fields
 * all match.
 */
package com.library.net.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean {
    @SerializedName("createBy")
    public String createBy;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateBy")
    public String updateBy;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("remark")
    public String remark;
    @SerializedName("id")
    public int id;
    @SerializedName("userName")
    public String userName;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("realName")
    public String realName;
    @SerializedName("password")
    public String password;
    @SerializedName("email")
    public String email;
    @SerializedName("phonenumber")
    public String phonenumber;
    @SerializedName("transactionPassword")
    public String transactionPassword;
    @SerializedName("walletAddress")
    public String walletAddress;
    @SerializedName("sex")
    public String sex;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("birthday")
    public String birthday;
    @SerializedName("googleSecret")
    public String googleSecret;
    @SerializedName("region")
    public String region;
    @SerializedName("status")
    public String status;
    @SerializedName("isAuth")
    public String isAuth;
    @SerializedName("isDelete")
    public String isDelete;
    @SerializedName("loginIp")
    public String loginIp;
    @SerializedName("loginDate")
    public String loginDate;
    /**
     * The only boolean in this bean; the other flag-like values are strings or ints, and each
     * needs its own kind of comparison.
     */
    @SerializedName("isSign")
    public boolean isSign;
    @SerializedName("facebookId")
    public String facebookId;
    @SerializedName("twitterId")
    public String twitterId;
    @SerializedName("recommend")
    public String recommend;//推荐
    @SerializedName("parentRecommend")
    public String parentRecommend;//父级推荐
    @SerializedName("roles")
    public String roles;
    @SerializedName("roleList")
    public String roleList;
    @SerializedName("isVip")
    public int isVip;//是否会员
    /**
     * A double, so equals compares it exactly. Example: 10.0 and 10.00 in the JSON parse to the
     * same value and match, but values that differ in the last binary digit do not.
     */
    @SerializedName("balance")
    public double balance;//余额
    @SerializedName("goldBalance")
    public double goldBalance;//金币
    @SerializedName("integral")
    public int integral;//积分
    @SerializedName("authLevel")
    public int authLevel;
    @SerializedName("recommendCount")
    public int recommendCount;//推荐人数
    @SerializedName("userType")
    public int userType;
    /**
     * Parsed as an int, so a JSON number with a fraction or one outside the int range makes the
     * Gson parse fail.
     */
    @SerializedName("vipExpire")
    public int vipExpire;

    /**
     * Checks identity, then requires exactly the same class, then checks 28 string fields and 9
     * primitive fields, and returns false at the first mismatch. remark and userType are not part
     * of the comparison, so two beans that differ only in those two fields are equal. Example: the
     * same profile refetched with a new loginDate is unequal, while one with only a new remark is
     * still equal.
     */
    @Override
    public boolean equals(Object object){
        if (this==object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        UserInfoBean other=(UserInfoBean)object;
        if (!isSame(userName, other.userName)) return false;
        if (!isSame(nickName, other.nickName)) return false;
        if (!isSame(realName, other.realName)) return false;
        if (!isSame(email, other.email)) return false;
        if (!isSame(walletAddress, other.walletAddress)) return false;
        if (!isSame(phonenumber, other.phonenumber)) return false;
        if (!isSame(sex, other.sex)) return false;
        if (!isSame(facebookId, other.facebookId)) return false;
        if (!isSame(twitterId, other.twitterId)) return false;
        if (!isSame(avatar, other.avatar)) return false;
        if (!isSame(birthday, other.birthday)) return false;
        if (!isSame(region, other.region)) return false;
        if (!isSame(recommend, other.recommend)) return false;
        if (!isSame(parentRecommend, other.parentRecommend)) return false;
        if (!isSame(password, other.password)) return false;
        if (!isSame(transactionPassword, other.transactionPassword)) return false;
        if (!isSame(googleSecret, other.googleSecret)) return false;
        if (!isSame(isAuth, other.isAuth)) return false;
        if (!isSame(status, other.status)) return false;
        if (!isSame(isDelete, other.isDelete)) return false;
        if (!isSame(loginIp, other.loginIp)) return false;
        if (!isSame(loginDate, other.loginDate)) return false;
        if (!isSame(createBy, other.createBy)) return false;
        if (!isSame(createTime, other.createTime)) return false;
        if (!isSame(updateBy, other.updateBy)) return false;
        if (!isSame(updateTime, other.updateTime)) return false;
        if (!isSame(roles, other.roles)) return false;
        if (!isSame(roleList, other.roleList)) return false;
        if (id!=other.id) return false;
        if (isVip!=other.isVip) return false;
        if (isSign!=other.isSign) return false;
        // Doubles are compared with !=, so any difference, however small, makes the beans unequal.
        if (balance!=other.balance) return false;
        if (goldBalance!=other.goldBalance) return false;
        if (integral!=other.integral) return false;
        if (authLevel!=other.authLevel) return false;
        if (recommendCount!=other.recommendCount) return false;
        if (vipExpire!=other.vipExpire) return false;

        return true;
    }

    /**
     * Same null rule as PlatFormBack.isSame: two nulls match, one null never does, and equals runs
     * only when both values are non-null.
     */
    private boolean isSame(String str1,String str2){
        if (str1 == null && str2 == null) return true;
        if (str1 == null && str2 != null) return false;
        if (str1 != null && str2 == null) return false;
        return str1.equals(str2);
    }
}
