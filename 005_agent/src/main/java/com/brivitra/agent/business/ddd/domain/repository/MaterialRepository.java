/*
 * Maps Material aggregates to and from InMaterial rows through InMaterialMapper. Reads wrap the
 * creator column as a ManagerId. Update and save both go through transform, and save copies the
 * generated key back onto the passed Material.
 */
package com.brivitra.agent.business.ddd.domain.repository;

import com.brivitra.agent.business.ddd.domain.model.Material;
import com.brivitra.agent.business.ddd.domain.model.MaterialId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InMaterialMapper;
import com.brivitra.partner.platform.model.InMaterial;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MaterialRepository implements Repository<Material, MaterialId> {
    @Autowired
    private InMaterialMapper inMaterialMapper;

    @Override
    public Material fromId(MaterialId materialId) {
        // No row with this key yields null, and the passed id, not the row's, becomes the
        // Material's id.
        InMaterial inMaterial = inMaterialMapper.selectByPrimaryKey(materialId.getId());
        if(inMaterial == null){
            return null;
        }
        return new Material(materialId, inMaterial.getName(), inMaterial.getUrl(),inMaterial.getDescription(),
                inMaterial.getType(), new ManagerId(inMaterial.getCreator()),
                inMaterial.getCreateTime(), inMaterial.getUpdateTime()
                );
    }

    @Override
    public void update(Material material) {
        InMaterial inMaterial = transform(material);
        inMaterialMapper.updateByPrimaryKey(inMaterial);
    }

    @Override
    public void save(Material material) {
        InMaterial inMaterial = transform(material);
        // The key is read back from inMaterial after the insert, so the caller's Material gains
        // whatever id the mapper set on it.
        inMaterialMapper.insertSelective(inMaterial);
        material.setId(new MaterialId(inMaterial.getId()));
    }

    public void delete(Material material) {
        // A Material that was never saved has no id, and deletion is then skipped without error.
        if(material.getId() != null){
            inMaterialMapper.deleteByPrimaryKey(material.getId().getId());
        }
    }

    private InMaterial transform(Material material){
        InMaterial inMaterial = new InMaterial();
        // copyProperties fills only same-named, type-compatible properties, so the wrapped id and
        // manager id are set by hand below.
        BeanUtils.copyProperties(material, inMaterial);
        if(material.getId() != null){
            inMaterial.setId(material.getId().getId());
        }
        if(material.getManagerId() != null){
            inMaterial.setCreator(material.getManagerId().getId());
        }
        return inMaterial;
    }

}
