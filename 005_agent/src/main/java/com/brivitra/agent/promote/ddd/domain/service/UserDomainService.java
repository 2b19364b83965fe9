/*
 * Handles logins and account upkeep for two kinds of users: agent-side users (a User linked to a
 * Manager), and merchant-side users, each stored as a StoreUser profile row paired with a
 * MerchantUser credential row and a role. The two login entry points can require a slider or
 * captcha check, either Aliyun AFS or a Redis-backed signature check, before the password is
 * compared. The create methods check password strength and username uniqueness first. They then
 * save the StoreUser so its generated id can link the MerchantUser, draw a 32-digit openid not yet
 * in use, and attach a role derived from the user type. The edit, reset and enable/disable methods
 * rewrite both rows, and the component-list method drops menu entries whose products the merchant
 * does not use.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.alibaba.fastjson.JSON;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.afs.model.v20180112.AuthenticateSigRequest;
import com.aliyuncs.afs.model.v20180112.AuthenticateSigResponse;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.PrivilegesMerchantUserDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.UserDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantRoleId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUser;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUserId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUserRole;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesStatus;
import com.brivitra.agent.promote.ddd.domain.model.Store;
import com.brivitra.agent.promote.ddd.domain.model.StoreId;
import com.brivitra.agent.promote.ddd.domain.model.StoreUser;
import com.brivitra.agent.promote.ddd.domain.model.StoreUserId;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.model.UserId;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRoleRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantUserRepository;
import com.brivitra.agent.promote.ddd.domain.repository.StoreRepository;
import com.brivitra.agent.promote.ddd.domain.repository.StoreUserRepository;
import com.brivitra.agent.promote.ddd.domain.repository.UserRepository;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateManagerUser;
import com.brivitra.agent.promote.ddd.domain.service.command.CreateMerchantUser;
import com.brivitra.agent.promote.ddd.domain.service.command.EditManagerUser;
import com.brivitra.agent.promote.ddd.domain.service.command.EditMerchantUser;
import com.brivitra.agent.promote.ddd.domain.service.command.ModifyMobilePhone;
import com.brivitra.agent.promote.ddd.domain.service.command.ModifyPassword;
import com.brivitra.agent.promote.ddd.domain.service.command.UserLogin;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantNotExistsException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantUserExistException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantUserNotExistsException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordErrorException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordRuleException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordVerifyException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordWrongException;
import com.brivitra.agent.promote.ddd.domain.service.exception.StoreUnauthorizedAccess;
import com.brivitra.agent.promote.ddd.domain.service.exception.UnauthorizedAccessException;
import com.brivitra.agent.promote.ddd.domain.service.exception.UserLoginException;
import com.brivitra.commons.Check;
import com.brivitra.commons.RandomDigital;
import com.brivitra.commons.RegularCheck;
import com.brivitra.microservice.riskcontrol.data.captcha.CaptchaDataRiskControl;
import com.brivitra.microservice.riskcontrol.data.captcha.StringCaptchaDataRiskControl;
import com.brivitra.partner.platform.dao.InMerchantComponentMenuHasProductMapper;
import com.brivitra.partner.platform.dao.InMerchantUseProductMapper;
import com.brivitra.partner.platform.model.InMerchantComponentMenuHasProduct;
import com.brivitra.partner.platform.model.InMerchantUseProduct;
import com.brivitra.partner.platform.model.InMerchantUseProductExample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 用户领域服务
 */
@Component
public class UserDomainService {

    private static final Logger log = LoggerFactory.getLogger(UserDomainService.class);

    @Autowired
    private UserRepository userRepository;

    @Autowired
    private ManagerRepository managerRepository;

    @Autowired
    private MerchantUserRepository merchantUserRepository;

    @Autowired
    private StoreUserRepository storeUserRepository;

    @Autowired
    private MerchantRoleRepository merchantRoleRepository;

    /**
     * Query mapper for lookups the repositories don't offer: manager login info, merchant login by
     * name and encoded password, username and openid counts, and merchant-user DTOs keyed by store
     * user id.
     */
    @Autowired
    private UserDalDomainMapper userDalDomainMapper;

    /**
     * Used only when filtering the component list: it loads the products a merchant uses.
     */
    @Autowired
    private InMerchantUseProductMapper inMerchantUseProductMapper;

    /**
     * Used only when filtering the component list: it loads every link between a menu component
     * and a product.
     */
    @Autowired
    private InMerchantComponentMenuHasProductMapper inMerchantComponentMenuHasProductMapper;

    @Autowired
    private StoreRepository storeRepository;

    /**
     * Used only to back the Redis-based captcha signature check for the newer login flow.
     */
    @Autowired
    private RedisTemplate redisTemplate;

