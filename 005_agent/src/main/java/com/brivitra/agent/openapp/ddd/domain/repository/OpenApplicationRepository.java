/*
 * Loads and stores open applications through the mapper, converting between the row type and the
 * OpenApplication domain object. The lookups behave in two ways: fromId returns null when nothing
 * matches, while fromSerialNumber and fromName throw OpenApplicationNoExitException, and callers
 * use that exception as the not-found signal. Every write goes through converTOIn, which copies
 * the id when the domain object has one and never sets the update time. saveAndGenrateSerialNumber
 * needs two statements in a fixed order: the insert first, then a selective update that stores the
 * row's id as its serial number.
 */
package com.brivitra.agent.openapp.ddd.domain.repository;

import com.brivitra.agent.openapp.ddd.domain.exception.OpenApplicationNoExitException;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplication;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InOpenApplicationMapper;
import com.brivitra.partner.platform.model.InOpenApplication;
import com.brivitra.partner.platform.model.InOpenApplicationExample;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OpenApplicationRepository implements Repository<OpenApplication, OpenApplicationId> {

    @Autowired
    private InOpenApplicationMapper inOpenApplicationMapper;

    @Override
    public OpenApplication fromId(OpenApplicationId openApplicationId) {
        // Returns null when the key matches no row, and the domain service checks for that case.
        InOpenApplication inOpenApplication=inOpenApplicationMapper.selectByPrimaryKey(openApplicationId.getId());
        if(inOpenApplication!=null) {
            // Status and display terminal are passed to the constructor as stored row values, and
            // converTOIn writes them back through each enum's value field. The creator column
            // becomes the ManagerId.
            OpenApplication openApplication =
                    new OpenApplication(inOpenApplication.getSerialNumber(),
                            inOpenApplication.getName(),
                            inOpenApplication.getDisplayTerminal(),
                            inOpenApplication.getUrl(),
                            inOpenApplication.getStatus(),
                            inOpenApplication.getAppId(),
                            inOpenApplication.getIcon(),
                            inOpenApplication.getKey(),
                            new ManagerId(inOpenApplication.getCreator()),
                            inOpenApplication.getCreateTime(),
                            inOpenApplication.getUpdateTime());
            // The constructor takes no id, so the primary key is set afterwards.
            openApplication.setId(new OpenApplicationId(inOpenApplication.getId()));
            return openApplication;
        }
        return null;
    }

    public OpenApplication fromSerialNumber(Long serialNumber) {
        InOpenApplicationExample inOpenApplicationExample =new InOpenApplicationExample();
        // Builds a criteria object with one equality condition on the serial number, which the
        // mapper uses to filter the selected rows.
        inOpenApplicationExample.createCriteria().andSerialNumberEqualTo(serialNumber);
        List<InOpenApplication> inOpenApplications = inOpenApplicationMapper.selectByExample(inOpenApplicationExample);
        // If several rows share the serial number, the first one the mapper returns is used. An
        // empty list ends in the exception, not in null.
        if(inOpenApplications.size()>0){
            InOpenApplication inOpenApplication = inOpenApplications.get(0);
            OpenApplication openApplication =
                    new OpenApplication(inOpenApplication.getSerialNumber(),
                            inOpenApplication.getName(),
                            inOpenApplication.getDisplayTerminal(),
                            inOpenApplication.getUrl(),
                            inOpenApplication.getStatus(),
                            inOpenApplication.getAppId(),
                            inOpenApplication.getIcon(),
                            inOpenApplication.getKey(),
                            new ManagerId(inOpenApplication.getCreator()),
                            inOpenApplication.getCreateTime(),
                            inOpenApplication.getUpdateTime());
            openApplication.setId(new OpenApplicationId(inOpenApplication.getId()));
            return openApplication;
        }else{
            throw new OpenApplicationNoExitException();
        }
    }

    /**
     * 根据应用名称查找应用，不存在时抛出异常
     */
    public OpenApplication fromName(String name){
        // A null name is treated as not found without running a query, so the caller sees the same
        // exception as for an unknown name.
        if(name==null){
            throw new OpenApplicationNoExitException();
        }
        InOpenApplicationExample inOpenApplicationExample
                =new InOpenApplicationExample();
        inOpenApplicationExample.createCriteria().andNameEqualTo(name);
        List<InOpenApplication> inOpenApplications = inOpenApplicationMapper.selectByExample(inOpenApplicationExample);
        // When several rows share the name, only the first in the mapper's order is returned, so a
        // uniqueness check sees only that one.
        if(inOpenApplications.size()>0){
            InOpenApplication inOpenApplication = inOpenApplications.get(0);
            OpenApplication openApplication =
                    new OpenApplication(inOpenApplication.getSerialNumber(),
                            inOpenApplication.getName(),
                            inOpenApplication.getDisplayTerminal(),
                            inOpenApplication.getUrl(),
                            inOpenApplication.getStatus(),
                            inOpenApplication.getAppId(),
                            inOpenApplication.getIcon(),
                            inOpenApplication.getKey(),
                            new ManagerId(inOpenApplication.getCreator()),
                            inOpenApplication.getCreateTime(),
                            inOpenApplication.getUpdateTime());
            openApplication.setId(new OpenApplicationId(inOpenApplication.getId()));
            return openApplication;
        }else{
            throw new OpenApplicationNoExitException();
        }
    }

    @Override
    public void update(OpenApplication openApplication) {
        // A selective update keeps the stored value for every null field. converTOIn never sets
        // the update time, so this method sets it to the current time.
        InOpenApplication inOpenApplication = converTOIn(openApplication);
        inOpenApplication.setUpdateTime(new Date());
        inOpenApplicationMapper.updateByPrimaryKeySelective(inOpenApplication);
    }

    @Override
    public void save(OpenApplication openApplication) {
        // The plain insert passes every column, including nulls, unlike the selective calls.
        // converTOIn never sets the update time, so null is passed for it. The domain object gets
        // no id back here.
        InOpenApplication inOpenApplication = converTOIn(openApplication);
        inOpenApplicationMapper.insert(inOpenApplication);
    }
    /**
     * 添加应用，并生成编号
     */
    public void saveAndGenrateSerialNumber(OpenApplication openApplication) {
        InOpenApplication inOpenApplication = converTOIn(openApplication);
        // The insert must come first so that the row object carries the id that becomes the serial
        // number.
        inOpenApplicationMapper.insert(inOpenApplication);
        // 将生成的主键值作为编号
        inOpenApplication.setSerialNumber(inOpenApplication.getId());
        // The selective update writes only non-null fields: the inserted values plus the serial
        // number. For example, an insert that yields id 42 leaves serial number 42. The update
        // time is left alone because converTOIn never sets it.
        inOpenApplicationMapper.updateByPrimaryKeySelective(inOpenApplication);
    }

     /**
      * Package-private helper shared by save, update and saveAndGenrateSerialNumber. A domain
      * object with no id maps to a row with a null id. Display terminal, status and manager id are
      * dereferenced, so each must be non-null.
      */
     InOpenApplication converTOIn(OpenApplication openApplication) {
        InOpenApplication inOpenApplication = new InOpenApplication();
        inOpenApplication.setId(openApplication.getId()==null?null:openApplication.getId().getId());
        inOpenApplication.setSerialNumber(openApplication.getSerialNumber());
        inOpenApplication.setName(openApplication.getName());
        inOpenApplication.setDisplayTerminal(openApplication.getDisplayTerminal().value);
        inOpenApplication.setUrl(openApplication.getUrl());
        inOpenApplication.setStatus(openApplication.getStatus().value);
        inOpenApplication.setAppId(openApplication.getAppId());
        inOpenApplication.setIcon(openApplication.getIcon());
        inOpenApplication.setKey(openApplication.getKey());
        inOpenApplication.setCreator(openApplication.getManagerId().getId());
        inOpenApplication.setCreateTime(openApplication.getCreateTime());
        return inOpenApplication;
    }

}
