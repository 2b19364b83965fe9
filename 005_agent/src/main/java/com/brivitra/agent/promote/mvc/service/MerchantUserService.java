/*
 * Manages the login accounts of merchants. New accounts get an MD5-hex password and a 32-character
 * random openid, drawn again until no account has it. The class also links accounts to roles,
 * switches the enable flag of every account of a merchant, and finds or changes the password of
 * its primary account. The primary account is the first row for the merchant whose store user id
 * is null, so resetPasswordByMerchantId and getPrimaryMerchantUser always act on the same row.
 */
package com.brivitra.agent.promote.mvc.service;

import com.brivitra.agent.common.utils.RandomUtils;
import com.brivinia.partner.platform.dao.AgentMerchantUserHasMerchantRoleMapper;
import com.brivinia.partner.platform.dao.AgentMerchantUserMapper;
import com.brivinia.partner.platform.model.AgentMerchantUser;
import com.brivinia.partner.platform.model.AgentMerchantUserCriteria;
import com.brivinia.partner.platform.model.AgentMerchantUserHasMerchantRoleKey;

import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantUserService {

    @Autowired
    private AgentMerchantUserMapper agentMerchantUserMapper;

    @Autowired
    private AgentMerchantUserHasMerchantRoleMapper agentMerchantUserHasMerchantRoleMapper;

    public AgentMerchantUser create(String username, String password, byte enable, long merchantId){
        AgentMerchantUser merchantUser = new AgentMerchantUser();
        merchantUser.setUsername(username);
        // md5Hex turns the password into 32 lowercase hex characters; only this hash is stored.
        merchantUser.setPassword(DigestUtils.md5Hex(password));
        merchantUser.setEnable(enable);
        merchantUser.setMerchantId(merchantId);
        merchantUser.setOpenid(genericNotExistsOpenId());
        // The object passed to the insert is returned, and callers read its id and username.
        agentMerchantUserMapper.insertSelective(merchantUser);
        return merchantUser;
    }

    private String genericNotExistsOpenId(){
        // Random 32-character value, drawn again until no account has this openid.
        String openid = RandomUtils.numberAndLetters(32);
        while (isExistsByOpenId(openid)){
            openid = RandomUtils.numberAndLetters(32);
        }
        return openid;
    }

    private boolean isExistsByOpenId(String openid){
        Validate.notNull(openid);
        AgentMerchantUserCriteria criteria = new AgentMerchantUserCriteria();
        criteria.createCriteria().andOpenidEqualTo(openid);
        List<AgentMerchantUser> list = agentMerchantUserMapper.selectByExample(criteria);
        return !list.isEmpty();
    }

    private boolean isExistsByUsername(String username){
        Validate.notNull(username);
        AgentMerchantUserCriteria criteria = new AgentMerchantUserCriteria();
        criteria.createCriteria().andUsernameEqualTo(username);
        List<AgentMerchantUser> list = agentMerchantUserMapper.selectByExample(criteria);
        return !list.isEmpty();
    }

    public int giveRole(long merchantUserId, long merchantRoleId) {
        AgentMerchantUserHasMerchantRoleKey keys = new AgentMerchantUserHasMerchantRoleKey();
        keys.setMerchantUserId(merchantUserId);
        keys.setMerchantRoleId(merchantRoleId);
        // Inserts one user-to-role link row and returns the mapper's row count.
        return agentMerchantUserHasMerchantRoleMapper.insertSelective(keys);
    }

    public int changeEnableStatusByMerchantId(long merchantId, byte enableStatus) {
        AgentMerchantUser user = new AgentMerchantUser();
        user.setEnable(enableStatus);
        AgentMerchantUserCriteria criteria = new AgentMerchantUserCriteria();
        criteria.createCriteria().andMerchantIdEqualTo(merchantId);
        // Selective update by merchant id: only the enable column changes, for every account of
        // the merchant, including any accounts tied to stores.
        return agentMerchantUserMapper.updateByExampleSelective(user, criteria);
    }

    public int resetPasswordByMerchantId(long merchantId, String password){
        AgentMerchantUserCriteria criteria = new AgentMerchantUserCriteria();
        // The null store user id limits this to the primary account. When several rows match, only
        // the first returned is changed, and 0 is returned when none match.
        criteria.createCriteria().andMerchantIdEqualTo(merchantId).andStoreUserIdIsNull();
        List<AgentMerchantUser> list = agentMerchantUserMapper.selectByExample(criteria);
        if(list.isEmpty())
            return 0;
        AgentMerchantUser user = list.get(0);
        AgentMerchantUser update = new AgentMerchantUser();
        update.setId(user.getId());
        // Only id and password are set, so the selective update changes the password hash alone.
        update.setPassword(DigestUtils.md5Hex(password));
        return agentMerchantUserMapper.updateByPrimaryKeySelective(update);
    }

    public AgentMerchantUser getPrimaryMerchantUser(long merchantId){
        AgentMerchantUserCriteria criteria = new AgentMerchantUserCriteria();
        criteria.createCriteria().andMerchantIdEqualTo(merchantId).andStoreUserIdIsNull();
        List<AgentMerchantUser> list = agentMerchantUserMapper.selectByExample(criteria);
        // Uses the same filter as resetPasswordByMerchantId; null when the merchant has no primary
        // account.
        return list.isEmpty() ? null : list.get(0);
    }
}
