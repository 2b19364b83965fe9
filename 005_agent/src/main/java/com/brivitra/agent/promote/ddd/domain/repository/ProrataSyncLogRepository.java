/*
 * Records each ProrataSyncLog entry as a new InProrataSyncLog row and copies the generated key
 * back to the entity. It only writes: there is no read or update, and each call inserts one more
 * row.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.ProrataSyncLog;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSyncLogId;
import com.brivitra.partner.platform.dao.InProrataSyncLogMapper;
import com.brivitra.partner.platform.model.InProrataSyncLog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Writes ProrataSyncLog entries (返佣同步异常日志) as InProrataSyncLog rows.
 */
@Component
public class ProrataSyncLogRepository {

    @Autowired
    private InProrataSyncLogMapper inProrataSyncLogMapper;

    public void save(ProrataSyncLog entity) {
        InProrataSyncLog in = new InProrataSyncLog();
        in.setYearMonth(entity.getYearMonth());
        // A log entry without a merchant is stored with a null merchant column instead of failing.
        in.setMerchantId(entity.getMerchantId() == null ? null : entity.getMerchantId().getId());
        in.setSubMchId(entity.getSubMchId());
        in.setAliUserId(entity.getAliUserId());
        in.setMessage(entity.getMessage());
        in.setCreateTime(entity.getCreateTime());
        inProrataSyncLogMapper.insertSelective(in);
        // The entity only gets a usable id if the mapper writes the generated key into the row
        // object during the insert.
        entity.setId(new ProrataSyncLogId(in.getId()));
    }
}
