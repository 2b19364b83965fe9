/*
 * Runs the read-only queries for sub-agent rows, building an AgentExample and passing it to
 * BcrmSubAgentDalMapper. Both list and info take the current user from ThreadContext and pass it
 * to setQueryConditionByCurrentUser, which narrows rows by the user's role code and throws for any
 * role it does not know. list also filters by level, by optional status and by an optional name
 * match, while subList filters only by fixed level and status values plus optional parent and
 * manager ids. list and subList count the rows first and run the list query only when that count
 * is above zero.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.common.BaseService;
import com.brivitra.agent.common.constant.DictionaryConstant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.SqlUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.dal.BcrmSubAgentDalMapper;
import com.brivitra.agent.promote.mvc.dal.dto.SubAgentInfoResponse;
import com.brivitra.agent.promote.mvc.dal.dto.SubAgentResponse;
import com.brivitra.agent.promote.mvc.service.condition.AgentExample;
import com.brivitra.agent.promote.mvc.service.condition.IntegrationSubAgentQuery;
import com.brivitra.agent.promote.mvc.service.condition.SubAgentQuery;
import com.brivitra.agent.promote.mvc.service.dto.PageResult;
import com.brivitra.agent.promote.mvc.service.exception.BcrmClientApiException;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SubAgentQueryService extends BaseService {

    private static final Logger log = LoggerFactory.getLogger(SubAgentQueryService.class);

    @Autowired
    private BcrmSubAgentDalMapper bcrmSubAgentDalMapper;

    /**
     * Returns a PageResult holding the full match count and one page of rows, both taken from the
     * same example.
     */
    public PageResult list(SubAgentQuery query) {

		// 当前用户
		UserInfoDTO user = ThreadContext.getCurrentUser();
		// 子渠道商列表
		AgentExample queryCondition = createQueryListCondition(query, user);

		// The "ia." prefix here and in the raw criteria fragments must match the table alias used
		// by the mapper's SQL.
		queryCondition.setOrderByClause("ia.create_time desc");
		int total = bcrmSubAgentDalMapper.subAgentCountByExample(queryCondition);
		List<SubAgentResponse> list = Collections.emptyList();

		if (total > 0) {
			// The page is attached only after counting, so total covers every matching row and not
			// just this page; when total is 0 the list query is skipped and an empty list is
			// returned.
			queryCondition.setPage(query.toTrimanPage());
			list = bcrmSubAgentDalMapper.subAgentListByExample(queryCondition);
		}

		return new PageResult(total, query, list);
	}

	/**
	 * Unlike list, no role-based criterion from the current user is applied and no page is set, so
	 * every matching row is returned; the parent and manager filters are each added only when
	 * non-null, and with both null the result is every row with the fixed level and status.
	 */
	public List<SubAgentResponse> subList(IntegrationSubAgentQuery query) {

		// 当前用户
		ThreadContext.getCurrentUser();
		// 二级渠道商列表
		AgentExample agentExample = new AgentExample();
		AgentExample.Criteria criteria = agentExample.createCriteria();
		agentExample.setOrderByClause("ia.create_time desc");
		criteria.andLevelEqualTo(0).andStatusEqualTo(2);
		if (query.getAgentId() != null) {
			criteria.andPIdEqualTo(query.getAgentId());
		}
		if (query.getManagerId() != null) {
			criteria.andManagerIdEqualTo(query.getManagerId());
		}
		int total = bcrmSubAgentDalMapper.subAgentCountByExample(agentExample);
		List<SubAgentResponse> list = Collections.emptyList();
		if (total > 0) {
			list = bcrmSubAgentDalMapper.subAgentListByExample(agentExample);
		}
		return list;
	}

	/**
	 * AgentExample ==>> 根据预设条件(子渠道商)来构造新的条件语句
	 */
	private AgentExample createQueryListCondition(SubAgentQuery query, UserInfoDTO user) {

		//二级渠道商(子渠道商)列表
		AgentExample agentExample = new AgentExample();
		AgentExample.Criteria criteria = agentExample.createCriteria();
		criteria.andLevelEqualTo(DictionaryConstant.SUB_AGENT_LEVEL);//二级代理商为子渠道商
		//按状态过滤
		if (query.getStatus() != null) {
			criteria.andStatusEqualTo(query.getStatus());
		}
		//根据名称模糊查询 
		if (StringUtils.isNotBlank(query.getName())) {
			// The user's text is embedded inside single-quoted SQL literals, so it is escaped
			// after the like pattern is built.
			String likeNameString = escapeStringLiteral(SqlUtils.like(query.getName()));
			StringBuilder stringBuilder = new StringBuilder(128);
			// One pattern is matched against the row's company name, its contact, or the company
			// name of a level-1 agent that is the row's parent; the outer parentheses keep the
			// three ORs as one criterion ANDed with level, status and the role criterion.
			stringBuilder.append("(ia.company_name like '").append(likeNameString).append("'")
			.append(" or ").append("ia.contact like '").append(likeNameString).append("'")// 联系人姓名
			.append(" or ").append("ia.p_id in (select id from agent where level=1 and company_name like '").append(likeNameString).append("' )")//根据一级渠道商名称过滤查询
			.append(")");
			log.info("stringBuilder length=" + stringBuilder.length());
			criteria.addCriterion(stringBuilder.toString());
		}

		//设置角色(权限角色)有关的查询条件
		setQueryConditionByCurrentUser(user, criteria);

		return agentExample;
	}

    /**
     * Backslashes are doubled and single quotes doubled, e.g. a\b'c becomes a\\b''c.
     */
    private static String escapeStringLiteral(String value) {
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Adds the row-visibility criterion for the user's role: 0001 adds nothing, 0002 takes rows
     * the user manages or whose parent the user manages, 0003 takes rows whose parent is the
     * user's agent, and 0004 takes rows whose manager is the user. The user and its role must be
     * present.
     */
    private void setQueryConditionByCurrentUser(UserInfoDTO user, AgentExample.Criteria criteria) {
        //当前用户(登录账户)信息
        String roleCode = user.getRole().getCode();
        long managerId = user.getManagerId();
        long agentId = user.getAgentId();

        switch (roleCode) {
            case "0001":
                // 总管理员角色_查看所有渠道商及子渠道商
                break;
            case "0002":
                // 查看本人或本人所管渠道商下的子渠道商
                StringBuilder stringBuilder = new StringBuilder(64);
                // managerId is a long, so it is appended unquoted; managerId 7 yields
                // "(ia.manager_id=7 or ia.p_id in (select id from agent where manager_id=7))".
                stringBuilder.append("(ia.manager_id=").append(managerId)
                    .append(" or ").append("ia.p_id in (select id from agent where manager_id=").append(managerId).append(")")
                    .append(")");
                criteria.addCriterion(stringBuilder.toString());
                break;
            case "0003":
                // 渠道商角色_对应的子渠道商记录
                criteria.addCriterion("ia.p_id=", agentId, "");
                break;
            case "0004":
                // 业务员角色_对应的子渠道商记录
                criteria.addCriterion("ia.manager_id=", managerId, "");
                break;
            default:
                // Any other role code reaches this line, so no query runs for it.
                throw new BcrmClientApiException("没有权限");
        }
    }

	/**
	 * The role criterion is applied before the id, both ANDed, so an id outside the user's visible
	 * scope matches no row.
	 */
	public SubAgentInfoResponse info(long agentId) {
		// 当前用户
		UserInfoDTO user = ThreadContext.getCurrentUser();
		//二级渠道商 易用条件
		AgentExample agentExample = new AgentExample();
		AgentExample.Criteria criteria = agentExample.createCriteria();
		setQueryConditionByCurrentUser(user, criteria);

		criteria.andIdEqualTo(agentId);
		SubAgentInfoResponse subAgentInfoResponse = bcrmSubAgentDalMapper.subAgentInfoByExample(agentExample);
		return subAgentInfoResponse;
	}

}
