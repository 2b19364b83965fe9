/*
 * Looks up the single AgentUserCommon record for a given username.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao;

import com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto.AgentUserCommon;

public interface AgentUserComMapper {
    AgentUserCommon getPhoneByUsername(String username);
}