    /**
     * Credentials and app key for the AFS call; the trailing colon in each placeholder makes a
     * missing property resolve to an empty string instead of failing startup.
     */
    @Value("${aliyun.accesskey.id:}")
    private String accesskey;
    @Value("${aliyun.accesskey.secret:}")
    private String secret;

    @Value("${aliyun.afs.appkey:}")
    private String aliyunAfsAppkey;

    /**
     * 代理商登录
     * @param userLogin
     */
    public void login(UserLogin userLogin) throws Exception {
        // A blank login flag skips the human check entirely and goes straight to the password
        // comparison.
        if (StringUtils.isBlank(userLogin.getLoginFlag())) {
            verifyAccounts(userLogin.getUsername(), userLogin.getPassword());
        } else {
            // All four captcha values are required together; if any one is blank the login fails
            // before any account lookup.
            if (StringUtils.isBlank(userLogin.getAfsToken())
                    || StringUtils.isBlank(userLogin.getCsessionid())
                    || StringUtils.isBlank(userLogin.getAfsScene())
                    || StringUtils.isBlank(userLogin.getSig())) {
                // isNew only changes the wording of the error here; below it also selects which
                // verifier runs.
                if (userLogin.getIsNew()) {
                    throw new UserLoginException("请进行验证");
                } else {
                    throw new UserLoginException("请进行滑动验证");
                }
            } else {
                boolean validate = false;
                // New clients are checked against the Redis-stored signature, older clients
                // through a remote AFS call.
                if (userLogin.getIsNew()) {
                    validate = dataRiskControlValid(userLogin);
                } else {
                    validate = afsValidate(userLogin);
                }
                // A failed human check stops the login, so the password is never compared and the
                // error doesn't reveal whether the account exists.
                if (!validate) {
                    throw new UserLoginException("请再尝试一次");
                } else {
                    verifyAccounts(userLogin.getUsername(), userLogin.getPassword());
                }
            }
        }
    }

    /**
     * 校验用户账号密码
     * @param username
     * @param password
     */
    private void verifyAccounts(String username, String password) {
        // The login name is first matched as a username; failing that, it is treated as a
        // manager's mobile phone and resolved to the User linked to that manager.
        User user = userRepository.fromByUsername(username);
        if (user == null) {
            Manager manager = managerRepository.fromByMobilePhone(username);
            if (manager == null) {
                // The same message-less exception is thrown for an unknown name, a manager without
                // a user and a wrong password, so callers cannot tell these cases apart.
                throw new UserLoginException();
            }
            ManagerId id = manager.getId();
            user = userRepository.selectInfoByManagerId(new User(id));
            if (user == null) {
                throw new UserLoginException();
            }
        }
        // Builds a PrivilegesPassword from the submitted text and compares it with the stored
        // value; how the two are made comparable is defined by that class.
        if (!new PrivilegesPassword(password).equals(user.getPassword())) {
            throw new UserLoginException();
        }
    }

    /**
     * 创建用户
     * @param creatorId 创建人ID
     * @param managerId 帐号信息ID
     * @return
     */
    public User createUser(ManagerId creatorId, ManagerId managerId) {
        // Draws random usernames until countByUsername reports none in use; each retry costs one
        // database query.
        String username;
        do {
            username = RandomDigital.createUsername();
        } while (!checkUserName(username));
        // The password is generated at random rather than supplied, and the saved User is returned
        // to the caller.
        String password = RandomDigital.createPassword();
        User user = new User(username, new PrivilegesPassword(password), creatorId, managerId);
        userRepository.save(user);
        return user;
    }

    /**
     * 更改密码
     * @param modifyPassword
     * @throws PasswordVerifyException
     * @throws PasswordRuleException
     * @throws PasswordWrongException
     */
    public void modifyPassword(ModifyPassword modifyPassword) throws PasswordVerifyException, PasswordRuleException, PasswordWrongException {
        ManagerId managerId = modifyPassword.getManagerId();
        // The manager id resolves to the login record, whose id is the User id that is loaded
        // further down.
        UserLoginInfoDTO userLoginInfoDto = userDalDomainMapper.selectLoginUserInfo(managerId.getId());
        String newPassword = modifyPassword.getNewPassword();
        String vailPassword = modifyPassword.getVailPassword();
        String oldPassword = modifyPassword.getOldPassword();
        // The new password and its confirmation must match exactly; this check runs before any
        // format rule or stored-password check.
        boolean equals = StringUtils.equals(newPassword, vailPassword);
        if (!equals) {
            throw new PasswordVerifyException();
        }
        // At this point both strings are equal, so this rejects exactly when the new password
        // fails Check.checkString.
        if (!Check.checkString(newPassword) && !Check.checkString(vailPassword)) {
            throw new PasswordRuleException();
        }

        User user = userRepository.fromId(new UserId(userLoginInfoDto.getId()));
        // The old password is checked last, so a wrong old password is only reported once the new
        // one is well-formed and confirmed.
        boolean correct = new PrivilegesPassword(oldPassword).equals(user.getPassword());
        if (!correct) {
            throw new PasswordWrongException();
        }
        // The plain new password is handed to User, which decides how it is stored before the
        // repository update.
        user.updatePassword(newPassword);
        userRepository.update(user);
    }

