/*
 * Manages merchants for agents and their managers. The ownership checks compare a manager's agent
 * with a merchant's agent or parent agent, or compare manager ids directly. Creation saves the
 * merchant, adds a default store, assigns a unique merchant number, generates a login user with
 * the merchant role and sends an SMS. Edits pass validation and ownership checks first; enable and
 * disable cascade to the merchant's users. Domain repositories load and persist aggregates, while
 * DAL mappers answer the uniqueness and lookup queries. The open-platform path also maps an
 * external merchant number to the generated one.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.common.sal.impl.RedisSMSInterfaceImpl;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantUserDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantDalDomainMapper;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantUserDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantRoleId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUser;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUserId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUserRole;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesStatus;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRoleRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantUserRepository;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateMerchant;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateOpenMerchant;
import com.brivitra.agent.promote.ddd.domain.service.command.UpdateMerchant;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantCreateNullRelatedException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantNoAuthorityException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantParameterNoCheckException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantWrongCategoryAndCityException;
import com.brivitra.agent.promote.mvc.service.StoreService;
import com.brivitra.agent.promote.mvc.service.command.StoreCreateVo;
import com.brivitra.commons.RandomDigital;
import com.brivitra.agent.common.LoginType;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InOpenMerchantNoMapper;
import com.brivitra.partner.platform.dao.InOpenOrgMapper;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantExample;
import com.brivitra.partner.platform.model.InOpenMerchantNo;
import com.brivitra.partner.platform.model.InOpenMerchantNoExample;
import com.brivitra.partner.platform.model.InOpenOrg;
import com.brivitra.partner.platform.model.InOpenOrgExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Spring bean whose only fields are injected collaborators, so each method works purely on its
 * arguments and what the repositories return.
 */
@Service
public class MerchantDomainService {

    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private MerchantUserRepository merchantUserRepository;
    @Autowired
    private MerchantRoleRepository merchantRoleRepository;
    @Autowired
    private ManagerRepository managerRepository;

    /**
     * Used for parent-agent lookup, merchant-number uniqueness, listing a merchant's users and
     * finding managers by organisation.
     */
    @Autowired
    private MerchantDalDomainMapper merchantDalDomainMapper;
    @Autowired
    private InMerchantMapper inMerchantMapper;
    /**
     * Used only to check whether a generated openid is already taken.
     */
    @Autowired
    private MerchantUserDalDomainMapper merchantUserDalDomainMapper;
    @Autowired
    private RedisSMSInterfaceImpl redisSMSInterface;
    /**
     * Looks up and inserts the rows that tie an external merchant number to a generated merchant
     * number.
     */
    @Autowired
    private InOpenMerchantNoMapper inOpenMerchantNoMapper;
    @Autowired
    private InOpenOrgMapper inOpenOrgMapper;
    /**
     * Read for the loginType property, which chooses the SMS template sent after creation.
     */
    @Autowired
    private Environment environment;
    /**
     * Creates the default store that every merchant made by createMerchant receives.
     */
    @Autowired
    private StoreService storeService;


