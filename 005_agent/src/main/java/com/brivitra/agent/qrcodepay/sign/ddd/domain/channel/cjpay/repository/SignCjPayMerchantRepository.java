/*
 * Maps the CjPayMerchantSignInfo domain object to and from the AutoSignCjPayMerchant table row by
 * row id, and finds a merchant's sign record by merchant id. Spring BeanUtils copies the
 * properties whose names match, and the id and status are set by hand. Writes store the status's
 * code, while reads turn the stored byte back into a SignStatus by using it as an index into
 * SignStatus.values(). fromMerchantId can create a NOT_OPENED record on demand: save inserts it
 * and then gives it the generated id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.dao.mapper.AutoSignCjPayMerchantMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchantExample;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfoId;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.dddbase.Repository;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class SignCjPayMerchantRepository implements Repository<CjPayMerchantSignInfo, CjPayMerchantSignInfoId> {

    @Autowired
    private AutoSignCjPayMerchantMapper signCjPayMerchantMapper;

    @Override
    public CjPayMerchantSignInfo fromId(CjPayMerchantSignInfoId cjPayMerchantSignInfoId) {

        CjPayMerchantSignInfo cjPayMerchantSignInfo = new CjPayMerchantSignInfo();
        AutoSignCjPayMerchant signCjPayMerchant = signCjPayMerchantMapper.selectByPrimaryKey(cjPayMerchantSignInfoId.getId());
        BeanUtils.copyProperties(signCjPayMerchant, cjPayMerchantSignInfo);
        cjPayMerchantSignInfo.setId(new CjPayMerchantSignInfoId(signCjPayMerchant.getId()));
        // The stored byte is used as a position in SignStatus.values(). The value read back
        // matches what save and update wrote only while each status's code equals its position in
        // declaration order.
        cjPayMerchantSignInfo.setStatus(SignStatus.values()[signCjPayMerchant.getStatus().byteValue()]);
        return cjPayMerchantSignInfo;
    }

    @Override
    public void update(CjPayMerchantSignInfo cjPayMerchantSignInfo) {

        // The current row is read first and the domain properties are copied over it. Columns with
        // no matching property keep their stored values when the full row is updated.
        AutoSignCjPayMerchant signCjPayMerchant = signCjPayMerchantMapper.selectByPrimaryKey(cjPayMerchantSignInfo.getId().getId());
        BeanUtils.copyProperties(cjPayMerchantSignInfo, signCjPayMerchant);
        signCjPayMerchant.setStatus(cjPayMerchantSignInfo.getStatus().code);
        signCjPayMerchantMapper.updateByPrimaryKey(signCjPayMerchant);
    }

    @Override
    public void save(CjPayMerchantSignInfo cjPayMerchantSignInfo) {

        AutoSignCjPayMerchant signCjPayMerchant = new AutoSignCjPayMerchant();
        BeanUtils.copyProperties(cjPayMerchantSignInfo, signCjPayMerchant);
        signCjPayMerchant.setStatus(cjPayMerchantSignInfo.getStatus().code);
        signCjPayMerchantMapper.insertSelective(signCjPayMerchant);
        // The id is read back from the row after insertSelective, so the mapper must fill in the
        // generated key. fromMerchantId and the service's later update calls depend on this id
        // being set.
        cjPayMerchantSignInfo.setId(new CjPayMerchantSignInfoId(signCjPayMerchant.getId()));

    }

    public CjPayMerchantSignInfo fromMerchantId(Long merchantId) {
        // Lookup only: if no record exists the result is null, and no record is created.
        return fromMerchantId(merchantId, false, null);
    }

    public CjPayMerchantSignInfo fromMerchantId(Long merchantId, boolean isCreated, Long managerId) {

        AutoSignCjPayMerchantExample example = new AutoSignCjPayMerchantExample();
        AutoSignCjPayMerchantExample.Criteria query = example.createCriteria();
        query.andMerchantIdEqualTo(merchantId);

        List<AutoSignCjPayMerchant> signCjPayMerchants = signCjPayMerchantMapper.selectByExample(example);
        // With isCreated set, a missing record is created as NOT_OPENED for the merchant, carrying
        // the manager id when one is given. It is saved at once, so a later update can find it by
        // id.
        if (CollectionUtils.isEmpty(signCjPayMerchants)) {
            if (isCreated) {
                CjPayMerchantSignInfo cjPayMerchantSignInfo = new CjPayMerchantSignInfo();
                cjPayMerchantSignInfo.setStatus(SignStatus.NOT_OPENED);
                cjPayMerchantSignInfo.setMerchantId(merchantId);
                if (managerId != null) {
                    cjPayMerchantSignInfo.setOperationManagerId(managerId);
                }
                save(cjPayMerchantSignInfo);
                return cjPayMerchantSignInfo;
            }
            return null;
        } else {
            CjPayMerchantSignInfo cjPayMerchantSignInfo = new CjPayMerchantSignInfo();
            // If several rows share the merchant id, only the first one returned is used.
            AutoSignCjPayMerchant autoSignCjPayMerchant = signCjPayMerchants.get(0);
            BeanUtils.copyProperties(autoSignCjPayMerchant, cjPayMerchantSignInfo);
            cjPayMerchantSignInfo.setId(new CjPayMerchantSignInfoId(autoSignCjPayMerchant.getId()));
            cjPayMerchantSignInfo.setStatus(SignStatus.values()[autoSignCjPayMerchant.getStatus().byteValue()]);
            // A given managerId replaces the operation manager on the returned object only. It
            // reaches the table only when the caller later calls update.
            if(managerId!=null){
                cjPayMerchantSignInfo.setOperationManagerId(managerId);
            }
            return cjPayMerchantSignInfo;
        }
    }
}