    /**
     * 检查用户名可用性
     * @param username
     * @return
     */
    private boolean checkUserName(String username) {
        // True only when no existing user has this username.
        return (userRepository.countByUsername(username) == 0);
    }


    /**
     * 更改手机号
     * @param modifyMobilePhone
     */
    public void modifyPhone(ModifyMobilePhone modifyMobilePhone){
        // The manager's phone is updated first; the login name is handled separately below.
        Manager manager = managerRepository.fromId(modifyMobilePhone.getManagerId());
        manager.updatePhone(modifyMobilePhone.getNewPhone());
        managerRepository.update(manager);
        // 登录名是原手机号时，登录名随之改为新手机号
        User user = userRepository.selectInfoByManagerId(new User(modifyMobilePhone.getManagerId()));
        // The username follows the phone change only when it equals the old phone given in the
        // command, so a username chosen independently is left alone.
        if (user != null && StringUtils.equals(user.getUsername(), modifyMobilePhone.getOldPhone())) {
            user.setUsername(modifyMobilePhone.getNewPhone());
            userRepository.update(user);
        }
    }


    /**
     * 创建商家端用户，返回openid
     *
     * @param createMerchantUser
     * @return
     */
    public String createApiUser(CreateMerchantUser createMerchantUser) {
        // Password strength is checked before any database access, so a weak password never
        // creates partial rows.
        if (!RegularCheck.checkStringStandard(createMerchantUser.getPassword())) {
            throw new PasswordErrorException();
        }
        //判断商户端用户名是否存在
        int i = userDalDomainMapper.checkMerchantUserName(createMerchantUser.getUsername(), -1L);
        // A count of 1 means the name is taken and ends in MerchantUserExistException.
        if (i != 1) {
            //添加Api用户
            StoreUser storeUser = new StoreUser(
                    new StoreId(createMerchantUser.getStoreId()),
                    new MerchantId(createMerchantUser.getMerchantId()),
                    StoreUser.Status.getStatus(createMerchantUser.getMerchantEnable()),
                    createMerchantUser.getRealname(),
                    createMerchantUser.getMobilePhone(),
                    StoreUser.Sex.getSex(createMerchantUser.getSex()),
                    StoreUser.UserType.getType(createMerchantUser.getType()));
            // The StoreUser must be saved first: its generated id is read right after to link the
            // MerchantUser.
            storeUserRepository.save(storeUser);
            //添加api用户辅助表
            String randomOpenid = RandomDigital.randomOnlyNumber(32);
            while (userDalDomainMapper.checkMerchantUserOpenid(randomOpenid) == 1) {
                randomOpenid = RandomDigital.randomOnlyNumber(32);
                log.info("openid有重复,再次生成");
            }
            MerchantUser merchantUser = new MerchantUser(
                    new StoreUserId(storeUser.getId().getId()),
                    new MerchantId(createMerchantUser.getMerchantId()),
                    PrivilegesStatus.getStatus(createMerchantUser.getMerchantEnable()),
                    createMerchantUser.getUsername(),
                    new PrivilegesPassword(createMerchantUser.getPassword()),
                    0,
                    randomOpenid);
            merchantUserRepository.save(merchantUser);
            //店员对应MASTER角色，业务员对应SALEMAN角色
            MerchantRoleId merchantRoleId = null;
            // CLERK maps to the MASTER role and SERVICE to SALEMAN; any other type leaves the role
            // id null, and null is still passed on.
            if (createMerchantUser.getType().equals(StoreUser.UserType.CLERK.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.MASTER.value);
            } else if (createMerchantUser.getType().equals(StoreUser.UserType.SERVICE.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.SALEMAN.value);
            }
            merchantRoleRepository.addMerchantUserRole(merchantUser, merchantRoleId);
            // The openid is returned so the caller can identify the new API user by it.
            return randomOpenid;
        } else {
            throw new MerchantUserExistException();
        }
    }


