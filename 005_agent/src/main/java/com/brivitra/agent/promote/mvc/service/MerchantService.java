/*
 * Handles the merchant lifecycle. create inserts the merchant with a fresh unique flag id, then
 * its first store, a login user with a role, a notification to the agent's manager and an SMS. The
 * merchant checks only report whether a row exists. update, writeOff, enabled and resetPassword
 * return the message "商户不存在" when the merchant id is not found, instead of throwing. writeOff and
 * enabled change the status of both the merchant row and all of its user accounts.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.business.mvc.service.NotificationService;
import com.brivitra.agent.common.constant.DictionaryConstant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.common.utils.RandomUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.dal.BcrmMerchantDalMapper;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchant;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;
import com.brivitra.agent.promote.mvc.service.command.ResetMerchantPasswordVO;
import com.brivitra.agent.promote.mvc.service.command.StoreCreateVo;
import com.brivitra.agent.promote.mvc.service.condition.MerchantVO;
import com.brivitra.agent.promote.mvc.service.dto.MerchantCreateDTO;
import com.brivitra.agent.promote.mvc.service.exception.BcrmClientApiException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.commons.RandomDigital;
import com.brivitra.agent.common.LoginType;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InUserMapper;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InUser;
import com.brivitra.partner.platform.model.InUserExample;
import com.brivinia.partner.platform.model.AgentMerchantUser;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class MerchantService {

    @Autowired
	private AgentService agentService;

    @Autowired
    private MerchantUserService merchantUserService;

    @Autowired
	private BcrmMerchantDalMapper bcrmMerchantDalMapper;
    
    @Autowired
    private NotificationService notificationService;
    
    @Autowired
    private RedisSMSInterface redisSMSInterface;

    @Autowired
    private Environment environment;

    @Autowired
	private InUserMapper inUserMapper;

    @Autowired
	private StoreService storeService;

    @Autowired
	private InMerchantMapper inMerchantMapper;
	/**
	 * 商户入网
	 * 
	 * @param merchantVO
	 * @return
	 */
	@Transactional
	public MerchantCreateDTO create(MerchantVO merchantVO) {

		MerchantCreateDTO merchantCreateDTO = new MerchantCreateDTO();
		InAgent currentAgent = new InAgent();
		UserInfoDTO user = new UserInfoDTO();
		// If the VO names an agent, the acting user is built from that agent's first manager and
		// the first InUser with that manager id; otherwise the caller's thread user is used. An
		// empty manager list or an empty user list throws.
		if (merchantVO.getAgentId() != null){
			List<InAgentManager> inAgentManagers = bcrmMerchantDalMapper.fromManagerByAgent(merchantVO.getAgentId());
			if (inAgentManagers == null || inAgentManagers.size() ==0){
				throw new BaseException("100","运渠有误");
			}
			InAgentManager inAgentManager = inAgentManagers.get(0);

			InUserExample inUserExample = new InUserExample();
			inUserExample.createCriteria().andManagerIdEqualTo(inAgentManager.getId());
			List<InUser> inUsers = inUserMapper.selectByExample(inUserExample);
			if (inUsers != null&& inUsers.size()==0){
				throw new BaseException("100","运渠有误");
			}
			InUser inUser = inUsers.get(0);
			BeanFieldUtils.copyProperties(inUser,user);
			// The agent id and name from the manager row replace the values copied from the
			// InUser.
			user.setAgentId(inAgentManager.getAgentId());
			user.setName(inAgentManager.getName());
		}else {
			user = ThreadContext.getCurrentUser();
		}
		// The merchant's agent and parent agent both come from this agent row, so an agent id that
		// cannot be found stops the method before any insert.
		currentAgent = agentService.selectById(user.getAgentId());
		if (null == currentAgent) {
			throw new BaseException("100", "运营商或渠道商不存在");
		}
		AutoMerchant agentMerchant = new AutoMerchant();
		// VO fields are copied first, and the lines below then overwrite the timestamps, owner
		// ids, status and flag id, so the caller cannot set these.
		BeanFieldUtils.copyProperties(merchantVO, agentMerchant);
		Date now = new Date();
		agentMerchant.setCreateTime(now);
		agentMerchant.setUpdateTime(now);
		agentMerchant.setManagerId(user.getManagerId());
		agentMerchant.setAgentId(currentAgent.getId());
		agentMerchant.setpAgentId(currentAgent.getpId());
		agentMerchant.setStatus(DictionaryConstant.ENABLE);
		agentMerchant.setFlagId(genericNotExistsFlagId());
		// The ids used for the store, the user and the result below are read from agentMerchant
		// after this insert.
		bcrmMerchantDalMapper.insertSelective(agentMerchant);

		// 同步创建门店
		StoreCreateVo vo = new StoreCreateVo();
		vo.setMerchantId(agentMerchant.getId());
		vo.setStoreName(agentMerchant.getName());
		vo.setProvince(agentMerchant.getProvince());
		vo.setCity(agentMerchant.getCity());
		vo.setAddress(agentMerchant.getAddress());
		// The first store takes the merchant's name, province, city and address.
		storeService.storeCreate(vo);

		// 创建用户，赋予角色
		String username = RandomDigital.createUsername();
		// The plain password is kept for the SMS and the returned DTO. MerchantUserService stores
		// only its MD5 hex.
		String password = RandomDigital.createPassword();
		AgentMerchantUser merchantUser = merchantUserService.create(username,
				password,
				agentMerchant.getStatus().byteValue(),
				agentMerchant.getId());
		// The new user gets merchant role id 1.
		merchantUserService.giveRole(merchantUser.getId(), 1L);

        String text = user.getName() + ",创建了商户[" + agentMerchant.getName() + "].";
        notificationService.sendNotificationByManagerId(currentAgent.getManagerId(), text);

		/**
		 * 发短信 推送用户信息给商户
		 */
        if(LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))){
            CodeMsg codeMsg = new CodeMsg(agentMerchant.getName(), merchantUser.getUsername(), password);
            redisSMSInterface.pushRongLianSMS(agentMerchant.getMobilePhone(), 1, codeMsg, new String[]{ agentMerchant.getName(), merchantUser.getUsername(), password});
        }else{
            CodeMsg codeMsg = new CodeMsg(agentMerchant.getContact(), agentMerchant.getMobilePhone(), null);
            redisSMSInterface.pushRongLianSMS(agentMerchant.getMobilePhone(), 4, codeMsg, new String[]{ agentMerchant.getContact(), agentMerchant.getMobilePhone()});
        }
		// The plain password is returned to the caller as well as sent by SMS.
		merchantCreateDTO.setUsername(username);
		merchantCreateDTO.setPassword(password);
		merchantCreateDTO.setMerchantId(agentMerchant.getId());
		merchantCreateDTO.setAgentId(agentMerchant.getAgentId());
		merchantCreateDTO.setMerchantNo(agentMerchant.getFlagId());
		return merchantCreateDTO;
	}

	/**
	 * 商户信息修改
	 * 
	 * @param merchantVO
	 * @param scope
	 * @return
	 */
	@Transactional
	public String update(MerchantVO merchantVO, int scope) {
		// Only merchants in ENABLE status can be edited, and the permission check runs after the
		// status check.
		AutoMerchant oldMerchant = bcrmMerchantDalMapper.selectByPrimaryKey(merchantVO.getId());
		if (null == oldMerchant) {
			return "商户不存在";
		}
		if (!DictionaryConstant.ENABLE.equals(oldMerchant.getStatus())) {
			return "当前状态不可以修改";
		}
		UserInfoDTO user = ThreadContext.getCurrentUser();
		// 权限校验
		checkPermission(oldMerchant, user, scope);
		AutoMerchant newAgentMerchant = new AutoMerchant();
		// A fresh object holding only the VO fields is written with a selective update, so fields
		// left null in the VO keep their stored values. The row is picked by the id in the VO.
		BeanFieldUtils.copyProperties(merchantVO, newAgentMerchant);
		newAgentMerchant.setUpdateTime(new Date());
		bcrmMerchantDalMapper.updateByPrimaryKeySelective(newAgentMerchant);
		return "success";
	}

	/**
	 * 商户名称是否重复
	 * 
	 * @param name
	 * @return
	 */
	public boolean nameIsExists(String name) {
		// Exact match on name, so any existing merchant with the same name gives true.
		AutoMerchantExample criteria = new AutoMerchantExample();
		criteria.createCriteria().andNameEqualTo(name);
		List<AutoMerchant> list = bcrmMerchantDalMapper.selectByExample(criteria);
		return !list.isEmpty();
	}

	/**
	 * 联系人电话是否重复
	 * 
	 * @param phone
	 * @return
	 */
	public boolean phoneIsExists(String phone) {
		// Exact match on the mobile phone.
		AutoMerchantExample criteria = new AutoMerchantExample();
		criteria.createCriteria().andMobilePhoneEqualTo(phone);
		List<AutoMerchant> list = bcrmMerchantDalMapper.selectByExample(criteria);
		return !list.isEmpty();
	}

	/**
	 * Scope 1 passes when the user's agent is the merchant's agent or its parent agent. Scope 2
	 * passes when the manager ids are equal. Any other scope throws. The merchant's agent, parent
	 * agent and manager ids must be non-null, because equals is called on them.
	 */
	public void checkPermission(AutoMerchant oldMerchant, UserInfoDTO user, int scope) {
		switch (scope) {
		case 1:
			if (!oldMerchant.getAgentId().equals(user.getAgentId())
					&& !oldMerchant.getpAgentId().equals(user.getAgentId())) {
				throw new BcrmClientApiException("没有权限");
			}
			break;
		case 2:
			if (!oldMerchant.getManagerId().equals(user.getManagerId())) {
				throw new BcrmClientApiException("没有权限");
			}
			break;
		default:
			throw new BcrmClientApiException("没有权限");
		}
	}

	/**
	 * 产生机构号
	 * @return
	 */
	private String genericNotExistsFlagId(){
		// The candidate is "B" followed by RandomUtils.numbers(9). A new candidate is drawn for as
		// long as a merchant already has the current one.
		String flagId = "B" + RandomUtils.numbers(9);
		while (isExistsByFlagId(flagId)){
			flagId = "B" + RandomUtils.numbers(9);
		}
		return flagId;
	}

	/**
	 * 根据机构号查询
	 * @param flagId
	 * @return
	 */
	private boolean isExistsByFlagId(String flagId){
		Validate.notNull(flagId);
		AutoMerchantExample example = new AutoMerchantExample();
		AutoMerchantExample.Criteria criteria = example.createCriteria();
		criteria.andFlagIdEqualTo(flagId);
		List<AutoMerchant> list = bcrmMerchantDalMapper.selectByExample(example);
		return !list.isEmpty();
	}

	/**
	 * 根据机构号查询商户信息
	 * @param flagId
	 */
	public AutoMerchant getByFlagId(String flagId){
		// Null is rejected. If several merchants share the flag id, the first row returned is
		// used; if none do, the result is null.
		Validate.notNull(flagId);
		AutoMerchantExample example = new AutoMerchantExample();
		AutoMerchantExample.Criteria criteria = example.createCriteria();
		criteria.andFlagIdEqualTo(flagId);
		List<AutoMerchant> list = bcrmMerchantDalMapper.selectByExample(example);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 商户注销
	 * 
	 * @param id
	 * @return
	 */
	@Transactional
	public String writeOff(long id) {
		AutoMerchant oldAgentMerchant = bcrmMerchantDalMapper.selectByPrimaryKey(id);
		if (oldAgentMerchant == null) {
			return "商户不存在";
		}
		// The merchant row and every user of the merchant are both set to DISABLE inside one
		// transaction.
		changeStatus(oldAgentMerchant.getId(), DictionaryConstant.DISABLE);
		merchantUserService.changeEnableStatusByMerchantId(oldAgentMerchant.getId(), DictionaryConstant.DISABLE.byteValue());
		return "success";
	}

	/**
	 * 商户启用
	 * 
	 * @param id
	 * @return
	 */
	public String enabled(long id) {
		AutoMerchant oldAgentMerchant = bcrmMerchantDalMapper.selectByPrimaryKey(id);
		if (oldAgentMerchant == null) {
			return "商户不存在";
		}
		// The same two updates as writeOff, but with ENABLE.
		changeStatus(oldAgentMerchant.getId(), DictionaryConstant.ENABLE);
		merchantUserService.changeEnableStatusByMerchantId(oldAgentMerchant.getId(), DictionaryConstant.ENABLE.byteValue());
		return "success";
	}

	/**
	 * 更改状态
	 * 
	 * @param id
	 * @param status
	 */
	private int changeStatus(long id, int status) {
		// Only the id and status are set, so the selective update changes the status column and
		// nothing else. The count it returns is ignored by the callers shown.
		AutoMerchant agentMerchant = new AutoMerchant();
		agentMerchant.setId(id);
		agentMerchant.setStatus(status);
		return bcrmMerchantDalMapper.updateByPrimaryKeySelective(agentMerchant);
	}

	/**
	 * 重置密码
	 * 
	 * @param vo
	 * @return
	 */
	public String resetPassword(ResetMerchantPasswordVO vo) {
		AutoMerchant oldAgentMerchant = bcrmMerchantDalMapper.selectByPrimaryKey(vo.getId());
		if (oldAgentMerchant == null) {
			return "商户不存在";
		}
		// Only the merchant's primary user (no store user id) is changed; 0 rows updated means
		// failure.
		int i = merchantUserService.resetPasswordByMerchantId(oldAgentMerchant.getId(), vo.getPassword());
		return i > 0 ? "success" : "密码重置失败";
	}

	/**
	 * Reads the merchant through the InMerchant mapper rather than BcrmMerchantDalMapper.
	 */
	public InMerchant getMerchantById(Long merchantId) {
		return inMerchantMapper.selectByPrimaryKey(merchantId);
	}
}
