package com.brivitra.agent.qrcodepay.sign.mvc.dao;

/**
 * Returns a single role code string for each user id.
 */
public interface UserHasRoleDaoMapper {
    /**
     * 通过ID获取code
     * @param id
     * @return
     */
    String findRoleCodeByUserId(Long id);
}
