/*
 * Maps Chinaums device records between the row type InChinaumsDevice and the domain
 * ChinaumsDevice, using the injected mapper to look rows up by primary key or device code, insert
 * them, update them selectively and delete them. Every read goes through conventToDomain and every
 * write through conventToIn, so those two converters hold the field mapping in both directions. A
 * lookup that finds no row raises ChinaumsDeviceNotExistException instead of returning null.
 * Callers test whether a device exists by catching that exception.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.ChinaumsDevice;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.ChinaumsDeviceId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.SignChinaumsMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception.ChinaumsDeviceNotExistException;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InChinaumsDeviceMapper;
import com.brivitra.partner.platform.model.InChinaumsDevice;
import com.brivitra.partner.platform.model.InChinaumsDeviceExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class ChinaumsDeviceRepository implements Repository<ChinaumsDevice,ChinaumsDeviceId> {

    /**
     * Injected into the field. Every method uses it for all database access.
     */
    @Autowired
    private InChinaumsDeviceMapper inChinaumsDeviceMapper;

    @Override
    public ChinaumsDevice fromId(ChinaumsDeviceId chinaumsDeviceId) {
        // Queries by the raw identifier taken out of ChinaumsDeviceId. A missing row becomes
        // ChinaumsDeviceNotExistException, so callers never receive null.
        InChinaumsDevice inChinaumsDevice= inChinaumsDeviceMapper.selectByPrimaryKey(chinaumsDeviceId.getId());
        if(inChinaumsDevice==null){
            throw new ChinaumsDeviceNotExistException();
        }
        return conventToDomain(inChinaumsDevice);
    }

    /**
     * Any matching row counts as found, and the first match is returned. No match raises
     * ChinaumsDeviceNotExistException, and the domain service relies on that exception to treat a
     * code as free.
     */
    public ChinaumsDevice fromDeviceCode(String deviceCode) {
        InChinaumsDeviceExample example = new InChinaumsDeviceExample();
        example.createCriteria().andDeviceCodeEqualTo(deviceCode);
        List<InChinaumsDevice> list = inChinaumsDeviceMapper.selectByExample(example);
        if (list == null || list.isEmpty()) {
            throw new ChinaumsDeviceNotExistException();
        }
        return conventToDomain(list.get(0));
    }

    @Override
    public void update(ChinaumsDevice chinaumsDevice) {
        InChinaumsDevice inChinaumsDevice=conventToIn(chinaumsDevice);
        // This is a selective update: in generated mappers, properties left null are skipped, so
        // columns the domain object has no value for keep their stored contents.
        inChinaumsDeviceMapper.updateByPrimaryKeySelective(inChinaumsDevice);
    }

    @Override
    public void save(ChinaumsDevice chinaumsDevice) {
        InChinaumsDevice inChinaumsDevice=conventToIn(chinaumsDevice);
        // A plain insert writes every column, including a null id when the domain object has not
        // been given one yet.
        inChinaumsDeviceMapper.insert(inChinaumsDevice);
    }

    public void delete(ChinaumsDeviceId chinaumsDeviceId) {
        // The row is read first so that a missing id raises ChinaumsDeviceNotExistException
        // instead of quietly deleting zero rows.
        InChinaumsDevice inChinaumsDevice= inChinaumsDeviceMapper.selectByPrimaryKey(chinaumsDeviceId.getId());
        if(inChinaumsDevice==null){
            throw new ChinaumsDeviceNotExistException();
        }
        inChinaumsDeviceMapper.deleteByPrimaryKey(chinaumsDeviceId.getId());
    }

    private ChinaumsDevice conventToDomain(InChinaumsDevice inChinaumsDevice){
        // The constructor takes no id, so the id is set on the built object afterwards.
        ChinaumsDevice chinaumsDevice=new ChinaumsDevice(
                new MerchantId(inChinaumsDevice.getMerchantId()),
                new SignChinaumsMerchantId(inChinaumsDevice.getSignChainumsMerchantId()),
                inChinaumsDevice.getDeviceCode(),
                inChinaumsDevice.getCreateTime(),
                inChinaumsDevice.getUpdateTime()
        );
        chinaumsDevice.setId(new ChinaumsDeviceId(inChinaumsDevice.getId()));
        return chinaumsDevice;
    }

    private InChinaumsDevice conventToIn(ChinaumsDevice chinaumsDevice){
        InChinaumsDevice inChinaumsDevice=new InChinaumsDevice();
        // Each wrapped id is unwrapped only when the wrapper is present. A null wrapper gives a
        // null column rather than a NullPointerException.
        inChinaumsDevice.setId(chinaumsDevice.getId()==null?null:chinaumsDevice.getId().getId());
        inChinaumsDevice.setMerchantId(chinaumsDevice.getMerchantId()==null?null:chinaumsDevice.getMerchantId().getId());
        inChinaumsDevice.setSignChainumsMerchantId(chinaumsDevice.getSignChinaumsMerchantId()==null?null:chinaumsDevice.getSignChinaumsMerchantId().getId());
        inChinaumsDevice.setDeviceCode(chinaumsDevice.getDeviceCode());
        inChinaumsDevice.setCreateTime(chinaumsDevice.getCreateTime());
        inChinaumsDevice.setUpdateTime(chinaumsDevice.getUpdateTime());
        return inChinaumsDevice;
    }
}
