/*
 * Lists merchants a page at a time, and loads one merchant's detail or the data for its QR code.
 * In list, a client version below 2, or no version at all, turns off sub-agent selection.
 * setQueryCondition then limits the rows to what the role of the current thread's user may see.
 * The count runs first, and the page query runs only when that count is above zero.
 * infoMerchantQrcode joins the configured client domain with the username of the merchant's
 * primary user from MerchantUserService.
 */
package com.brivitra.agent.promote.mvc.service;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.SqlUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.dal.BcrmMerchantDalMapper;
import com.brivitra.agent.promote.mvc.dal.dto.MerchantInfoResponse;
import com.brivitra.agent.promote.mvc.dal.dto.MerchantResponse;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;
import com.brivitra.agent.promote.mvc.service.condition.MerchantQuery;
import com.brivitra.agent.promote.mvc.service.dto.MerchantQrcodeInfoDTO;
import com.brivitra.agent.promote.mvc.service.dto.PageResult;
import com.brivitra.agent.promote.mvc.service.exception.BcrmClientApiException;
import com.brivitra.commons.exception.BaseException;
import com.brivinia.partner.platform.model.AgentMerchantUser;
import com.github.pagehelper.PageHelper;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
public class MerchantQueryService {

	private static final Logger log = LoggerFactory.getLogger(MerchantQueryService.class);
	
	@Autowired
	private BcrmMerchantDalMapper bcrmMerchantDalMapper;

    @Autowired
    private Environment environment;

    @Autowired
    private MerchantUserService merchantUserService;

	/**
	 * 商户查询
	 * 
	 * @param query
	 * @return
	 */
	public PageResult list(MerchantQuery query, int scope) {
		// Only the major number is read: for "1.9.3" s[0] is "1", and since 1 < 2 the sub agent
		// becomes -1; "2.0" leaves it unchanged. A non-numeric first part such as "v2" makes
		// parseInt throw. For "." split returns an empty array, so nothing is changed.
		if(StringUtils.isNotBlank(query.getVersion())){
			String[] s = query.getVersion().split("\\.");
			if(s != null && s.length > 0){
				if(Integer.parseInt(s[0]) < 2){
					query.setSubAgentId(-1L);
				}
			}
		} else {
			// A blank version means the same as an old client: subAgentId -1, which the role cases
			// below treat as the whole scope.
			query.setSubAgentId(-1L);
		}
		
		AutoMerchantExample merchantExample = new AutoMerchantExample();
		AutoMerchantExample.Criteria criteria = merchantExample.createCriteria();
		// 商户状态
		if (null != query.getStatus() && -1 != query.getStatus()) {
			criteria.andStatusEqualTo(query.getStatus());
		}
		// 商户名称或联系人模糊查询
		if (StringUtils.isNotBlank(query.getName())) {
			// The like pattern is put into a SQL string literal, so backslashes are doubled and
			// single quotes are doubled (O'Neil becomes O''Neil). Both the name and the contact
			// are matched with the same pattern.
			String likeSql = escapeStringLiteral(SqlUtils.like(query.getName()));
			criteria.addCriterion("(m.name like '" + likeSql + "' or m.contact like '" + likeSql + "')");
		}
		// The user comes from the thread context, so this method needs a request that has a
		// logged-in user; setQueryCondition reads its fields directly.
		UserInfoDTO user = ThreadContext.getCurrentUser();
		setQueryCondition(criteria, user, query.getSubAgentId());
		merchantExample.setOrderByClause("m.create_time desc");
		// The count uses the same criteria but no paging, so total is the full number of matches
		// that PageResult reports.
		int total = bcrmMerchantDalMapper.merchantCountByExample(merchantExample);
		List<MerchantResponse> list = Collections.emptyList();
		if (total > 0) {
			// PageHelper pages the next MyBatis query on this thread, so startPage must come right
			// before the list query. Skipping it when total is 0 leaves no paging setting waiting
			// on the thread.
			PageHelper.startPage(query.getPageNumber(), query.getPageSize());
			list = bcrmMerchantDalMapper.merchantListByExample(merchantExample);
		}
		return new PageResult(total, query, list);
	}

	/**
	 * 商户详情
	 * 
	 * @param id
	 * @return
	 */
	public MerchantInfoResponse info(long id) {
		// Returns whatever the mapper gives for this id; it is not checked here.
		MerchantInfoResponse merchantInfoResponse = bcrmMerchantDalMapper.merchantInfo(id);

		return merchantInfoResponse;
	}

