/*
 * Runs the lifecycle of a sub-agent together with the one manager (clerk) account tied to it.
 * createSubAgent checks that the company name and phone are unused. It then saves the sub-agent
 * and a disabled clerk, and sends a review message to each manager found for a role code.
 * updateSubAgent edits details only while the status is DISABLE or SIGNING, and copies contact
 * name and phone to the clerk unless the status is SIGNING. checkSign runs the sub-agent's own
 * checkSign, enables its single manager, creates a login user, assigns a role and sends an SMS.
 * deleteSubAgent removes a DISABLE sub-agent and its one manager.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.repository.MessageRepository;
import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Position;
import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.agent.promote.ddd.domain.model.SubAgent;
import com.brivitra.agent.promote.ddd.domain.model.SubAgentId;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.RoleRepository;
import com.brivitra.agent.promote.ddd.domain.repository.SimpleAgentFactory;
import com.brivitra.agent.promote.ddd.domain.repository.SubAgentRepository;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateSubAgent;
import com.brivitra.agent.promote.ddd.domain.service.command.UpdateSubAgent;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentErrorStatusException;
import com.brivitra.agent.promote.ddd.domain.service.exception.SubAgentNameOrPhoneExistException;
import com.brivitra.agent.promote.ddd.domain.service.exception.SubAgentNotExistException;
import com.brivitra.agent.common.LoginType;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SubAgentDomainService {

    @Autowired
    private SubAgentRepository subAgentRepository;

    @Autowired
    private ManagerRepository managerRepository;

    @Autowired
    private UserDomainService userDomainService;

    @Autowired
    private ManagerDalDomainMapper managerDalDomainMapper;

    @Autowired
    private RedisSMSInterface redisSMSInterface;

    @Autowired
    private MessageRepository messageRepository;

    @Autowired
    private AgentDomainService agentDomainService;

    @Autowired
    private RoleRepository roleRepository;

    /**
     * Read only in checkSign, for the "loginType" property that decides which SMS is sent.
     */
    @Autowired
    private Environment environment;

    /**
     * 删除代理商
     *
     * @param subAgentId
     */
    public void deleteSubAgent(SubAgentId subAgentId) {
        //判断是否存在  存在申明一个变量
        SubAgent subAgent = subAgentRepository.fromId(subAgentId);
        // Deletion is allowed only in DISABLE status. Any other status throws
        // AgentErrorStatusException, and a missing sub-agent throws SubAgentNotExistException,
        // both before any delete is issued.
        if (subAgent != null) {
            //判断状态 是否是未审核 还是其他
            if (subAgent.getStatus().value != SubAgent.Status.DISABLE.value) {
                throw new AgentErrorStatusException();
            }
        } else {
            throw new SubAgentNotExistException();
        }
        // 删除代理商账号信息
        subAgentRepository.delete(subAgent.getId());
        // The manager count is read after the sub-agent row has been deleted. If it is not exactly
        // 1, the exception is thrown with that delete already issued.
        int count = managerRepository.fromCountByAgentId(subAgentId.getId());
        if (count != 1) {
            throw new IllegalArgumentException("未审核通过状态查询出多个或没有业务员");
        }
        Manager manager = managerRepository.fromManagerByAgentId(subAgentId.getId());
        managerRepository.deleteByPrimaryKey(manager.getId());//  删除业务员

    }

    /**
     * 创建代理商
     *
     * @param createSubAgent
     */
    public void createSubAgent(CreateSubAgent createSubAgent) {
        //检验公司名称及手机号是否存在
        if (!checkIfUseable(createSubAgent.getCompanyName(), createSubAgent.getContactPhone())) {
            throw new SubAgentNameOrPhoneExistException();
        }
        // 创建渠道商
        SubAgent subAgent = SimpleAgentFactory.buildSubAgentByCreateSubAgent(createSubAgent);
        // The manager's AgentId below is taken from subAgent.getId() after this save.
        subAgentRepository.save(subAgent);

        //  创建渠道商业务员
        Manager manager = new Manager(createSubAgent.getContact(), createSubAgent.getContactPhone(),
                new AgentId(subAgent.getId().getId()), Manager.ManagerType.CLERK, Manager.Status.DISABLE);
        // The clerk starts in DISABLE status, and checkSign later enables it.
        managerRepository.save(manager);
        //发送消息
        ManagerInfoDTO managerInfoDTO = managerDalDomainMapper.selectManagerInfoByManagerId(createSubAgent.getManagerId());
        String level = "渠道商";
        // Recipients are the manager ids for role code Position.ADVANCED_USER_ID.code. Each gets
        // one message from the submitter, and an empty list sends none.
        List<Long> managerIds = managerDalDomainMapper.selectManagerIdsByRoleCode(Position.ADVANCED_USER_ID.code);
        managerIds.forEach(id -> {
            // For example, with agent name A, manager name B and company C, the text reads "【A】B
            // 提交了渠道商: C 需要审核".
            Message message = new Message(new ManagerId(createSubAgent.getManagerId()), new ManagerId(id),
                    "【" + managerInfoDTO.getAgentName() + "】" +
                            managerInfoDTO.getManageName() + " 提交了" + level + ": " + subAgent.getCompanyName() + " 需要审核");
            messageRepository.save(message);
        });

    }

    public void updateSubAgent(UpdateSubAgent updateSubAgent) {
        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(updateSubAgent.getId()));
        if (subAgent != null) {
            // Only DISABLE and SIGNING sub-agents can be edited. Any other status throws
            // IllegalArgumentException before the name and phone check.
            if (subAgent.getStatus().value != SubAgent.Status.DISABLE.value
                    && subAgent.getStatus().value != SubAgent.Status.SIGNING.value) {
                throw new IllegalArgumentException("非法访问");
            }
            //  校验公司名称和手机号是否使用
            agentDomainService.verifyCompanyAndMobilePhone(new AgentId(updateSubAgent.getId()),
                    updateSubAgent.getCompanyName(), updateSubAgent.getContactPhone());
            //  创建联系人
            Contact contact = new Contact(updateSubAgent.getContact(), updateSubAgent.getContactPhone());
            //   创建地址信息
            Address address = new Address(updateSubAgent.getProvince(), updateSubAgent.getCity(), "",
                    updateSubAgent.getAddress());
            // Applies the new company name, contact, address (third field passed as "") and pay
            // prorata in memory. The next line persists them.
            subAgent.updateInfo(updateSubAgent.getCompanyName(), contact, address, updateSubAgent.getPayProrata());
            subAgentRepository.update(subAgent);


            // The status is read after updateInfo. In SIGNING the clerk is not touched; otherwise
            // its name and phone are set from the contact just applied.
            if (subAgent.getStatus().value != SubAgent.Status.SIGNING.value) {

                //  更新业务员信息
                Manager manager = managerRepository.fromManagerByAgentId(subAgent.getId().getId());
                manager.updateInfo(subAgent.getContact().getName(), subAgent.getContact().getMobilePhone());
                managerRepository.update(manager);
            }

        } else {
            throw new SubAgentNotExistException();
        }

    }

    public void checkSign(Long subAgentId) {
        SubAgent subAgent = subAgentRepository.fromId(new SubAgentId(subAgentId));

        if (subAgent != null) {
            // The state change made by subAgent.checkSign() is persisted only at the final
            // subAgentRepository.update. If anything in between throws, the stored sub-agent keeps
            // its old state, while earlier writes such as the manager update have already been
            // issued.
            subAgent.checkSign();
            List<ManagerInfoDTO> managers = managerDalDomainMapper.selectManagerInfoByAgentId(subAgentId);
            //存在唯一业务员时
            if (managers != null && managers.size() == 1) {
                ManagerInfoDTO managerInfoDTO = managers.get(0);
                Manager manager = managerRepository.fromId(new ManagerId(managerInfoDTO.getId()));
                manager.enable();
                managerRepository.update(manager);
                //  业务员添加用户信息【登录账号】
                User user = userDomainService.createUser(subAgent.getManagerId(), manager.getId());
                //  业务 员配置高级渠道商角色信息
                RoleId roleId = new RoleId(Position.ADVANCED_SUB_AGENT_USER_ID.value);
                roleRepository.addRole(user, roleId);
                //发送短信
                if (LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))) {
                    CodeMsg codeMsg = new CodeMsg(subAgent.getCompanyName(), manager.getMobilePhone(), user.getPassword().getPlaintext());
                    redisSMSInterface.pushRongLianSMS(manager.getMobilePhone(), 0, codeMsg, new String[]{subAgent.getCompanyName(), manager.getMobilePhone(), user.getPassword().getPlaintext()});
                } else {
                    CodeMsg codeMsg = new CodeMsg(manager.getName(), manager.getMobilePhone(), null);
                    redisSMSInterface.pushRongLianSMS(manager.getMobilePhone(), 4, codeMsg, new String[]{manager.getName(), manager.getMobilePhone()});
                }
                subAgentRepository.update(subAgent);
            } else {
                throw new RuntimeException("数据异常,请联系管理员!");
            }
        } else {
            throw new SubAgentNotExistException();
        }
    }

    /**
     * 校验公司及电话是否存在
     *
     * @param companyName
     * @param mobilephone
     * @return
     */
    private boolean checkIfUseable(String companyName, String mobilephone) {
        // Returns true only when no sub-agent matches the company name or phone and no manager has
        // the phone. For example, total 0 and count 1 gives false, and createSubAgent throws.
        int total = subAgentRepository.countByCompanyNameOrContactPhone(companyName, mobilephone);

        // 检测 业务员表是否存在
        int count = managerRepository.countByMobilePhone(null, mobilephone);

        return total == 0 && count == 0;

    }
}
