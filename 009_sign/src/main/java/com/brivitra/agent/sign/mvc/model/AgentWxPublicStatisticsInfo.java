/*
 * Holds one day's counters for an account (shares, reads, new and cancelled follows, follow
 * source) together with an access token and a date string. Callers fill it through the setters and
 * then call toAgentWXPublicStatistics to get the platform model. Only that conversion reads the
 * counters inside this class.
 */
package com.brivitra.agent.sign.mvc.model;

import com.brivinia.partner.platform.model.AgentWXPublicStatistics;

/**
 * @desc 微信公众号统计数据
 */
public class AgentWxPublicStatisticsInfo {

    //关注公众号的商户ID
    private Long wxPublicUserId;

    //公众号的令牌
    private String accessToken;

    //分享次数
    private Integer share_count;

    //粉丝阅读次数
    private Integer msg_user;

    //阅读次数
    private Integer int_page_read_count;

    //新关注人数
    private Integer new_user;

    //关注数来源
    private Integer user_source;

    //取消关注数
    private Integer cancel_user;

    //统计日期
    private String statisticsDate;

    /**
     * Builds a new AgentWXPublicStatistics on each call and copies the id and the six counters
     * across unchanged, nulls included. accessToken and statisticsDate are not copied, so the
     * result carries neither of them.
     */
    public AgentWXPublicStatistics toAgentWXPublicStatistics(){
        AgentWXPublicStatistics statistics = new AgentWXPublicStatistics();
        // The id field here is named differently from the target's: wxPublicUserId is written to
        // publicId.
        statistics.setPublicId(wxPublicUserId);
        statistics.setShareCount(share_count);
        statistics.setMsgUser(msg_user);
        statistics.setIntPageReadCount(int_page_read_count);
        statistics.setNewUser(new_user);
        statistics.setUserSource(user_source);
        statistics.setCancelUser(cancel_user);
        return statistics;
    }

    /**
     * The date is held as a plain string, and no format is checked when it is set or read.
     */
    public String getStatisticsDate() {
        return statisticsDate;
    }

    public void setStatisticsDate(String statisticsDate) {
        this.statisticsDate = statisticsDate;
    }

    public Long getWxPublicUserId() {
        return wxPublicUserId;
    }

    public void setWxPublicUserId(Long wxPublicUserId) {
        this.wxPublicUserId = wxPublicUserId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * The underscored accessor names give bean property names that match the fields exactly; for
     * example, getShare_count exposes a property called share_count, not shareCount.
     */
    public Integer getShare_count() {
        return share_count;
    }

    public void setShare_count(Integer share_count) {
        this.share_count = share_count;
    }

    public Integer getMsg_user() {
        return msg_user;
    }

    public void setMsg_user(Integer msg_user) {
        this.msg_user = msg_user;
    }

    public Integer getInt_page_read_count() {
        return int_page_read_count;
    }

    public void setInt_page_read_count(Integer int_page_read_count) {
        this.int_page_read_count = int_page_read_count;
    }

    public Integer getNew_user() {
        return new_user;
    }

    public void setNew_user(Integer new_user) {
        this.new_user = new_user;
    }

    public Integer getUser_source() {
        return user_source;
    }

    public void setUser_source(Integer user_source) {
        this.user_source = user_source;
    }

    public Integer getCancel_user() {
        return cancel_user;
    }

    public void setCancel_user(Integer cancel_user) {
        this.cancel_user = cancel_user;
    }
}
