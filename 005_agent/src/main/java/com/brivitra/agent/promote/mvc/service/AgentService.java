/*
 * Runs the agent lifecycle together with the agent's linked InAgentManager row. createAgent
 * inserts both, with the agent in AGENT_SAVE. updateAgent and delete act only while the status
 * allows it. submitAudit moves AGENT_SAVE to AGENT_WAIT_AUDIT and notifies role code "0001". audit
 * either sends the agent back to AGENT_SAVE or sets AGENT_SUCCESS, enables the manager, creates a
 * login user with a role and pushes an SMS. Ownership checks read the caller's manager id and role
 * code from ThreadContext, and the write operations report their outcome as a returned message
 * string, "success" when they finish.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.business.mvc.service.NotificationService;
import com.brivitra.agent.business.mvc.service.RoleService;
import com.brivitra.agent.business.mvc.service.UserService;
import com.brivitra.agent.common.BaseService;
import com.brivitra.agent.common.constant.DictionaryConstant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.common.utils.SqlUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.dal.BcrmAgentDalMapper;
import com.brivitra.agent.promote.mvc.dal.dto.AgentInfoResponse;
import com.brivitra.agent.promote.mvc.dal.dto.AgentResponse;
import com.brivitra.agent.promote.mvc.service.command.AgentVO;
import com.brivitra.agent.promote.mvc.service.condition.AgentExample;
import com.brivitra.agent.promote.mvc.service.condition.AgentQuery;
import com.brivitra.agent.promote.mvc.service.dto.PageResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.commons.RandomDigital;
import com.brivitra.agent.common.LoginType;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentExample;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InUser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AgentService extends BaseService {

    @Autowired
    private BcrmAgentDalMapper bcrmAgentDalMapper;
    @Autowired
    private ManagerService managerService;
    @Autowired
    private UserService userService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private NotificationService notificationService;
    @Autowired
    private RedisSMSInterface redisSMSInterface;
    @Autowired
    private Environment environment;

    /**
     * searchAgentList always restricts results to agents whose level is one of these two
     * constants, whatever other filters the query carries.
     */
    static List<Integer> agentLevelList = Arrays.asList(DictionaryConstant.AGENT_LEVEL, DictionaryConstant.TOP_LEVEL);

    /**
     * Builds a paged example in which the level filter is always applied and the manager, status
     * and name filters only when non-null. It counts first and runs the list query only when the
     * count is positive, so an empty result costs a single query and returns an empty list.
     */
    public PageResult searchAgentList(AgentQuery query) {
        AgentExample condition = new AgentExample();
        condition.setPage(query.toTrimanPage());
        AgentExample.Criteria criteria = condition.createCriteria();
        criteria.andLevelIn(agentLevelList);
        if (query.getManager_id() != null) {
            criteria.andManagerIdEqualTo(query.getManager_id());
        }
        if (query.getStatus() != null) {
            criteria.andStatusEqualTo(query.getStatus());
        }
        if (query.getName() != null) {
            // 转义反斜杠和单引号，防止拼接进SQL的名称破坏语句
            String likeName = SqlUtils.like(query.getName()).replace("\\", "\\\\").replace("'", "''");
            // The same escaped pattern is matched against company_name or contact. The outer
            // parentheses keep the OR grouped, so it cannot widen the AND of the level, manager
            // and status criteria.
            StringBuilder stringBuilder = new StringBuilder(64);
            stringBuilder.append("(ia.company_name like '").append(likeName).append("'")
            .append(" or ")
            .append("ia.contact like '")
            .append(likeName).append("')");
            criteria.addCriterion(stringBuilder.toString());
        }

        // Newest agents come first, by the ia alias that the raw name criterion also relies on.
        condition.setOrderByClause("ia.create_time desc");

        int total = bcrmAgentDalMapper.agentCountByExample(condition);
        List<AgentResponse> list = Collections.emptyList();
        if (total > 0) {
            list = bcrmAgentDalMapper.agentListByExample(condition);
        }
        return new PageResult(total, query, list);
    }

    /**
     * Looks up one agent by id. When managerId is given the row must also belong to that manager,
     * so another manager's agent gives the mapper's no-match result instead of its details.
     */
    public AgentInfoResponse searchAgentInfo(Long agentId, Long managerId) {
        InAgentExample condition = new InAgentExample();
        InAgentExample.Criteria criteria = condition.createCriteria();
        criteria.andIdEqualTo(agentId);
        if (managerId != null) {
            criteria.andManagerIdEqualTo(managerId);
        }
        return bcrmAgentDalMapper.agentInfoByExample(condition);
    }

    @Transactional
    public String createAgent(AgentVO agentVO) {
        // Rejects the agent when either its company name or its contact phone is already used by
        // any agent, using the OR query in agentIsExists.
        if (agentIsExists(agentVO.getCompanyName(), agentVO.getContactPhone())) {
            return "运营商名称或联系人手机已存在";
        }

        //获取当前登录人信息
        Long maganerId = ThreadContext.getManagerId();
        Date now = new Date();

        // 1.创建运营商
        InAgent agent = new InAgent();
        // The VO is copied first, so the status, owner, term and timestamps set afterwards
        // override anything the VO carried. A new agent always starts in AGENT_SAVE with term 0,
        // owned by the creating manager.
        BeanFieldUtils.copyProperties(agentVO, agent);
        agent.setStatus(DictionaryConstant.AGENT_SAVE);
        agent.setManagerId(maganerId);
        agent.setTerm(0);
        agent.setCreateTime(now);
        agent.setUpdateTime(now);
        //添加
        bcrmAgentDalMapper.insertSelective(agent);

        // 2.创建运营商关联业务员
        InAgentManager agentManager = wrapManagerWithAgent(agent);
        managerService.insertSelective(agentManager);

        return "success";
    }

    @Transactional
    public String updateAgent(AgentVO agentVO){

        // Checks run in this order: existence, ownership for role code "0002", editable status,
        // then duplicate name or phone. The first failure returns its message before anything is
        // written.
        InAgent old = bcrmAgentDalMapper.selectByPrimaryKey(agentVO.getId());
        if(old == null) return "运营商不存在";

        //获取当前登录人和当前登录人角色
        Long currentManagerId = ThreadContext.getManagerId();
        String currentRoleCode = ThreadContext.getRoleCode();

        // A caller with role code "0002" may edit only agents whose managerId equals their own.
        // Callers with any other role code skip this check.
        if("0002".equals(currentRoleCode) && !currentManagerId.equals(old.getManagerId())){
            return "无权限修改";
        }

        // Only AGENT_SAVE and AGENT_SUCCESS agents are editable; AGENT_WAIT_AUDIT, for example, is
        // refused.
        if(!(old.getStatus().equals(DictionaryConstant.AGENT_SAVE) || old.getStatus().equals(DictionaryConstant.AGENT_SUCCESS))){
            return "当前状态不可以修改";
        }

        String companyName = agentVO.getCompanyName();
        String contactPhone = agentVO.getContactPhone();

        /**
         * 运营商名称或联系人手机已存在
         */
        if(checkExists(old, companyName, contactPhone)){
            return "运营商名称或联系人手机已存在";
        }

        Date now = new Date();
        // The linked manager's name and phone follow the VO's contact fields only while the agent
        // is still in AGENT_SAVE. A missing manager row returns before the agent update, so the
        // agent stays unchanged too.
        if(old.getStatus().equals(DictionaryConstant.AGENT_SAVE)){
            //查询运营商下业务员信息
            InAgentManager agentManager = managerService.findByAgentId(old.getId());
            if(agentManager == null){
                return "对应业务员不存在";
            }
            InAgentManager newAgentManager = new InAgentManager();
            newAgentManager.setId(agentManager.getId());
            newAgentManager.setName(agentVO.getContact());
            newAgentManager.setMobilePhone(agentVO.getContactPhone());
            newAgentManager.setUpdateTime(now);
            managerService.updateByIdSelective(newAgentManager);
        }

        //更新对应运营商
        InAgent newAgent = new InAgent();
        // The selective update is keyed by the primary key that newAgent gets from the VO copy.
        // Term is reset to 0 on every successful edit.
        BeanFieldUtils.copyProperties(agentVO, newAgent);
        newAgent.setUpdateTime(now);
        newAgent.setTerm(0);
        bcrmAgentDalMapper.updateByPrimaryKeySelective(newAgent);
        return "success";
    }

    /**
     * Each field is checked only when it is non-blank and changed, and the name is checked first.
     * Example: stored name "A", new name "B", and "B" already used, gives true without querying
     * the phone.
     */
    public boolean checkExists(InAgent oldAgent, String companyName, String contactPhone){
        if(StringUtils.isNotBlank(companyName) && !oldAgent.getCompanyName().equals(companyName) &&
                agentIsExists(companyName)){
            return true;
        }
        if(StringUtils.isNotBlank(contactPhone) && !oldAgent.getContactPhone().equals(contactPhone) &&
                agentIsExistsByContactPhone(contactPhone)){
            return true;
        }
        return false;
    }

    /**
     * 状态改为待审核
     */
    public String submitAudit(long agentId){
        // Status is checked before permission, so a missing or non-AGENT_SAVE agent is reported
        // regardless of who calls.
        InAgent old = bcrmAgentDalMapper.selectByPrimaryKey(agentId);
        if (old == null) {
            return "运营商不存在";
        }
        if (!old.getStatus().equals(DictionaryConstant.AGENT_SAVE)) {
            return "当前状态不可以修改";
        }
        UserInfoDTO user = ThreadContext.getCurrentUser();
        Long currentManagerId = user.getManagerId();
        String currentRoleCode = user.getRole().getCode();

        // Same ownership rule as updateAgent, but the manager id and role come from the current
        // user object rather than separate ThreadContext getters.
        if("0002".equals(currentRoleCode) && !currentManagerId.equals(old.getManagerId())){
            return "没有权限";
        }

        InAgent newAgent = new InAgent();
        newAgent.setId(agentId);
        newAgent.setUpdateTime(new Date());
        newAgent.setStatus(DictionaryConstant.AGENT_WAIT_AUDIT);
        bcrmAgentDalMapper.updateByPrimaryKeySelective(newAgent);

        //消息推送给管理员
        StringBuilder text = new StringBuilder(64);
        text.append(user.getName()).append(",提交了运营商审核.");
        notificationService.sendNotificationByRoleCode("0001", text.toString());
        return "success";
    }

    /**
     * 审核运营商
     * @param id
     * @param pass
     * @return
     */
    @Transactional
    public String audit(Long id, boolean pass) {
        //获取要审核的运营商
        InAgent oldAgent = bcrmAgentDalMapper.selectByPrimaryKey(id);
        if (oldAgent == null) {
            return "运营商不存在";
        }
        // Only AGENT_WAIT_AUDIT agents can be audited. Rejection puts the agent back to
        // AGENT_SAVE, where it can again be edited, deleted or resubmitted.
        if (!oldAgent.getStatus().equals(DictionaryConstant.AGENT_WAIT_AUDIT)) {
            return "当前状态不可以修改";
        }
        Date now = new Date();
        InAgent newAgent = new InAgent();
        newAgent.setId(oldAgent.getId());
        newAgent.setUpdateTime(now);
        newAgent.setStatus(pass ? DictionaryConstant.AGENT_SUCCESS : DictionaryConstant.AGENT_SAVE);

        // 审核通过
        if(pass){

            int term = oldAgent.getTerm();//期限

            //开通时间为审核的时间
            newAgent.setJoinTime(now);

            // End time is the audit time plus term years, computed in the system default zone.
            // Example: term 0, which createAgent and updateAgent always set, gives an end time
            // equal to the join time; term 2 gives the same local date and time two years later.
            long endTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(now.getTime()),
                    ZoneId.systemDefault()).plusYears(term).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            newAgent.setEndTime(new Date(endTime));

            //查询运营商下业务员信息
            InAgentManager agentManager = managerService.findByAgentId(oldAgent.getId());
            // Without a manager row the method returns before the final agent update, so the agent
            // stays in AGENT_WAIT_AUDIT.
            if(agentManager == null){
                return "对应业务员不存在";
            }

            //业务员账号启用
            InAgentManager newAgentManager = new InAgentManager();
            newAgentManager.setId(agentManager.getId());
            newAgentManager.setUpdateTime(now);
            newAgentManager.setStatus(DictionaryConstant.ENABLE);
            managerService.updateByIdSelective(newAgentManager);

            //业务员信息
            InAgentManager inAgentManager = managerService.getManagerInfoById(agentManager.getId());

            //创建用户账号密码
            String username = RandomDigital.createUsername();
            String password = RandomDigital.createPassword();
            InUser user = userService.createUser(username, password, agentManager.getId(), oldAgent.getId(), DictionaryConstant.ENABLE);
            roleService.giveRole(user.getId(), DictionaryConstant.AGENT_ROLE.get("0003"));

            // 推送消息给业务员
            String text = "运营商审核已通过.";
            notificationService.sendNotificationByManagerId(agentManager.getId(), text);

            //按登录方式发送短信
            if(LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType","")))){
                //运营商名称,用户名,密码
                CodeMsg codeMsg = new CodeMsg(oldAgent.getCompanyName(),inAgentManager.getMobilePhone(),user.getPassword());
                redisSMSInterface.pushRongLianSMS(inAgentManager.getMobilePhone(),
                        0,
                        codeMsg,
                        new String[]{oldAgent.getCompanyName(),username,password});
            }else{
                //昵称,账号
                CodeMsg codeMsg = new CodeMsg(inAgentManager.getName(),inAgentManager.getMobilePhone(),null);
                redisSMSInterface.pushRongLianSMS(inAgentManager.getMobilePhone(),
                        5,
                        codeMsg,
                        new String[]{inAgentManager.getName(),inAgentManager.getMobilePhone()});
            }
        }
        //更新审核的对应运营商 状态
        bcrmAgentDalMapper.updateByPrimaryKeySelective(newAgent);

        return "success";
    }

    @Transactional
    public String delete(long agentId) {
        //运营商
        InAgent oldAgent = bcrmAgentDalMapper.selectByPrimaryKey(agentId);
        // Deletion needs AGENT_SAVE status and a caller who either has role code "0001" or owns
        // the agent. The agent row goes first, then the linked manager row if one is found.
        if (oldAgent == null) {
            return "运营商不存在";
        }
        if (!oldAgent.getStatus().equals(DictionaryConstant.AGENT_SAVE)) {
            return "当前状态不可以删除";
        }
        //业务员是本人或者管理员
        if (!("0001".equals(ThreadContext.getRoleCode()))
                && !ThreadContext.getManagerId().equals(oldAgent.getManagerId())){
            return "没有权限";
        }

        //删除
        bcrmAgentDalMapper.deleteByPrimaryKey(oldAgent.getId());

        InAgentManager manager = managerService.findByAgentId(oldAgent.getId());
        if (manager != null) {
            managerService.deleteById(manager.getId());
        }
        return "success";
    }

    public int insertSelective(InAgent agent) {
        return bcrmAgentDalMapper.insertSelective(agent);
    }

    /**
     * Builds an unsaved manager row from the agent's contact and phone, typed MANAGER_TYPE_SALES.
     * Its DISABLE status is switched to ENABLE by audit on approval.
     */
    public InAgentManager wrapManagerWithAgent(InAgent agent) {
        Date now = new Date();
        InAgentManager manager = new InAgentManager();
        manager.setUpdateTime(now);
        manager.setCreateTime(now);
        manager.setStatus(DictionaryConstant.DISABLE);// 未审核通过前，该账号为不可用，审核通过后自动启用
        manager.setAgentId(agent.getId());
        manager.setMobilePhone(agent.getContactPhone());
        manager.setName(agent.getContact());
        manager.setType(DictionaryConstant.MANAGER_TYPE_SALES);
        return manager;
    }

    /**
     * 查询是否存在相同的运营商名称或联系人手机
     */
    public boolean agentIsExists(String companyName, String contactPhone) {
        // The two or() groups make the count match name OR phone, so a collision on either field
        // alone returns true.
        InAgentExample condition = new InAgentExample();
        condition.or().andCompanyNameEqualTo(companyName);
        condition.or().andContactPhoneEqualTo(contactPhone);
        int count = bcrmAgentDalMapper.countByExample(condition);
        return count > 0;
    }

    /**
     * 查询是否存在相同的运营商名称
     */
    public boolean agentIsExists(String companyName) {
        // The single-field checks used by checkExists, so an update is rejected only for the field
        // that actually changed.
        InAgentExample condition = new InAgentExample();
        condition.or().andCompanyNameEqualTo(companyName);
        int count = bcrmAgentDalMapper.countByExample(condition);
        return count > 0;
    }

    /**
     * 查询是否存在相同联系人手机
     */
    public boolean agentIsExistsByContactPhone(String contactPhone) {
        InAgentExample condition = new InAgentExample();
        condition.or().andContactPhoneEqualTo(contactPhone);
        int count = bcrmAgentDalMapper.countByExample(condition);
        return count > 0;
    }

    public int updateByIdSelective(InAgent agent) {
        return bcrmAgentDalMapper.updateByPrimaryKeySelective(agent);
    }

    public InAgent selectById(long id) {
        return bcrmAgentDalMapper.selectByPrimaryKey(id);
    }
}
