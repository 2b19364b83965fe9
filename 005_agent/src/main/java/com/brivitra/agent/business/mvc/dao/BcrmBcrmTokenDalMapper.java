/*
 * Token mapper that adds a delete matching rows by their token value.
 */
package com.brivitra.agent.business.mvc.dao;

import com.brivitra.partner.platform.dao.InBcrmTokenMapper;

public interface BcrmBcrmTokenDalMapper extends InBcrmTokenMapper {

    int deleteByToken(String token);
}
