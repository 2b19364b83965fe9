/*
 * Handles staff accounts for agents. Each of the three create methods runs the same steps:
 * validate the request, save a Manager, create a login User with a random unique username and a
 * random password, give it a role mapped from the requested position, and text the credentials to
 * the new staff member. Edit, enable, disable and password reset load the Manager by id, then
 * update both it and the User linked to it by the manager's id, so the two records stay in step.
 * updateShift reads a JSON list and moves merchants and agents over to other managers.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.promote.ddd.domain.model.Agent;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.Position;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.repository.AgentRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.repository.RoleRepository;
import com.brivitra.agent.promote.ddd.domain.repository.UserRepository;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateManager;
import com.brivitra.agent.promote.ddd.domain.service.command.EditManager;
import com.brivitra.agent.promote.ddd.domain.service.dto.ShiftList;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentNoExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerCreateException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerMobilePhoneExistException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoEmailException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoMobilePhoneException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoNameException;
import com.brivitra.agent.promote.ddd.domain.service.exception.UserNoExitException;
import com.brivitra.commons.RandomDigital;
import com.brivitra.agent.common.LoginType;
import com.brivitra.partner.platform.model.InUserExample;

import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ManagerDomainService {

    /**
     * Provides the Agent that supplies the company name for the SMS, and the agents whose manager
     * changes in updateShift.
     */
    @Autowired
    private AgentRepository agentRepository;    //代理商仓库

    /**
     * Attaches a role to each new User once that User is saved.
     */
    @Autowired
    private RoleRepository roleRepository;

    @Autowired
    private UserRepository userRepository;   //账户仓库

    @Autowired
    private MerchantRepository merchantRepository;   //商户库

    /**
     * Stores managers and runs the duplicate-phone checks for the create and edit paths.
     */
    @Autowired
    private ManagerRepository managerRepository;

    @Autowired
    private RedisSMSInterface redisSMSInterface;  // 短信发送接口

    /**
     * Supplies the "loginType" property, which sendMessages reads on every call to pick the SMS
     * form.
     */
    @Autowired
    private Environment environment;

    /**
     * 1.	创建代理商员工
     *
     * @param createManager
     * @param agentId
     * @param managerId
     */
    public void createManager(CreateManager createManager, AgentId agentId, ManagerId managerId) {
        // The managerId here is the creator, recorded on the new User, not the staff member being
        // created.
        if (managerId == null) {
            throw new ManagerNoExitException();
        }
        if (agentId == null) {
            throw new AgentNoExitException();
        }
        // Only 0 or 1 pass this check. Below, 0 becomes MALE and 1 becomes WOMAN.
        if (createManager.getSex() == null || createManager.getSex() > 1 || createManager.getSex() < 0) { //
            // 判断前端传过来的性别，超过范围就是数据错误
            throw new ManagerCreateException("性别有误");
        }

        // Only 0 or 1 pass this check. 0 becomes ENABLE for both the Manager and the User, and 1
        // becomes DISABLE.
        if (createManager.getStatus() == null || createManager.getStatus() > 1 || createManager.getStatus() < 0) { //
            // 判断前端传过来的状态，超过范围就是数据错误
            throw new ManagerCreateException("状态有误");
        }

        // Both dates are set to the creation time. Every staff member made here is typed CLERK,
        // whatever position was requested.
        Manager manager = new Manager(createManager.getName(), createManager.getMobilePhone(), createManager.getEmail(),
                new AgentId(agentId.getId()), new Date(), new Date(),
                createManager.getSex() == 0 ? Sex.MALE : Sex.WOMAN,
                createManager.getStatus() == 0 ? Manager.Status.ENABLE : Manager.Status.DISABLE,
                Manager.ManagerType.CLERK);
        // Runs the blank-field check before any repository call, so a missing email, phone or name
        // fails without touching storage.
        this.checkManager(manager);
        /**
         * 校验手机号，防止重复 user，magager
         */
        Manager checkManager = this.managerRepository.checkParameterCreating(new Manager(createManager.getMobilePhone()));
        if (checkManager != null) {
            throw new ManagerMobilePhoneExistException();
        }
        // Only position 1 maps to the advanced role. Any other value, for example 2 or 7, falls
        // through to the ordinary role.
        long roleId = createManager.getPosition();
        if (roleId == 1) {  //高级用户
            roleId = Position.ADVANCED_USER_ID.value;
        } else {
            roleId = Position.ORDINARY_USER_ID.value;
        }
        String pwd = RandomDigital.createPassword();  //随机密码
        // The manager is saved before the User is built, because the User takes manager.getId() as
        // its link to this record.
        this.managerRepository.save(manager);

        /**
         * user账户创建，密码加密设置，随机账号，
         * 默认与服务人员同一状态
         */
        User user = new User(getAccountNumber(),
                new PrivilegesPassword(pwd), createManager.getStatus() == 0 ? User.Enable.ENBLE : User.Enable.DISABLE,
                new ManagerId(managerId.getId()), manager.getId());
        // The account name comes from getAccountNumber, which retries until no saved user has that
        // name.
        this.userRepository.save(user);

        /**
         * user账号角色指定，普通角色
         * 或高级管理
         */
        this.roleRepository.addRole(user, new RoleId(roleId));

        // The agent is read only after the manager, user and role are written. Its company name is
        // needed only for the SMS.
        Agent agent = this.agentRepository.fromId(new AgentId(agentId.getId()));
        if (agent == null) {
            throw new AgentNoExitException();
        }
        /**
         * 发送短信（账号密码）
         */
        this.sendMessages(agent.getCompanyName(), createManager.getMobilePhone(), pwd);

    }

    /**
     * 1.=====平台方代理商用户创建=====
     * 创建代理商员工
     *
     * @param createManager
     * @param agentId
     * @param managerId
     */
    public void createAgentManager(CreateManager createManager, AgentId agentId, ManagerId managerId) {
        if (managerId == null) {
            throw new ManagerNoExitException();
        }
        if (agentId == null) {
            throw new AgentNoExitException();
        }

        // These are the same 0/1 range checks as in createManager, applied before anything is
        // built.
        if (createManager.getSex() == null || createManager.getSex() > 1 || createManager.getSex() < 0) { //
            // 判断前端传过来的性别，超过范围就是数据错误
            throw new ManagerCreateException("性别有误");
        }
        if (createManager.getStatus() == null || createManager.getStatus() > 1 || createManager.getStatus() < 0) { //
            // 判断前端传过来的状态，超过范围就是数据错误
            throw new ManagerCreateException("状态有误");
        }
        Manager manager = new Manager(createManager.getName(), createManager.getMobilePhone(), createManager.getEmail(),
                new AgentId(agentId.getId()), new Date(), new Date(),
                createManager.getSex() == 0 ? Sex.MALE : Sex.WOMAN,
                createManager.getStatus() == 0 ? Manager.Status.ENABLE : Manager.Status.DISABLE,
                Manager.ManagerType.CLERK);
        // The blank-field and duplicate-phone checks run in the same order as in createManager.
        this.checkManager(manager);
        /**
         * 校验手机号，防止重复 user，magager
         */
        Manager checkManager = this.managerRepository.checkParameterCreating(new Manager(createManager.getMobilePhone()));
        if (checkManager != null) {
            throw new ManagerMobilePhoneExistException();
        }
        String pwd = RandomDigital.createPassword();  //随机密码
        // Maps the requested position to an agent-side role: 3 becomes advanced and 11 becomes
        // auditor. Anything else, for example 4, becomes ordinary.
        long roleId = createManager.getPosition();
        if (roleId == 3) {  //高级用户agent
            roleId = Position.ADVANCED_AGENT_USER_ID.value;
        } else if (roleId == 11) { //稽核用户
            roleId = Position.AUDITOR_AGENT_USER_ID.value;
        } else {
            roleId = Position.ORDINARY_AGENT_USER_ID.value;
        }

        // Saving happens before the User is built, for the same reason as in createManager: the
        // User links to manager.getId().
        this.managerRepository.save(manager);

        /**
         * user账户创建，密码加密设置，随机账号，
         * 默认与服务人员同一状态
         */
        User user = new User(getAccountNumber(),
                new PrivilegesPassword(pwd), createManager.getStatus() == 0 ? User.Enable.ENBLE : User.Enable.DISABLE,
                new ManagerId(managerId.getId()), manager.getId());
        this.userRepository.save(user);

        /**
         * user账号角色指定，普通角色
         * 或高级管理
         */
        this.roleRepository.addRole(user, new RoleId(roleId));

        // The company name of this agent appears in the credential SMS.
        Agent agent = this.agentRepository.fromId(new AgentId(agentId.getId()));
        if (agent == null) {
            throw new AgentNoExitException();
        }
        /**
         * 发送短信（账号密码）
         */
        this.sendMessages(agent.getCompanyName(), createManager.getMobilePhone(), pwd);
    }

    /**
     * 1.=====平台二级代理用户创建=====
     *
     * @param createManager
     * @param agentId
     * @param managerId
     */
    public void createSubAgentManager(CreateManager createManager, AgentId agentId, ManagerId managerId) {
        // The checks match the other create methods. Only the role mapping below differs.
        if (managerId == null) {
            throw new ManagerNoExitException();
        }
        if (agentId == null) {
            throw new AgentNoExitException();
        }

        if (createManager.getSex() == null || createManager.getSex() > 1 || createManager.getSex() < 0) { //
            // 判断前端传过来的性别，超过范围就是数据错误
            throw new ManagerCreateException("性别有误");
        }
        if (createManager.getStatus() == null || createManager.getStatus() > 1 || createManager.getStatus() < 0) { //
            // 判断前端传过来的状态，超过范围就是数据错误
            throw new ManagerCreateException("状态有误");
        }

        Manager manager = new Manager(createManager.getName(), createManager.getMobilePhone(), createManager.getEmail(),
                new AgentId(agentId.getId()), new Date(), new Date(),
                createManager.getSex() == 0 ? Sex.MALE : Sex.WOMAN,
                createManager.getStatus() == 0 ? Manager.Status.ENABLE : Manager.Status.DISABLE,
                Manager.ManagerType.CLERK);
        this.checkManager(manager);
        /**
         * 校验手机号，防止重复 user，magager
         */
        Manager checkManager = managerRepository.checkParameterCreating(new Manager(createManager.getMobilePhone()));
        if (checkManager != null) {
            throw new ManagerMobilePhoneExistException();
        }

        /**
         * 修改创建人员角色信息
         */
        long roleId = createManager.getPosition();
        // Position 5 selects the advanced sub-agent role. Any other value selects the ordinary
        // sub-agent role.
        if (roleId == 5) {  //高级用户sub_agent
            roleId = Position.ADVANCED_SUB_AGENT_USER_ID.value;
        } else {
            roleId = Position.ORDINARY_SUB_AGENT_USER_ID.value;
        }


        // The password is generated before the save, is wrapped for the User, and is sent in plain
        // form by SMS at the end.
        String pwd = RandomDigital.createPassword();  //随机密码
        this.managerRepository.save(manager);


        /**
         * user账户创建，密码加密设置，随机账号，
         * 默认与服务人员同一状态
         */
        User user = new User(getAccountNumber(),
                new PrivilegesPassword(pwd), createManager.getStatus() == 0 ? User.Enable.ENBLE : User.Enable.DISABLE,
                new ManagerId(managerId.getId()), manager.getId());
        this.userRepository.save(user);

        /**
         * user账号角色指定，普通角色
         * 或高级管理
         */
        this.roleRepository.addRole(user, new RoleId(roleId));

        // As in the other create paths, the agent lookup follows the writes and only feeds the
        // SMS.
        Agent agent = this.agentRepository.fromId(new AgentId(agentId.getId()));
        if (agent == null) {
            throw new AgentNoExitException();
        }
        /**
         * 发送短信（账号密码）
         */
        this.sendMessages(agent.getCompanyName(), createManager.getMobilePhone(), pwd);
    }


    //发送短信提醒
    private void sendMessages(String companyName, String mobilePhone, String password) {
        // The loginType property defaults to "". When it resolves to USERNAME_PASSWORD, the
        // message passes 0 and includes the password. In any other case it passes 4, sets the
        // CodeMsg password to null and leaves the password out of the arguments.
        if (LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))) {
            CodeMsg codeMsg = new CodeMsg(companyName, mobilePhone, password);
            redisSMSInterface.pushRongLianSMS(mobilePhone, 0, codeMsg, companyName, mobilePhone, password);
        } else {
            CodeMsg codeMsg = new CodeMsg(companyName, mobilePhone, null);
            redisSMSInterface.pushRongLianSMS(mobilePhone, 4, codeMsg, companyName, mobilePhone);
        }
    }

    /**
     * 代理商账户修改
     * 编辑账户信息
     *
     * @param editManager
     */
    public void editManager(EditManager editManager) {
        // The id comes from the command itself. A missing manager stops the edit before any
        // validation runs.
        Manager manager = this.managerRepository.fromId(editManager.getId());
        if (manager == null) {
            throw new ManagerNoExitException();
        }
        // These are the same 0/1 sex and status rules as on creation. Both rule failures raise
        // ManagerCreateException even though this is an edit.
        if (editManager.getSex() == null || editManager.getSex() > 1 || editManager.getSex() < 0) { //
            // 判断前端传过来的性别，超过范围就是数据错误
            throw new ManagerCreateException("性别有误");
        }

        if (editManager.getStatus() == null || editManager.getStatus() > 1 || editManager.getStatus() < 0) { //
            // 判断前端传过来的状态，超过范围就是数据错误
            throw new ManagerCreateException("状态有误");
        }

        // The in-memory manager is changed first and then validated. If validation fails, update
        // is never called on the repository.
        manager.updateInfo(editManager.getName(), editManager.getMobilePhone(), editManager.getEmail(),
                new Date(), editManager.getSex() == 0 ? Sex.MALE : Sex.WOMAN,
                editManager.getStatus() == 0 ? Manager.Status.ENABLE : Manager.Status.DISABLE);
        this.checkManager(manager);
        /**
         * 校验手机号，防止重复 user，magager
         */
        Manager checkParameter = new Manager(editManager.getMobilePhone());

        checkParameter.setId(manager.getId());
        Manager checkManager = this.managerRepository.checkParameter(checkParameter);
        if (checkManager != null) {
            throw new ManagerMobilePhoneExistException();
        }
        this.managerRepository.update(manager);

        /**
         * 修改user信息
         * 编辑状态
         */
        User user = this.userRepository.selectInfoByManagerId(new User(manager.getId()));
        if (editManager.getStatus() == 0) {
            user.editEnable();
        } else {
            user.editDisable();
        }
        this.userRepository.update(user);
    }

    /**
     * 启用代理账户
     *
     * @param managerId
     */
    public void enableManager(ManagerId managerId) {
        // The id is rewrapped in a new ManagerId before the lookup. disableManager passes its
        // argument as it is.
        Manager manager = this.managerRepository.fromId(new ManagerId(managerId.getId()));
        if (manager == null) {
            throw new ManagerNoExitException();
        }
        manager.enable();
        this.managerRepository.update(manager);

        // The paired User is enabled and saved too, so login matches the manager's status.
        User user = this.userRepository.selectInfoByManagerId(new User(manager.getId()));

        user.enable();
        this.userRepository.update(user);

    }

    /**
     * 锁定账户
     *
     * @param managerId
     */
    public void disableManager(ManagerId managerId) {
        // Mirrors enableManager. The manager and its User are both disabled, in that order.
        Manager manager = this.managerRepository.fromId(managerId);
        if (manager == null) {
            throw new ManagerNoExitException();
        }
        manager.disable();
        this.managerRepository.update(manager);

        User user = this.userRepository.selectInfoByManagerId(new User(manager.getId()));
        user.disable();
        this.userRepository.update(user);

    }

    /**
     * 重置密码
     *
     * @param managerId
     */
    public void resetPas(ManagerId managerId, String password) {
        // The manager must exist before its User is looked up. The two lookups raise different
        // exceptions, so the caller can tell which record is missing.
        Manager manager = this.managerRepository.fromId(managerId);
        if (manager == null) {
            throw new ManagerNoExitException();
        }
        User user = this.userRepository.selectInfoByManagerId(new User(manager.getId()));
        if (user == null) {
            throw new UserNoExitException();
        }

        // The given password goes straight to updatePassword. Here it is neither generated nor
        // sent by SMS, unlike on creation.
        user.updatePassword(password);
        this.userRepository.update(user);
    }

    /**
     * 1.	转移代理商服务人员
     */
    public void updateShift(String shiftListJson, ManagerId managerId) {
        //数组 list map形式保证顺序 请求：{"managerId":568,"merchantArray":[3234,1231,3423],"agentArray":[3234,1231,3423]},
        //		returnList --ShiftList
        JSONArray jsonArray = JSONArray.fromObject(shiftListJson);
        // json-lib turns each array element into a ShiftList, with new ShiftList() as the target
        // type. The cast relies on every element being mapped to that type.
        List<ShiftList> returnList = (List<ShiftList>) JSONArray.toList(jsonArray, new ShiftList(), new JsonConfig());
        // Entries are handled in array order. An exception on a later entry comes after earlier
        // entries have already been updated in this call.
        for (ShiftList shiftList : returnList) {//循环持久化同步
            // The managerId in each entry is the staff member who receives the listed merchants
            // and agents. It is not the caller's managerId.
            Long managerIds = shiftList.getManagerId();
            List<Integer> merchantArray = shiftList.getMerchantArray();
            List<Integer> agentArray = shiftList.getAgentArray();

            Manager manager = this.managerRepository.fromId(new ManagerId(managerIds));
            if (manager == null) {
                //服务人员不存在
                throw new ManagerNoExitException();
            }


            // A null or empty merchantArray skips merchant moves for this entry. The agent moves
            // still run.
            if (merchantArray != null && merchantArray.size() > 0) { //判断merchantArray是否有数据
                Merchant merchant = null;
                for (Integer aMerchantArray : merchantArray) {
                    merchant = this.merchantRepository.fromId(new MerchantId((long) aMerchantArray));
                    // Each merchant is loaded by id, pointed at the receiving manager and written
                    // back, one at a time.
                    merchant.shiftMerchant(new ManagerId(managerIds));
                    this.merchantRepository.update(merchant);
                }
            }

            if (agentArray != null && agentArray.size() > 0) { //判断代理商 是都有数据
                Agent agent = null;
                for (Integer anAgentArray : agentArray) {
                    // An agent id with no record stops the whole shift with AgentNoExitException.
                    agent = this.agentRepository.fromId(new AgentId((long) anAgentArray));
                    if (agent == null) {
                        throw new AgentNoExitException();
                    }
                    agent.shiftAgentId(new ManagerId(managerIds));
                    this.agentRepository.update(agent);
                }
            }
        }
    }

    /**
     * 生成user的随机用户账号
     */
    private String getAccountNumber() {
        /**
         * 保证数据库没有这个账号
         */
        String username = null;
        // Keeps drawing random usernames until countByUsername returns 0, so the returned name is
        // unused at the time of the check.
        do {
            username = RandomDigital.createUsername();
            InUserExample inUserExample = new InUserExample();
            inUserExample.createCriteria().andUsernameEqualTo(username);
        } while (this.userRepository.countByUsername(username) != 0);
        return username;
    }


    /***
     * 用于检查传的参数正确
     * @param manager
     */
    private void checkManager(Manager manager) {
        // Checks run in the order email, phone, name, and only the first failure is raised. For
        // example, a manager with an empty name and an empty email gets ManagerNoEmailException.
        // Both null and "" count as missing.
        if (manager.getEmail() == null || "".equals(manager.getEmail())) {
            throw new ManagerNoEmailException();
        }
        if (manager.getMobilePhone() == null || "".equals(manager.getMobilePhone())) {
            throw new ManagerNoMobilePhoneException();
        }
        if (manager.getName() == null || "".equals(manager.getName())) {
            throw new ManagerNoNameException();
        }
    }
}
