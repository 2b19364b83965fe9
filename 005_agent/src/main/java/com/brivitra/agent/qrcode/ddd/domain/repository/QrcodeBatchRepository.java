/*
 * Loads, updates and inserts QR code batches by converting between the QrcodeBatch domain object
 * and the InQrcodeBatch record that InQrcodeBatchMapper reads and writes.
 */
package com.brivitra.agent.qrcode.ddd.domain.repository;

import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeBatch;
import com.brivitra.agent.qrcode.ddd.domain.model.QrcodeBatchId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InQrcodeBatchMapper;
import com.brivitra.partner.platform.model.InQrcodeBatch;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QrcodeBatchRepository implements Repository<QrcodeBatch,QrcodeBatchId> {

    @Autowired
    private InQrcodeBatchMapper inQrcodeBatchMapper;

    @Override
    public QrcodeBatch fromId(QrcodeBatchId qrcodeBatchId) {
        InQrcodeBatch in=inQrcodeBatchMapper.selectByPrimaryKey(qrcodeBatchId.getId());
        return QrcodeBatch.convertToDomain(in);

    }

    @Override
    public void update(QrcodeBatch qrcodeBatch) {
        inQrcodeBatchMapper.updateByPrimaryKey(qrcodeBatch.convertToIn());
    }

    @Override
    public void save(QrcodeBatch qrcodeBatch) {
        InQrcodeBatch in = qrcodeBatch.convertToIn();
        inQrcodeBatchMapper.insertSelective(in);
        // Copies the key back from the record after the insert, so the caller's batch carries the
        // stored id; this depends on the mapper filling the generated key into in during
        // insertSelective.
        qrcodeBatch.setId(new QrcodeBatchId(in.getId()));
    }
}
