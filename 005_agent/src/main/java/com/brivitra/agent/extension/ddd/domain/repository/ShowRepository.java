package com.brivitra.agent.extension.ddd.domain.repository;

import com.brivitra.agent.extension.ddd.dal.dto.ShowConfigureDTO;
import com.brivitra.agent.extension.ddd.dal.mapper.ExtensionDalDomainMapper;
import com.brivitra.agent.extension.ddd.domain.model.Show;
import com.brivitra.agent.extension.ddd.domain.model.ShowId;
import com.brivitra.dddbase.Repository;
import com.brivitra.dddbase.domain.shared.Timestamp;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps Show to and from its order_pay_poster_tmp row; there is one row per pay entry.
 */
@Component
public class ShowRepository implements Repository<Show, ShowId> {

    @Autowired
    private ExtensionDalDomainMapper extensionDalDomainMapper;

    @Override
    public Show fromId(ShowId id) {
        // id must not be null: unlike fromPayEntry there is no guard, and id.getId() is called
        // directly.
        return toDomain(extensionDalDomainMapper.selectShow(id.getId()));
    }

    public Show fromPayEntry(Show.PayEntry payEntry) {
        if (payEntry == null) {
            return null;
        }
        // Looks up by the enum's stored value code, one row per pay entry.
        return toDomain(extensionDalDomainMapper.selectShowByPayEntry(payEntry.value));
    }

    @Override
    public void save(Show show) {
        ShowConfigureDTO row = toRow(show);
        extensionDalDomainMapper.insertShow(row);
        // Copies the key the insert wrote back into row onto the aggregate.
        show.setId(new ShowId(row.getId()));
    }

    @Override
    public void update(Show show) {
        extensionDalDomainMapper.updateShow(toRow(show));
    }

    private Show toDomain(ShowConfigureDTO row) {
        if (row == null) {
            return null;
        }
        // Both time columns go into one Timestamp, and the row's codes become enums again here.
        Show show = new Show(Show.Status.getStatus(row.getStatus()), row.getPosterUrl(), row.getPosterOss(),
                Show.PayEntry.getPayEntry(row.getPayEntry()), new Timestamp(row.getCreateTime(), row.getUpdateTime()));
        // The constructor takes no id, so the row's id is set afterwards.
        show.setId(new ShowId(row.getId()));
        return show;
    }

    private ShowConfigureDTO toRow(Show show) {
        ShowConfigureDTO row = new ShowConfigureDTO();
        row.setId(show.getId() == null ? null : show.getId().getId());
        row.setStatus(show.getStatus() == null ? null : show.getStatus().value);
        row.setPosterUrl(show.getPosterUrl());
        row.setPosterOss(show.getPosterOss());
        row.setPayEntry(show.getPayEntry() == null ? null : show.getPayEntry().value);
        // Without a Timestamp, both time columns stay null in the row.
        if (show.getTimestamp() != null) {
            row.setCreateTime(show.getTimestamp().getCreateTime());
            row.setUpdateTime(show.getTimestamp().getUpdateTime());
        }
        return row;
    }
}
