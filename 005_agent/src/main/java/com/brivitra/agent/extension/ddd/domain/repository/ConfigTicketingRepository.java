/*
 * Turns config_ticketing rows into ConfigTicketing aggregates and back through
 * ExtensionDalDomainMapper. fromId returns null for a null id or a missing row. save inserts and
 * then copies the generated key into the aggregate, while update writes by the aggregate's id.
 * Both save and update go through toRow, which carries text, font size, font, icon and manager id
 * but no timestamps.
 */
package com.brivitra.agent.extension.ddd.domain.repository;

import com.brivitra.agent.extension.ddd.dal.dto.ConfigTicketingDTO;
import com.brivitra.agent.extension.ddd.dal.mapper.ExtensionDalDomainMapper;
import com.brivitra.agent.extension.ddd.domain.model.ConfigTicketing;
import com.brivitra.agent.extension.ddd.domain.model.ConfigTicketingId;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Repository;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps ConfigTicketing to and from its config_ticketing row.
 */
@Component
public class ConfigTicketingRepository implements Repository<ConfigTicketing, ConfigTicketingId> {

    @Autowired
    private ExtensionDalDomainMapper extensionDalDomainMapper;

    @Override
    public ConfigTicketing fromId(ConfigTicketingId id) {
        if (id == null) {
            return null;
        }
        ConfigTicketingDTO row = extensionDalDomainMapper.selectConfigTicketing(id.getId());
        if (row == null) {
            return null;
        }
        // A null manager id in the row stays null rather than being wrapped in a ManagerId.
        ConfigTicketing configTicketing = new ConfigTicketing(row.getText(), row.getFontSize(), row.getFont(), row.getIcon(),
                row.getManagerId() == null ? null : new ManagerId(row.getManagerId()));
        // The constructor takes no id, so the id that was asked for is set afterwards.
        configTicketing.setId(id);
        return configTicketing;
    }

    @Override
    public void save(ConfigTicketing configTicketing) {
        ConfigTicketingDTO row = toRow(configTicketing);
        extensionDalDomainMapper.insertConfigTicketing(row);
        // Uses the key the insert wrote into row; if none comes back, the aggregate gets an id
        // that holds null.
        configTicketing.setId(new ConfigTicketingId(row.getId()));
    }

    @Override
    public void update(ConfigTicketing configTicketing) {
        // update needs an aggregate that already has an id, because toRow passes a null id column
        // otherwise.
        extensionDalDomainMapper.updateConfigTicketing(toRow(configTicketing));
    }

    private ConfigTicketingDTO toRow(ConfigTicketing configTicketing) {
        ConfigTicketingDTO row = new ConfigTicketingDTO();
        // An unsaved aggregate has no id, so the insert gets a null id column.
        row.setId(configTicketing.getId() == null ? null : configTicketing.getId().getId());
        row.setText(configTicketing.getText());
        row.setFontSize(configTicketing.getFontSize());
        row.setFont(configTicketing.getFont());
        row.setIcon(configTicketing.getIcon());
        row.setManagerId(configTicketing.getManagerId() == null ? null : configTicketing.getManagerId().getId());
        return row;
    }
}
