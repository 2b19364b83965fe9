/*
 * Declares a single lookup that takes an openid string and returns an int result.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

public interface MerchantUserDalDomainMapper {

    int checkOpenId(String openid);

}
