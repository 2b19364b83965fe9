/*
 * Application-layer service that turns incoming command objects into domain calls for logins,
 * password changes and recovery, phone changes and merchant profile edits, backed by repositories,
 * MyBatis-style mappers and Redis. Simple operations copy the command onto a domain command with
 * Spring BeanUtils and delegate to UserDomainService. The merchant password flows check existence,
 * compare the stored password, then share the commonPwd rule before writing through
 * MerchantUserRepository. Redis holds three kinds of state: a list of outgoing SMS messages, a
 * "PWD_CHECK" hash of failed-attempt records per merchant user, and login-token entries that are
 * removed after a password change.
 */
package com.brivitra.agent.promote.ddd.application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.business.ddd.application.command.ModifyMobilePhoneCommand;
import com.brivitra.agent.business.ddd.application.command.ModifyPasswordCommand;
import com.brivitra.agent.common.sal.dto.MobileMsg;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.promote.ddd.application.command.AppForceEditPasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.CheckPwdAddRedisCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantCommand;
import com.brivitra.agent.promote.ddd.application.command.ResetUserNameAndPasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.RetrievePasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdatePasswordCommand;
import com.brivitra.agent.promote.ddd.application.command.UserLoginCommand;
import com.brivitra.agent.promote.ddd.application.dto.MerchantUserComponentDTO;
import com.brivitra.agent.promote.ddd.application.exception.UserNameException;
import com.brivitra.agent.promote.ddd.dal.dto.UserFindPhone;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.AgentClientTokenComMapper;
import com.brivitra.agent.promote.ddd.dal.mapper.UserDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUser;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUserId;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesPassword;
import com.brivitra.agent.promote.ddd.domain.model.User;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantUserRepository;
import com.brivitra.agent.promote.ddd.domain.repository.UserRepository;
import com.brivitra.agent.promote.ddd.domain.service.UserDomainService;
import com.brivitra.agent.promote.ddd.domain.service.command.ModifyMobilePhone;
import com.brivitra.agent.promote.ddd.domain.service.command.ModifyPassword;
import com.brivitra.agent.promote.ddd.domain.service.command.UserLogin;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantNotExistsException;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantUserExistException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordErrorException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordRuleException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordVerifyException;
import com.brivitra.agent.promote.ddd.domain.service.exception.PasswordWrongException;
import com.brivitra.agent.promote.ddd.query.UserQuery;
import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.commons.RandomDigital;
import com.brivitra.commons.RegularCheck;
import com.brivitra.commons.exception.BaseException;
import com.brivinia.partner.platform.model.AgentClientToken;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpSession;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.HashOperations;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 用户应用类
 */
@Service
public class UserApplication {

    @Autowired
    private UserQuery userQuery;
    @Autowired
    private UserDomainService userService;
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private UserRepository userRepository;
    @Autowired
    private AgentClientTokenComMapper agentClientTokenComMapper;
    @Autowired
    private MerchantUserRepository merchantUsersRepository;
    @Autowired
    private MerchantRepository merchantsRepository;

    @Autowired
    private UserDalDomainMapper userDalDomainMapper;
    /**
     * Key of the Redis list that pushRongLianSMS appends serialized MobileMsg entries to.
     */
    public static final String REDIS_RONGLIAN_SFYZ_SMS = "ronglian_sfyz_sms";

    public void login(UserLoginCommand userLoginCommand) throws Exception {
        UserLogin userLogin = new UserLogin();
        // Spring BeanUtils copies only properties whose names and types match on both sides, so a
        // field renamed in one class is left unset on the domain command.
        BeanUtils.copyProperties(userLoginCommand,userLogin);
        userService.login(userLogin);
    }

    /**
     * 修改密码
     * @param modifyPasswordCommand
     */
    @Transactional
    public void modifyPassword(ModifyPasswordCommand modifyPasswordCommand) throws PasswordVerifyException, PasswordRuleException,PasswordWrongException {
        ModifyPassword modifyPassword = new ModifyPassword();
        BeanUtils.copyProperties(modifyPasswordCommand,modifyPassword);
        userService.modifyPassword(modifyPassword);
    }