    /**
     * 创建商家端用户
     *
     * @param createMerchantUser
     */
    public void createUser(CreateMerchantUser createMerchantUser) {
        // Same steps as the API-user creation, except that the portrait is stored and nothing is
        // returned.
        if (!RegularCheck.checkStringStandard(createMerchantUser.getPassword())) {
            throw new PasswordErrorException();
        }
        //判断商户端用户名是否存在
        int i = userDalDomainMapper.checkMerchantUserName(createMerchantUser.getUsername(), -1L);
        if (i != 1) {
            //添加Api用户
            StoreUser storeUser = new StoreUser(
                    new StoreId(createMerchantUser.getStoreId()),
                    new MerchantId(createMerchantUser.getMerchantId()),
                    StoreUser.Status.getStatus(createMerchantUser.getMerchantEnable()),
                    createMerchantUser.getRealname(),
                    createMerchantUser.getMobilePhone(),
                    StoreUser.Sex.getSex(createMerchantUser.getSex()),
                    StoreUser.UserType.getType(createMerchantUser.getType()),
                    createMerchantUser.getPortrait());
            storeUserRepository.save(storeUser);
            //更新头像
            if (createMerchantUser.getPortrait() != null) {
                // The portrait is also written by a separate id-only update, and only when one was
                // given.
                setStoreUserImg(storeUser.getId().getId(), createMerchantUser.getPortrait());
            }
            //添加api用户辅助表
            String randomOpenid = RandomDigital.randomOnlyNumber(32);
            while (userDalDomainMapper.checkMerchantUserOpenid(randomOpenid) == 1) {
                randomOpenid = RandomDigital.randomOnlyNumber(32);
                log.info("openid有重复,再次生成");
            }
            MerchantUser merchantUser = new MerchantUser(
                    new StoreUserId(storeUser.getId().getId()),
                    new MerchantId(createMerchantUser.getMerchantId()),
                    PrivilegesStatus.getStatus(createMerchantUser.getMerchantEnable()),
                    createMerchantUser.getUsername(),
                    new PrivilegesPassword(createMerchantUser.getPassword()),
                    0,
                    randomOpenid);
            merchantUserRepository.save(merchantUser);
            //店员对应MASTER角色，业务员对应SALEMAN角色
            MerchantRoleId merchantRoleId = null;
            if (createMerchantUser.getType().equals(StoreUser.UserType.CLERK.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.MASTER.value);
            } else if (createMerchantUser.getType().equals(StoreUser.UserType.SERVICE.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.SALEMAN.value);
            }
            merchantRoleRepository.addMerchantUserRole(merchantUser, merchantRoleId);
        } else {
            throw new MerchantUserExistException();
        }
    }


    /**
     * 修改api事业人员
     *
     * @param editMerchantUser
     */
    public void editApiUser(EditMerchantUser editMerchantUser) {
        //查询user的信息
        MerchantUser merchantUser = merchantUserRepository.fromId(new MerchantUserId(editMerchantUser.getId()));
        //查询storeuser的信息
        StoreUser storeUser = storeUserRepository.fromId(merchantUser.getStoreUserId());
        //判断商户端用户名是否存在
        int i = userDalDomainMapper.checkMerchantUserName(editMerchantUser.getUsername(), merchantUser.getId().getId());

        // The name check excludes this merchant user's own row, so keeping the current username
        // passes; any other holder of the name makes the count non-zero.
        if (i == 0) {
            //修改Api用户
            storeUser.editStoreUser(
                    storeUser.getId(),
                    new StoreId(storeUser.getStoreId().getId()),
                    new MerchantId(editMerchantUser.getMerchantId()),
                    StoreUser.Status.getStatus(editMerchantUser.getMerchantEnable()),
                    editMerchantUser.getRealname(),
                    editMerchantUser.getMobilePhone(),
                    StoreUser.Sex.getSex(editMerchantUser.getSex()),
                    StoreUser.UserType.getType(editMerchantUser.getType()),
                    editMerchantUser.getPortrait()
            );

            // The store id is kept from the stored record, while merchant, status, profile and
            // type come from the command; the StoreUser is written before the MerchantUser.
            storeUserRepository.update(storeUser);
            //修改api用户辅助表
            merchantUser.editMerchantUser(
                    merchantUser.getId(),
                    storeUser.getId(),
                    new MerchantId(editMerchantUser.getMerchantId()),
                    PrivilegesStatus.getStatus(editMerchantUser.getMerchantEnable()),
                    editMerchantUser.getUsername()
            );
            merchantUserRepository.update(merchantUser);
            MerchantRoleId merchantRoleId = null;
            if (editMerchantUser.getType().equals(StoreUser.UserType.CLERK.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.MASTER.value);
            } else if (editMerchantUser.getType().equals(StoreUser.UserType.SERVICE.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.SALEMAN.value);
            }
            // The role is rewritten with the same type-to-role mapping as at creation, so changing
            // the type also changes the role.
            merchantRoleRepository.updateMerchantUserRole(merchantUser, merchantRoleId);
        } else {
            throw new MerchantUserExistException();
        }
    }

