/*
 * Serves the /user HTTP endpoints for signing in and out, reading the signed-in user's profile and
 * permissions, changing the phone number or password, and a forgotten-password flow. Login chooses
 * phone-code or password mode from the loginType property, and both paths end in executeUserInfo.
 * That method loads the user and their component list and stores them in the session through
 * BaseController setters, which later handlers read back with getUser, getComponents and
 * getManagerId. Login and phone-change codes are read from Redis. The forgotten-password code
 * lives in a session map under CODE_MAP, so forgetPwd-code must run before forgetPwd-iscode or
 * forgetPwd-update in the same session.
 */
package com.brivitra.agent.business.web.controller;

import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.base.web.common.ResponseUtils;
import com.brivitra.agent.base.web.controller.BaseController;
import com.brivitra.agent.base.web.interceptor.Login;
import com.brivitra.agent.base.web.response.Response;
import com.brivitra.agent.business.ddd.application.command.ModifyMobilePhoneCommand;
import com.brivitra.agent.business.ddd.application.command.ModifyPasswordCommand;
import com.brivitra.agent.business.web.request.ModifyPasswordRequest;
import com.brivitra.agent.business.web.request.ModifyPhoneRequest;
import com.brivitra.agent.business.web.request.UserLoginRequest;
import com.brivitra.agent.business.web.response.UserInfoResponse;
import com.brivitra.agent.common.utils.CodeImageUtil;
import com.brivitra.agent.promote.ddd.application.UserApplication;
import com.brivitra.agent.promote.ddd.application.command.UserLoginCommand;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserFindPhone;
import com.brivitra.agent.promote.ddd.dal.dto.UserInfoMationDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserLoginInfoDTO;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesStatus;
import com.brivitra.agent.promote.ddd.domain.model.Sex;
import com.brivitra.agent.promote.ddd.domain.service.exception.UserLoginException;
import com.brivitra.agent.promote.ddd.query.UserQuery;
import com.brivitra.commons.Check;
import com.brivitra.commons.UserLoginInfoResponse;
import com.brivitra.agent.common.LoginType;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/user")
public class UserController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(UserController.class);
    /**
     * Session attribute key for the forgotten-password map, which holds the keys "code", "phone"
     * and "createDate" as written by the forgetPwd-code handler.
     */
    public static final String CODE_MAP = "codeMap";

    @Autowired
    private UserApplication     userApplication;
    @Autowired
    private UserQuery           userQuery;
    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    @Autowired
    private Environment         environment;

    /**
     * 用户登陆
     * @param userLogin
     * @param session
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/login", produces = "application/json")
    public Response login(UserLoginRequest userLogin, HttpSession session) throws Exception {
        // An unset loginType property is read as an empty string rather than null before it is
        // looked up.
        LoginType loginType = LoginType.getByValue(environment.getProperty("loginType", ""));
        switch(loginType) {
            case PHONE_VERIFY_CODE:
                return telLogin(userLogin, session);
            case USERNAME_PASSWORD:
                return pwdLogin(userLogin, session);
            // Any mode other than the two listed falls back to password login, the same as
            // USERNAME_PASSWORD.
            default:
                return pwdLogin(userLogin, session);
        }
    }

    /**
     * 用户登陆
     * @param userLogin
     * @param session
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/login-new", produces = "application/json")
    public Response loginNew(UserLoginRequest userLogin, HttpSession session) throws Exception {
        // Stamps the current session id onto the request, then runs the password login with isNew
        // set to true.
        userLogin.setCsessionid(session.getId());
        return pwdLogin(userLogin, session, true);
    }

    /**
     * 修改手机号码
     * @param session
     * @param modifyPhoneRequest
     * @return
     */
    @RequestMapping(value = "/edit-phone", produces = "application/json")
    @Login
    public Response updatePhone(HttpSession session, ModifyPhoneRequest modifyPhoneRequest) {
        // Reads the code stored under the same Redis key prefix that telLogin uses, here keyed by
        // the old phone number.
        String cacheCode = stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_" + modifyPhoneRequest.getOldPhone());
        // A missing or blank cached code is reported as expired, a mismatch as wrong, and only a
        // match reaches the update command.
        if (StringUtils.isBlank(cacheCode)) {
            return ResponseUtils.error("", "验证码过期");
        } else if (!cacheCode.equals(modifyPhoneRequest.getCode())) {
            return ResponseUtils.error("", "验证码错误");
        }
        ModifyMobilePhoneCommand command = new ModifyMobilePhoneCommand();
        // The manager id comes from the session, not the request, so a caller can only change
        // their own phone number.
        command.setManagerId(new ManagerId(getManagerId(session)));
        command.setNewPhone(modifyPhoneRequest.getNewPhone());
        command.setOldPhone(modifyPhoneRequest.getOldPhone());
        userApplication.updatePhone(command);
        return ResponseUtils.success();
    }

    /**
     * 获取用戶信息
     * @param session
     * @return
     */
    @RequestMapping(value = "/myself", produces = "application/json")
    @Login
    public Response myself(HttpSession session) {
        // Returns the user object that executeUserInfo stored in the session at login.
        UserLoginInfoResponse userLoginInfo = getUser(session);
        return ResponseUtils.success(userLoginInfo);
    }

    /**
     * 获取用戶权限
     * @param session
     * @return
     */
    @RequestMapping(value = "/priority/list", produces = "application/json")
    @Login
    public Response getPriorities(HttpSession session) {
        List<UserComponentDTO> componentList = getComponents(session);
        return ResponseUtils.success(componentList);
    }

    /**
     * 获取验证码
     * @param session
     * @param resp
     * @throws IOException
     */
    @RequestMapping("/code")
    public void getCode(HttpSession session, HttpServletResponse resp) throws IOException {
        CodeImageUtil.CodeImage image = CodeImageUtil.getCodeImage();
        // Only the image is sent; the code text stays in the session under "session.code" for a
        // later request to compare against.
        session.setAttribute("session.code", image.getCode());
        // These three headers stop browsers and proxies from caching the image, so each request
        // shows a fresh code.
        resp.setHeader("Pragma", "no-cache");
        resp.setHeader("Cache-Control", "no-cache");
        resp.setDateHeader("Expires", 0);
        resp.setContentType("image/jpeg");
        ServletOutputStream sos = resp.getOutputStream();
        ImageIO.write(image.getImage(), "jpeg", sos);
        sos.close();
    }

    /**
     * 登出
     * @param session
     * @return
     */
    @RequestMapping(value = "/logout", produces = "application/json")
    public Response logout(HttpSession session) {
        // Clears both session values that executeUserInfo sets at login.
        setUser(session, null);
        setComponents(session, null);
        return ResponseUtils.success();
    }

    /**
     * 获取用戶信息
     * @param session
     * @return
     */
    @RequestMapping(value = "/information", produces = "application/json")
    @Login
    public Response information(HttpSession session) {
        Long managerId = getManagerId(session);
        UserInfoMationDTO userInfoDto = userQuery.selectUserInfo(managerId);
        UserInfoResponse resp = new UserInfoResponse();
        // Fields with matching names are copied, and the lambda then fills the two display texts
        // derived from the raw sex and status codes.
        BeanUtils.convertBean(userInfoDto, resp, (ud, re) -> {
            re.setSexText(Sex.getSex(ud.getSex()).name);
            re.setStatusText(PrivilegesStatus.getStatus(ud.getStatus()).code);
        });
        return ResponseUtils.success(resp);
    }

    /**
     * 修改密码
     * @param session
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/update-password", produces = "application/json")
    @Login
    public Response changePassword(HttpSession session, @RequestBody ModifyPasswordRequest request) throws Exception {

        ModifyPasswordCommand command = new ModifyPasswordCommand();
        // The manager id is set after the bean copy, so the session value replaces anything copied
        // from the request body.
        BeanUtils.convertBean(request, command);
        command.setManagerId(new ManagerId(getManagerId(session)));
        userApplication.modifyPassword(command);
        return ResponseUtils.success();

    }

    @RequestMapping(value = "/forgetPwd-befor", produces = "application/json")
    @ResponseBody
    public Response getPhoneByUsername(String username) {
        Response response = new Response();

        // Null and empty usernames are rejected before any query runs; a username of only spaces
        // still reaches the query.
        if (null == username || username.equals("")) {
            response.setSuccess(false);
            response.setErr_msg("用帐号不能为空!");
            return response;
        }
        UserFindPhone userFindPhone = userQuery.selectUserPhone(username);

        if (userFindPhone == null) {
            response.setSuccess(false);
            response.setErr_msg("该账号不存在!");
            return response;
        }

        // On success, the data is the merchant phone number of the account, so the client can show
        // where the reset code will be sent.
        response.setData(userFindPhone.getMerchantPhone());
        response.setSuccess(true);

        return response;
    }

    @RequestMapping(value = "/forgetPwd-code", produces = "application/json")
    @ResponseBody
    public Response getCode(HttpSession session, String phone) {
        Response response = new Response();

        try {
            // A code map already in the session means a code was sent earlier, and the send is
            // refused if it was less than a minute ago.
            Map<String, Object> map = (Map<String, Object>)session.getAttribute(CODE_MAP);
            if (map != null) {
                Date createDate = (Date)map.get("createDate");
                Date date1 = new Date();
                long diff = date1.getTime() - createDate.getTime();
                long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
                long nh = 1000 * 60 * 60;// 一小时的毫秒数
                long nm = 1000 * 60;// 一分钟的毫秒数
                long day = diff / nd;// 计算差多少天
                long hour = diff % nd / nh;// 计算差多少小时
                // The sum works out to whole elapsed minutes, the same as diff / nm; for example
                // 59,999 ms gives 0 and is refused, while 90,000 ms gives 1 and is allowed.
                long min = diff % nd % nh / nm + hour * 60 + day * 24 * 60;// 计算差多少分钟
                if (min < 1) {
                    response.setSuccess(false);
                    response.setErr_msg("您获取验证码太频繁,请稍后获取");
                    return response;
                }
            }

            // A null or empty result counts as a failed send; the map is written only on success,
            // so a failed send does not restart the one-minute timer.
            String code = userApplication.getCode(phone);
            if (null != code && !code.equals("")) {
                // The phone number is stored next to the code so that forgetPwd-update can tie the
                // code to the account being reset.
                Map<String, Object> codeMap = new HashedMap();
                codeMap.put("code", code);
                codeMap.put("phone", phone);
                codeMap.put("createDate", new Date());
                session.setAttribute(CODE_MAP, codeMap);
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
                response.setErr_msg("验证码短信发送错误");
            }
        } catch (Exception e) {
            // Any exception, including a map with no createDate, is reported with the generic
            // error code 000001.
            response.setErr_code("000001");
            response.setErr_msg("未知错误");
        }

        return response;
    }

    @RequestMapping(value = "/forgetPwd-iscode", produces = "application/json")
    @ResponseBody
    public Response isCode(HttpSession session, String code) {
        Response response = new Response();

        try {
            Map<String, Object> map = (Map<String, Object>)session.getAttribute(CODE_MAP);
            if (null == map) {
                response.setSuccess(false);
                response.setErr_msg("请获取验证码");
                return response;
            }
            // The code from the session map is passed to userApplication.isCode below, along with
            // the submitted code.
            String localCode = (String)map.get("code");

            Date createDate = (Date)map.get("createDate");
            Date date1 = new Date();
            long diff = date1.getTime() - createDate.getTime();
            long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
            long nh = 1000 * 60 * 60;// 一小时的毫秒数
            long nm = 1000 * 60;// 一分钟的毫秒数
            long day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh;// 计算差多少小时
            // Elapsed minutes are computed as in the send handler; for example 15 minutes 59
            // seconds gives 15 and is still valid, while 16 minutes gives 16 and is expired.
            long min = diff % nd % nh / nm + hour * 60 + day * 24 * 60;// 计算差多少分钟
            if (min > 15) {
                // Removing the expired map makes the user request a new code; it also lifts the
                // send throttle, because the throttle reads the same map.
                session.removeAttribute(CODE_MAP);
                response.setSuccess(false);
                response.setErr_msg("验证码已过时,请重新获取");
                return response;
            }

            // The expiry check runs before this blank-input check, so an expired code is reported
            // as expired even when nothing was typed.
            if (null == code || code.trim().equals("")) {
                response.setSuccess(false);
                response.setErr_msg("请输入验证码!");
                return response;
            }

            // A successful check leaves the map in place, so forgetPwd-update can still read the
            // code and phone from it.
            boolean isOk = userApplication.isCode(localCode, code);

            if (isOk) {
                response.setSuccess(true);
            } else {
                response.setSuccess(false);
                response.setErr_msg("输入验证码有误!");
            }
        } catch (Exception e) {
            response.setErr_code("000001");
            response.setErr_msg("未知错误");
        }

        return response;
    }

    @RequestMapping(value = "/forgetPwd-update", produces = "application/json")
    @ResponseBody
    public Response updatePwd(HttpSession session, String code, String Password1, String Password2, String username) {
        Response response = new Response();

        // Without a code map from forgetPwd-code, the reset cannot go ahead; this handler does not
        // look at the map's creation time.
        Map<String, Object> map = (Map<String, Object>)session.getAttribute(CODE_MAP);
        if (null == map) {
            response.setSuccess(false);
            response.setErr_msg("请获取验证码");
            return response;
        }
        String localCode = (String)map.get("code");
        // Each password field is first checked for being blank, then the two are compared, and
        // only then is the format rule applied.
        if ((null == Password1) || Password1.trim().equals("")) {
            response.setSuccess(false);
            response.setErr_msg("密码必须是6-16位字母+数字组合!");
            return response;
        }

        if ((null == Password2) || Password2.trim().equals("")) {
            response.setSuccess(false);
            response.setErr_msg("密码必须是6-16位字母+数字组合!");
            return response;
        }

        if (!Password2.equals(Password1)) {
            response.setSuccess(false);
            response.setErr_msg("两次密码输入不一致!");
            return response;
        }

        // By this point the two passwords are equal, so both calls receive the same string.
        if (!Check.checkString(Password1) && !Check.checkString(Password2)) {
            response.setSuccess(false);
            response.setErr_msg("密码必须是6-16位字母+数字组合!");
            return response;
        }

        // Both the submitted code and the session code must be non-blank; otherwise the user is
        // told to refresh and start again.
        if ((null == code || code.trim().equals("")) || (null == localCode || localCode.trim().equals(""))) {
            response.setSuccess(false);
            response.setErr_msg("验证码有效期已过,请刷新页面!");
            return response;
        }

        try {
            String codePhone = (String)map.get("phone");
            // A blank username skips the query and is treated like an unknown account, so it fails
            // the match below.
            UserFindPhone userFindPhone = (null == username || username.equals("")) ? null : userQuery.selectUserPhone(username);
            // The code is accepted only for the account whose merchant phone matches the phone the
            // code was sent to; for example, a code sent to phone A cannot reset an account
            // registered to phone B.
            if (null == codePhone || null == userFindPhone || !codePhone.equals(userFindPhone.getMerchantPhone())) {
                response.setSuccess(false);
                response.setErr_msg("验证码与账号不匹配!");
                return response;
            }
            // Password2 is passed as the new password; it is equal to Password1 by this point.
            userApplication.updatePwd(code, localCode, Password2, username);
            response.setSuccess(true);
            // Dropping the map after a successful update means the same session code cannot be
            // used for a second reset.
            if (null != session.getAttribute(CODE_MAP)) {
                session.removeAttribute(CODE_MAP);
            }
        } catch (Exception e) {
            // Unlike the other forgotten-password handlers, this one logs the exception before
            // returning the generic error.
            log.error(e.getMessage(), e);
            response.setErr_code("000001");
            response.setErr_msg("未知错误");
        }

        return response;
    }

    /**
     * 登陆
     * @param userLogin
     * @param session
     * @return
     * @throws Exception
     */
    private Response pwdLogin(UserLoginRequest userLogin, HttpSession session) throws Exception {
        return pwdLogin(userLogin, session, false);
    }

    private Response pwdLogin(UserLoginRequest userLogin, HttpSession session, boolean isNew) throws Exception {
        // The login flag from any earlier attempt goes into the command first, and the session
        // flag is then set to "1" before userApplication.login runs. If login throws, the flag
        // stays "1" and the next attempt's command carries it; it is cleared only after a full
        // success.
        String loginFlag = getLoginFlag(session);
        UserLoginCommand command = new UserLoginCommand();
        command.setLoginFlag(loginFlag);
        command.setIsNew(isNew);
        // The request's afs_token and afs_scene fields have different names on the command, so
        // they are mapped by hand in the lambda.
        BeanUtils.convertBean(userLogin, command, (ul, uc) -> {
            uc.setAfsToken(ul.getAfs_token());
            uc.setAfsScene(ul.getAfs_scene());
        });
        setLoginFlag(session, "1");
        userApplication.login(command);
        try {
            // The user is reloaded by username after login succeeds. A null result, or any failure
            // in executeUserInfo, is reported as a user that does not exist or has been closed.
            UserLoginInfoDTO userLoginInfoDto = userQuery.selectLoginUserInfo(userLogin.getUsername());
            UserLoginInfoResponse userLoginInfo = executeUserInfo(session, userLoginInfoDto);
            //登陆成功后登陆flag置空
            setLoginFlag(session, "");
            return ResponseUtils.success(userLoginInfo);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return ResponseUtils.error("", "该用户不存在或者已注销");
        }
    }

    private Response telLogin(UserLoginRequest userLogin, HttpSession httpSession) {
        //判断验证码是否正确
        String code = stringRedisTemplate.opsForValue().get("bcrm_web_tel_code_" + userLogin.getUsername());
        if (StringUtils.isBlank(code)) {
            return ResponseUtils.error("", "验证码无效");
        }
        String username = userLogin.getUsername();
        String loginCode = userLogin.getCode();
        if (!code.equals(loginCode)) {
            return ResponseUtils.error("", "验证码错误");
        }
        //验证码正确，根据用户名取用户信息存入session
        try {

            UserLoginInfoDTO userLoginInfoDto = userQuery.selectLoginUserInfo(username);

            UserLoginInfoResponse userInfo = executeUserInfo(httpSession, userLoginInfoDto);

            return ResponseUtils.success(userInfo);

        } catch (Exception e) {
            // Any failure after the code check, including a null user from executeUserInfo,
            // returns the fixed "login failed, phone number duplicated" message.
            return ResponseUtils.error("", "登录失败,手机号重复");
        }

    }

    private UserLoginInfoResponse executeUserInfo(HttpSession session, UserLoginInfoDTO userLoginInfoDto) {
        // A null DTO throws a UserLoginException, which both login paths catch and turn into their
        // own error responses.
        if (userLoginInfoDto == null) {
            throw new UserLoginException("无法获取用户信息！");
        }
        UserLoginInfoResponse userLoginInfo = new UserLoginInfoResponse();
        BeanUtils.convertBean(userLoginInfoDto, userLoginInfo, (dto, userInfo) -> {
            // The DTO holds sex as a string, which is parsed with Byte.valueOf before the lookup;
            // a value that is not numeric throws here.
            userInfo.setSexText(Sex.getSex(Byte.valueOf(dto.getSex())).name);
            userInfo.setTheCurrentTime(new Date());
        });
        List<UserComponentDTO> userComponentDtoList = userQuery.selectUserComponentListForPc(userLoginInfo.getUserId());
        // Takes the state of the first component whose isIndex is 1; if no component has isIndex
        // 1, the state is left unset.
        for (UserComponentDTO component : userComponentDtoList) {
            if (component.getIsIndex().intValue() == 1) {
                userLoginInfo.setState(component.getState());
                break;
            }
        }
        // Components and the user object are stored in the session only after every step above has
        // succeeded, so a failed login leaves the session's previous values in place.
        setComponents(session, userComponentDtoList);
        setUser(session, userLoginInfo);
        return userLoginInfo;
    }
}