    /**
     * 找回密码
     * @param inputCode
     * @param locaCode
     * @param password
     * @param username
     */
    public void updatePwd(String inputCode, String locaCode, String password, String username) {
        // The lookup result must exist before the code is compared, so an unknown name fails with
        // UserNameException even if the code is right.
        UserFindPhone userFindPhone = userQuery.selectUserPhone(username);
        if (userFindPhone == null) {
            throw new UserNameException();
        }
        userFindPhone.setPassword(password);
        //判断验证码是否正确
        boolean isCode = isCode(locaCode, inputCode);
        // When the codes differ the method returns quietly without writing or throwing, so callers
        // cannot tell a wrong code from success by the return alone.
        if (isCode) {
            // The user to update is found by the manager id from the lookup, not by the name
            // passed in; the new password is wrapped in PrivilegesPassword before the update.
            User user = userRepository.fromByManagerId(userFindPhone.getManagerId());
            user.setPassword(new PrivilegesPassword(userFindPhone.getPassword()));
            userRepository.update(user);
        }
    }

    /**
     * 验证验证码
     * @param localCode
     * @param inputCode
     * @return
     */
    public boolean isCode(String localCode, String inputCode) {
        // Both sides are trimmed before an exact, case-sensitive comparison, so " 1234" matches
        // "1234 " but not a different digit string.
        if (localCode.trim().equals(inputCode.trim())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取验证码 此处未判断手机号是否合法
     * @param phone
     * @return
     */
    public String getCode(String phone) throws Exception {
        // The argument is passed to the same selectUserPhone query that updatePwd calls with a
        // user name; a missing row is reported as a BaseException with an empty code.
        UserFindPhone userFindPhone = userQuery.selectUserPhone(phone);
        if (userFindPhone == null) {
            throw new BaseException("", "用户名不存在");
        }
        String code = RandomDigital.getCode();
        //发送至容联短信
        CodeMsg codeMsg = new CodeMsg(code);
        // The generated code goes both into the CodeMsg JSON and as the only message parameter; it
        // is also returned, so the caller is the one that must keep it for isCode.
        pushRongLianSMS(phone, 3, codeMsg, code);

        return code;
    }

    /**
     * 向redis队列推送容联短信信息
     * @param mobilePhone
     * @param flag
     * @param codeMsg
     */
    private void pushRongLianSMS(String mobilePhone, Integer flag, CodeMsg codeMsg, String... params) {
        MobileMsg mobileMsg = new MobileMsg();
        mobileMsg.setType(flag);
        mobileMsg.setRec_num(mobilePhone);
        // The varargs are copied element by element into a fresh array, so the message array is
        // not the one the caller passed.
        String[] str = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            str[i] = params[i];
        }
        mobileMsg.setSms_param(JSON.toJSONString(codeMsg));
        mobileMsg.setMessage(str);
        // Right-push appends to the tail of the list, so entries queue in the order this method is
        // called.
        redisTemplate.opsForList().rightPush(REDIS_RONGLIAN_SFYZ_SMS, JSON.toJSONString(mobileMsg));
    }


    public void updatePhone(ModifyMobilePhoneCommand modifyMobilePhoneCommand) {
        ModifyMobilePhone phone  = new ModifyMobilePhone();
        BeanUtils.copyProperties(modifyMobilePhoneCommand,phone);
        userService.modifyPhone(phone);
    }


    public UserLoginDTO merchantLogin(UserLoginCommand userLoginCommand) throws Exception {
        UserLogin userLogin = new UserLogin();
        BeanUtils.copyProperties(userLoginCommand,userLogin);
        UserLoginDTO userLoginDTO = userService.merchantLogin(userLogin);
        // Both branches yield the domain result unchanged, so a null from merchantLogin reaches
        // the caller as null.
        if(userLoginDTO!=null){
            return userLoginDTO;
        }else{
            return null;
        }
    }

    public List<MerchantUserComponentDTO> merchantUserComponentList(Long userId,Long merchantId) throws IOException {
        List<UserComponentDTO> userComonentDTOS= userService.merchantUserComponentList(userId,merchantId);

        // Converts the domain component DTOs into the response type with the web-layer BeanUtils
        // helper, keeping the list order.
        List<MerchantUserComponentDTO> respList = com.brivitra.agent.base.web.common.BeanUtils.convertCollection(userComonentDTOS, MerchantUserComponentDTO.class);
        return respList;
    }

    /**
     * 修改商户密码
     *
     * @param updatePasswordCommand
     */
    public void updatePassword(UpdatePasswordCommand updatePasswordCommand) {
        MerchantUser merchantUser = merchantUsersRepository.fromId(new MerchantUserId(updatePasswordCommand.getMerchantUserId()));
        if(merchantUser==null){
            throw new MerchantNotExistsException();
        }
        // Failed old-password attempts are tracked in the "PWD_CHECK" hash, keyed by the merchant
        // user id, with a JSON CheckPwdAddRedisCommand holding startTime and a list of attempt
        // times.
        HashOperations<String,Object,Object> reids =  redisTemplate.opsForHash();
        String  checkPwdAddRedis = (String) reids.get("PWD_CHECK",String.valueOf(merchantUser.getId()));
        CheckPwdAddRedisCommand checkPwdAddRedisCommand = new CheckPwdAddRedisCommand();
        if(checkPwdAddRedis!=null){
            checkPwdAddRedisCommand  = JSON.parseObject(checkPwdAddRedis,CheckPwdAddRedisCommand.class);
            try {
                // The cutoff is computed by DateUtils.dateOperation with arguments 1 and "day"
                // from the recorded startTime; a startTime that does not parse becomes a
                // PasswordErrorException "000008" carrying the parse message.
                Date date = DateUtils.dateOperation(1,"day",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(checkPwdAddRedisCommand.getStartTime()));
                // The lock needs more than three recorded failures: addRedis writes one time per
                // wrong old password, so after four failures the list has size 4 and the next call
                // is rejected here, before the password is even checked, while
                // daysBetweenBySecond(cutoff, now) is not positive.
                if(checkPwdAddRedisCommand.getTime()!=null && checkPwdAddRedisCommand.getTime().size()>3 && DateUtils.daysBetweenBySecond(date,new Date())<=0){
                    throw new PasswordErrorException("000008","密码错误次数过多，请于"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)+"后尝试修改");
                }
                // Once daysBetweenBySecond turns positive the record is removed, so the next
                // failure starts a new record with a new startTime.
                if(DateUtils.daysBetweenBySecond(date,new Date())>0){
                    reids.delete("PWD_CHECK", String.valueOf(merchantUser.getId()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                throw new PasswordErrorException("000008",e.getMessage());
            }

        }
        // The stored value is compared with the MD5 hex of the submitted old password; a mismatch
        // is recorded first and then rejected with "000010".
        if (!merchantUser.getPassword().getPassword().equals(DigestUtils.md5Hex(updatePasswordCommand.getWornPassword()))) {
            addRedis(String.valueOf(merchantUser.getId()));
            throw new PasswordErrorException("000010", "原密码不正确");
        }
        // commonPwd either returns true or throws, so the branch below runs whenever no exception
        // escapes.
        boolean pwd = commonPwd(updatePasswordCommand.getWornPassword(), updatePasswordCommand.getNewPassword(), updatePasswordCommand.getVerifyPassword());
        if(pwd){
            // The update object carries only the id and the new PrivilegesPassword.
            MerchantUser updateMerchantUser = new MerchantUser(new MerchantUserId(merchantUser.getId().getId()),new PrivilegesPassword(updatePasswordCommand.getNewPassword()));
            merchantUsersRepository.update(updateMerchantUser);
            // The command token is used as a Redis key whose value is JSON of an AgentClientToken;
            // if that key holds nothing, parsing yields null and no session cleanup happens.
            if(Objects.nonNull(updatePasswordCommand.getToken())){
                AgentClientToken tokenVo = JSONObject.parseObject(redisTemplate.opsForValue().get(updatePasswordCommand.getToken()), AgentClientToken.class);
                if(tokenVo != null){
                    // Cleanup removes the stored token row by mac code and token, then the
                    // "COMPONENLIST-" key and the key named by the token read from the stored
                    // value.
                    agentClientTokenComMapper.deleteToken(tokenVo.getMacCode(), tokenVo.getToken());
                    /* 删除组件相关 */
                    String comLoken = "COMPONENLIST-"+tokenVo.getToken();
                    redisTemplate.delete(comLoken);
                    redisTemplate.delete(tokenVo.getToken());
                }
            }

            // After a successful change any attempt record is cleared; checkPwdAddRedis is the
            // value read at the start, so the delete is tried even if the expired branch already
            // removed it.
            if(checkPwdAddRedis!=null){
                reids.delete("PWD_CHECK", String.valueOf(merchantUser.getId()));
            }
        }
    }

    /**
     * 更新redis
     * @param merchantUserId
     */
    private void addRedis(String merchantUserId) {
        HashOperations<String,Object,Object> reids =  redisTemplate.opsForHash();
        // The record is read again here rather than taken from the caller, so an entry deleted
        // earlier in the same request starts over with a one-element list.
        String  checkPwdAddRedis = (String) reids.get("PWD_CHECK",merchantUserId);
        CheckPwdAddRedisCommand checkPwdAddRedisCommand = new CheckPwdAddRedisCommand();
        if(checkPwdAddRedis!=null){
             checkPwdAddRedisCommand  = JSON.parseObject(checkPwdAddRedis,CheckPwdAddRedisCommand.class);

            List<String> time =checkPwdAddRedisCommand.getTime();
            // Existing records keep their startTime and only gain a new attempt time, so the lock
            // window is measured from the first failure.
            time.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            checkPwdAddRedisCommand.setTime(time);
        }else{
            String startTime =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            List<String> time =new ArrayList<>();
            time.add(startTime);
            checkPwdAddRedisCommand.setTime(time);
            checkPwdAddRedisCommand.setStartTime(startTime);
        }
        // The whole record is written back as JSON, replacing the previous value for this merchant
        // user.
        reids.put("PWD_CHECK",merchantUserId, JSON.toJSONString(checkPwdAddRedisCommand));
    }

    /**
     * 修改商户基本信息
     *
     * @param editMerchantCommand
     */
    public void editMerchantInfo(EditMerchantCommand editMerchantCommand) {
        // Both the merchant user and its merchant must exist; either missing gives the same
        // MerchantNotExistsException.
        MerchantUser merchantUser = merchantUsersRepository.fromId(new MerchantUserId(editMerchantCommand.getMerchantUserId()));
        if(merchantUser==null){
            throw new MerchantNotExistsException();
        }
        Merchant merchant = merchantsRepository.fromId(new MerchantId(merchantUser.getMerchantId().getId()));
        if(merchant==null)
        {
            throw new MerchantNotExistsException();
        }

        // Every editable field is taken from the command as given, including nulls, together with
        // the stored merchant id.
        Merchant merchantUpdate = new Merchant(merchant.getId(), editMerchantCommand.getName(), editMerchantCommand.getContact(),
                editMerchantCommand.getMobilePhone(), editMerchantCommand.getGoodsDescription() ,editMerchantCommand.getLogoUrl());

        merchantsRepository.update(merchantUpdate);
    }

    /**
     * 强制修改密码
     * @param appForceEditPasswordCommand
     */
    public void forceEditPassword(AppForceEditPasswordCommand appForceEditPasswordCommand) {
        MerchantUser merchantUser = merchantUsersRepository.fromId(new MerchantUserId(appForceEditPasswordCommand.getMerchantUserId()));
        if (merchantUser == null) {
            throw new MerchantNotExistsException();
        }

        // The mapper count must be exactly 0; any other value, including null because
        // Objects.equals is used, is treated as the name already being taken.
        Integer userCount = userDalDomainMapper.checkMerchantUsername(appForceEditPasswordCommand.getMerchantUserId(),appForceEditPasswordCommand.getName());
        if(!Objects.equals(userCount, 0))
        {
            throw new MerchantUserExistException();
        }

        // This path compares against the MD5 hex of the old password but does not record failures
        // in "PWD_CHECK", so it has no lockout.
        if (!merchantUser.getPassword().getPassword().equals(DigestUtils.md5Hex(appForceEditPasswordCommand.getPassword()))) {
            throw new PasswordErrorException("000010", "原密码不正确");
        }
        boolean pwd = commonPwd(appForceEditPasswordCommand.getPassword(), appForceEditPasswordCommand.getNewPassword(), appForceEditPasswordCommand.getVerifyPassword());
        if(pwd){
            // Besides the new password, the update also sets the user name from the command.
            MerchantUser updateMerchantUser = new MerchantUser(new MerchantUserId(merchantUser.getId().getId()),
                    appForceEditPasswordCommand.getName(),new PrivilegesPassword(appForceEditPasswordCommand.getNewPassword()),0);
            merchantUsersRepository.update(updateMerchantUser);
        }
    }

    /**
     * 重置用户名密码
     * @param resetUserNameAndPasswordCommand
     */
    public void updateUserNameAndPassword(ResetUserNameAndPasswordCommand resetUserNameAndPasswordCommand) {
        MerchantUser merchantUser = merchantUsersRepository.fromId(new MerchantUserId(resetUserNameAndPasswordCommand.getMerchantUserId()));
        //查询商户用户是否存在
        if (merchantUser == null) {
            throw new MerchantNotExistsException();
        }

        //检测商户用户名称
        int sameNameCount = userDalDomainMapper.checkMerchantUserName(resetUserNameAndPasswordCommand.getUserName(),1L);
        // Only a count of exactly 1 is rejected here.
        if(sameNameCount == 1){
            throw new MerchantUserExistException();
        }
        //检测原始密码是否正确
        if (!merchantUser.getPassword().getPassword().equals(new PrivilegesPassword(resetUserNameAndPasswordCommand.getOldPassword()).getPassword())) {
            throw new PasswordErrorException("000010", "原密码不正确");
        }
        //判断用户名是否合法
        if(!RegularCheck.checkStringStandard(resetUserNameAndPasswordCommand.getUserName())){
            throw new UserNameException();
        }
        //验证密码合法性
        boolean pwd = commonPwd(resetUserNameAndPasswordCommand.getOldPassword(), resetUserNameAndPasswordCommand.getPassword(), resetUserNameAndPasswordCommand.getCheckPassword());
        if(pwd){
            // getCheckPassword is saved, which equals getPassword once commonPwd has returned.
            MerchantUser updateMerchantUser = new MerchantUser(new MerchantUserId(merchantUser.getId().getId()),resetUserNameAndPasswordCommand.getUserName(),new PrivilegesPassword(resetUserNameAndPasswordCommand.getCheckPassword()),0);
            merchantUsersRepository.update(updateMerchantUser);
        }
    }

    /**
     * 公用密码校验方法
     * @param oldPassword
     * @param password
     * @param checkPassword
     * @return
     */
    public boolean commonPwd(String oldPassword, String password, String checkPassword) {
        // 新密码与原始密码不一致
        if (oldPassword.equals(password)) {
            // Example: old "abc123" with new "abc123" fails here with "000008" before the
            // confirmation or the format is looked at.
            throw new PasswordErrorException("000008", "新密码不能与旧密码一样");
        }

        // 确认密码与密码不一致
        if (!password.equals(checkPassword)) {
            // Comparison is exact, so a confirmation differing only in case or spacing fails with
            // "000007".
            throw new PasswordErrorException("000007", "新密码与确认密码不一致");
        }

        //密码是否合法
        if (!RegularCheck.checkStringStandard(password)) {
            // A password that fails RegularCheck.checkStringStandard gets the no-argument
            // PasswordErrorException, with whatever code that constructor sets.
            throw new PasswordErrorException();
        }
        // No path returns false; every rejection is an exception.
        return true;
    }

    /**
     * 重置密码
     *
     * @param retrievePasswordCommand
     * @param httpSession
     */
    public void retrievePassword(RetrievePasswordCommand retrievePasswordCommand, HttpSession httpSession) {
        //密码是否合法
        if (!RegularCheck.checkStringStandard(retrievePasswordCommand.getPassword())) {
            throw new PasswordErrorException();
        }
        if (!retrievePasswordCommand.getCheckPassword().equals(retrievePasswordCommand.getPassword())) {
            throw new PasswordErrorException("000007", "新密码与确认密码不一致");
        }

        // The merchant user is found by user name, and only its id is reused for the update.
        MerchantUser merchantUser = merchantUsersRepository.fromByUsername(retrievePasswordCommand.getUsername());
        MerchantUser updateMerchantUser = new MerchantUser(new MerchantUserId(merchantUser.getId().getId()), new PrivilegesPassword(retrievePasswordCommand.getCheckPassword()));
        merchantUsersRepository.update(updateMerchantUser);
        // The session attribute named by getForgotPwd is removed only after the password is saved,
        // so a failed update leaves it in place.
        if (httpSession.getAttribute(retrievePasswordCommand.getForgotPwd()) != null) {
            httpSession.removeAttribute(retrievePasswordCommand.getForgotPwd());
        }

    }
}