    /**
     * 修改店员
     * @param editMerchantUser
     */
    public void editUser(EditMerchantUser editMerchantUser){
        //查询user的信息
        PrivilegesMerchantUserDTO merchantUser = userDalDomainMapper.queryMerchantUser(editMerchantUser.getId());
        //判断商户端用户名是否存在
        int i = userDalDomainMapper.checkMerchantUserName(editMerchantUser.getUsername(), merchantUser.getId());

        // Here the command id is a store user id: it keys queryMerchantUser and builds the
        // StoreUserId. In the API-user edit the same field is a MerchantUserId.
        if (i == 0) {
            //修改Api用户
            StoreUser user = storeUserRepository.fromId(new StoreUserId(editMerchantUser.getId()));
            // A fresh StoreUser is built from the command, keeping the stored portrait when the
            // command leaves it null.
            StoreUser storeUser = new StoreUser(
                    new StoreUserId(editMerchantUser.getId()),
                    new StoreId(editMerchantUser.getStoreId()),
                    new MerchantId(editMerchantUser.getMerchantId()),
                    StoreUser.Status.getStatus(editMerchantUser.getMerchantEnable()),
                    editMerchantUser.getRealname(),
                    editMerchantUser.getMobilePhone(),
                    StoreUser.Sex.getSex(editMerchantUser.getSex()),
                    StoreUser.UserType.getType(editMerchantUser.getType()),
                    editMerchantUser.getPortrait() == null?user.getPortrait():editMerchantUser.getPortrait());

            storeUserRepository.update(storeUser);
            //更新头像
            if (editMerchantUser.getPortrait() != null) {
                // A portrait given in the command is written again by the id-only portrait update.
                setStoreUserImg(storeUser.getId().getId(), editMerchantUser.getPortrait());
            }
            //修改api用户辅助表
            MerchantUser merchantUser2= new MerchantUser(
                    new MerchantUserId(merchantUser.getId()),
                    new StoreUserId(storeUser.getId().getId()),
                    new MerchantId(editMerchantUser.getMerchantId()),
                    PrivilegesStatus.getStatus(editMerchantUser.getMerchantEnable()),
                    editMerchantUser.getUsername()
            );
            // The MerchantUser carries its existing id but takes merchant, status and username
            // from the command.
            merchantUserRepository.update(merchantUser2);
            MerchantRoleId merchantRoleId = null;
            if (editMerchantUser.getType().equals(StoreUser.UserType.CLERK.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.MASTER.value);
            } else if (editMerchantUser.getType().equals(StoreUser.UserType.SERVICE.value)) {
                merchantRoleId = new MerchantRoleId(MerchantUserRole.SALEMAN.value);
            }
            // The role follows the command's type through the same CLERK/SERVICE mapping.
            merchantRoleRepository.updateMerchantUserRole(merchantUser2, merchantRoleId);
        } else {
            throw new MerchantUserExistException();
        }
    }


    /**
     * 创建商家端业务员用户
     *
     * @param createManagerUser
     */
    public void createManagerUser(CreateManagerUser createManagerUser) {
        // Same flow as the clerk creation, but the type is fixed to SERVICE and the role to
        // SALEMAN, whatever the command says.
        if (!RegularCheck.checkStringStandard(createManagerUser.getPassword())) {
            throw new PasswordErrorException();
        }
        //判断商户端用户名是否存在
        int i = userDalDomainMapper.checkMerchantUserName(createManagerUser.getUsername(), -1L);
        if (i != 1) {
            //添加Api用户
            StoreUser storeUser = new StoreUser(
                    new StoreId(createManagerUser.getStoreId()),
                    new MerchantId(createManagerUser.getMerchantId()),
                    StoreUser.Status.getStatus(createManagerUser.getMerchantEnable()),
                    createManagerUser.getRealname(),
                    createManagerUser.getMobilePhone(),
                    StoreUser.Sex.getSex(createManagerUser.getSex()),
                    StoreUser.UserType.SERVICE,
                    createManagerUser.getPortrait());
            storeUserRepository.save(storeUser);
            //添加api用户辅助表
            String randomOpenid = RandomDigital.randomOnlyNumber(32);
            while (userDalDomainMapper.checkMerchantUserOpenid(randomOpenid) == 1) {
                randomOpenid = RandomDigital.randomOnlyNumber(32);
                log.info("openid有重复,再次生成");
            }
            MerchantUser merchantUser = new MerchantUser(
                    new StoreUserId(storeUser.getId().getId()),
                    new MerchantId(createManagerUser.getMerchantId()),
                    PrivilegesStatus.getStatus(createManagerUser.getMerchantEnable()),
                    createManagerUser.getUsername(),
                    new PrivilegesPassword(createManagerUser.getPassword()),
                    0,
                    randomOpenid);
            merchantUserRepository.save(merchantUser);
            //业务员对应SALEMAN角色
            MerchantRoleId merchantRoleId = new MerchantRoleId(MerchantUserRole.SALEMAN.value);
            merchantRoleRepository.addMerchantUserRole(merchantUser, merchantRoleId);
        } else {
            throw new MerchantUserExistException();
        }
    }

