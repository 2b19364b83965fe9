/*
 * Manages token rows that link a manager id to a uid, a token value and a cid. The lookups by
 * manager and uid, or by token, return the first match or null. The write methods pass straight to
 * the mapper and return its row counts. The cid queries, by role code through UserService or by
 * manager id, keep only rows created in the last 30 days. They reduce those rows to distinct
 * non-blank cids, which NotificationService uses as push targets.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.dao.BcrmBcrmTokenDalMapper;
import com.brivitra.partner.platform.model.InBcrmToken;
import com.brivitra.partner.platform.model.InBcrmTokenExample;
import com.brivitra.partner.platform.model.InUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmTokenService {

    @Autowired
    private BcrmBcrmTokenDalMapper bcrmBcrmTokenDalMapper;

    @Autowired
    private UserService userService;

    /**
     * Returns the first row matching both manager id and uid, or null when none match; if several
     * match, the mapper's row order decides which one is returned.
     */
    public InBcrmToken findByManagerIdAndUid(long managerId, String uid) {
        InBcrmTokenExample example = new InBcrmTokenExample();
        example.createCriteria().andManagerIdEqualTo(managerId).andUidEqualTo(uid);
        List<InBcrmToken> list = bcrmBcrmTokenDalMapper.selectByExample(example);
        return list.isEmpty() ? null : list.get(0);
    }

    public InBcrmToken findByToken(String token) {
        InBcrmTokenExample example = new InBcrmTokenExample();
        example.createCriteria().andTokenEqualTo(token);
        List<InBcrmToken> list = bcrmBcrmTokenDalMapper.selectByExample(example);
        return list.isEmpty() ? null : list.get(0);
    }

    public int insertSelective(InBcrmToken bcrmToken) {
        return bcrmBcrmTokenDalMapper.insertSelective(bcrmToken);
    }

    public int updateByIdSelective(InBcrmToken bcrmToken) {
        return bcrmBcrmTokenDalMapper.updateByPrimaryKeySelective(bcrmToken);
    }

    /**
     * Unlike updateByIdSelective, this uses the mapper's full update by primary key rather than
     * the selective one.
     */
    public int updateById(InBcrmToken bcrmToken) {
        return bcrmBcrmTokenDalMapper.updateByPrimaryKey(bcrmToken);
    }

    /**
     * Returns the count the mapper reports for rows removed with this token.
     */
    public int deleteByToken(String token) {
        return bcrmBcrmTokenDalMapper.deleteByToken(token);
    }

    public int deleteById(long id) {
        return bcrmBcrmTokenDalMapper.deleteByPrimaryKey(id);
    }

    public List<String> findCidsByRoleCode(String roleCode){
        List<InUser> users = userService.findByRoleCode(roleCode);
        // No users means no manager ids, and returning here keeps an empty list out of the
        // andManagerIdIn criterion.
        if (users.isEmpty()){
            return Collections.emptyList();
        }
        List<Long> userIds = new ArrayList<>(users.size());
        // Token rows are matched on each user's manager id.
        users.forEach(user -> userIds.add(user.getManagerId()));
        InBcrmTokenExample criteria = new InBcrmTokenExample();
        // The cutoff is exactly 30 days before now, inclusive: run at 12:00, a token created 30
        // days earlier at 12:00 qualifies, while one at 11:59 does not.
        criteria.createCriteria().andManagerIdIn(userIds).andCreateTimeGreaterThanOrEqualTo(DateUtils.addDays(new Date(), -30));
        List<InBcrmToken> bcrmTokens = bcrmBcrmTokenDalMapper.selectByExample(criteria);
        return byBcrmTokenList(bcrmTokens);
    }

    public List<String> findCidsByManagerId(long managerId){
        InBcrmTokenExample criteria = new InBcrmTokenExample();
        criteria.createCriteria().andManagerIdEqualTo(managerId).andCreateTimeGreaterThanOrEqualTo(DateUtils.addDays(new Date(), -30));
        List<InBcrmToken> bcrmTokens = bcrmBcrmTokenDalMapper.selectByExample(criteria);
        return byBcrmTokenList(bcrmTokens);
    }

    /**
     * Keeps first-seen order, drops blank and repeated cids, and returns an empty list for null or
     * empty input; rows with cids a, blank, a, b give [a, b].
     */
    private List<String> byBcrmTokenList(List<InBcrmToken> bcrmTokens){
        if (bcrmTokens == null || bcrmTokens.isEmpty()){
            return Collections.emptyList();
        }
        List<String> cids = new ArrayList<>(bcrmTokens.size());
        bcrmTokens.forEach(bcrmToken -> {
            if (StringUtils.isNotBlank(bcrmToken.getCid()) && !cids.contains(bcrmToken.getCid())){
                cids.add(bcrmToken.getCid());
            }
        });
        return cids;
    }

}
