/*
 * Carries each sub-agent through its lifecycle: creation together with a linked manager record,
 * editing, submission for audit, audit, deletion and setting profit-share ratios. Stored status
 * gates each step. create writes the save status, submitAudit moves save to waiting-audit, and
 * audit moves waiting-audit to success or back to save. update accepts save or success, and
 * deletion accepts only save. update, submitAudit, deleteSubAgent and setProrata call
 * checkPermission with the caller's scope, and it throws BcrmClientApiException when the user may
 * not act. Other failures are returned as message strings, and every path that completes returns
 * "success". On approval, audit also enables the manager, creates a login user, grants a role,
 * sends a notification and pushes an SMS.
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
import com.brivitra.agent.common.utils.RandomUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.mvc.dal.BcrmSubAgentDalMapper;
import com.brivitra.agent.promote.mvc.service.command.ProrataVO;
import com.brivitra.agent.promote.mvc.service.command.SubAgentVO;
import com.brivitra.agent.promote.mvc.service.exception.BcrmClientApiException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.agent.common.LoginType;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InUser;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 子渠道商相关操作
 */
@Service
public class SubAgentService extends BaseService {

    @Autowired
    private AgentService agentService;
    @Autowired
    private ManagerService managerService;
    @Autowired
    private UserService userService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private BcrmSubAgentDalMapper bcrmSubAgentDalMapper;
    @Autowired
    private NotificationService notificationService;
    @Autowired
    private RedisSMSInterface redisSMSInterface;
	@Autowired
	private Environment environment;

    /**
     * 新增子渠道商 & 子渠道商对应业务员
     */
    @Transactional
    public String create(SubAgentVO subagentvo) {
        // Duplicates are checked before any write, so a clash returns a message and inserts
        // nothing. The agent and manager inserts below run in one transaction, with the
        // sub-agent's parent and manager taken from the current user and term forced to 0.
        if (agentService.agentIsExists(subagentvo.getCompanyName(), subagentvo.getContactPhone())) {
            return "渠道商名称或联系人手机已存在";
        }
        // 当前用户数据
        UserInfoDTO user = ThreadContext.getCurrentUser();
        // 当前用户managerId
        Long maganerId = user.getManagerId();

        // 创建时间
        Date now = new Date();
        // 子渠道商
        InAgent subAgent = new InAgent();
        // 浅拷贝
        BeanFieldUtils.copyProperties(subagentvo, subAgent);
        // 保存
        subAgent.setStatus(DictionaryConstant.AGENT_SAVE);
        // 子渠道商对应业务员
        subAgent.setManagerId(maganerId);
        // 期限默认为0
        subAgent.setTerm(0);
        // 插入时间
        subAgent.setCreateTime(now);
        // 更新时间
        subAgent.setUpdateTime(now);
        // 上级渠道商
        subAgent.setpId(user.getAgentId());
        // 插入子渠道商数据
        agentService.insertSelective(subAgent);
        // 封装子渠道商对应业务员数据
        InAgentManager agentManager = agentService.wrapManagerWithAgent(subAgent);
        // 插入业务员数据
        managerService.insertSelective(agentManager);
        return "success";
    }

    
    /**
     * 编辑保存
     */
    @Transactional
    public String update(SubAgentVO subAgentVO, int scope) {
        // Checks run in order: existence, status, permission and duplicate name or phone, with
        // checkExists also given the stored row. Each failure except permission returns a message
        // before any write.
        InAgent oldSubAgent = bcrmSubAgentDalMapper.selectByPrimaryKey(subAgentVO.getId());
        // 子渠道商不存在
        if (oldSubAgent == null) {
            return "渠道商不存在";
        }
        // 判断当前状态是否是保存或审核通过
        Integer oldStatus = oldSubAgent.getStatus();
        // Only rows in save or success status may be edited.
        if (!DictionaryConstant.AGENT_SAVE.equals(oldStatus)
            && !DictionaryConstant.AGENT_SUCCESS.equals(oldStatus)) {
            return "当前状态不可以修改";
        }
        // 判断是否有权限
        UserInfoDTO user = ThreadContext.getCurrentUser();
        // A permission failure throws rather than returning a message, so the caller sees an
        // exception.
        checkPermission(oldSubAgent, user, scope);
        // 校验相同渠道商名称或相同子渠道商联系人电话是否存在
        String companyName = subAgentVO.getCompanyName();
        String contactPhone = subAgentVO.getContactPhone();
        if (agentService.checkExists(oldSubAgent, companyName, contactPhone)) {
            return "渠道商名称或联系人手机已存在";
        }
        Date now = new Date();
        // The linked manager's name and phone are synced from the VO only while the row is still
        // in save status. In success status, only the agent row below is updated.
        if (DictionaryConstant.AGENT_SAVE.equals(oldStatus)) {
            // 编辑保存,因为新增时已经创建出员工了,所以在这里进行同步员工信息
            InAgentManager subAgentManager = managerService.findByAgentId(oldSubAgent.getId());
            if (subAgentManager == null) {
                return "对应业务员不存在";
            }
            // 更新子渠道商对应业务员信息
            InAgentManager newAgentManager = new InAgentManager();
            newAgentManager.setId(subAgentManager.getId());
            newAgentManager.setName(subAgentVO.getContact());
            newAgentManager.setMobilePhone(subAgentVO.getContactPhone());
            newAgentManager.setUpdateTime(now);
            managerService.updateByIdSelective(newAgentManager);
        }
        // 更新子渠道商基本信息
        InAgent newAgent = new InAgent();
        // The selective update writes only non-null fields of newAgent, so stored values the VO
        // leaves null are kept. Term is reset to 0 on every edit.
        BeanFieldUtils.copyProperties(subAgentVO, newAgent);
        newAgent.setUpdateTime(now);
        // 期限为0
        newAgent.setTerm(0);
        bcrmSubAgentDalMapper.updateByPrimaryKeySelective(newAgent);
        return "success";
    }

