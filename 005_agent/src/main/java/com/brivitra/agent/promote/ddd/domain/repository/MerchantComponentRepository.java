/*
 * Persists merchant-side menu items. Writes go through the InMerchantComponentMapper row mapper,
 * and reads and deletes go through MerchantComponentDalDomainMapper, which returns
 * MerchantComponentInfoDTO objects. wrap and seletById turn IsIndex, Plat and ProductId into raw
 * column values and back, and keep nulls as nulls. save copies the row's id back onto the entity.
 * update needs that id to find the row.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantComponentDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.MerchantComponent;
import com.brivitra.agent.promote.ddd.domain.model.MerchantComponentId;
import com.brivitra.partner.platform.dao.InMerchantComponentMapper;
import com.brivitra.partner.platform.model.InMerchantComponent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps MerchantComponent entities (商户端菜单) to InMerchantComponent rows.
 */
@Component
public class MerchantComponentRepository {

    @Autowired
    private InMerchantComponentMapper inMerchantComponentMapper;

    @Autowired
    private MerchantComponentDalDomainMapper merchantComponentDalDomainMapper;

    public void save(MerchantComponent entity) {
        InMerchantComponent in = wrap(entity);
        inMerchantComponentMapper.insertSelective(in);
        // The new id is read from the row object after insertSelective returns and stored on the
        // entity.
        entity.setId(new MerchantComponentId(in.getId()));
    }

    public void update(MerchantComponent entity) {
        InMerchantComponent in = wrap(entity);
        // wrap leaves the id empty, so the entity must already carry one for the update to hit a
        // row.
        in.setId(entity.getId().getId());
        inMerchantComponentMapper.updateByPrimaryKeySelective(in);
    }

    /**
     * null when no menu has this id
     */
    public MerchantComponent seletById(MerchantComponentId id) {
        // The read goes through the DTO mapper instead of the row mapper that handles writes.
        MerchantComponentInfoDTO dto = merchantComponentDalDomainMapper.getComponentById(id.getId());
        if (dto == null) {
            return null;
        }
        // IsIndex, Plat and ProductId are looked up only for non-null columns, so a null code
        // gives a null field, not a failed lookup.
        MerchantComponent merchantComponent = new MerchantComponent(dto.getName(), dto.getCode(), dto.getDescription(),
                dto.getUrl(), dto.getState(),
                dto.getIsIndex() == null ? null : MerchantComponent.IsIndex.getIndex(dto.getIsIndex()),
                dto.getMenuSort(),
                dto.getPlat() == null ? null : MerchantComponent.Plat.getPlat(dto.getPlat()),
                dto.getProductId() == null ? null : new ProductId(dto.getProductId()),
                dto.getParentId(), dto.getCreateTime(), dto.getUpdateTime(), dto.getType());
        // The id comes from the DTO and is set after construction, because the constructor does
        // not take it.
        merchantComponent.setId(new MerchantComponentId(dto.getId()));
        return merchantComponent;
    }

    public int deleteById(MerchantComponentId id) {
        // Deletion goes through the DTO mapper, and its int result is passed on unchanged.
        return merchantComponentDalDomainMapper.deleteById(id.getId());
    }

    /**
     * 删除所有子菜单
     */
    public int deleteSonAll(Long parentId) {
        // Rows are selected only by parentId; the parent row stays until it is removed separately.
        return merchantComponentDalDomainMapper.deleteSonAll(parentId);
    }

    /**
     * Every field except the id is copied, so one mapping serves both insert and update.
     */
    private InMerchantComponent wrap(MerchantComponent entity) {
        InMerchantComponent in = new InMerchantComponent();
        in.setName(entity.getName());
        in.setCode(entity.getCode());
        in.setDescription(entity.getDescription());
        in.setUrl(entity.getUrl());
        in.setState(entity.getState());
        // IsIndex and Plat are stored as their value fields, and ProductId is reduced to its raw
        // id.
        in.setIsIndex(entity.getIsIndex() == null ? null : entity.getIsIndex().value);
        in.setMenuSort(entity.getMenuSort());
        in.setPlat(entity.getPlat() == null ? null : entity.getPlat().value);
        in.setProductId(entity.getProductId() == null ? null : entity.getProductId().getId());
        in.setParentId(entity.getParentId());
        in.setCreateTime(entity.getCreateTime());
        in.setUpdateTime(entity.getUpdateTime());
        in.setType(entity.getType());
        return in;
    }
}
