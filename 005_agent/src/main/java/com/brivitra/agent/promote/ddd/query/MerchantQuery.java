/*
 * Serves read-only merchant lookups and statistics for several caller roles, and each public
 * method ends in one or more MerchantDalMapper queries. Paged list methods count first and fetch
 * rows only when the count is positive. Role-scoped methods first resolve the managerId through
 * ManagerQuery and throw when no manager is found; the operator variants also write that manager's
 * agentId into the caller's condition before querying. The agent detail methods add a
 * MerchantDomainService authority check and compare agent ids on the fetched record. Monthly line
 * methods build a month map from DateUtils.countMonth, overlay the rows found, and getCountList
 * turns the per-month counts into running totals.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.IndexQueryCondition;
import com.brivitra.agent.promote.ddd.dal.condition.MerchantCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantBasicInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantLineDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantOpenInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantPieDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantStatisticsDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantDalMapper;
import com.brivitra.agent.promote.ddd.domain.service.MerchantDomainService;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantNoAuthorityException;
import com.brivitra.agent.promote.ddd.query.exception.MerchantNoManagerException;
import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.commons.page.Page;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantQuery {

	/**
	 * Backs every query in this class; conditions are passed to it as received or after the
	 * adjustments made in each method.
	 */
	@Autowired
	private MerchantDalMapper merchantDalMapper;

	/**
	 * Used only to turn a managerId into ManagerInfoDTO: a null result means the manager is
	 * unknown, and its agentId scopes or checks merchant queries.
	 */
	@Autowired
	private ManagerQuery managerQuery;

	/**
	 * Used only by the two agent-facing detail methods for their authority checks.
	 */
	@Autowired
	private MerchantDomainService merchantDomainService;

	/**
	 * @Description: 运营商列表
	 * @param merchantCondition
	 */
	public PagingResult<MerchantDTO> searchAllMerchantListForFacilitator(MerchantCondition merchantCondition) {
		PagingResult<MerchantDTO> pagingResult = new PagingResult<MerchantDTO>();
		// Total and items are set only when the count is positive, so a zero count skips the list
		// query and returns the PagingResult as constructed.
		int totalCount = merchantDalMapper.countAllByQueryConditionForFacilitator(merchantCondition);
		if (totalCount > 0) {
			pagingResult.setTotal(totalCount);
			List<MerchantDTO> merchantList = merchantDalMapper.selectAllMerchantListForFacilitator(
					merchantCondition);
			pagingResult.setItems(merchantList);
		}
		return pagingResult;
	}

	/**
	 * @Description: 运营商列表（不分页）
	 * @param merchantCondition
	 */
	public List<MerchantDTO> searchAllMerchantListForFacilitatorNoPage(MerchantCondition merchantCondition) {
		return merchantDalMapper.selectAllMerchantListForFacilitatorNoPage(merchantCondition);
	}

	/**
	 * @Description: 代理商的默认商户列表
	 * @param merchantCondition
	 */
	public PagingResult<MerchantDTO> searchAllMerchantListForOperator(MerchantCondition merchantCondition) {
		PagingResult<MerchantDTO> pagingResult = new PagingResult<MerchantDTO>();
		// A manager must exist for the given managerId; otherwise MerchantNoManagerException is
		// thrown before any merchant query runs.
		ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(merchantCondition.getManagerId());
		if (managerInfoDTO == null) {
			throw new MerchantNoManagerException();
		} else {
			// Overwrites any agentId already on the caller's condition, and that same object then
			// feeds both the count and the list query, so both are scoped to the manager's agent;
			// the caller sees the changed condition afterwards.
			merchantCondition.setAgentId(managerInfoDTO.getAgentId());
			int totalCount = merchantDalMapper.countAllByQueryConditionForOperator(merchantCondition);
			if (totalCount > 0) {
				pagingResult.setTotal(totalCount);
				List<MerchantDTO> merchantList = merchantDalMapper.selectAllMerchantListForOperator(
						merchantCondition);
				pagingResult.setItems(merchantList);
			}
		}
		return pagingResult;
	}

	/**
	 * @Description:代理商的默认商户列表（不分页）
	 * @param merchantCondition
	 */
	public List<MerchantDTO> searchAllMerchantListForOperatorNoPage(MerchantCondition merchantCondition) {
		ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(merchantCondition.getManagerId());
		if (managerInfoDTO == null) {
			throw new MerchantNoManagerException();
		} else {
			// Same agentId overwrite as in the paged operator list, applied to the caller's
			// condition before the unpaged query.
			merchantCondition.setAgentId(managerInfoDTO.getAgentId());
			return merchantDalMapper.selectAllMerchantListForOperatorNoPage(
					merchantCondition);
		}
	}

	/**
	 * @Description: 代理商查询商户列表
	 * @param merchantCondition
	 */
	public PagingResult<MerchantDTO> searchAllMerchantListForManager(MerchantCondition merchantCondition) {
		PagingResult<MerchantDTO> pagingResult = new PagingResult<MerchantDTO>();
		ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(merchantCondition.getManagerId());
		if (managerInfoDTO == null) {
			throw new MerchantNoManagerException();
		} else {
			// Unlike the operator variants, the manager's agentId is not copied into the
			// condition, so the lookup above only guards that the manager exists.
			int totalCount = merchantDalMapper.countAllByQueryConditionForManager(merchantCondition);
			if (totalCount > 0) {
				pagingResult.setTotal(totalCount);
				List<MerchantDTO> merchantList = merchantDalMapper.selectAllMerchantListForManager(merchantCondition);
				pagingResult.setItems(merchantList);
			}
		}
		return pagingResult;
	}

	/**
	 * @Description: 代理商查询商户列表（不分页）
	 * @param merchantCondition
	 */
	public List<MerchantDTO> searchAllMerchantListForManagerNoPage(MerchantCondition merchantCondition) {
		// Existence check only; the condition reaches the mapper unchanged.
		ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(merchantCondition.getManagerId());
		if (managerInfoDTO == null) {
			throw new MerchantNoManagerException();
		} else {
			return merchantDalMapper.selectAllMerchantListForManagerNoPage(merchantCondition);
		}

	}

	/**
	 * @Description: 获取商户详情
	 * @param merchantCondition
	 */
	public MerchantDTO searchMerchant(MerchantCondition merchantCondition) {
		// No scoping is added here; the condition is passed straight to getDetail.
		MerchantDTO merchantDTO = merchantDalMapper.getDetail(merchantCondition);
		return merchantDTO;
	}

	/**
	 * 调用方范围内的商户：agentId 不为空时商户的代理商或上级代理商为 agentId，managerId 不为空时商户的业务员为 managerId；
	 * 不在范围内返回 null
	 */
	public MerchantDTO searchOwnMerchant(Long merchantId, Long agentId, Long managerId) {
		MerchantCondition condition = new MerchantCondition();
		condition.setMerchantId(merchantId);
		condition.setAgentId(agentId);
		MerchantDTO merchantDTO = merchantDalMapper.getDetail(condition);
		// Because && binds tighter than ||, the result is null when no row matched, or when a
		// managerId was given and differs from the merchant's; e.g. managerId 7 against a merchant
		// with managerId 9 gives null, while a null managerId returns the row whatever its
		// manager.
		return merchantDTO == null || managerId != null && !managerId.equals(merchantDTO.getManagerId()) ? null : merchantDTO;
	}

	/**
	 * @Description: 查询商户基础信息
	 * @param merchantId
	 */
	public MerchantBasicInfoDTO searchMerchantBasicInfo(Long merchantId) {
		MerchantBasicInfoDTO dto = merchantDalMapper.getMerchantBasicInfo(merchantId);
		return dto;
	}

	/**
	 * @Description: 代理商查看商户详情
	 * @param merchantCondition
	 */
	public MerchantDTO searchMerchantForAgent(MerchantCondition merchantCondition) {
		// This method throws ManagerNoExitException for an unknown manager, where the list methods
		// throw MerchantNoManagerException.
		ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(merchantCondition.getManagerId());
		if (managerInfoDTO == null) {
			throw new ManagerNoExitException();
		}
		boolean flag = merchantDomainService
				.checkMerchantAuthorityForAgent(merchantCondition.getManagerId(), merchantCondition.getMerchantId());
		// When the authority check fails, an empty MerchantDTO is returned instead of null or an
		// exception.
		MerchantDTO merchantDTO = new MerchantDTO();
		if (flag) {
			merchantDTO = merchantDalMapper.getDetail(merchantCondition);
			// After the authority check passes, the manager's agentId must also match either the
			// merchant's agentId or its pAgentId, as compared here, or
			// MerchantNoAuthorityException is thrown.
			if (managerInfoDTO.getAgentId() != merchantDTO.getAgentId()
					&& managerInfoDTO.getAgentId() != merchantDTO.getPAgentId()) {
				throw new MerchantNoAuthorityException();
			}

		}
		return merchantDTO;
	}
	
	/**
	 * 
	  * @Description: 代理商查看商户详情
	  * @param merchantCondition
	  * @return MerchantDTO 
	 */
	public MerchantDTO searchMerchantForManager(MerchantCondition merchantCondition) {
		ManagerInfoDTO managerInfoDTO = managerQuery.getManagerInfoByManagerId(merchantCondition.getManagerId());
		if (managerInfoDTO == null) {
			throw new MerchantNoManagerException();
		}
		// Uses checkMerchantAuthorityForAgentForQuery rather than the check used by
		// searchMerchantForAgent.
		boolean flag = merchantDomainService
				.checkMerchantAuthorityForAgentForQuery(merchantCondition.getManagerId(), merchantCondition.getMerchantId());
		// As in searchMerchantForAgent, a failed authority check yields an empty MerchantDTO.
		MerchantDTO merchantDTO = new MerchantDTO();
		if (flag) {
			merchantDTO = merchantDalMapper.getDetail(merchantCondition);
			// Only the merchant's direct agentId is compared here; its pAgentId is not consulted.
			if(managerInfoDTO.getAgentId() != merchantDTO.getAgentId()){
				// Reads the JVM system property CUSTOMER_PRODUCT_ID; when it equals the literal
				// below, an agent mismatch is tolerated and the record is returned, and when it is
				// unset or different the mismatch throws.
				String customer_product_id =System.getProperty("CUSTOMER_PRODUCT_ID");
				if (!"10230".equals(customer_product_id)) {
					throw new MerchantNoAuthorityException();
				}
			}
			
		}
		return merchantDTO;
	}

	/**
	 * @Description: 查询所有下级商户（分页）
	 * @param subAgentId
	 * @param pageNo
	 * @param pageSize
	 */
	public PagingResult<MerchantDTO> merchantSearchAll(Long subAgentId, Integer pageNo, Integer pageSize) {
		// pageNo and pageSize are copied into Page as given, with no defaults or range checks
		// here.
		Page page = new Page();
		page.setPageNumber(pageNo);
		page.setPageSize(pageSize);
		// Starts as an empty list, and unlike the other paged methods, total and items are always
		// set, so a zero total still returns an empty list.
		List<MerchantDTO> dtoList = new ArrayList<MerchantDTO>();
		int total = merchantDalMapper.countMerchantSearchAll(subAgentId);
		if (total > 0) {
			dtoList = merchantDalMapper.selectMerchantSearchAll(
					subAgentId, page);
		}
		PagingResult<MerchantDTO> pagingResult = new PagingResult<MerchantDTO>();
		pagingResult.setTotal(total);
		pagingResult.setItems(dtoList);
		return pagingResult;
	}

	/**
	 * @Description: 查询商户的上级代理ID
	 * @param id
	 */
	public long getPAgentId(long id) {
		return merchantDalMapper.getPAgentId(id);
	}

	/**
	 * @Description: 根据商户号查询表中商户是否存在
	 * @param num
	 */
	public int isMerchantNumOnly(String num) {
		return merchantDalMapper.isMerchantNumOnly(num);
	}

	/***
	 * 查询商户每月商户量/每月所有商户量(管理后台统计)
	 * @param condition
	 * @return
	 */
	public List<MerchantLineDTO> searchMerchantLine(IndexQueryCondition condition) {
		// The map is keyed by month strings for the range between the two times; months without a
		// returned row keep whatever value countMonth put there.
		Map<String, Integer> map = DateUtils.countMonth(
				condition.getCreateEndTime(), condition.getCreateJoinTime());
		List<MerchantLineDTO> dtoList = merchantDalMapper.selectMerchantLine(condition);
		// Base count for the running totals, queried with the join time alone; it is added to
		// before the first month's currentCount is set.
		Integer count = merchantDalMapper.selectCountByTime(condition.getCreateJoinTime());
		for(MerchantLineDTO dto : dtoList) {
			// Rows overwrite the month entries; a dateTime key that countMonth did not produce is
			// added as a new entry.
			map.put(dto.getDateTime(),dto.getNewCount());
		}
		// Output order follows the iteration order of the map returned by countMonth, and the
		// running totals accumulate in that same order.
		return getCountList(map, count);
	}

	/***
	 * 查询商户总量/无效/正常
	 * @param condition
	 * @return
	 */
	public List<MerchantPieDTO> searchMerchantPie(IndexQueryCondition condition) {
		List<MerchantPieDTO> dtoList = merchantDalMapper.selectMerchantPie(condition);
		return dtoList;
	}

	/***
	 * 查询商户总量,今日，昨日，本周，上周，本月，上月 
	 * @return
	 */
	public MerchantStatisticsDTO searchMerchantStatistics() {
		MerchantStatisticsDTO dto = merchantDalMapper.selectMerchantStatistics();
		return dto;
	}

	/***
	 * 查询商户总量,今日，昨日，本周，上周，本月，上月 （代理商专用）
	 * @param managerId
	 * @return
	 */
	public MerchantStatisticsDTO searchMerchantStatisticsSelf(Long managerId) {
		// Same statistics as searchMerchantStatistics but queried per managerId.
		MerchantStatisticsDTO dto = merchantDalMapper.selectMerchantStatisticsSelf(managerId);
		return dto;
	}

	/***
	 * 查询商户每月商户量/每月所有商户量(代理商统计)
	 * @param condition
	 * @return
	 */
	public List<MerchantLineDTO> searchMerchantLineSelf(IndexQueryCondition condition) {
		Map<String, Integer> map = DateUtils.countMonth(
				condition.getCreateEndTime(), condition.getCreateJoinTime());
		List<MerchantLineDTO> dtoList = merchantDalMapper.selectMerchantLineSelf(condition);
		// Same overlay as searchMerchantLine, but the base count is queried with the whole
		// condition through the self-scoped mapper.
		Integer count = merchantDalMapper.selectMerchantLineSelfSun(condition);
		for(MerchantLineDTO dto : dtoList) {
			map.put(dto.getDateTime(),dto.getNewCount());
		}
		return getCountList(map, count);
	}

	/***
	 * 查询商户总量/无效/正常(代理商统计)
	 * @param condition
	 * @return
	 */
	public List<MerchantPieDTO> searchMerchantPieSelf(IndexQueryCondition condition) {
		List<MerchantPieDTO> dtoList = merchantDalMapper.selectMerchantPieSelf(condition);
		return dtoList;
	}

	/***
	 * 查询商户每月商户量/每月所有商户量(代理商统计)
	 * @param condition
	 * @return
	 */
	public List<MerchantLineDTO> merchantLine(IndexQueryCondition condition) {
		Map<String, Integer> map = DateUtils.countMonth(
				condition.getCreateEndTime(), condition.getCreateJoinTime());
		List<MerchantLineDTO> dtoList = merchantDalMapper.merchantLine(condition);
		// Same pattern with the merchantLine query pair; the base comes from merchantLineSun on
		// the full condition.
		Integer count = merchantDalMapper.merchantLineSun(condition);
		for(MerchantLineDTO dto : dtoList) {
			map.put(dto.getDateTime(),dto.getNewCount());
		}
		return getCountList(map, count);
	}


	/***
	 * 查询商户每月商户量/每月所有商户量(代理商统计)
	 * @param condition
	 * @return
	 */
	public List<MerchantLineDTO> merchantLineSelf(IndexQueryCondition condition) {
		Map<String, Integer> map = DateUtils.countMonth(
				condition.getCreateEndTime(), condition.getCreateJoinTime());
		List<MerchantLineDTO> dtoList = merchantDalMapper.merchantLineSelf(condition);
		// Same pattern with the self-scoped merchantLine query pair.
		Integer count = merchantDalMapper.merchantLineSunSelf(condition);
		for(MerchantLineDTO dto : dtoList) {
			map.put(dto.getDateTime(),dto.getNewCount());
		}
		return getCountList(map, count);
	}

	/***
	 * 统计渠道下的 商户总量/活跃/不活跃饼图
	 * @param condition
	 * @return
	 */
	public List<MerchantPieDTO> merchantPie(IndexQueryCondition condition) {
		List<MerchantPieDTO> dtoList = merchantDalMapper.merchantPie(condition);
		return dtoList;
	}

	/***
	 *  统计渠道下的 商户总量/活跃/不活跃饼图
	 * @param condition
	 * @return
	 */
	public List<MerchantPieDTO> merchantPieSelf(IndexQueryCondition condition) {
		List<MerchantPieDTO> dtoList = merchantDalMapper.merchantPieSelf(condition);
		return dtoList;
	}
	/***
	 * 代理商统计商户数
	 * @param managerId
	 * @return
	 */
	public int agentStatisticsMerchant(Long managerId) {
		return merchantDalMapper.agentStatisticsMerchant(managerId);
	}

	/***
	 *  代理商统计自己商户数
	 * @param managerId
	 * @return
	 */
	public int agentStatisticsMerchantSelf(Long managerId) {
		return merchantDalMapper.agentStatisticsMerchantSelf(managerId);
	}
	
	/***
	 * 统计下级代理下 每月商户量/每月所有商户量
	 * @param condition
	 * @return
	 */
	public List<MerchantLineDTO> subAgentIndexMerchantLine(IndexQueryCondition condition) {
		// Rows are fetched before the month map is built; this order makes no difference because
		// the overlay loop runs afterwards.
		List<MerchantLineDTO> dtoList = merchantDalMapper.subAgentIndexMerchantLine(condition);
		Map<String, Integer> map = DateUtils.countMonth(condition.getCreateEndTime(), condition.getCreateJoinTime());
		Integer count = merchantDalMapper.subAgentIndexMerchantLineCount(condition);
		for(MerchantLineDTO dto : dtoList) {
			map.put(dto.getDateTime(),dto.getNewCount());
		}
		return getCountList(map, count);
	}

	/***
	 * 统计下级代理商自己的 每月商户量/每月所有商户量
	 * @param condition
	 * @return
	 */
	public List<MerchantLineDTO> subAgentIndexMerchantLineSelf(IndexQueryCondition condition) {
		List<MerchantLineDTO> dtoList = merchantDalMapper.subAgentIndexMerchantLineSelf(condition);
		Map<String, Integer> map = DateUtils.countMonth(condition.getCreateEndTime(), condition.getCreateJoinTime());
		// Same sub-agent pattern, using the self-scoped row and base-count queries.
		Integer count = merchantDalMapper.subAgentIndexMerchantLineCountSelf(condition);
		for(MerchantLineDTO dto : dtoList) {
			map.put(dto.getDateTime(),dto.getNewCount());
		}
		return getCountList(map, count);
	}

	/***
	 * 下级代理商统计商户数
	 * @param managerId
	 * @return
	 */
	public Integer subAgentStatisticsMerchant(Long managerId) {
		return merchantDalMapper.subAgentStatisticsMerchant(managerId);
	}

	/***
	 * 下级代理自己总量
	 * @param managerId
	 * @return
	 */
	public Integer subAgentStatisticsMerchantSelf(Long managerId) {
		return merchantDalMapper.subAgentStatisticsMerchantSelf(managerId);
	}
	/***
	 * 设置每月总数
	 * @param map
	 * @param count 总数
	 * @return
	 */
	private List<MerchantLineDTO> getCountList(Map<String, Integer> map,Integer count){
		// Turns month counts into cumulative ones: each entry's currentCount is the base plus
		// every newCount up to and including that entry.
		List<MerchantLineDTO> dtoList = new ArrayList<MerchantLineDTO>();
		for(Map.Entry<String, Integer> entry : map.entrySet()){
			MerchantLineDTO dto = new MerchantLineDTO();
			dto. setDateTime(entry.getKey());
			dto.setNewCount(entry.getValue());
			// Worked example: base 100 and months with newCount 5, 0, 3 give currentCount 105,
			// 105, 108; count is a local Integer, so the caller's value is untouched.
			count = count + dto.getNewCount();
			dto.setCurrentCount(count);
			dtoList.add(dto);
		}
		return dtoList;
	}
	
	/**
	 * 
	  * @Description: 根据商户id查询商户详情
	  * @param id
	  * @return MerchantDTO 
	 */
	public MerchantDTO searchMerchantDetail(Long id){
		// Only merchantId is set, so unlike searchOwnMerchant no agent or manager scoping applies.
		MerchantCondition condition = new MerchantCondition();
		condition.setMerchantId(id);
		MerchantDTO merchantDTO = merchantDalMapper.getDetail(condition);
		return merchantDTO;
	}
	
	/**
	 * 
	  * @Description: 客服搜索所有商户列表
	  * @param condition
	  * @return PagingResult<MerchantDTO> 
	 */
	public PagingResult<MerchantDTO> searchAllMearchantListForCustomerService(MerchantCondition condition){
		PagingResult<MerchantDTO> pagingResult = new PagingResult<MerchantDTO>();
		// No manager lookup applies here; the condition goes straight to the customer-service
		// count and list queries.
		Integer totalCount = merchantDalMapper.countAllMerchantListForCustomerService(condition);
		if(totalCount > 0){
			pagingResult.setTotal(totalCount);
			List<MerchantDTO> merchantList = merchantDalMapper.searchAllMerchantListForCustomerService(condition);
			pagingResult.setItems(merchantList);
		}
		return pagingResult;
	}
	/**
	 * 
	 * @Description: 客服搜索所有商户列表（High）
	 * @param condition
	 * @return PagingResult<MerchantDTO>
	 */
	public PagingResult<MerchantDTO> searchAllMearchantListForCustomerServiceHign(MerchantCondition condition){
		PagingResult<MerchantDTO> pagingResult = new PagingResult<MerchantDTO>();
		// Same count-then-fetch flow, using a separate pair of mapper queries.
		Integer totalCount = merchantDalMapper.countAllMerchantListForCustomerServiceHigh(condition);
		if(totalCount > 0){
			pagingResult.setTotal(totalCount);
			List<MerchantDTO> merchantList = merchantDalMapper.searchAllMerchantListForCustomerServiceHigh(condition);
			pagingResult.setItems(merchantList);
		}
		return pagingResult;
	}
	/**
	 * 
	 * @Title: fromMerchantByMerchantNoOrOutMerchantNo
	 * @Description: 根据商户号或外部商户号查询商户信息（商户号优先）
	 * @param orgId
	 * @param outMerchantNo
	 * @param merchantNo
	 * @return MerchantOpenInfoDTO
	 */
	public MerchantOpenInfoDTO fromMerchantByMerchantNoOrOutMerchantNo(String orgId,String outMerchantNo,String merchantNo){
		// Runs before the merchant-number check, so an empty orgId fails with this message even
		// when both numbers are also missing.
		if("".equals(orgId)){
			throw new MerchantException("机构号不能为空");
		}
		// Replaced by whichever lookup runs below; if both numbers are given, both queries run.
		MerchantOpenInfoDTO merchantOpenInfoDTO = new MerchantOpenInfoDTO();
		if(merchantNo == null && outMerchantNo == null){
			throw new MerchantException("商户号和外部商户号特殊选填二选一");
		}
		if(outMerchantNo != null) {
			merchantOpenInfoDTO =merchantDalMapper.getOutMerchantNo(outMerchantNo, orgId);
		}
		// Runs after the outMerchantNo lookup, so when both numbers are supplied its result
		// overwrites the other; this is how the merchant number takes precedence.
		if (merchantNo != null) {
			merchantOpenInfoDTO =merchantDalMapper.getMerchantNo(merchantNo, orgId);
		}
		return merchantOpenInfoDTO;
	}
	
}
