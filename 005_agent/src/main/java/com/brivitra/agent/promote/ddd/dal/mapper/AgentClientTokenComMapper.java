/*
 * MyBatis mapper for AgentClientToken records. It reads them by mac code and user id or by cid,
 * and deletes them by mac code and token.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivinia.partner.platform.model.AgentClientToken;

import org.apache.ibatis.annotations.Param;

public interface AgentClientTokenComMapper{

    AgentClientToken getTokenByMacCodeAndUserId(@Param("macCode") String macCode, @Param("userId") Long userId);

    AgentClientToken getTokenByCid(String cid);

    void deleteToken(@Param("macCode") String macCode, @Param("token") String token);

}