    /**
     * 编辑用户（业务员：管理员）
     * @param editUser
     */
    public void editManagerUser(EditManagerUser editUser) {
        // The command id is a store user id; a missing credential row ends in
        // MerchantUserNotExistsException before anything is written.
        MerchantUser merchantUser = merchantUserRepository.fromStoreUserId(new StoreUserId(editUser.getId()));
        if (merchantUser == null) {
            throw new MerchantUserNotExistsException();
        }
        StoreUser storeUser = storeUserRepository.fromId(new StoreUserId(editUser.getId()));
        //判断商户端用户名是否存在
        int j = userDalDomainMapper.checkMerchantUserName(editUser.getUsername(), merchantUser.getId().getId());
        // Only a count of 0 passes, with this user's own row excluded from the count.
        if (j == 0) {
            // Store id, merchant id and user type are kept from the stored StoreUser; only status,
            // name, phone, sex and portrait come from the command.
            storeUser.editStoreUser(
                    storeUser.getId(),
                    new StoreId(storeUser.getStoreId().getId()),
                    new MerchantId(storeUser.getMerchantId().getId()),
                    StoreUser.Status.getStatus(editUser.getMerchantEnable()),
                    editUser.getRealname(),
                    editUser.getMobilePhone(),
                    StoreUser.Sex.getSex(editUser.getSex()),
                    StoreUser.UserType.getType(storeUser.getUserType().value),
                    editUser.getPortrait());
            storeUserRepository.update(storeUser);
            // Unlike the profile row, the credential row takes its merchant id from the command;
            // the role is not touched by this method.
            merchantUser.editMerchantUser(
                    new MerchantUserId(merchantUser.getId().getId()),
                    new StoreUserId(storeUser.getId().getId()),
                    new MerchantId(editUser.getMerchantId()),
                    PrivilegesStatus.getStatus(editUser.getMerchantEnable()),
                    editUser.getUsername());
            merchantUserRepository.update(merchantUser);
        } else {
            throw new MerchantUserExistException();
        }
    }

    /**
     * 重置密码
     * @param merchantId
     * @param storeUserId
     * @param password
     */
    public void resetPassword(long merchantId, Long storeUserId, String password)  {
        // The new password must meet the same strength rule used at creation.
        if (!RegularCheck.checkStringStandard(password)) {
            throw new PasswordErrorException();
        }
        PrivilegesMerchantUserDTO merchantUserDTO = userDalDomainMapper.queryMerchantUser(storeUserId);
        // Ownership check: the store user's merchant must equal the caller's merchant, otherwise
        // the reset is refused.
        if (merchantUserDTO.getMerchantId() != merchantId) {
            throw new UnauthorizedAccessException();
        }
        // The MerchantUser carries only its ids and the new password, so the update targets the
        // password.
        MerchantUser merchantUser = new MerchantUser(
                new MerchantUserId(merchantUserDTO.getId()),
                new StoreUserId(storeUserId),
                new PrivilegesPassword(password));
        merchantUserRepository.update(merchantUser);
    }


    /**
     * 商家端登录
     *
     * @param userLogin
     * @throws Exception
     */
    public UserLoginDTO merchantLogin(UserLogin userLogin) throws Exception {
        UserLoginDTO userLoginDTO;
        // Same branching as the agent login, but only the AFS verifier is used and the account
        // data is returned.
        if (org.apache.commons.lang.StringUtils.isBlank(userLogin.getLoginFlag())) {
            userLoginDTO = verifyAccount(userLogin.getUsername(), userLogin.getPassword());
        } else {
            if (org.apache.commons.lang.StringUtils.isBlank(userLogin.getAfsToken())
                    || org.apache.commons.lang.StringUtils.isBlank(userLogin.getCsessionid())
                    || org.apache.commons.lang.StringUtils.isBlank(userLogin.getAfsScene())
                    || org.apache.commons.lang.StringUtils.isBlank(userLogin.getSig())) {
                throw new UserLoginException("请进行滑动验证");
            } else {
                boolean validate = afsValidate(userLogin);
                if (!validate) {
                    throw new UserLoginException("请再尝试一次");
                } else {
                    userLoginDTO = verifyAccount(userLogin.getUsername(), userLogin.getPassword());
                }
            }
        }
        return userLoginDTO;
    }

