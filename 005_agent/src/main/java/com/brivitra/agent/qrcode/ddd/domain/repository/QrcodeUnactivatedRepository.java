/*
 * Maps QrcodeUnactivated domain objects to InQrcodeUnactivated records through
 * InQrcodeUnactivatedMapper for lookup, full update and insert. The batch service inserts a row
 * first to obtain its key, then reloads and updates it once the code image exists.
 */
package com.brivitra.agent.qrcode.ddd.domain.repository;

import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeUnactivated;
import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeUnactivatedId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InQrcodeUnactivatedMapper;
import com.brivitra.partner.platform.model.InQrcodeUnactivated;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QrcodeUnactivatedRepository implements Repository<QrcodeUnactivated,QrcodeUnactivatedId> {

    @Autowired
    private InQrcodeUnactivatedMapper inQrcodeUnactivatedMapper;

    @Override
    public QrcodeUnactivated fromId(QrcodeUnactivatedId qrcodeUnactivatedId) {
        InQrcodeUnactivated in=inQrcodeUnactivatedMapper.selectByPrimaryKey(qrcodeUnactivatedId.getId());
        return QrcodeUnactivated.convertToDomain(in);
    }

    @Override
    public void update(QrcodeUnactivated qrcodeUnactivated) {
        inQrcodeUnactivatedMapper.updateByPrimaryKey(qrcodeUnactivated.convertToIn());
    }

    @Override
    public void save(QrcodeUnactivated qrcodeUnactivated) {
        // Unlike insert below, this discards the generated key, so callers that need the new row's
        // id use insert.
        inQrcodeUnactivatedMapper.insertSelective(qrcodeUnactivated.convertToIn());
    }

    public Long insert(QrcodeUnactivated qrcodeUnactivated) {
        InQrcodeUnactivated in = qrcodeUnactivated.convertToIn();
        inQrcodeUnactivatedMapper.insertSelective(in);
        // Returns the key the mapper wrote into the record during the insert; the batch service
        // formats it as the ten-digit code number.
        return in.getId();
    }
}
