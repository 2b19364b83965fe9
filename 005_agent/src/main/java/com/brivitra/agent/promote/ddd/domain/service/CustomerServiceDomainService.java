/*
 * Manages service-staff accounts for an agent: each record is paired with a login user, and the
 * user's enabled state is kept in step with the record's status. Creation validates the command,
 * saves the record and then a user whose second ManagerId holds the new record's id. Editing,
 * enabling, disabling and password reset all find the user again through that id. updateShift
 * parses a JSON payload and reassigns agents from one manager to others under the same agent. A
 * random password is sent by SMS or a notice without it, depending on the loginType property.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.promote.ddd.dal.mapper.CustomerServiceDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.Agent;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.CustomerService;
import com.brivitra.agent.promote.ddd.domain.model.CustomerServiceId;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.repository.AgentRepository;
import com.brivitra.agent.promote.ddd.domain.repository.CustomerServiceRepository;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.RoleRepository;
import com.brivitra.agent.promote.ddd.domain.repository.UserRepository;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateCustomerService;
import com.brivitra.agent.promote.ddd.domain.service.command.EditCustomerService;
import com.brivitra.agent.promote.ddd.domain.service.command.ShiftCustomerService;
import com.brivitra.agent.promote.ddd.domain.service.common.RoleConstant;
import com.brivitra.agent.promote.ddd.domain.service.exception.AgentNoExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceCancelException;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceException;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceMobilePhoneExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceNoEmailException;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceNoExitException;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceNoMobilePhoneException;
import com.brivitra.agent.promote.ddd.domain.service.exception.CustomerServiceNoNameException;
import com.brivitra.agent.promote.ddd.domain.service.exception.ManagerNoExitException;
import com.brivitra.commons.RandomDigital;
import com.brivitra.agent.common.LoginType;
import com.brivitra.partner.platform.model.InUserExample;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Spring singleton with field injection, so every collaborator is shared by all callers.
 */
@Component
public class CustomerServiceDomainService {

    @Autowired
    private AgentRepository agentRepository;
    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private CustomerServiceRepository customerServiceRepository;
    /**
     * Used only by sendMessages to queue the notification after creation.
     */
    @Autowired
    private RedisSMSInterface redisSMSInterface;
    @Autowired
    private ManagerRepository managerRepository;
    /**
     * Used only by updateShift for the batch reassignment of agents.
     */
    @Autowired
    private CustomerServiceDalDomainMapper customerServiceDalDomainMapper;
    /**
     * Read only for the loginType property, which decides whether the SMS carries the password.
     */
    @Autowired
    private Environment environment;

    /**
     * 创建服务商
     *
     * @param createCustomerService 创建的命令信息
     * @param agentId 经销商id
     * @param managerId 创建人id
     * @return void
     */
    public void createCustomer(CreateCustomerService createCustomerService, AgentId agentId,ManagerId managerId) {
        //创建人id为空抛异常
        if(managerId==null){
            // The null manager id is reported with CustomerServiceNoExitException, not a
            // manager-specific exception.
            throw new CustomerServiceNoExitException();
        }
        //经销商id为空抛异常
        if(agentId==null){
            throw new AgentNoExitException();
        }
        //状态为空或者不为0或者1抛异常
        if(createCustomerService.getEnable()==null || createCustomerService.getEnable()>1 || createCustomerService.getEnable()<0){
            // Only 0 or 1 pass; 0 becomes Status.ENABLE and 1 becomes Status.DISABLE, and the same
            // 0 test picks the user's enable flag later.
            throw new  CustomerServiceException("状态有误");
        }
        //性别为空或者性别不为0或者1都是错误
        if(createCustomerService.getSex() == null || createCustomerService.getSex()>1 || createCustomerService.getSex()<0){
             // Only 0 or 1 pass; 0 maps to Sex.MALE and 1 to Sex.WOMAN.
             throw new CustomerServiceException("性别有误");
        }
        //判断等级
        if(createCustomerService.getRole() == null){
            throw new  CustomerServiceException("等级有误");
        }
        //定义生成新的领域实体模型
        CustomerService customerService = new CustomerService(createCustomerService.getName(),
                createCustomerService.getMobilePhone(),
                createCustomerService.getEmail(),
                new AgentId(agentId.getId()),
                new Date(),
                new Date(),
                createCustomerService.getSex()==0?Sex.MALE:Sex.WOMAN,
                createCustomerService.getEnable()==0?CustomerService.Status.ENABLE:CustomerService.Status.DISABLE,
                CustomerService.CustomerType.SERVICE
        );
        //判断必填
        this.checkCustomer(customerService);
        //去重检查
        CustomerService checkCustomerServicePhone = customerServiceRepository.checkParameterCreating(new CustomerService(createCustomerService.getMobilePhone()));
        // The duplicate probe carries only the mobile phone, so any existing record with that
        // phone blocks creation.
        if(checkCustomerServicePhone != null){
            throw new CustomerServiceMobilePhoneExitException();
        }

        // A role value of 1 maps to the constant under key "0007"; any other non-null value maps
        // to "0008".
        long roleId = createCustomerService.getRole();
        if(roleId == 1){
            roleId = RoleConstant.AGENT_ROLE.get("0007");
        }else{
            roleId = RoleConstant.AGENT_ROLE.get("0008");
        }
        //生成随机密码
        String pwd = RandomDigital.createPassword();
        //保存服务商信息
        customerServiceRepository.save(customerService);
        //生成登录用户名
        User user = new User(this.getAccountNumber(),new PrivilegesPassword(pwd),
                createCustomerService.getEnable()==0? User.Enable.ENBLE : User.Enable.DISABLE,
                new ManagerId(managerId.getId()),
                new ManagerId(customerService.getId().getId()));
        //保存用户表信息
        userRepository.save(user);
        //设置用户权限
        roleRepository.addRole(user,new RoleId(roleId));
        //获取经销商信息
        Agent agent = agentRepository.fromId(new AgentId(agentId.getId()));
        // The agent is looked up only after the record, user and role are saved, so this exception
        // comes after those writes.
        if(agent == null){
            throw new AgentNoExitException();
        }
        //发送短信
        this.sendMessages(agent.getCompanyName(),createCustomerService.getMobilePhone(),pwd);
    }


