/*
 * Membership page data: member and permanent flags, the current membership end time in a nested
 * holder, and the list of cards for sale. The nested object and the list stay null until set, so
 * read the end date through getUserSensoryGameMembers() only after a null check.
 */
package com.cw.nxwear.bean;

import java.util.List;

/**
 * 体感游戏会员页: 是否会员, 是否永久, 会员到期时间, 可购买的会员卡
 */
public class VipMemberModel {

    private boolean vip;
    private boolean permanent;
    private UserSensoryGameMembers userSensoryGameMembers;
    private List<VipCardBean> gameMemberLists;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    public UserSensoryGameMembers getUserSensoryGameMembers() {
        return userSensoryGameMembers;
    }

    public void setUserSensoryGameMembers(UserSensoryGameMembers userSensoryGameMembers) {
        this.userSensoryGameMembers = userSensoryGameMembers;
    }

    public List<VipCardBean> getGameMemberLists() {
        return gameMemberLists;
    }

    public void setGameMemberLists(List<VipCardBean> gameMemberLists) {
        this.gameMemberLists = gameMemberLists;
    }

    /**
     * 会员信息, membershipEndDate 毫秒
     */
    public static class UserSensoryGameMembers {
        /**
         * A long so a millisecond timestamp fits; 0 when never set.
         */
        private long membershipEndDate;

        public long getMembershipEndDate() {
            return membershipEndDate;
        }

        public void setMembershipEndDate(long membershipEndDate) {
            this.membershipEndDate = membershipEndDate;
        }
    }
}
