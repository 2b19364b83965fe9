/*
 * Maps merchant-product usage records between the MerchantUseProduct aggregate and the
 * InMerchantUseProduct row through a generated mapper. Reads by primary key or by merchant and
 * product build the aggregate from the row, wrapping each raw id in its typed id. Writes go
 * through converToIn. save also stores the inserted row as JSON in one Redis hash, keyed by
 * merchant and product, so each pair has a cached copy of its row as inserted.
 */
package com.brivitra.agent.product.ddd.domain.repository;

import com.brivitra.agent.product.ddd.domain.model.MerchantUseProduct;
import com.brivitra.agent.product.ddd.domain.model.MerchantUseProductId;
import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InMerchantUseProductMapper;
import com.brivitra.partner.platform.model.InMerchantUseProduct;
import com.brivitra.partner.platform.model.InMerchantUseProductExample;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class MerchantUseProductRepository implements Repository<MerchantUseProduct,MerchantUseProductId>{

    @Autowired
    private InMerchantUseProductMapper inMerchantUseProductMapper;
    /**
     * Used only by save, to write the merchant-product hash entry.
     */
    @Autowired
    private RedisTemplate redisTemplate;
    /**
     * Passed to JacksonUtils to serialize the inserted row for the Redis hash.
     */
    @Autowired
    private ObjectMapper objectMapper;


    @Override
    public MerchantUseProduct fromId(MerchantUseProductId merchantUseProductId) {
        InMerchantUseProduct inMerchantUseProduct = inMerchantUseProductMapper.selectByPrimaryKey(merchantUseProductId.getId());
        if (inMerchantUseProduct != null){
            MerchantUseProduct merchantUseProduct = new MerchantUseProduct(new MerchantId(inMerchantUseProduct.getMerchantId()),
                    new ProductId(inMerchantUseProduct.getProductId()),new ManagerId(inMerchantUseProduct.getManagerId()),
                    new AgentId(inMerchantUseProduct.getAgentId()),new AgentId(inMerchantUseProduct.getpAgentId()),
                    inMerchantUseProduct.getCreateTime(),inMerchantUseProduct.getEndTime(),inMerchantUseProduct.getUpdateTime());
            // The id comes from the argument rather than the row, which is the same value because
            // the lookup is by primary key.
            merchantUseProduct.setId(new MerchantUseProductId(merchantUseProductId.getId()));
            return merchantUseProduct;
        }
        return null;
    }

    @Override
    public void update(MerchantUseProduct merchantUseProduct) {
        InMerchantUseProduct inMerchantUseProduct = converToIn(merchantUseProduct);
        // converToIn leaves the id unset, so the aggregate must already carry an id here, or
        // getId() fails with a NullPointerException.
        inMerchantUseProduct.setId(merchantUseProduct.getId().getId());
        inMerchantUseProduct.setUpdateTime(new Date());
        // The selective update writes only non-null fields, so a null end time leaves the stored
        // end time unchanged.
        inMerchantUseProductMapper.updateByPrimaryKeySelective(inMerchantUseProduct);
    }

    @Override
    public void save(MerchantUseProduct merchantUseProduct) {
        InMerchantUseProduct inMerchantUseProduct = converToIn(merchantUseProduct);
        inMerchantUseProductMapper.insert(inMerchantUseProduct);
        // The id is read back from the row after the insert, so the aggregate gets whatever key
        // the insert wrote into that object.
        merchantUseProduct.setId(new MerchantUseProductId(inMerchantUseProduct.getId()));
        // The row is already inserted before this block. A Redis failure is caught and printed,
        // and save still returns normally.
        try {
            // redis hash 缓存
            String key = "merchant_use_product_hash";
            // For merchant 7 and product 3 the field is "7-3". A later save for the same pair
            // overwrites that field.
            String hashKey = merchantUseProduct.getMerchantId().getId() + "-" + merchantUseProduct.getProductId().getId();
            // The cached value is the whole row, including the generated id and the update time
            // that converToIn set.
            String value = JacksonUtils.toJson(objectMapper, inMerchantUseProduct);
            redisTemplate.opsForHash().put(key, hashKey, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no ordering, so when several rows share the pair, the first one the mapper returns
     * wins. No match gives null.
     */
    public MerchantUseProduct fromId(MerchantId merchantId,ProductId productId) {
        InMerchantUseProductExample inMerchantUseProductExample = new InMerchantUseProductExample();
        inMerchantUseProductExample.createCriteria().andMerchantIdEqualTo(merchantId.getId()).andProductIdEqualTo(productId.getId());
        List<InMerchantUseProduct> inMerchantUseProducts = inMerchantUseProductMapper.selectByExample(inMerchantUseProductExample);
        if (inMerchantUseProducts != null && inMerchantUseProducts.size() > 0){
            InMerchantUseProduct inMerchantUseProduct = inMerchantUseProducts.get(0);
            MerchantUseProduct merchantUseProduct = new MerchantUseProduct(new MerchantId(inMerchantUseProduct.getMerchantId()),
                    new ProductId(inMerchantUseProduct.getProductId()),new ManagerId(inMerchantUseProduct.getManagerId()),
                    new AgentId(inMerchantUseProduct.getAgentId()),new AgentId(inMerchantUseProduct.getpAgentId()),
                    inMerchantUseProduct.getCreateTime(),inMerchantUseProduct.getEndTime(),inMerchantUseProduct.getUpdateTime());
            merchantUseProduct.setId(new MerchantUseProductId(inMerchantUseProduct.getId()));
            return merchantUseProduct;
        }
        return null;
    }

    /**
     * Copies every field except the id, which callers set themselves. The update time is always
     * now. Every typed id, including the parent agent id, must be non-null.
     */
    public InMerchantUseProduct converToIn(MerchantUseProduct merchantUseProduct){
        InMerchantUseProduct inMerchantUseProduct = new InMerchantUseProduct();
        inMerchantUseProduct.setManagerId(merchantUseProduct.getManagerId().getId());
        inMerchantUseProduct.setMerchantId(merchantUseProduct.getMerchantId().getId());
        inMerchantUseProduct.setAgentId(merchantUseProduct.getAgentId().getId());
        inMerchantUseProduct.setpAgentId(merchantUseProduct.getPAgentId().getId());
        inMerchantUseProduct.setProductId(merchantUseProduct.getProductId().getId());
        inMerchantUseProduct.setCreateTime(merchantUseProduct.getCreateTime());
        inMerchantUseProduct.setEndTime(merchantUseProduct.getEndTime());
        inMerchantUseProduct.setUpdateTime(new Date());
        return inMerchantUseProduct;
    }
}