	/**
	 * Backslashes are doubled before quotes are, so the backslashes added for quotes are not
	 * doubled again.
	 */
	private static String escapeStringLiteral(String value) {
		return value.replace("\\", "\\\\").replace("'", "''");
	}

	/**
	 * Adds the visibility filter for the user's role code. Role "0001" adds nothing. Roles "0003"
	 * and "0004" also read subAgentId: null narrows to the user's own agent or manager, -1 widens
	 * to the whole scope, and any other value picks that one agent inside the scope. An unknown
	 * role code throws.
	 */
	private void setQueryCondition(AutoMerchantExample.Criteria criteria, UserInfoDTO user, Long subAgentId) {
		log.info(JSON.toJSONString(user));
		long currentUserManagerId = user.getManagerId();
		long currentUserAgentId = user.getAgentId();
		String roleCode = user.getRole().getCode();
		switch (roleCode) {
			case "0001":
				// ignore
				break;
			case "0002":
				StringBuilder sql = new StringBuilder(128);
				// Matches merchants whose own agent or parent agent is an agent with the user's
				// manager id.
				sql.append("(m.agent_id in (select id from agent where manager_id=").append(currentUserManagerId).append(")")
						.append(" or ")
						.append("m.p_agent_id in (select id from agent where manager_id=").append(currentUserManagerId).append("))");
				criteria.addCriterion(sql.toString());
				break;
			case "0003":
				// Null is checked first because the -1 comparison below unboxes the Long.
				if(Objects.equals(subAgentId, null)){
					criteria.addCriterion("m.agent_id="+currentUserAgentId);
				} else if(subAgentId == -1){
					criteria.addCriterion("(m.agent_id in (select agent_id from manager where id = "+currentUserManagerId+") or m.p_agent_id in (select agent_id from manager where id = "+currentUserManagerId+"))");
				} else if(subAgentId != -1){
					// Both criteria are joined with AND, so the chosen agent only matches if it is
					// also inside the user's manager scope.
					criteria.addCriterion("m.agent_id="+subAgentId);
					criteria.addCriterion("(m.agent_id in (select agent_id from manager where id = "+currentUserManagerId+") or m.p_agent_id in (select agent_id from manager where id = "+currentUserManagerId+"))");
				}
				break;
			case "0004":
				if(Objects.equals(subAgentId, null)){
					criteria.addCriterion("m.manager_id="+currentUserManagerId);
				} else if(subAgentId == -1){
					// The scope is merchants with this manager id, plus merchants of agents with
					// `level`=0 under the same manager.
					criteria.addCriterion("(m.manager_id="+ currentUserManagerId +" or " +
							"m.agent_id in (select id from agent " +
							"where `level`=0 and manager_id="+currentUserManagerId+"))");
				} else if(subAgentId != -1){
					criteria.addCriterion("m.agent_id="+subAgentId);
					criteria.addCriterion("(m.manager_id="+ currentUserManagerId +" or " +
							"m.agent_id in (select id from agent " +
							"where `level`=0 and manager_id="+currentUserManagerId+"))");
				}
				break;
			case "0005":
				criteria.andAgentIdEqualTo(currentUserAgentId);
				break;
			case "0006":
				criteria.andManagerIdEqualTo(currentUserManagerId);
				break;
			default:
				throw new BcrmClientApiException("没有权限");
		}
	}
	
	/**
	 * 商户二维码信息
	 * @param id
	 * @return
	 */
	public MerchantQrcodeInfoDTO infoMerchantQrcode(long id){
        // A missing or empty client.api.domain property is rejected before any database lookup.
        String domain = environment.getProperty("client.api.domain");
        if(StringUtils.isEmpty(domain)){
            throw new BaseException("", "域名配置为空");
        }
        // The primary user is the merchant's account with no store user id; if there is none, an
        // exception is thrown.
        AgentMerchantUser agentMerchantUser  = merchantUserService.getPrimaryMerchantUser(id);
        if(Objects.isNull(agentMerchantUser)){
            throw new BaseException("","商户信息为空");
        }
		MerchantQrcodeInfoDTO dto = MerchantQrcodeInfoDTO.builder().domain(domain).userName(agentMerchantUser.getUsername()).build();
		return dto;
	}
	
}
