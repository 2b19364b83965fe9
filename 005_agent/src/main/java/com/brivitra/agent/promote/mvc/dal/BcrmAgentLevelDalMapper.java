/*
 * MyBatis lookup returning agent level rows for a name search string, which the statement reads
 * under the @Param name likeName.
 */
package com.brivitra.agent.promote.mvc.dal;

import com.brivitra.agent.promote.mvc.dal.dto.AgentLevelResponse;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmAgentLevelDalMapper {

    List<AgentLevelResponse> listByLikeName(@Param("likeName") String likeName);

}