    /**
     * 商家端校验用户账号密码
     *
     * @param username
     * @param password
     */
    private UserLoginDTO verifyAccount(String username, String password) {
        // A single query matches the username together with the encoded form from
        // PrivilegesPassword.getPassword(); null means no match.
        UserLoginDTO userLoginDTO = userDalDomainMapper.login(username, new PrivilegesPassword(password).getPassword());
        if (userLoginDTO == null) {
            throw new UserLoginException();
        }
        //查询主体状态，如果注销该用户不能登录
        if (userLoginDTO.getStoreId() != null) {
            Store store = storeRepository.fromId(new StoreId(userLoginDTO.getStoreId()));
            if (store.getStatus() == Store.Status.WRITEOFF) {
                throw new UserLoginException();
            }
        }
        return userLoginDTO;
    }

    /**
     * 登录验证
     *
     * @param userLogin
     * @throws Exception
     */
    private boolean afsValidate(UserLogin userLogin) throws Exception {
        //初始化acsClient
        IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou", accesskey, secret);
        // A new client is built on every call from the injected key pair.
        IAcsClient client = new DefaultAcsClient(profile);
        // Registers the AFS product endpoint for the region used in the profile above.
        DefaultProfile.addEndpoint("cn-hangzhou", "cn-hangzhou", "afs", "afs.aliyuncs.com");

        AuthenticateSigRequest request = new AuthenticateSigRequest();
        //从前端获取的参数
        request.setSessionId(userLogin.getCsessionid());// 会话id
        request.setSig(userLogin.getSig());// 签名串
        request.setToken(userLogin.getAfsToken());// 请求唯一标识
        request.setScene(userLogin.getAfsScene());// 验证场景
        //后端填写的参数
        request.setAppKey(aliyunAfsAppkey);
        // The app key comes from configuration, and the remote IP sent is a fixed loopback
        // address.
        request.setRemoteIp("127.0.0.1");

        AuthenticateSigResponse response;
        boolean afsCheck = false;
        try {
            log.info("登录afs验证请求：" + JSON.toJSONString(request));
            response = client.getAcsResponse(request);
            log.info("登录afs验证响应：" + JSON.toJSONString(response));
            // Only response code 100 counts as a pass; every other code returns false.
            if (response.getCode() == 100) {
                afsCheck = true;
            } else {
                afsCheck = false;
            }
        } catch (Exception e) {
            // Any exception from the call is printed and the method falls through to false, so a
            // network or credential failure surfaces to the user as a retry message.
            e.printStackTrace();
        }
        return afsCheck;
    }

    /**
     * Validates the signature against state stored in Redis under the session id; the token and
     * scene that login insists on are not used on this path.
     */
    private boolean dataRiskControlValid(UserLogin userLogin) throws Exception {
        CaptchaDataRiskControl dataRiskControl = new StringCaptchaDataRiskControl(redisTemplate, userLogin.getCsessionid());
        return dataRiskControl.validSig(userLogin.getSig());
    }


    /**
     * Loads the components granted to the user, then drops those tied only to products the
     * merchant does not use.
     */
    public List<UserComponentDTO> merchantUserComponentList(Long userId, Long merchantId) {
        List<UserComponentDTO> userComponentDTOS = userDalDomainMapper.merchantUserComponentList(userId);
        List<UserComponentDTO> resultList = removeProductComponent(userComponentDTOS, merchantId);
        return resultList;
    }