    /**
     * 校验该用户管理的商户
     *
     * @param managerId
     * @param id
     * @return
     */
    public boolean checkMerchantAuthorityForAgent(Long managerId, Long id) {
        // Grants access when the manager's agent is either the merchant's agent or its parent
        // agent. Example: manager agent 7, merchant agent 9 with parent 7 gives true; parent 8
        // gives false.
        boolean mainFlag = false;
        final Manager manager = this.managerRepository.fromId(new ManagerId(managerId));
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(id));
        // A missing manager, manager id, manager agent or merchant makes the result false without
        // any comparison.
        boolean minorFlag = manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null ? true : false;
        if (minorFlag) {
            // Either match is enough; the direct agent is compared first, then the parent agent.
            mainFlag = (manager.getAgentId().getId()==merchant.getAgentId().getId() || manager.getAgentId().getId()==merchant.getPAgentId().getId()) ? true : false;
        }
        return mainFlag;
    }

    /**
     * 校验该用户管理的商户
     *
     * @param managerId
     * @param id
     * @return
     */
    public boolean checkMerchantAuthorityForAgentForQuery(Long managerId, Long id) {
        // Same agent-or-parent rule as checkMerchantAuthorityForAgent, plus a product override.
        boolean mainFlag = false;
        final Manager manager = this.managerRepository.fromId(new ManagerId(managerId));
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(id));
        boolean minorFlag = manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null ? true : false;
        if (minorFlag) {
            // The override is read only after minorFlag passes, so a missing manager or merchant
            // still yields false even under the override.
            String customer_product_id = System.getProperty("CUSTOMER_PRODUCT_ID");
            // When the CUSTOMER_PRODUCT_ID system property is 10230, any found manager and
            // merchant pair passes without comparing agents.
            if(customer_product_id.equals("10230")) {
                return true;
            }
            mainFlag = (manager.getAgentId().getId()==merchant.getAgentId().getId() || manager.getAgentId().getId()==merchant.getPAgentId().getId()) ? true : false;
        }
        return mainFlag;
    }

    /**
     * 校验该用户管理的商户(编辑)
     *
     * @param managerId
     * @param id
     * @return
     */
    public boolean checkMerchantAuthorityForAgentForUpdate(Long managerId, Long id) {
        // Same logic as the query variant; editMerchantForAgent calls it as its final ownership
        // check.
        boolean mainFlag = false;
        final Manager manager = this.managerRepository.fromId(new ManagerId(managerId));
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(id));
        boolean minorFlag = manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null ? true : false;
        if (minorFlag) {
            String customer_product_id = System.getProperty("CUSTOMER_PRODUCT_ID");
            if(customer_product_id.equals("10230")) {
                return true;
            }
            mainFlag = (manager.getAgentId().getId()==merchant.getAgentId().getId() || manager.getAgentId().getId()==merchant.getPAgentId().getId()) ? true : false;
        }
        return mainFlag;
    }

    /**
     * 校验自己的商户
     *
     * @param managerId
     * @param id
     * @return
     */
    public boolean checkMerchantAuthorityForManager(Long managerId, Long id) {
        // Checks direct ownership: the merchant's managerId must equal the manager's id. Example:
        // manager 12 with merchant managerId 12 gives true, 13 gives false, unless the product
        // override applies.
        boolean mainFlag = false;
        final Manager manager = this.managerRepository.fromId(new ManagerId(managerId));
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(id));
        boolean minorFlag = manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null ? true : false;
        if (minorFlag) {
            String customer_product_id = System.getProperty("CUSTOMER_PRODUCT_ID");
            if(customer_product_id.equals("10230")) {
                return true;
            }
            mainFlag = manager.getId().getId() == merchant.getManagerId().getId() ? true : false;
        }
        return mainFlag;
    }

    /**
     * 创建商户
     *
     * @param createMerchant
     */
    public void createMerchant(CreateMerchant createMerchant) {
        // A null manager id is rejected before any repository call.
        if(createMerchant.getManagerId()==null){
            throw new MerchantCreateNullRelatedException();
        }
        final Manager manager = this.managerRepository.fromId(new ManagerId(createMerchant.getManagerId()));
        // An unknown manager is rejected with the same exception as a null id.
        if(manager==null){
            throw new MerchantCreateNullRelatedException();
        }
        final AgentId agentId = manager.getAgentId();//代理商id

        // The parent agent is looked up from the manager id through the DAL mapper rather than
        // read from the Manager.
        final AgentId pAgent = new AgentId(merchantDalDomainMapper.getPAgentId(createMerchant.getManagerId()));//上级代理商id

        final Contact contact = new Contact(createMerchant.getContact(), createMerchant.getMobilePhone(), createMerchant.getEmail());
        // The new merchant starts enabled, is owned by the command's manager and agent, and takes
        // ManagerId 0 in its fourth slot.
        final Merchant merchant = new Merchant(agentId, new ManagerId(createMerchant.getManagerId()), pAgent, new ManagerId(0L), createMerchant.getName(), contact,
                PrivilegesStatus.ENABLE, createMerchant.getCategory(), new Address(createMerchant.getProvince(), createMerchant.getCity(), createMerchant.getDis(), createMerchant.getAddress()), createMerchant.getPayProrata());
        // Saved before anything else because the store, merchant number and user below all read
        // merchant.getId().
        this.merchantRepository.save(merchant);
        //添加门店
        StoreCreateVo vo=new StoreCreateVo();
        // The store copies the merchant's name, province, city and street address; the district is
        // not passed.
        vo.setMerchantId(merchant.getId().getId());
        vo.setStoreName(merchant.getName());
        vo.setProvince(merchant.getAddress().getProvince());
        vo.setCity(merchant.getAddress().getCity());
        vo.setAddress(merchant.getAddress().getAddress());
        storeService.storeCreate(vo);

        // 随机生成商户唯一id
        String merchantNum = RandomDigital.getMerchantRandomNum(merchant.getId().getId());
        int flagM = this.merchantDalDomainMapper.isMerchantNumOnly(merchantNum);
        while (flagM != 0) {
            merchantNum = RandomDigital.getMerchantRandomNum(merchant.getId().getId());
            flagM = this.merchantDalDomainMapper.isMerchantNumOnly(merchantNum);
        }
        merchant.setMerchantOnlyId(merchantNum);
        // A second write stores the merchant number, which could only be derived once the first
        // save had produced the id.
        merchantRepository.update(merchant);

        // The openid length passed to RandomDigital.randomDigital.
        final int randomNum = 32;
        String randomOpenid = RandomDigital.randomDigital(randomNum);
        // Same retry pattern: a new openid is drawn until checkOpenId reports no existing user
        // with it.
        int flag = this.merchantUserDalDomainMapper.checkOpenId(randomOpenid);
        while (flag != 0) {
            randomOpenid = RandomDigital.randomDigital(randomNum);
            flag = this.merchantUserDalDomainMapper.checkOpenId(randomOpenid);
        }

        // The plain password stays in a local variable so the SMS below can include it; only the
        // PrivilegesPassword wrapper goes to the repository.
        final String username = RandomDigital.createUsername();
        final String password = RandomDigital.createPassword();
        // The user takes the merchant's status, which is ENABLE here, and is linked to the
        // merchant's id.
        final MerchantUser merchantUser = new MerchantUser(username, new PrivilegesPassword(password), merchant.getStatus(), merchant.getId(), randomOpenid);
        this.merchantUserRepository.save(merchantUser);
        final MerchantRoleId merchantRoleId = new MerchantRoleId(MerchantUserRole.MERCHANT.value);
        // The role is attached after the user is saved so that it refers to the persisted user.
        this.merchantRoleRepository.addMerchantUserRole(merchantUser,merchantRoleId);

        // loginType defaults to an empty string when unset. Only a value resolving to
        // USERNAME_PASSWORD sends template 1 with name, username and password; any other resolved
        // value sends template 4 with name and mobile phone.
        if (LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))) {
            //短信通知商户，开户成功
            CodeMsg codeMsg = new CodeMsg(merchant.getName(), username, password);
            redisSMSInterface.pushRongLianSMS(merchant.getContact().getMobilePhone(), 1, codeMsg, new String[]{merchant.getName(), username, password});
        } else {
            //短信通知商户，开户成功
            CodeMsg codeMsg = new CodeMsg(merchant.getName(),merchant.getContact().getMobilePhone(),null);
            redisSMSInterface.pushRongLianSMS(merchant.getContact().getMobilePhone(), 4, codeMsg, new String[]{merchant.getName(),merchant.getContact().getMobilePhone()});
        }
    }

    /**
     * 编辑商户(代理商编辑力荐商户)
     *
     * @param updateMerchant
     */
    public void editMerchantForAgent(UpdateMerchant updateMerchant) {
        // Check order: a missing merchant gives MerchantNoExitException, an agent mismatch gives
        // MerchantNoAuthorityException, bad category or address gives
        // MerchantWrongCategoryAndCityException, and a failed ownership check gives
        // MerchantParameterNoCheckException.
        final Manager manager = this.managerRepository.fromId(new ManagerId(updateMerchant.getManagerId()));
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(updateMerchant.getId()));
        if (merchant != null) {
            String customer_product_id = System.getProperty("CUSTOMER_PRODUCT_ID");
            if(!customer_product_id.equals("10230")) {
                // This requires the manager's agent to equal the merchant's own agent. A manager
                // matching only the parent agent is stopped here, even though the later check
                // would accept it.
                if (manager.getAgentId().getId() != merchant.getAgentId().getId()) {
                    throw new MerchantNoAuthorityException();
                }
            }
            final boolean flagCategoryAndCity = this.checkCategoryAndCity(updateMerchant);
            if (flagCategoryAndCity) {
                // The ownership check reloads the manager and merchant by id instead of reusing
                // the objects loaded above.
                final boolean flag = this.checkMerchantAuthorityForAgentForUpdate(updateMerchant.getManagerId(), merchant.getId().getId());
                if (flag) {
                    this.updateMerchant(merchant, updateMerchant);
                } else {
                    throw new MerchantParameterNoCheckException();
                }
            } else {
                throw new MerchantWrongCategoryAndCityException();
            }
        } else {
            throw new MerchantNoExitException();
        }
    }

    /**
     * 编辑商户(商户自己编辑自己)
     *
     * @param updateMerchant
     */
    public void editMerchantBySelf(UpdateMerchant updateMerchant) {
        // Same flow as the agent edit, but ownership is checked by manager id and there is no
        // early agent comparison.
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(updateMerchant.getId()));
        if (merchant != null) {
            final boolean flagCategoryAndCity = this.checkCategoryAndCity(updateMerchant);
            if (flagCategoryAndCity) {
                final boolean flag = this.checkMerchantAuthorityForManager(updateMerchant.getManagerId(), merchant.getId().getId());
                if (flag) {
                    this.updateMerchant(merchant, updateMerchant);
                } else {
                    throw new MerchantParameterNoCheckException();
                }
            } else {
                throw new MerchantWrongCategoryAndCityException();
            }
        } else {
            throw new MerchantNoExitException();
        }
    }

    /**
     * 重置商户密码
     * @param merchantId
     * @param password
     */
    public void resetMerchantPassword(Long merchantId, String password) {
        // An unknown merchant id throws before the user lookup.
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(merchantId));
        if (merchant == null) {
            throw new MerchantNoExitException();
        }
        // The user is found by merchant id, and only its password is replaced before the update.
        MerchantUser merchantUser = this.merchantUserRepository.fromMerchantId(merchant.getId());
        merchantUser.setPassword(new PrivilegesPassword(password));
        this.merchantUserRepository.update(merchantUser);
    }

    /**
     * 启用商户
     *
     * @param mId
     */
    public void enableMerchant(Long mId) {
        // The merchant's status is persisted first, then each of its users is loaded and enabled
        // one by one. With no users, only the merchant changes.
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(mId));
        if (merchant != null) {
            merchant.enable();
            this.merchantRepository.update(merchant);
            // The DTO list supplies only the user ids; each user is reloaded through the
            // repository before it changes.
            List<MerchantUserDTO> merchantUserIds = this.merchantDalDomainMapper.getMerchantUserByMerchantId(mId);
            if (merchantUserIds.size() > 0) {
                merchantUserIds.forEach(
                        merchantUserDto -> {
                            final MerchantUser merchantUser = this.merchantUserRepository.fromId(new MerchantUserId(merchantUserDto.getMerchantUserId()));
                            merchantUser.enable();
                            this.merchantUserRepository.update(merchantUser);
                        }
                );
            }
        } else {
            throw new MerchantNoExitException();
        }
    }

    /**
     * 禁用商户
     *
     * @param mId
     */
    public void disableMerchant(Long mId) {
        // Mirrors enableMerchant: merchant first, then each linked user is loaded, disabled and
        // updated.
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(mId));
        if (merchant != null) {
            merchant.disable();
            this.merchantRepository.update(merchant);
            List<MerchantUserDTO> merchantUserIds = this.merchantDalDomainMapper.getMerchantUserByMerchantId(mId);
            if (merchantUserIds.size() > 0) {
                merchantUserIds.forEach(
                        merchantUserDto -> {
                            final MerchantUser merchantUser = this.merchantUserRepository.fromId(new MerchantUserId(merchantUserDto.getMerchantUserId()));
                            merchantUser.disable();
                            this.merchantUserRepository.update(merchantUser);
                        }
                );
            }
        } else {
            throw new MerchantNoExitException();
        }
    }

    /**
     * 配置支付宝分润限额
     */
    public void configAliProraraLimit(Long mId, Double proraraLimit) {
        // Hands the limit to the merchant aggregate and persists it; an unknown id throws
        // MerchantNoExitException.
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(mId));
        if (merchant != null) {
            merchant.configAliProraraLimit(proraraLimit);
            this.merchantRepository.update(merchant);
        } else {
            throw new MerchantNoExitException();
        }
    }

    /**
     * 配置微信分润限额
     */
    public void configWXProraraLimit(Long mId, Double proraraLimit) {
        // Same as the Alipay limit but for the WeChat channel.
        final Merchant merchant = this.merchantRepository.fromId(new MerchantId(mId));
        if (merchant != null) {
            merchant.configWXProraraLimit(proraraLimit);
            this.merchantRepository.update(merchant);
        } else {
            throw new MerchantNoExitException();
        }
    }

    /**
     * 校验商户分类和地址
     *
     * @param updateMerchantCommand
     * @return
     */
    private boolean checkCategoryAndCity(UpdateMerchant updateMerchantCommand) {
        // A null command counts as invalid rather than throwing.
        if (updateMerchantCommand==null) {
            return false;
        }
        final String category = updateMerchantCommand.getCategory();
        // The local named city holds the street address from getAddress(), not getCity().
        final String city = updateMerchantCommand.getAddress();
        // Both category and street address must be non-null and non-empty before the category is
        // parsed.
        boolean fillStatus = category != null && !category.equals("") &&
                city != null && !city.equals("");
        boolean flag = false;
        if (fillStatus) {
            // The category must split on commas into exactly three non-empty parts. Example:
            // "12,34,56" passes, "12,,56" fails on the empty middle part, and "12,34," fails
            // because split drops the trailing empty string, leaving length 2.
            String[] a = category.split(",");
            boolean aStatus = a.length == 3 && a[0] != null && !a[0].equals("") &&
                    a[1] != null && !a[1].equals("") &&
                    a[2] != null && !a[2].equals("");
            // Province and city are only required to be non-null; their values are not checked.
            boolean bStatus = updateMerchantCommand.getAddress() != null && updateMerchantCommand.getCity() != null && updateMerchantCommand.getProvince() != null;
            flag = aStatus && bStatus;
        }
        return flag;
    }

    /**
     * 更新商户
     *
     * @param merchant
     * @param updateMerchantCommand
     */
    private void updateMerchant(Merchant merchant, UpdateMerchant updateMerchantCommand) {
        // The address is rebuilt with the district, and all editable fields are replaced from the
        // command before one update call.
        Address address = new Address(updateMerchantCommand.getProvince(), updateMerchantCommand.getCity(), updateMerchantCommand.getDis(), updateMerchantCommand.getAddress());
        merchant.updateMerchantInEdit(updateMerchantCommand.getName(), updateMerchantCommand.getContact(), updateMerchantCommand.getMobilePhone(), address, updateMerchantCommand.getCategory(), updateMerchantCommand.getEmail(), updateMerchantCommand.getPayProrata());
        this.merchantRepository.update(merchant);
    }

    /**
     * 判断子商户号是否已被其他商户使用
     * @param id 当前商户id,可为空
     * @param subMchId 待校验子商户号
     * @return
     */
    public boolean checkSubMchIdRepeat(Long id,String subMchId) {
        // Returns true when any merchant other than the one with the given id already holds
        // subMchId. Example: matching ids [5] with id 5 give false; [5, 8] with id 5 give true at
        // 8; a null id makes any match true.
        InMerchantExample example=new InMerchantExample();
        example.createCriteria().andSubMchIdEqualTo(subMchId);
        List<InMerchant> inMerchantList = inMerchantMapper.selectByExample(example);
        if (inMerchantList != null && inMerchantList.size()>0) {
            for(InMerchant inMerchant:inMerchantList){
                if(id!=null && id.equals(inMerchant.getId())){
                    continue ;
                }
                return true;
            }
        }
        return false;
    }


    /**
     * 创建开放平台商户
     *
     * @param createOpenMerchant
     */
    public String createOpenMerchant(CreateOpenMerchant createOpenMerchant) {
        // A duplicate external merchant number is rejected before anything is written.
        InOpenMerchantNoExample inOpenMerchantNoExample = new InOpenMerchantNoExample();
        inOpenMerchantNoExample.createCriteria().andOutMerchantNoEqualTo(createOpenMerchant.getOutMerchantNo());
        List<InOpenMerchantNo> inOpenMerchantNos = inOpenMerchantNoMapper.selectByExample(inOpenMerchantNoExample);
        if (inOpenMerchantNos != null && inOpenMerchantNos.size() > 0) {
            throw new MerchantException("外部商户号已存在");
        }

        // The organisation id must resolve to at least one manager; only the first one returned is
        // used.
        final List<InAgentManager> inAgentManagers = merchantDalDomainMapper.fromManagerByAgent(createOpenMerchant.getOrgId());
        if (inAgentManagers == null || inAgentManagers.size() == 0) {
            throw new MerchantException("机构号有误");
        }
        final InAgentManager inAgentManager = inAgentManagers.get(0);

        // The parent agent comes from the chosen manager's id, the same way createMerchant derives
        // it.
        final AgentId pAgent = new AgentId(merchantDalDomainMapper.getPAgentId(inAgentManager.getId()));//上级代理商id
        final Contact contact = new Contact(createOpenMerchant.getContactName(), createOpenMerchant.getMobilePhone(), createOpenMerchant.getEmail());
        // Category and pay share are null and the district is empty. Province and city codes go
        // through Integer.parseInt, so a non-numeric code throws NumberFormatException before the
        // merchant is saved.
        final Merchant merchant = new Merchant(new AgentId(inAgentManager.getAgentId()), new ManagerId(inAgentManager.getId().longValue()), pAgent, new ManagerId(0L), createOpenMerchant.getMerchantName(), contact,
                PrivilegesStatus.ENABLE, null, new Address(Integer.parseInt(createOpenMerchant.getProvinceCode()), Integer.parseInt(createOpenMerchant.getCityCode()), "", createOpenMerchant.getAddress()), null);
        // Saved first so the generated id can seed the merchant number below.
        this.merchantRepository.save(merchant);

        // 随机生成商户唯一id
        String merchantNum = RandomDigital.getMerchantRandomNum(merchant.getId().getId());
        // Same retry loop as in createMerchant until the number is unused.
        int flagM = this.merchantDalDomainMapper.isMerchantNumOnly(merchantNum);
        while (flagM != 0) {
            merchantNum = RandomDigital.getMerchantRandomNum(merchant.getId().getId());
            flagM = this.merchantDalDomainMapper.isMerchantNumOnly(merchantNum);
        }
        merchant.setMerchantOnlyId(merchantNum);
        merchantRepository.update(merchant);

        final int randomNum = 32;
        // Same openid uniqueness loop as in createMerchant.
        String randomOpenid = RandomDigital.randomDigital(randomNum);
        int flag = this.merchantUserDalDomainMapper.checkOpenId(randomOpenid);
        while (flag != 0) {
            randomOpenid = RandomDigital.randomDigital(randomNum);
            flag = this.merchantUserDalDomainMapper.checkOpenId(randomOpenid);
        }

        final String username = RandomDigital.createUsername();
        final String password = RandomDigital.createPassword();
        // The user is built the same way as in createMerchant; the plain password is kept for the
        // SMS.
        final MerchantUser merchantUser = new MerchantUser(username, new PrivilegesPassword(password), merchant.getStatus(), merchant.getId(), randomOpenid);
        this.merchantUserRepository.save(merchantUser);
        final MerchantRoleId merchantRoleId = new MerchantRoleId(MerchantUserRole.MERCHANT.value);
        this.merchantRoleRepository.addMerchantUserRole(merchantUser,merchantRoleId);

        // The open-org lookup runs after the merchant, user and role writes above, so an unknown
        // org throws only at this point.
        InOpenOrgExample inOpenOrgExample = new InOpenOrgExample();
        inOpenOrgExample.createCriteria().andOrgIdEqualTo(createOpenMerchant.getOrgId());
        List<InOpenOrg> inOpenOrgs = inOpenOrgMapper.selectByExample(inOpenOrgExample);
        if (inOpenOrgs == null || inOpenOrgs.size() == 0) {
            throw new MerchantException("机构号有误");
        }

        // The mapping row ties the caller's external number to the generated merchant number and
        // to the first matching open org's id.
        InOpenMerchantNo inOpenMerchantNo = new InOpenMerchantNo();
        inOpenMerchantNo.setOutMerchantNo(createOpenMerchant.getOutMerchantNo());
        inOpenMerchantNo.setMerchantNo(merchantNum);
        inOpenMerchantNo.setOpenOrgId(inOpenOrgs.get(0).getId());
        inOpenMerchantNoMapper.insertSelective(inOpenMerchantNo);


        // Same template choice as in createMerchant, driven by the loginType property.
        if (LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))) {
            //短信通知商户，开户成功
            CodeMsg codeMsg = new CodeMsg(merchant.getName(), username, password);
            redisSMSInterface.pushRongLianSMS(merchant.getContact().getMobilePhone(), 1, codeMsg, new String[]{merchant.getName(), username, password});
        } else {
            //短信通知商户，开户成功
            CodeMsg codeMsg = new CodeMsg(merchant.getName(),merchant.getContact().getMobilePhone(),null);
            redisSMSInterface.pushRongLianSMS(merchant.getContact().getMobilePhone(), 4, codeMsg, new String[]{merchant.getName(),merchant.getContact().getMobilePhone()});
        }
        // Returns the generated merchant number so the caller can pair it with its external
        // number.
        return merchantNum;
    }


}