    /**
     * 判断当前用户是否有编辑指定子渠道商的权限
     * 
     * @param oldSubAgent 子渠道商
     * @param user 当前用户
     * @param scope 操作人身份
     */
    public void checkPermission(InAgent oldSubAgent, UserInfoDTO user, int scope) {
        // Scope 0 passes unconditionally. Scope 1 requires the row's parent to equal the user's
        // agent id, and scope 2 requires the row's manager to equal the user's manager id. Any
        // other scope throws.
        switch (scope) {
            case 0: // 总管理员
                break;
            case 1: // 渠道商
                if (!oldSubAgent.getpId().equals(user.getAgentId())) {
                    throw new BcrmClientApiException("没有权限");
                }
                break;
            case 2: // 业务员
                if (!oldSubAgent.getManagerId().equals(user.getManagerId())) {
                    throw new BcrmClientApiException("没有权限");
                }
                break;
            default:
                throw new BcrmClientApiException("没有权限");
        }
    }

    /**
     * 保存-->提交审核
     * 
     * @param id 子渠道商id
     * @param scope 操作人身份
     */
    public String submitAudit(long id, int scope) {
        InAgent oldSubAgent = bcrmSubAgentDalMapper.selectByPrimaryKey(id);
        // 子渠道商不存在
        if (oldSubAgent == null) {
            return "渠道商不存在";
        }
        // 判断当前状态是否是新增
        Integer oldStatus = oldSubAgent.getStatus();
        if (!DictionaryConstant.AGENT_SAVE.equals(oldStatus)) {
            return "当前状态不可以修改";
        }
        // 判断是否有权限
        UserInfoDTO user = ThreadContext.getCurrentUser();
        checkPermission(oldSubAgent, user, scope);
        // 更新子渠道商
        InAgent newSubAgent = new InAgent();
        newSubAgent.setId(oldSubAgent.getId());
        newSubAgent.setUpdateTime(new Date());
        // Moves the row from save to waiting-audit, the only status audit accepts.
        newSubAgent.setStatus(DictionaryConstant.AGENT_WAIT_AUDIT);
        bcrmSubAgentDalMapper.updateByPrimaryKeySelective(newSubAgent);
        //创建消息
        String text = user.getName() + ",提交了渠道商审核.";
        // The notification goes to role code 0001, which the query service's comments describe as
        // the overall administrator.
        notificationService.sendNotificationByRoleCode("0001", text);
        return "success";
    }

