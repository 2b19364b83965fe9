/*
 * Stores product audit records, each holding a status and an enable flag, for merchant-product
 * pairs. The Status and Enable byte codes become enum values through their lookup methods on read
 * and go back through each enum's value field on write. Besides the repository operations, it
 * offers delete by key and two merchant-scoped queries. fromMerchantIdAndProductId returns the raw
 * row instead of an aggregate.
 */
package com.brivitra.agent.product.ddd.domain.repository;

import com.brivitra.agent.product.ddd.domain.model.ProductAudit;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditId;
import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InProductAuditMapper;
import com.brivitra.partner.platform.model.InProductAudit;
import com.brivitra.partner.platform.model.InProductAuditExample;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProductAuditRepository implements Repository<ProductAudit,ProductAuditId> {

    @Autowired
    private InProductAuditMapper inProductAuditMapper;


    @Override
    public ProductAudit fromId(ProductAuditId productAuditId) {
        // The status and enable columns must be non-null, because byteValue() is called on both
        // when the aggregate is built.
        InProductAudit inProductAudit = inProductAuditMapper.selectByPrimaryKey(productAuditId.getId());
        if (inProductAudit != null){
            ProductAudit productAudit = new ProductAudit(new ProductId(inProductAudit.getProductId()),new MerchantId(inProductAudit.getMerchantId()),
                    ProductAudit.Status.getStatus(inProductAudit.getStatus().byteValue()),ProductAudit.Enable.getEnable(inProductAudit.getEnable().byteValue()),inProductAudit.getCreateTime(),inProductAudit.getUpdateTime());
            // The id is taken from the argument, which equals the row's key since this is a
            // primary-key lookup.
            productAudit.setId(new ProductAuditId(productAuditId.getId()));
            return productAudit;
        }
        return null;
    }

    @Override
    public void update(ProductAudit productAudit) {
        InProductAudit inProductAudit = converToIn(productAudit);
        // The aggregate must already have an id, because converToIn leaves it unset.
        inProductAudit.setId(productAudit.getId().getId());
        inProductAudit.setUpdateTime(new Date());
        // A selective update, so null fields in the converted row leave the stored columns as they
        // are.
        inProductAuditMapper.updateByPrimaryKeySelective(inProductAudit);
    }

    @Override
    public void save(ProductAudit productAudit) {
        // The aggregate's id is not set from the insert, so callers that need the new record's id
        // must read it back, for example through fromIdByMerchantIdAndProductAuditId.
        InProductAudit inProductAudit = converToIn(productAudit);
        inProductAuditMapper.insert(inProductAudit);
    }

    /**
     * Deletes by primary key only. Nothing checks that the row exists.
     */
    public void delete(ProductAuditId productAuditId) {
        inProductAuditMapper.deleteByPrimaryKey(productAuditId.getId());
    }

    /**
     * Matches on both merchant and product. Without ordering, the first returned row is used. No
     * match gives null.
     */
    public ProductAudit fromIdByMerchantIdAndProductAuditId(ProductId productId, MerchantId merchantId) {
        InProductAuditExample inProductAuditExample = new InProductAuditExample();
        inProductAuditExample.createCriteria().andMerchantIdEqualTo(merchantId.getId()).andProductIdEqualTo(productId.getId());
        List<InProductAudit> inProductAudits = inProductAuditMapper.selectByExample(inProductAuditExample);
        if (inProductAudits != null && inProductAudits.size() > 0){
            InProductAudit inProductAudit = inProductAudits.get(0);
            ProductAudit productAudit = new ProductAudit(new ProductId(inProductAudit.getProductId()),new MerchantId(inProductAudit.getMerchantId()),
                    ProductAudit.Status.getStatus(inProductAudit.getStatus().byteValue()),ProductAudit.Enable.getEnable(inProductAudit.getEnable().byteValue()),inProductAudit.getCreateTime(),inProductAudit.getUpdateTime());
            productAudit.setId(new ProductAuditId(inProductAudit.getId()));
            return productAudit;
        }
        return null;
    }

    /**
     * Builds a row without an id, writing each enum's raw value and stamping the update time as
     * now.
     */
    public InProductAudit converToIn(ProductAudit productAudit){
        InProductAudit inProductAudit = new InProductAudit();
        inProductAudit.setCreateTime(productAudit.getCreateTime());
        inProductAudit.setMerchantId(productAudit.getMerchantId().getId());
        inProductAudit.setProductId(productAudit.getProductId().getId());
        inProductAudit.setStatus(productAudit.getStatus().value);
        inProductAudit.setEnable(productAudit.getEnable().value);
        inProductAudit.setUpdateTime(new Date());
        return inProductAudit;
    }

    /**
     * Returns the raw row, not an aggregate, and null when nothing matches. Only the merchant
     * comes from the caller.
     */
    public InProductAudit fromMerchantIdAndProductId(MerchantId merchantId){
        InProductAuditExample example = new InProductAuditExample();
        // product id is fixed to 14
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId()).andProductIdEqualTo(14L);
        List<InProductAudit> productAudits = inProductAuditMapper.selectByExample(example);
        if(productAudits==null||productAudits.size()==0){
            return null;
        }
        return productAudits.get(0);
    }

}
