package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliISVId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliPayParams;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.AliShop;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.OpenShopStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model.PayStatus;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InAliPayMerchantExample;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 支付宝签约商户 (ali_pay_merchant) 的读取, 保存和删除。店铺资料和支付宝参数按同名属性与表记录互相复制。
 */
@Component
public class AliPayMerchantRepository {

    @Autowired
    private InAliPayMerchantMapper inAliPayMerchantMapper;

    public AliPayMerchant fromId(AliPayMerchantId id) {
        Objects.requireNonNull(id);
        return toDomain(inAliPayMerchantMapper.selectByPrimaryKey(id.getId()));
    }

    public AliPayMerchant fromMerchantId(MerchantId merchantId) {
        Objects.requireNonNull(merchantId);
        InAliPayMerchantExample example = new InAliPayMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        // If several rows share the merchant id, only the first one the mapper returns is used;
        // the example sets no ordering.
        return first(inAliPayMerchantMapper.selectByExample(example));
    }

    public AliPayMerchant fromApplyId(String applyId) {
        Objects.requireNonNull(applyId);
        InAliPayMerchantExample example = new InAliPayMerchantExample();
        example.createCriteria().andApplyIdEqualTo(applyId);
        return first(inAliPayMerchantMapper.selectByExample(example));
    }

    public void save(AliPayMerchant aliPayMerchant) {
        Objects.requireNonNull(aliPayMerchant);
        InAliPayMerchant in = toIn(aliPayMerchant);
        inAliPayMerchantMapper.insertSelective(in);
        // The new id is read back from the same record passed to the insert, so the mapper is
        // expected to fill in the generated key. The caller's object then carries the id for later
        // update or delete calls.
        aliPayMerchant.setId(new AliPayMerchantId(in.getId()));
    }

    public void update(AliPayMerchant aliPayMerchant) {
        Objects.requireNonNull(aliPayMerchant);
        // The key comes from the aggregate, so it must have been saved or loaded first; a merchant
        // with a null id produces a record with a null key.
        inAliPayMerchantMapper.updateByPrimaryKeySelective(toIn(aliPayMerchant));
    }

    public void deleteById(AliPayMerchantId id) {
        Objects.requireNonNull(id);
        inAliPayMerchantMapper.deleteByPrimaryKey(id.getId());
    }

    private AliPayMerchant first(List<InAliPayMerchant> list) {
        // A null list and an empty list both give null, so callers get one not-found value.
        return list == null || list.isEmpty() ? null : toDomain(list.get(0));
    }

    private static AliPayMerchant toDomain(InAliPayMerchant in) {
        if (in == null) {
            return null;
        }
        AliShop aliShop = new AliShop();
        // Spring BeanUtils copies each readable property of the record to a writable property of
        // the same name and compatible type, so AliShop and AliPayParams each pick up only the
        // columns they declare.
        BeanUtils.copyProperties(in, aliShop);
        AliPayParams aliPayParams = new AliPayParams();
        BeanUtils.copyProperties(in, aliPayParams);
        OpenShopStatus openShopStatus = null;
        // Calls equals on the constant's code, so a null column never matches and leaves the
        // status null. Example: a stored 3 gives AUDIT_FAILED.
        for (OpenShopStatus s : OpenShopStatus.values()) {
            if (s.code.equals(in.getOpenShopStatus())) {
                openShopStatus = s;
            }
        }
        PayStatus payStatus = PayStatus.getByCode(in.getPayStatus());
        // Id wrappers are built only for non-null columns, so a missing ISV or merchant id stays
        // null instead of wrapping null.
        AliPayMerchant m = new AliPayMerchant(aliShop, aliPayParams,
                in.getAliIsvId() == null ? null : new AliISVId(in.getAliIsvId()), in.getPayChannelId(),
                in.getMerchantId() == null ? null : new MerchantId(in.getMerchantId()), payStatus,
                AliPayMerchant.SignStatus.getByCode(in.getStatus()), openShopStatus, in.getCreateTime(), in.getUpdateTime());
        m.setId(new AliPayMerchantId(in.getId()));
        return m;
    }

    private static InAliPayMerchant toIn(AliPayMerchant m) {
        InAliPayMerchant in = new InAliPayMerchant();
        // AliShop is copied before AliPayParams, so where both declare a property with the same
        // name, the parameter value is the one kept.
        if (m.getAliShop() != null) {
            BeanUtils.copyProperties(m.getAliShop(), in);
        }
        if (m.getAliPayParams() != null) {
            BeanUtils.copyProperties(m.getAliPayParams(), in);
        }
        // Ids and status codes are set after the bean copies, so these explicit values override
        // anything a copy wrote to the same properties.
        in.setId(m.getId() == null ? null : m.getId().getId());
        in.setMerchantId(m.getMerchantId() == null ? null : m.getMerchantId().getId());
        in.setAliIsvId(m.getAliISVId() == null ? null : m.getAliISVId().getId());
        in.setPayChannelId(m.getPayChannelId());
        in.setPayStatus(m.getPayStatus() == null ? null : m.getPayStatus().getCode());
        in.setStatus(m.getSignStatus() == null ? null : m.getSignStatus().getCode());
        in.setOpenShopStatus(m.getOpenShopStatus() == null ? null : m.getOpenShopStatus().code);
        in.setCreateTime(m.getCreateTime());
        // A null update time is replaced by the current time, so every save or update of an
        // aggregate without one stamps the row with now; create time passes through as it is, null
        // included.
        in.setUpdateTime(m.getUpdateTime() == null ? new Date() : m.getUpdateTime());
        return in;
    }
}