    /**
     * 编辑服务商(编辑用户状态)
     *
     * @param editCustomerService 编辑命令
     * @return void
     */
    public void editCutomer(EditCustomerService editCustomerService) {
        //检驗實體存在性
        CustomerService customerService = customerServiceRepository.fromId(new CustomerServiceId(editCustomerService.getId()));
        // The repository result is null for an unknown id, which is turned into
        // CustomerServiceNoExitException before any change.
        if (customerService == null) {
            throw new CustomerServiceNoExitException();
        }
        //更新数据
        customerService.updateInfo(editCustomerService.getName(),editCustomerService.getMobilePhone(),
                editCustomerService.getEmail(),editCustomerService.getSex()==0? Sex.MALE : Sex.WOMAN);
        //验证必填
        this.checkCustomer(customerService);
        //验证修改手机号去冲
        CustomerService checkParameter = new CustomerService(editCustomerService.getMobilePhone());
        // Unlike the creation check, the probe here carries this record's id as well as the new
        // phone.
        checkParameter.setId(customerService.getId());
        CustomerService checkCustomerService = customerServiceRepository.checkParameter(checkParameter);
        if(checkCustomerService != null){
            throw new CustomerServiceMobilePhoneExitException();
        }
        //保存数据
        customerServiceRepository.update(customerService);
        //获取该服务商对应的用户信息
        User user = userRepository.selectInfoByManagerId(new User(new ManagerId(customerService.getId().getId())));
        //设置用户信息
        if(customerService.getStatus().value == 0){
            // Status value 0 means enabled, so the user's flag follows the record's status after
            // the edit.
            user.editEnable();
        }else{
            user.editDisable();
        }
        //更新用户信息
        userRepository.update(user);
    }

    /**
     * 启用客服
     * @param customerServiceId id
     */
    public void enableCustomer(CustomerServiceId customerServiceId){
        //服务商信息
        CustomerService customerService = customerServiceRepository.fromId(new CustomerServiceId(customerServiceId.getId()));
        // The passed id is copied into a new CustomerServiceId before the lookup.
        if (customerService == null) {
            throw new CustomerServiceNoExitException();
        }
        //启用客服
        customerService.enable();
        //更新
        customerServiceRepository.update(customerService);
        //更新用户状态
        User user = userRepository.selectInfoByManagerId(new User(new ManagerId(customerService.getId().getId())));
        // The user is found by the record's id, matching the second ManagerId stored when the
        // record was created.
        user.enable();
        userRepository.update(user);
    }

    /**
     * 冻结服务商
     */
    public void disableCustomer(CustomerServiceId customerServiceId){
        //服务商信息
        CustomerService customerService = customerServiceRepository.fromId(new CustomerServiceId(customerServiceId.getId()));
        // Mirrors enableCustomer: status is changed and saved on the record first, then on its
        // paired user.
        if (customerService == null) {
            throw new CustomerServiceNoExitException();
        }
        //冻结服务商
        customerService.disable();
        //更新
        customerServiceRepository.update(customerService);
        //更新用户状态
        User user = userRepository.selectInfoByManagerId(new User(new ManagerId(customerService.getId().getId())));
        user.disable();
        userRepository.update(user);
    }

    /**
     * 重置管理员密码
     *
     * @return void
     */
    public void resetPas(CustomerServiceId customerServiceId,String password){
        //服务商信息
        CustomerService customerService = customerServiceRepository.fromId(customerServiceId);
        //防空
        if (customerService == null) {
            // Only the record's existence is checked; the user found next is updated without a
            // null test.
            throw new CustomerServiceNoExitException();
        }
        //获取用户信息
        User user = userRepository.selectInfoByManagerId(new User(new ManagerId(customerService.getId().getId())));
        //更新密码
        user.updatePassword(password);
        //更新用户密码
        userRepository.update(user);
    }

