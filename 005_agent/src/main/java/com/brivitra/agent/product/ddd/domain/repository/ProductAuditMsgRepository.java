/*
 * Persists audit messages that belong to a product audit and a merchant. Both readers turn rows
 * into aggregates through converToMain, and update and save go through converToIn.
 * fromProductAuditIdAndMerchantId returns only the newest message for a pair by sorting ids in
 * descending order.
 */
package com.brivitra.agent.product.ddd.domain.repository;

import com.brivitra.agent.product.ddd.domain.model.ProductAuditId;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditMsg;
import com.brivitra.agent.product.ddd.domain.model.ProductAuditMsgId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InProductAuditMsgMapper;
import com.brivitra.partner.platform.model.InProductAuditMsg;
import com.brivitra.partner.platform.model.InProductAuditMsgExample;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProductAuditMsgRepository implements Repository<ProductAuditMsg,ProductAuditMsgId> {

    @Autowired
    private InProductAuditMsgMapper inProductAuditMsgMapper;


    @Override
    public ProductAuditMsg fromId(ProductAuditMsgId productAuditMsgId) {
        InProductAuditMsg inProductAuditMsg = inProductAuditMsgMapper.selectByPrimaryKey(productAuditMsgId.getId());
        if (inProductAuditMsg != null){
            return converToMain(inProductAuditMsg);
        }
        return null;
    }

    @Override
    public void update(ProductAuditMsg productAuditMsg) {
        InProductAuditMsg inProductAuditMsg = converToIn(productAuditMsg);
        // converToIn builds a row without an id, so the aggregate must already have one for this
        // primary-key update.
        inProductAuditMsg.setId(productAuditMsg.getId().getId());
        inProductAuditMsg.setUpdateTime(new Date());
        // Only non-null fields are written, so null values in the aggregate keep the stored
        // columns.
        inProductAuditMsgMapper.updateByPrimaryKeySelective(inProductAuditMsg);
    }

    @Override
    public void save(ProductAuditMsg productAuditMsg) {
        InProductAuditMsg inProductAuditMsg = converToIn(productAuditMsg);
        inProductAuditMsgMapper.insert(inProductAuditMsg);
        // The generated id is copied back from the inserted row so the caller's aggregate can be
        // updated later.
        productAuditMsg.setId(new ProductAuditMsgId(inProductAuditMsg.getId()));
    }


    /**
     * No id is set. The update time is always now, and the create time is copied from the
     * aggregate.
     */
    public InProductAuditMsg converToIn(ProductAuditMsg productAuditMsg){
        InProductAuditMsg inProductAuditMsg = new InProductAuditMsg();
        inProductAuditMsg.setManagerId(productAuditMsg.getManagerId().getId());
        inProductAuditMsg.setProductAuditId(productAuditMsg.getProductAuditId().getId());
        inProductAuditMsg.setMerchantId(productAuditMsg.getMerchantId().getId());
        inProductAuditMsg.setAuditMsg(productAuditMsg.getAuditMsg());
        inProductAuditMsg.setCreateTime(productAuditMsg.getCreateTime());
        inProductAuditMsg.setUpdateTime(new Date());
        return inProductAuditMsg;
    }

    public ProductAuditMsg converToMain(InProductAuditMsg inProductAuditMsg){
        ProductAuditMsg productAuditMsg = new ProductAuditMsg(new MerchantId(inProductAuditMsg.getMerchantId()),
                new ProductAuditId(inProductAuditMsg.getProductAuditId()),new ManagerId(inProductAuditMsg.getManagerId()),
                inProductAuditMsg.getAuditMsg(),inProductAuditMsg.getCreateTime(),inProductAuditMsg.getUpdateTime());
        // The id is restored separately because the constructor takes no id.
        productAuditMsg.setId(new ProductAuditMsgId(inProductAuditMsg.getId()));
        return productAuditMsg;
    }

    public ProductAuditMsg fromProductAuditIdAndMerchantId(Long productAuditId,Long merchantId){
        InProductAuditMsgExample example = new InProductAuditMsgExample();
        // Descending id order puts the latest message first. For ids 5, 9 and 12 the method
        // returns the message with id 12. An empty result gives null.
        example.setOrderByClause("id desc");
        example.createCriteria().andProductAuditIdEqualTo(productAuditId).andMerchantIdEqualTo(merchantId);
        List<InProductAuditMsg> list = inProductAuditMsgMapper.selectByExample(example);
        if(list.size()>0){
            return converToMain(list.get(0));
        }
        return null;
    }
}
