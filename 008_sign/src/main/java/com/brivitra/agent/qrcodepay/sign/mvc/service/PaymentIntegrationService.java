/*
 * Declares a lookup from a Long user id to a role code string.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service;

public interface PaymentIntegrationService {

    /**
     * 根据用户ID查询角色编码
     * @param userId
     * @return
     */
    String findRoleCodeByUserId(Long userId);

}