    /**
     * Reassigns agents from the manager named by the command id to target managers listed in a
     * JSON array.
     */
    public void updateShift(ShiftCustomerService shiftCustomerService){
        // Every failure inside, including the explicit exceptions below, is wrapped into one
        // CustomerServiceCancelException with the original as cause.
        try {
            //获取管理员信息
            Manager agentManager = managerRepository.fromId(new ManagerId(shiftCustomerService.getId()));
            //判断管理员是否存在
            if(agentManager == null){
                throw  new ManagerNoExitException();
            }
            // Gson parses an untyped List into maps and reads every JSON number as a Double, hence
            // the Double casts on the ids.
            Gson gson=new Gson();
            //获取要转移的管理员信息
            List<Map> managers = (List<Map>) gson.fromJson(shiftCustomerService.getShiftManagers(), List.class);
            // Entries are handled one by one, so updates for earlier entries are issued before
            // later entries are checked.
            for(int i=0;i<managers.size();i++){
                Map map = managers.get(i);
                // Each entry is expected as {"manager":{"id":..},"comps":[{"id":..},..]}.
                Map manager = (Map)map.get("manager");
                //获取管理员id
                Long toManagerId = ((Double)manager.get("id")).longValue();
                //获取管理员对象
                Manager toManager = managerRepository.fromId(new ManagerId(toManagerId));
                // A target must exist and belong to the same agent as the source manager.
                if(toManager == null || toManager.getAgentId().getId() != agentManager.getAgentId().getId()){
                    throw new CustomerServiceCancelException();
                }
                //获取经销商信息
                List<Map> companys = (List<Map>)map.get("comps");
                //判空
                if(companys != null && companys.size()>0){
                    // For comps [{"id":3},{"id":5}] this list becomes [3, 5].
                    List<Long> agentIds = new ArrayList<Long>();
                    for(int j=0;j<companys.size();j++){
                        Map company = companys.get(j);
                        agentIds.add(((Double)company.get("id")).longValue());
                    }
                    // Keys toManagerId, agentIds and managerId are the parameter names the mapper
                    // statement reads.
                    Map<String, Object> agentMap = new HashMap<String, Object>();
                    agentMap.put("toManagerId",toManagerId);
                    agentMap.put("agentIds",agentIds);
                    agentMap.put("managerId",shiftCustomerService.getId());
                    //更新经销商负责人信息
                    customerServiceDalDomainMapper.updateCustomerOfAgentByCancel(agentMap);
                }
            }
        }catch (Exception e){
            // A fresh exception is thrown so callers see one type whatever failed.
            CustomerServiceCancelException cancelException = new CustomerServiceCancelException();
            cancelException.initCause(e);
            throw  cancelException;
        }
    }

    /**
     * 必填验证
     *
     * @param customerService 服务商信息
     * @return void
     */
    private void checkCustomer(CustomerService customerService) {
        // Fields are checked in order email, mobile phone, name, so only the first missing one is
        // reported.
        if (customerService.getEmail() == null || "".equals(customerService.getEmail())) {
            throw new CustomerServiceNoEmailException();
        }
        if (customerService.getMobilePhone() == null || "".equals(customerService.getMobilePhone())) {
            throw new CustomerServiceNoMobilePhoneException();
        }
        if (customerService.getName() == null || "".equals(customerService.getName())) {
            throw new CustomerServiceNoNameException();
        }
    }

    private void sendMessages(String agentName,String mobilePhone,String password){
        // An unset property defaults to "", and the password branch is taken only when it resolves
        // to USERNAME_PASSWORD.
        if(LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))){
            CodeMsg msg = new CodeMsg(agentName,mobilePhone,password);
            // This branch passes 0 and includes the generated password in both the message and the
            // parameter array.
            redisSMSInterface.pushRongLianSMS(mobilePhone,0,msg,new String[]{agentName,mobilePhone,password});
        }else{
            // Otherwise the message has a null password and the call passes 4 with only name and
            // phone.
            CodeMsg msg = new CodeMsg(agentName,mobilePhone,null);
            redisSMSInterface.pushRongLianSMS(mobilePhone,4,msg,new String[]{agentName,mobilePhone});
        }
    }


    /**
     * 获取登录用户名
     */
    private String getAccountNumber(){
        // Usernames are regenerated until countByUsername reports none in use, so the loop has no
        // upper bound.
        String username = null;
        int num =0;
        do
        {   //生成用户名
            username = RandomDigital.createUsername();
            //去重检测
            InUserExample inUserExample = new InUserExample();
            inUserExample.createCriteria().andUsernameEqualTo(username);
            num = userRepository.countByUsername(username);
        }while (num!=0);

        return username;
    }
}
