/*
 * Maps merchant rows between the AutoMerchant table model and the Merchant domain aggregate, and
 * runs the lookups, paging, insert and update that the domain layer needs. Almost all reads and
 * writes go through autoMerchantMapper. Each read is turned into a Merchant by the same
 * field-by-field constructor call, written inline in fromId and shared through converToDomain
 * everywhere else. Writes copy domain values into a fresh AutoMerchant: save fills every column
 * and stamps both times, while update sets only what the entity carries and stamps the update
 * time. One method instead uses inMerchantMapper and InMerchant to rewrite the Ali pay fields of
 * other rows that share an Ali user id.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.AgentId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantAliPay;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantWxPay;
import com.brivitra.agent.promote.ddd.domain.model.PrivilegesStatus;
import com.brivitra.agent.promote.mvc.dao.mapper.AutoMerchantMapper;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchant;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantExample;
import com.github.pagehelper.PageHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantRepository implements Repository<Merchant, MerchantId> {

    /**
     * Used only by updateMerchantAliTokenAndUserIdAcceptSelf; every other method goes through
     * autoMerchantMapper.
     */
    @Autowired
    private InMerchantMapper inMerchantMapper;
    @Autowired
    private AutoMerchantMapper autoMerchantMapper;

    @Override
    public Merchant fromId(MerchantId id) {
        AutoMerchant inMerchant = autoMerchantMapper.selectByPrimaryKey(id.getId());
        if (inMerchant != null) {
            // Address takes province, city, dis, then street; Contact takes name, mobile phone,
            // then email.
            Address address = new Address(inMerchant.getProvince(), inMerchant.getCity(), inMerchant.getDis(), inMerchant.getAddress());
            Contact contact = new Contact(inMerchant.getContact(), inMerchant.getMobilePhone(), inMerchant.getEmail());

            MerchantWxPay merchantWxPay = new MerchantWxPay(inMerchant.getSubMchId(), inMerchant.getProraraLimit());
            MerchantAliPay merchantAliPay = new MerchantAliPay(inMerchant.getGoodsDescription(), inMerchant.getAppAuthToken(), inMerchant.getAliProraraLimit(), inMerchant.getAliUserId());

            // The agent, manager, pAgentId, customer service and status columns are unboxed with
            // longValue or intValue, so they must be non-null for a row to convert. The customer
            // service id is wrapped as a ManagerId.
            Merchant merchant = new Merchant(
                    new AgentId(inMerchant.getAgentId().longValue()),
                    new ManagerId(inMerchant.getManagerId().longValue()),
                    new AgentId(inMerchant.getpAgentId().longValue()),
                    new ManagerId(inMerchant.getCustomerServiceId().longValue()),
                    inMerchant.getFlagId(),inMerchant.getName(),
                    contact,
                    PrivilegesStatus.getStatus(
                            inMerchant.getStatus().intValue()),
                    address,
                    inMerchant.getOpenid(),
                    inMerchant.getCid(),
                    inMerchant.getCategory(),
                    inMerchant.getLogoUrl(),
                    merchantWxPay,
                    merchantAliPay,
                    inMerchant.getCreateTime(),
                    inMerchant.getUpdateTime(),
                    inMerchant.getPayProrata());
            // The id is rebuilt from the argument rather than read from the row, which gives the
            // same key.
            merchant.setId(new MerchantId(id.getId()));

            return merchant;
        }
        return null;
    }

    public Merchant fromSubMchId(String subMchId) {
        // Takes the first row whose subMchId matches. If several rows match, which one wins
        // depends on the query's row order. If none match, MerchantNoExitException is thrown.
        AutoMerchantExample example = new AutoMerchantExample();
        example.createCriteria().andSubMchIdEqualTo(subMchId);

        List<AutoMerchant> inMerchantList = autoMerchantMapper.selectByExample(example);

        if (inMerchantList.size() == 0) {
            throw new MerchantNoExitException();
        }

        return converToDomain(inMerchantList.get(0));
    }

    public Merchant fromAliUserId(String aliUserId) {
        // Same lookup and rules as fromSubMchId, matched on aliUserId.
        AutoMerchantExample example = new AutoMerchantExample();
        example.createCriteria().andAliUserIdEqualTo(aliUserId);

        List<AutoMerchant> inMerchantList = autoMerchantMapper.selectByExample(example);

        if (inMerchantList.size() == 0) {
            throw new MerchantNoExitException();
        }

        return converToDomain(inMerchantList.get(0));
    }

    public Merchant fromFlagId(String flagId){
        // Same lookup and rules as fromSubMchId, matched on flagId.
        AutoMerchantExample example = new AutoMerchantExample();
        example.createCriteria().andFlagIdEqualTo(flagId);

        List<AutoMerchant> inMerchantList = autoMerchantMapper.selectByExample(example);

        if (inMerchantList.size() == 0) {
            throw new MerchantNoExitException();
        }
        return converToDomain(inMerchantList.get(0));
    }

    public List<Merchant> fromName(String name) {
        // Returns every merchant with exactly this name, in query order. When nothing matches the
        // result is an empty list, never an exception.
        AutoMerchantExample example = new AutoMerchantExample();
        example.createCriteria().andNameEqualTo(name);

        List<AutoMerchant> inMerchantList = autoMerchantMapper.selectByExample(example);

        List<Merchant> merchantList = new ArrayList<>();
        inMerchantList.forEach(inMerchant ->
                merchantList.add(converToDomain(inMerchant)));

        return merchantList;

    }

    @Override
    public void update(Merchant entity) {
        // Builds a sparse row keyed by the entity's id, which must be set.
        // updateByPrimaryKeySelective writes only non-null fields, so each guarded block below
        // leaves its columns untouched when that part of the entity is null.
        AutoMerchant inMerchant = new AutoMerchant();
        inMerchant.setId(entity.getId().getId());
        inMerchant.setName(entity.getName());

        inMerchant.setCategory(entity.getCategory());

        if (entity.getContact() != null) {
            inMerchant.setEmail(entity.getContact().getEmail());
            inMerchant.setContact(entity.getContact().getName());
            inMerchant.setMobilePhone(entity.getContact().getMobilePhone());
        }

        if (entity.getAgentId() != null) {
            inMerchant.setAgentId(entity.getAgentId().getId());
        }

        if (entity.getManagerId() != null) {
            inMerchant.setManagerId(entity.getManagerId().getId());
        }


        if (entity.getPAgentId() != null) {
            inMerchant.setpAgentId(entity.getPAgentId().getId());
        }


        if (entity.getStatus() != null) {
            // The column holds the status enum's value field.
            inMerchant.setStatus(new Integer(entity.getStatus().value));
        }

        if (entity.getAddress() != null) {
            inMerchant.setAddress(entity.getAddress().getAddress());
            inMerchant.setProvince(entity.getAddress().getProvince());
            inMerchant.setCity(entity.getAddress().getCity());
            inMerchant.setDis(entity.getAddress().getDis());

        }

        if (entity.getCustomerServiceId() != null) {
            inMerchant.setCustomerServiceId(entity.getCustomerServiceId().getId());
        }


        if (entity.getMerchantWxPay() != null) {
            inMerchant.setSubMchId(entity.getMerchantWxPay().getSubMchId());
            inMerchant.setProraraLimit(entity.getMerchantWxPay().getProraraLimit());
        }

        if (entity.getMerchantAliPay() != null) {
            inMerchant.setAliProraraLimit(entity.getMerchantAliPay().getAliProraraLimit());
            inMerchant.setGoodsDescription(entity.getMerchantAliPay().getGoodsDescription());
            inMerchant.setAppAuthToken(entity.getMerchantAliPay().getAppAuthToken());
            inMerchant.setAliUserId(entity.getMerchantAliPay().getAliUserId());
        }

        // These fields are copied without guards. A null among them is skipped by the selective
        // update rather than clearing the stored column.
        inMerchant.setFlagId(entity.getFlagId());
        inMerchant.setOpenid(entity.getOpenId());
        inMerchant.setCid(entity.getCId());
        inMerchant.setLogoUrl(entity.getLogoUrl());
        inMerchant.setPayProrata(entity.getPayProrata());

        // createTime is passed through from the entity, while updateTime is reset to now on every
        // update.
        inMerchant.setCreateTime(entity.getCreateTime());
        inMerchant.setUpdateTime(new Date());
        autoMerchantMapper.updateByPrimaryKeySelective(inMerchant);
    }

    @Override
    public void save(Merchant entity) {
        // Unlike update, this dereferences contact, agentId, managerId, pAgentId, status, address,
        // customerServiceId and both pay parts without checks, so all of them must be present
        // before saving.
        AutoMerchant inMerchant = new AutoMerchant();

        inMerchant.setName(entity.getName());
        inMerchant.setCategory(entity.getCategory());

        inMerchant.setContact(entity.getContact().getName());
        inMerchant.setMobilePhone(entity.getContact().getMobilePhone());
        inMerchant.setEmail(entity.getContact().getEmail());

        inMerchant.setAgentId(entity.getAgentId().getId());
        inMerchant.setManagerId(entity.getManagerId().getId());
        inMerchant.setpAgentId(entity.getPAgentId().getId());

        inMerchant.setStatus(new Integer(entity.getStatus().value));
        inMerchant.setAddress(entity.getAddress().getAddress());


        inMerchant.setCustomerServiceId(entity.getCustomerServiceId().getId());

        inMerchant.setSubMchId(entity.getMerchantWxPay().getSubMchId());
        inMerchant.setProraraLimit(entity.getMerchantWxPay().getProraraLimit());

        inMerchant.setAliProraraLimit(entity.getMerchantAliPay().getAliProraraLimit());
        inMerchant.setAliUserId(entity.getMerchantAliPay().getAliUserId());

        inMerchant.setProvince(entity.getAddress().getProvince());
        inMerchant.setCity(entity.getAddress().getCity());
        inMerchant.setDis(entity.getAddress().getDis());
        inMerchant.setFlagId(entity.getFlagId());

        inMerchant.setOpenid(entity.getOpenId());
        inMerchant.setCid(entity.getCId());
        inMerchant.setLogoUrl(entity.getLogoUrl());
        inMerchant.setGoodsDescription(entity.getMerchantAliPay().getGoodsDescription());
        inMerchant.setAppAuthToken(entity.getMerchantAliPay().getAppAuthToken());

        // Both timestamps take the insert moment and ignore any times the entity already holds.
        inMerchant.setCreateTime(new Date());
        inMerchant.setUpdateTime(new Date());
        inMerchant.setPayProrata(entity.getPayProrata());

        autoMerchantMapper.insertSelective(inMerchant);
        // Relies on insertSelective putting the generated key on inMerchant; that key becomes the
        // entity's MerchantId.
        entity.setId(new MerchantId(inMerchant.getId()));
    }

    public List<Merchant> searchByPage(Integer pageIndex, Integer pageSize) {
        AutoMerchantExample inMerchantExample = new AutoMerchantExample();
        // PageHelper.startPage applies to the next query on the same thread, so it must stay
        // directly before selectByExample. The example has no criteria, so every row can be
        // returned. For instance, pageIndex 2 with pageSize 10 yields rows 11 to 20.
        PageHelper.startPage(pageIndex, pageSize);
        List<AutoMerchant> inMerchantList = autoMerchantMapper.selectByExample(inMerchantExample);

        List<Merchant> merchantList = new ArrayList<>();
        inMerchantList.forEach(inMerchant ->
                merchantList.add(converToDomain(inMerchant)));
        return merchantList;
    }

    private Merchant converToDomain(AutoMerchant inMerchant) {
        // Builds the same Merchant as fromId but takes the id from the row itself. It shares
        // fromId's requirement that the unboxed columns be non-null.
        Address address = new Address(inMerchant.getProvince(), inMerchant.getCity(), inMerchant.getDis(), inMerchant.getAddress());
        Contact contact = new Contact(inMerchant.getContact(), inMerchant.getMobilePhone(), inMerchant.getEmail());

        MerchantWxPay merchantWxPay = new MerchantWxPay(inMerchant.getSubMchId(), inMerchant.getProraraLimit());
        MerchantAliPay merchantAliPay = new MerchantAliPay(inMerchant.getGoodsDescription(), inMerchant.getAppAuthToken(), inMerchant.getAliProraraLimit(), inMerchant.getAliUserId());

        Merchant merchant = new Merchant(
                new AgentId(inMerchant.getAgentId().longValue()),
                new ManagerId(inMerchant.getManagerId().longValue()),
                new AgentId(inMerchant.getpAgentId().longValue()),
                new ManagerId(inMerchant.getCustomerServiceId().longValue()),
                inMerchant.getFlagId(),
                inMerchant.getName(),
                contact,
                PrivilegesStatus.getStatus(
                        inMerchant.getStatus().intValue()),
                address,
                inMerchant.getOpenid(),
                inMerchant.getCid(),
                inMerchant.getCategory(),
                inMerchant.getLogoUrl(),
                merchantWxPay,
                merchantAliPay,
                inMerchant.getCreateTime(),
                inMerchant.getUpdateTime(),
                inMerchant.getPayProrata());
        merchant.setId(new MerchantId(inMerchant.getId()));
        return merchant;
    }

    /**
     * 商户添加验证
     */
    public Merchant checkParameterCreating(Merchant merchant) {
        // Finds an existing merchant with the same contact mobile phone and returns the first such
        // match, or null when the phone is unused. The argument must have a contact. Only the
        // local variable is reassigned, so the caller's object is not modified.
        AutoMerchantExample inMerchantExample = new AutoMerchantExample();
        //根据商户手机号查询
        inMerchantExample.createCriteria().andMobilePhoneEqualTo(merchant.getContact().getMobilePhone());
        List<AutoMerchant> inMerchants = autoMerchantMapper.selectByExample(inMerchantExample);
        if(inMerchants.size() > 0){
            AutoMerchant inMerchant = inMerchants.get(0);
            merchant = converToDomain(inMerchant);
            // Assigns the same id that converToDomain already set.
            merchant.setId(new MerchantId(inMerchant.getId()));
            return merchant;
        }else{
            return null;
        }
    }

    public void updateMerchantAliTokenAndUserIdAcceptSelf(Merchant merchant) {
        // Writes this merchant's aliUserId and appAuthToken onto every other row with the same
        // aliUserId; the id-not-equal criterion excludes the merchant's own row. Because those
        // rows already share the user id, the effective change is the token. The merchant must
        // have an id and an Ali pay part.
        InMerchant inMerchant = new InMerchant();
        inMerchant.setAliUserId(merchant.getMerchantAliPay().getAliUserId());
        inMerchant.setAppAuthToken(merchant.getMerchantAliPay().getAppAuthToken());

        InMerchantExample example = new InMerchantExample();
        InMerchantExample.Criteria criteria = example.createCriteria();
        criteria.andAliUserIdEqualTo(merchant.getMerchantAliPay().getAliUserId());
        criteria.andIdNotEqualTo(merchant.getId().getId());
        inMerchantMapper.updateByExampleSelective(inMerchant, example);
    }


}
