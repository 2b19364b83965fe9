/*
 * Runs the agent lifecycle across the agent, manager, user, role and message stores: creation with
 * review notices, editing, moving between review states, signing, cancelling, deleting and
 * resetting the login password. The ForAll methods skip ownership checks, while the ForSelf
 * variants require the caller's manager id to match the agent's owning manager. Creation and
 * signing go together: createAgent leaves one disabled manager for the new agent, and checkSign
 * expects exactly one, enables it, and creates its user, role and SMS notice. Operations on an
 * existing agent load it first and throw a domain exception when it is missing.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.repository.MessageRepository;
import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.promote.ddd.application.command.ResetPasswordCommand;
import com.brivitra.agent.promote.ddd.dal.dto.ManagerInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.Agent;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Level;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Position;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.PromoteStatus;
import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.model.UserId;
import com.brivitra.agent.promote.ddd.domain.repository.AgentRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.RoleRepository;
import com.brivitra.agent.promote.ddd.domain.repository.UserRepository;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateAgent;
import com.brivitra.agent.promote.ddd.domain.service.command.UpdateAgent;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentAuthorityException;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentErrorStatusException;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentNoExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentNoUniqueException;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentNotEditException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.SubAgentNotExistException;
import com.brivitra.agent.promote.ddd.domain.service.exception.UserNoExitException;
import com.brivitra.agent.common.LoginType;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class AgentDomainService {
    @Autowired
    private AgentRepository agentRepository;

    @Autowired
    private UserDomainService userDomainService;

    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private ManagerRepository managerRepository;
    
    @Autowired
    private MessageRepository messageRepository;

    @Autowired
    private ManagerDalDomainMapper managerDalMapper;

    @Autowired
    private RedisSMSInterface redisSMSInterface;

    @Autowired
    private Environment environment;

    @Autowired
    private UserRepository userRepository;

    /**
     * Has four placeholders, filled in order with the submitter's agent name, the submitter's
     * manager name, the level name and the new agent's company name.
     */
    private static final String msgContentTemplate = "【%s】%s 提交了%s: %s 需要审核";

    /**
     * Only an agent in DISABLE can be removed. The agent row is deleted first, then the manager
     * linked to that agent id.
     */
    public void deleteAgentForAll(AgentId id){
        Agent agent=agentRepository.fromId(id);
       if (agent==null){
           throw new AgentNoExitException();
       }
       if (agent.getStatus().value!=PromoteStatus.DISABLE.value){
           throw new AgentErrorStatusException();
       }
       agentRepository.delete(agent.getId());
       //查出经纪人对应的代理商供应商用户
       Manager manager = managerRepository.fromManagerByAgentId(id.getId());
       // Removes the manager account tied to this agent, such as the one createAgent creates for
       // it.
       managerRepository.deleteByPrimaryKey(manager.getId());
    }

    public void deleteAgentForSelf(ManagerId managerId,AgentId id){
        Agent agent=agentRepository.fromId(id);
        if (agent==null){
            throw new AgentNoExitException();
        }
        // An owner mismatch and a non-DISABLE status both end in the same
        // AgentErrorStatusException, so callers cannot tell them apart.
        if (!managerId.equals(agent.getManagerId()) || agent.getStatus().value!=PromoteStatus.DISABLE.value){
            throw new AgentErrorStatusException();
        }
        agentRepository.delete(agent.getId());
        //查出经纪人对应的代理商供应商用户
        Manager manager = managerRepository.fromManagerByAgentId(id.getId());
        managerRepository.deleteByPrimaryKey(manager.getId());
    }

    public void createAgent(CreateAgent createAgent) throws Exception {
        // The uniqueness check runs before anything is built or saved, so a duplicate company name
        // or mobile phone leaves no rows behind.
        verifyCompanyAndMobilePhone(new AgentId(createAgent.getAgentId()),createAgent.getCompanyName(),createAgent.getMobilePhone());
        Agent agent=new Agent(createAgent.getCompanyName(),new Contact(createAgent.getName(),createAgent.getMobilePhone()),Level.getLevel(createAgent.getLevel()),new ManagerId(createAgent.getManagerId()),new AgentId(createAgent.getAgentId()),
        new Address(createAgent.getProvince(),createAgent.getCity(),"",createAgent.getAddress()),createAgent.getPayProrata());
        // A request whose status is CHEKING goes into review before the first save. Any other
        // status keeps whatever state the Agent constructor sets.
        if(PromoteStatus.CHEKING.value == createAgent.getStatus()){
            agent.checkIng();
        }
        agentRepository.save(agent);
        //生成经纪人代理商用户（一级代理商）
        Manager manager = new Manager(createAgent.getName(), createAgent.getMobilePhone(), agent.getId(), Manager.ManagerType.CLERK, Manager.Status.DISABLE);
        // The manager is built from agent.getId() after agentRepository.save, so that save must
        // fill in the id. The manager starts as a disabled CLERK with the contact's name and
        // phone, and it stays disabled until checkSign enables it.
        managerRepository.save(manager);
        //创建通知
        ManagerInfoDTO managerInfoDto = managerDalMapper.selectManagerInfoByManagerId(createAgent.getManagerId());
        String levelName = Level.getLevel(createAgent.getLevel()).name;
        // Every manager id returned for role code 0001 gets its own Message with identical
        // content, sent from the creating manager. An empty list sends nothing.
        List<Long> managerIds = managerDalMapper.selectManagerIdsByRoleCode("0001");
        managerIds.forEach(id ->{
            String msgContent = String.format(msgContentTemplate,managerInfoDto.getAgentName(),managerInfoDto.getManageName(),levelName,agent.getCompanyName());
            Message message = new Message(new ManagerId(createAgent.getManagerId()), new ManagerId(id), msgContent);
            messageRepository.save(message);
        });
    }

    /**
     * The given agent id is passed to both repository counts. A nonzero count for either the
     * company name or the mobile phone rejects the request with AgentNoUniqueException.
     */
    public void verifyCompanyAndMobilePhone(AgentId agentId,String companyName,String mobilePhone) throws AgentNoUniqueException {
        int agentNum=agentRepository.countByCompanyName(agentId,companyName);
        int managerNum=managerRepository.countByMobilePhone(agentId,mobilePhone);
        if (agentNum>0 || managerNum>0){
            throw new AgentNoUniqueException();
        }
    }

    /**
     * Shared by updateAgentForAll and updateAgentForSelf. Only agents in SIGNING or DISABLE may be
     * edited; any other status throws AgentNotEditException.
     */
    private void updateAgent(UpdateAgent updateAgent){
        Agent agent=agentRepository.fromId(new AgentId(updateAgent.getId()));
        if (agent==null){
            throw new AgentNoExitException();
        }
        if (agent.getStatus()!= PromoteStatus.SIGNING && agent.getStatus()!=PromoteStatus.DISABLE ){
            throw new AgentNotEditException();
        }
        // Uniqueness is checked again with this agent's id before the new values are applied.
        verifyCompanyAndMobilePhone(new AgentId(updateAgent.getId()),updateAgent.getCompanyName(),updateAgent.getMobilePhone());
        agent.updateInfo(updateAgent.getCompanyName(),new Contact(updateAgent.getName(),updateAgent.getMobilePhone()),Level.getLevel(updateAgent.getLevel()),new Address(updateAgent.getProvince(),updateAgent.getCity(),"",
        updateAgent.getAddress()), updateAgent.getPayProrata());
        agentRepository.update(agent);
        // The linked manager's name and phone are copied from the agent's contact, except while
        // the agent is in SIGNING.
        if (PromoteStatus.SIGNING != agent.getStatus()){
            //同步 代理商账号
            Manager manager = managerRepository.fromManagerByAgentId(agent.getId().getId());
            manager.updateInfo(agent.getContact().getName(), agent.getContact().getMobilePhone());
            managerRepository.update(manager);
        }
    }

    public void updateAgentForAll(UpdateAgent updateAgent){
       updateAgent(updateAgent);
    }

    public void updateAgentForSelf(UpdateAgent updateAgent){
        // A manager id of 0 is refused before any lookup.
        if (updateAgent.getManagerId()==0L){
            throw new AgentAuthorityException();
        }
        Agent agent=agentRepository.fromId(new AgentId(updateAgent.getId()));
        // A missing agent passes this check and is then rejected with AgentNoExitException inside
        // updateAgent.
        if (agent!=null && !new ManagerId(updateAgent.getManagerId()).equals(agent.getManagerId())){
            throw new AgentAuthorityException();
        }
        updateAgent(updateAgent);
    }

    /**
     * Signing needs exactly one manager for the agent, normally the disabled one from createAgent.
     * With zero or several managers, the generic RuntimeException is thrown and the signed state
     * is never saved.
     */
    public void checkSign(AgentId agentId) {
        Agent agent=agentRepository.fromId(agentId);
        if (agent==null){
            throw new AgentNoExitException();
        }
        agent.checkSign();
        //代理商最初的会有一个初始的用户，启用初始用户
        List<ManagerInfoDTO> managers = managerDalMapper.selectManagerInfoByAgentId(agentId.getId());
        if(managers != null && managers.size()==1){
            ManagerInfoDTO managerInfoDto = managers.get(0);
            Manager manager = managerRepository.fromId(new ManagerId(managerInfoDto.getId()));
            // Enabling this manager is what turns the account created in createAgent into a usable
            // one.
            manager.enable();
            managerRepository.update(manager);
            //创建user账号
            User user = userDomainService.createUser(agent.getManagerId(), manager.getId());
            //账号绑定一级代理商用户角色
            RoleId roleId=new RoleId(Position.ADVANCED_AGENT_USER_ID.value);
            // The user created for the manager is given the role whose id is
            // Position.ADVANCED_AGENT_USER_ID.
            roleRepository.addRole(user,roleId);
            //发送短信
            if(LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))){
                // In username-and-password login mode, the SMS carries the company name, the phone
                // and the generated password's plaintext, and is pushed with 0.
                CodeMsg codeMsg = new CodeMsg(agent.getCompanyName(), manager.getMobilePhone(), user.getPassword().getPlaintext());
                redisSMSInterface.pushRongLianSMS(manager.getMobilePhone(), 0, codeMsg, new String[]{agent.getCompanyName(),manager.getMobilePhone(),user.getPassword().getPlaintext()});
            }else{
                // In any other mode, no password is sent; only the manager's name and phone are
                // pushed, with 5.
                CodeMsg codeMsg = new CodeMsg(manager.getName(), manager.getMobilePhone(), null);
                redisSMSInterface.pushRongLianSMS(manager.getMobilePhone(), 5, codeMsg, new String[]{manager.getName(), manager.getMobilePhone()});
            }
            // The agent's new state is saved only after the manager, user, role and SMS steps have
            // all run.
            agentRepository.update(agent);
        }else{
            throw new RuntimeException("数据异常,请联系管理员!");
        }
    }

    /**
     * Whether the current status allows cancellation is decided by Agent.checkCancellation. This
     * method only loads and saves.
     */
    public void checkCancellation(AgentId agentId) {
        Agent agent=agentRepository.fromId(agentId);
        if (agent==null){
            throw new AgentNoExitException();
        }
        agent.checkCancellation();
        agentRepository.update(agent);
    }

    //平台管理员将代理商修改为审核中的状态
    public void checkingAgentForAll(AgentId agentId){
        Agent agent=agentRepository.fromId(agentId);
        if (agent==null){
            throw new AgentNoExitException();
        }
        // Moving into review is left to Agent.checkIng, with no caller check here.
        agent.checkIng();
        agentRepository.update(agent);
    }
    //代理商将代理商修改为审核中的状态
    public void checkingAgentForSelf(ManagerId managerId,AgentId agentId){
        Agent agent=agentRepository.fromId(agentId);
        if (agent==null){
            throw new AgentNoExitException();
        }
        // A mismatch with the agent's owning manager throws AgentAuthorityException before the
        // status changes.
        if (!agent.getManagerId().equals(managerId)){
            throw new AgentAuthorityException();
        }
        agent.checkIng();
        agentRepository.update(agent);
    }

    /**
     * Follows agent, then manager, then user to find the login whose password is replaced.
     */
    public void resetPassword(ResetPasswordCommand command){
        Agent agent=agentRepository.fromId(new AgentId(command.getAgentId()));
        if (agent==null){
            // The agentReset flag only chooses which exception reports a missing agent:
            // AgentNoExitException when true, SubAgentNotExistException otherwise.
            if (command.getAgentReset()){
                throw new AgentNoExitException();
            }
            throw new SubAgentNotExistException();
        }
        Manager manager=managerRepository.fromManagerByAgentId(agent.getId().getId());
        if (manager==null){
            throw new ManagerNoExitException();
        }
        // A User holding only the manager id serves as the query key. If several users match, the
        // first one is taken.
        User user=userRepository.selectInfoByManagerId(new User(manager.getId()));
        if (user==null){
            throw new UserNoExitException();
        }
        // The update User carries only the id and the new password, so the guarded fields reach
        // UserRepository.update as null.
        User updateUser=new User(user.getId(),new PrivilegesPassword(command.getPassword()));
        userRepository.update(updateUser);
    }
}
