package com.brivitra.agent.qrcodepay.sign.mvc.service;

/**
 * Two overloads: one addresses users by agent, merchant or all platform admins; the other
 * addresses a single push alias.
 */
public interface BcrmGeTuiService {
    /**
     * 给推送token发个推
     * @param agentId 代理商id
     * @param merchantId 商户id
     * @param platformAdmin 是否是所有的平台管理员
     * @param userType 给哪种用户发推送
     * @param content 消息内容
     * @return 是否成功
     */
    boolean geTui(Long agentId, Long merchantId, boolean platformAdmin, byte userType, String content);

    /**
     * 给push_token=alias的用户发推送，不是通过broadcast
     * @param alias    推送别名
     * @param type     用户类型
     * @param content  消息内容
     * @return 是否成功
     */
    boolean geTui(String alias, Integer type, String content);
}
