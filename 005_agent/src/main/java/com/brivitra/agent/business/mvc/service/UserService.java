/*
 * Builds and refreshes the logged-in user's session and manages user records through the mapper.
 * getCurrentUserInfoAndRefresh reads the thread-bound user, reloads it by id, attaches its role
 * and the existing token, rewrites the Redis entry keyed by that token, then copies the fields
 * into a response object. The other methods insert, update and look up users by username or role
 * code. genericUsername relies on findByUserName to reject names that are already taken.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.dao.BcrmUserDalMapper;
import com.brivitra.agent.business.mvc.service.dto.UserInfoResponse;
import com.brivitra.agent.common.BaseService;
import com.brivitra.agent.common.constant.Constant;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.RandomUtils;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.partner.platform.model.InUser;
import com.brivitra.partner.platform.model.InUserExample;
import com.brivinia.partner.platform.model.AgentRole;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.digest.DigestUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class UserService extends BaseService {

    @Autowired
    private BcrmUserDalMapper bcrmUserDalMapper;

    @Autowired
    private RoleService roleService;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 获得当前用户在数据库中最新信息
     *
     * @return
     */
    public UserInfoResponse getCurrentUserInfoAndRefresh() {
        // 从session中获取当前用户信息(和最新的信息相比相差：用户登录的一些属性信息，比如门店列表)
        UserInfoDTO user = ThreadContext.getCurrentUser();

        // 从数据库中获取最新的用户信息(更改用户信息后，可以实时获取)
        UserInfoDTO newUserInfo = bcrmUserDalMapper.selecByUserId(user.getId());

        // 如果已经被系统删除了，就直接返回
        if (newUserInfo == null) {
            // A user missing from the database yields null, and the Redis session entry is left
            // untouched.
            return null;
        }

        // 给最新的用户信息设置角色和当前token
        AgentRole newRole = roleService.findByUserId(newUserInfo.getId());
        newUserInfo.setRole(newRole);
        // The token is taken from the thread-bound user because the reloaded database row does not
        // carry it, and it is also the Redis key written below.
        newUserInfo.setToken(user.getToken());

        int timeout;
        TimeUnit timeUnit;
        // When a companion key exists, made of the token plus the "APP_VERSION_NEW_" suffix, that
        // key's expiry is renewed and the session gets 30 units of Constant.APP_TOKEN_TIME_UNIT.
        // Otherwise the session lives 30 days.
        if (stringRedisTemplate.hasKey(user.getToken() + "APP_VERSION_NEW_")) {
            timeout = 30;
            timeUnit = Constant.APP_TOKEN_TIME_UNIT;
            stringRedisTemplate.expire(user.getToken() + "APP_VERSION_NEW_", timeout, timeUnit);
        } else {
            timeUnit = TimeUnit.DAYS;
            timeout = 30;
        }
        // 加入到redis中，更新session
        stringRedisTemplate.opsForValue().set(user.getToken(), JacksonUtils.toJson(objectMapper, newUserInfo), timeout, timeUnit);

        // 获得前台显示的对象
        UserInfoResponse response = new UserInfoResponse();
        // Fields are copied from the refreshed DTO first. The role code and name are set
        // afterward, and only when a role was found, so they stay unset for a user without a role.
        BeanFieldUtils.copyProperties(newUserInfo, response);
        // 设置角色
        if (newRole != null) {
            response.setRoleCode(newRole.getCode());
            response.setRoleName(newRole.getName());
        }
        return response;
    }

    /**
     * 根据用户id选择性更新
     *
     * @return
     */
    public int updateByIdSelective(InUser user) {
        // Passes the entity straight to the mapper's selective update and returns the mapper's int
        // result.
        return bcrmUserDalMapper.updateByPrimaryKeySelective(user);
    }

    /**
     * 新增用户
     *
     * @param username
     * @param password
     * @param managerId
     * @param enable
     * @param creator
     * @return
     */
    public InUser createUser(String username, String password, long managerId, int enable, long creator) {
        // The password is stored exactly as given. The overload that takes creator before enable
        // hashes it first.
        InUser user = new InUser();
        user.setUsername(username);
        user.setPassword(password);
        user.setManagerId(managerId);
        user.setCreateTime(new Date());
        user.setEnable(enable);
        user.setCreator(creator);
        // The same object passed to the insert is returned, so anything the mapper writes back
        // into it is visible to the caller.
        bcrmUserDalMapper.insertSelective(user);
        return user;
    }

    /**
     * 新增用户(自动用MD5)
     *
     * @param username
     * @param password
     * @param managerId
     * @param creator
     * @param enable
     * @return
     */
    public InUser createUser(String username, String password, long managerId, long creator, int enable) {
        // Hashes the raw password to a 32-character lowercase hex MD5 digest. It then delegates
        // with enable and creator put back into the order the other overload expects.
        return createUser(username, DigestUtils.md5Hex(password), managerId, enable, creator);
    }

    /**
     * 生成一个不重复的用户名
     *
     * @return
     */
    public String genericUsername() {
        // 6位随机字母加8结尾
        String username = RandomUtils.letters(6) + "8";
        // 检查不重复，如果重复则重新生成
        while (findByUserName(username) != null) {
            // Each candidate is six random letters plus a trailing 8, seven characters in all. The
            // loop ends only once findByUserName returns null for it.
            username = RandomUtils.letters(6) + "8";
        }
        return username;
    }

    /**
     * 根据用户名查找用户
     *
     * @param username
     * @return
     */
    public InUser findByUserName(String username) {
        InUserExample criteria = new InUserExample();
        criteria.createCriteria().andUsernameEqualTo(username);
        List<InUser> users = bcrmUserDalMapper.selectByExample(criteria);
        // Returns the first match when several rows share the username, or null when none does.
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * 根据角色代码获取用户列表
     *
     * @param roleCode
     * @return
     */
    public List<InUser> findByRoleCode(String roleCode) {
        // Delegates directly to the mapper's role-code query.
        return bcrmUserDalMapper.selectByRoleCode(roleCode);
    }

}
