/*
 * Spring service that manages menu entries for merchant roles through MerchantComponentRepository
 * alone. The add methods build a MerchantComponent straight from the command, converting isIndex
 * and plat through MerchantComponent.IsIndex.getIndex and Plat.getPlat and stamping both date
 * arguments with the current time. Top-level entries get parent id 0 and type "menu", while child
 * entries take both from the command. Editing loads the stored entity, changes it and writes it
 * back; both delete methods return the repository's int result, and no method here is annotated
 * @Transactional.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.agent.promote.ddd.application.command.AddMerchantComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.AddSonComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.EditMerchantComponentCommand;
import com.brivitra.agent.promote.ddd.domain.model.MerchantComponent;
import com.brivitra.agent.promote.ddd.domain.model.MerchantComponentId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantComponentRepository;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantComponentApplication {

    @Autowired
    private MerchantComponentRepository merchantComponentRepository;

    /**
     * 新增商户角色主菜单
     * @param addCommand
     */
    public void addComponent(AddMerchantComponentCommand addCommand) {
        // Parent id is fixed at 0L and type at "menu" for top-level entries; the product id is
        // wrapped as given, with no null default unlike addSonComponent. The two new Date() calls
        // are separate, so the two timestamps can differ by a few milliseconds.
        MerchantComponent merchantComponent = new MerchantComponent(addCommand.getName(), addCommand.getCode(),
                addCommand.getDescription(), addCommand.getUrl(), addCommand.getState(), MerchantComponent.IsIndex.getIndex(addCommand.getIsIndex()),
                addCommand.getMenuSort(), MerchantComponent.Plat.getPlat(addCommand.getPlat()), new ProductId(addCommand.getProductId()), 0L,
                new Date(), new Date(), "menu");
        merchantComponentRepository.save(merchantComponent);
    }

    /**
     * 新增商户角色子菜单
     * @param addCommand
     */
    public void addSonComponent(AddSonComponentCommand addCommand) {
        // A null productId becomes 0L here, so a child entry always gets a ProductId with a value;
        // parent id and type come from the command.
        MerchantComponent merchantComponent = new MerchantComponent(addCommand.getName(), addCommand.getCode(),
                addCommand.getDescription(), addCommand.getUrl(), addCommand.getState(), MerchantComponent.IsIndex.getIndex(addCommand.getIsIndex()),
                addCommand.getMenuSort(), MerchantComponent.Plat.getPlat(addCommand.getPlat()),
                new ProductId(addCommand.getProductId() == null ? 0L : addCommand.getProductId()), addCommand.getParentId(),
                new Date(), new Date(), addCommand.getType());
        merchantComponentRepository.save(merchantComponent);
    }

    /**
     * 编辑商户角色菜单
     * @param editCommand
     */
    public void editComponent(EditMerchantComponentCommand editCommand) {
        // The stored entity is loaded first so fields that updateInfo does not take, such as
        // parent id, type and the dates, keep their stored values.
        MerchantComponent merchantComponent = merchantComponentRepository.seletById(new MerchantComponentId(editCommand.getId()));
        merchantComponent.updateInfo(editCommand.getName(), editCommand.getCode(), editCommand.getDescription(), editCommand.getUrl(),
                editCommand.getState(), MerchantComponent.IsIndex.getIndex(editCommand.getIsIndex()), editCommand.getMenuSort(),
                MerchantComponent.Plat.getPlat(editCommand.getPlat()), new ProductId(editCommand.getProductId()));
        // Writes back the loaded entity with the changed fields.
        merchantComponentRepository.update(merchantComponent);
    }

    /**
     * 删除菜单
     * @param id
     */
    public int deleteComponent(Long id) {
        // Returns the repository's count for the delete by this id.
        return merchantComponentRepository.deleteById(new MerchantComponentId(id));
    }

    /**
     * 删除主菜单及其所有子菜单
     * @param id
     */
    public int deleteSonAll(Long id) {
        // Children are deleted only when the entry itself is found; the final deleteById runs
        // either way, and its count is the value returned.
        MerchantComponent merchantComponent = merchantComponentRepository.seletById(new MerchantComponentId(id));
        if (merchantComponent != null) {
            // deleteSonAll takes the raw Long id rather than a MerchantComponentId.
            merchantComponentRepository.deleteSonAll(id);
        }
        return merchantComponentRepository.deleteById(new MerchantComponentId(id));
    }
}