    /**
     * 审核
     */
    @Transactional
    public String audit(Long id, boolean pass) {
        InAgent oldSubAgent = bcrmSubAgentDalMapper.selectByPrimaryKey(id);
        // 子渠道商不存在
        if (oldSubAgent == null) {
            return "渠道商不存在";
        }
        // 判断当前状态
        Integer oldStatus = oldSubAgent.getStatus();
        // Only waiting-audit rows can be audited. A rejection returns the row to save status so it
        // can be edited and resubmitted.
        if (!DictionaryConstant.AGENT_WAIT_AUDIT.equals(oldStatus)) {
            return "当前状态不可以修改";
        }
        // 更新子渠道商
        Date now = new Date();
        InAgent newSubAgent = new InAgent();
        newSubAgent.setId(oldSubAgent.getId());
        newSubAgent.setUpdateTime(now);
        // 审核通过与未通过状态
        newSubAgent.setStatus(pass ? DictionaryConstant.AGENT_SUCCESS : DictionaryConstant.AGENT_SAVE);
        // 审核通过
        if (pass) {
            // 期限(年)
            int term = oldSubAgent.getTerm();
            // 加入时间
            newSubAgent.setJoinTime(now);
            // 结束时间
            long endTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(now.getTime()), ZoneId.systemDefault())
                    .plusYears(term).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            // The term in years is added in the system default zone's local time, so term 3 gives
            // the same local date-time three years after approval, and term 0 gives an end time
            // equal to the join time.
            newSubAgent.setEndTime(new Date(endTime));
            // 校验业务员
            InAgentManager agentManager = managerService.findByAgentId(oldSubAgent.getId());
            if (agentManager == null) {
                // Returning here skips the agent status update at the end, so the row stays in
                // waiting-audit.
                return "对应业务员不存在";
            }
            // 更新业务员信息
            InAgentManager newSubAgentManager = new InAgentManager();
            newSubAgentManager.setId(agentManager.getId());
            newSubAgentManager.setUpdateTime(now);
            newSubAgentManager.setStatus(DictionaryConstant.ENABLE);
            // 更新业务员
            managerService.updateByIdSelective(newSubAgentManager);
            
            //查询用于发送新增登录账号和密码的业务员信息
            InAgentManager inAgentManager = managerService.getManagerInfoById(agentManager.getId());

            String username = userService.genericUsername();
            // The new login gets a generated username and a 6-character password of digits and
            // letters. Both are also sent in the SMS below when username/password login is
            // configured.
            String password = RandomUtils.numberAndLetters(6);
            // 生成用户
            InUser agentUser = userService.createUser(username, password, agentManager.getId(), oldSubAgent.getId(),
                DictionaryConstant.ENABLE);

            // 赋予权限
            roleService.giveRole(agentUser.getId(), DictionaryConstant.AGENT_ROLE.get("0005"));
            //创建消息
            String text = "渠道商审核已通过.";
            notificationService.sendNotificationByManagerId(agentManager.getId(), text);

            //判断登录类型是否采用用户名密码登录方式
            if (LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))) {
                CodeMsg codeMsg = new CodeMsg(oldSubAgent.getCompanyName(), inAgentManager.getMobilePhone(), agentUser.getPassword());
                redisSMSInterface.pushRongLianSMS(inAgentManager.getMobilePhone(), 0, codeMsg,  new String[]{oldSubAgent.getCompanyName(), username, password});
            }else{
                CodeMsg codeMsg = new CodeMsg(inAgentManager.getName(), inAgentManager.getMobilePhone(), null);
                redisSMSInterface.pushRongLianSMS(inAgentManager.getMobilePhone(), 5,  codeMsg, new String[]{inAgentManager.getName(), inAgentManager.getMobilePhone()});
            }

        }
        // 更新子渠道商状态
        agentService.updateByIdSelective(newSubAgent);
        // The agent update runs last on both outcomes, so a rejection writes only the update time
        // and the save status.
        return "success";
    }

    /**
     * 子渠道商删除(状态为保存)
     */
    @Transactional
    public String deleteSubAgent(long id, int scope) {
        // Only rows in save status can be deleted. The agent row is deleted first and its manager
        // is then found by agent id, which still works because the manager row is separate.
        InAgent oldSubAgent = bcrmSubAgentDalMapper.selectByPrimaryKey(id);
        // 子渠道商不存在
        if (oldSubAgent == null) {
            return "渠道商不存在";
        }
        // 判断当前状态是否是新增
        if (!DictionaryConstant.AGENT_SAVE.equals(oldSubAgent.getStatus())) {
            return "当前状态不可以删除";
        }
        // 判断是否有权限
        UserInfoDTO user = ThreadContext.getCurrentUser();
        checkPermission(oldSubAgent, user, scope);
        // 删除子渠道商
        bcrmSubAgentDalMapper.deleteByPrimaryKey(oldSubAgent.getId());
        //删除关联的业务员
        InAgentManager subAgentManager = managerService.findByAgentId(oldSubAgent.getId());
        // A missing manager is not an error here; the agent row is removed either way.
        if(subAgentManager != null){
            // 删除子渠道商对应业务员
            managerService.deleteById(subAgentManager.getId());
        }
        return "success";
    }

    /**
     * 设置分润比例、支付宝分润比例
     * 
     * @param prorataVO {@link ProrataVO}
     * @param scope 操作人身份
     */
    public String setProrata(ProrataVO prorataVO, int scope) {
        // Ratios can be set in any status, as no status check is made. Null ratios in the VO leave
        // the stored values unchanged under the selective update.
        InAgent oldSubAgent = bcrmSubAgentDalMapper.selectByPrimaryKey(prorataVO.getId());
        // 子渠道商不存在
        if (oldSubAgent == null) {
            return "渠道商不存在";
        }
        // 判断是否有权限
        UserInfoDTO user = ThreadContext.getCurrentUser();
        checkPermission(oldSubAgent, user, scope);
        // 更新子渠道商中相关字段
        InAgent newSubAgent = new InAgent();
        newSubAgent.setId(oldSubAgent.getId());
        newSubAgent.setProrata(prorataVO.getProrata());// 分润比例
        newSubAgent.setProrataAlipay(prorataVO.getProrataAlipay());// 支付宝分润比例
        bcrmSubAgentDalMapper.updateByPrimaryKeySelective(newSubAgent);
        return "success";
    }


}