    /**
     * 去掉商户没有购买的产品对应的功能菜单
     *
     * @param userComponentDTOS
     * @param merchantId
     * @return
     */
    private List<UserComponentDTO> removeProductComponent(List<UserComponentDTO> userComponentDTOS, Long merchantId) {
        // Removals go to a copy, so the loop further down can iterate the original list without
        // concurrent modification.
        List<UserComponentDTO> resultList = new ArrayList<>();
        resultList.addAll(userComponentDTOS);
        InMerchantUseProductExample inMerchantUseProductExample = new InMerchantUseProductExample();
        inMerchantUseProductExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InMerchantUseProduct> inMerchantUseProductList = inMerchantUseProductMapper.selectByExample(inMerchantUseProductExample);
        // Product ids the merchant uses, keyed for quick lookup; a repeated product id just
        // overwrites its entry.
        Map<Long, InMerchantUseProduct> map = new HashMap<Long, InMerchantUseProduct>();
        for (int i = 0; i < inMerchantUseProductList.size(); i++) {
            InMerchantUseProduct inMerchantUseProduct = inMerchantUseProductList.get(i);
            Long productId = inMerchantUseProduct.getProductId();
            map.put(productId, inMerchantUseProduct);

            log.info("product=" + map.toString());
        }
        // Passing null as the example loads every component-product link, with no filter.
        List<InMerchantComponentMenuHasProduct> inMerchantComponentMenuHasProductList = inMerchantComponentMenuHasProductMapper.selectByExample(null);
        //筛除要筛除的主键id
        Set<Integer> removeIdList = new HashSet<>();
        //不能筛除的主键id
        List<Integer> noRemoveIdList = new ArrayList<>();
        // A component linked to both a used and an unused product is kept in either order. Take
        // component 7 linked to products 1 (used) and 2 (unused). If 2 comes first, 7 is added for
        // removal, then product 1 takes it back out and marks it kept. If 1 comes first, 7 is
        // marked kept, so product 2 skips it. Components with no link rows are never removed.
        for (int i = 0; i < inMerchantComponentMenuHasProductList.size(); i++) {

            InMerchantComponentMenuHasProduct inMerchantComponentMenuHasProduct = inMerchantComponentMenuHasProductList.get(i);
            // The product id is widened to long so it matches the Long keys of the map; an Integer
            // key would never match.
            InMerchantUseProduct inMerchantUseProduct = map.get(inMerchantComponentMenuHasProduct.getProductId().longValue());
            if (inMerchantUseProduct != null) {
                log.info("noremoveId=" + inMerchantComponentMenuHasProduct.getMerchantComponentId());
                noRemoveIdList.add(inMerchantComponentMenuHasProduct.getMerchantComponentId());
                //已购买与未购买冲突时，以购买为准
                removeIdList.remove(inMerchantComponentMenuHasProduct.getMerchantComponentId());
            } else {
                boolean isRemove = true;
                for (int j = 0; j < noRemoveIdList.size(); j++) {

                    if (inMerchantComponentMenuHasProduct.getMerchantComponentId().equals(noRemoveIdList.get(j))) {
                        isRemove = false;
                    }
                }
                if (isRemove) {
                    log.info("removeId=" + inMerchantComponentMenuHasProduct.getMerchantComponentId());
                    removeIdList.add(inMerchantComponentMenuHasProduct.getMerchantComponentId());
                }
            }
        }
        if (removeIdList.size() > 0) {
            // A component goes if its own id or its parent id is marked for removal, so direct
            // children of a removed menu go too; ids are compared as long values to match Long
            // fields.
            for (UserComponentDTO component : userComponentDTOS) {
                Iterator<Integer> iterator = removeIdList.iterator();
                while (iterator.hasNext()) {
                    Integer next = iterator.next();
                    if (component.getId().equals(next.longValue()) || component.getParentId().equals(next.longValue())) {
                        resultList.remove(component);
                    }
                }
            }
        }
        return resultList;
    }


    /**
     * 更新店员头像
     *
     * @param storeUserId
     * @param portrait
     */
    public void setStoreUserImg(Long storeUserId, String portrait) {
        // The StoreUser carries only the id and the portrait, so the update targets the portrait.
        StoreUser storeUser = new StoreUser(new StoreUserId(storeUserId), portrait);
        storeUserRepository.update(storeUser);
    }



    public void disableStore(StoreUserId storeUserId, MerchantUserId merchantUserId) {
        // merchantUserId is the acting user and must exist; its merchant bounds which store users
        // it may change.
        MerchantUser merchantUser = merchantUserRepository.fromId(merchantUserId);
        if (merchantUser == null) {
            throw new MerchantNotExistsException();
        }
        StoreUser storeUser = storeUserRepository.fromId(storeUserId);
        if (storeUser == null) {
            throw new StoreUnauthorizedAccess();
        }
        // The target store user must belong to the same merchant as the acting user.
        if (storeUser.getMerchantId().getId() != merchantUser.getMerchantId().getId()) {
            throw new UnauthorizedAccessException();
        }
        storeUser.disabledStore();
        storeUserRepository.update(storeUser);
        // The credential row for the target store user is loaded separately and disabled as well,
        // so the profile and login rows change together.
        MerchantUser storeMerchantUser = merchantUserRepository.fromStoreUserId(storeUserId);
        storeMerchantUser.disable();
        merchantUserRepository.update(storeMerchantUser);
    }


    /**
     * Mirror of the disable flow: same existence and ownership checks, then both the profile and
     * credential rows are enabled.
     */
    public void enabledStore(StoreUserId storeUserId, MerchantUserId merchantUserId) {
        MerchantUser merchantUser = merchantUserRepository.fromId(merchantUserId);
        if (merchantUser == null) {
            throw new MerchantNotExistsException();
        }
        StoreUser storeUser = storeUserRepository.fromId(storeUserId);
        if (storeUser == null) {
            throw new StoreUnauthorizedAccess();
        }
        // Refuses the change when the target store user belongs to a different merchant from the
        // acting user.
        if (storeUser.getMerchantId().getId() != merchantUser.getMerchantId().getId()) {
            throw new UnauthorizedAccessException();
        }
        storeUser.enableStoreUser();
        storeUserRepository.update(storeUser);
        MerchantUser storeMerchantUser = merchantUserRepository.fromStoreUserId(storeUserId);
        storeMerchantUser.enable();
        merchantUserRepository.update(storeMerchantUser);
    }
}
