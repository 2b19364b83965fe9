/*
 * Stores and loads ProrataSettlementUpload records through the InProrataSettlementUpload mapper,
 * with private converters for each direction. Reads turn rows into domain objects and attach each
 * row's id. save and update turn the domain object back into a row through convertToIn, which
 * leaves the id null for objects not yet stored. searchUnSync filters on a fixed status and
 * returns an empty list rather than null.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.exception.ProrataSettlementUploadNullException;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSettlementUpload;
import com.brivitra.agent.promote.ddd.domain.model.ProrataSettlementUploadId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InProrataSettlementUploadMapper;
import com.brivitra.partner.platform.model.InProrataSettlementUpload;
import com.brivitra.partner.platform.model.InProrataSettlementUploadExample;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProrataSettlementUploadRepository implements Repository<ProrataSettlementUpload, ProrataSettlementUploadId> {

    @Autowired
    private InProrataSettlementUploadMapper inProrataSettlementUploadMapper;

    /**
     * 查询未同步的上传记录
     */
    public List<ProrataSettlementUpload> searchUnSync(){
        // Filters on status 1 only. The size check is just a shortcut, since converting an empty
        // list would also yield an empty list.
        InProrataSettlementUploadExample example = new InProrataSettlementUploadExample();
        example.createCriteria().andStatusEqualTo(1);
        List<InProrataSettlementUpload> inProrataSettlementUploadList
                = inProrataSettlementUploadMapper.selectByExample(example);
        if(inProrataSettlementUploadList.size() > 0){
            return this.convertToDomain(inProrataSettlementUploadList);
        }else{
            return new ArrayList<>();
        }
    }

    @Override
    public ProrataSettlementUpload fromId(ProrataSettlementUploadId prorataSettlementUploadId) {
        // A missing id throws ProrataSettlementUploadNullException rather than returning null.
        InProrataSettlementUpload inProrataSettlementUpload = inProrataSettlementUploadMapper
                .selectByPrimaryKey(prorataSettlementUploadId.getId());
        if(inProrataSettlementUpload == null){
            throw new ProrataSettlementUploadNullException();
        }
        return convertToDomain(inProrataSettlementUpload);
    }

    @Override
    public void update(ProrataSettlementUpload prorataSettlementUpload) {
        // The domain object needs an id, because the selective update matches on the primary key.
        // Fields that are null are not written.
        InProrataSettlementUpload inProrataSettlementUpload
                = convertToIn(prorataSettlementUpload);
        inProrataSettlementUploadMapper.updateByPrimaryKeySelective(inProrataSettlementUpload);
    }

    @Override
    public void save(ProrataSettlementUpload prorataSettlementUpload) {
        // For a new object the converted id is null, so the insert does not supply a key of its
        // own.
        InProrataSettlementUpload inProrataSettlementUpload
                = convertToIn(prorataSettlementUpload);
        inProrataSettlementUploadMapper.insertSelective(inProrataSettlementUpload);
    }


    private ProrataSettlementUpload convertToDomain(InProrataSettlementUpload inUpload){
        // Passes the seven fields in constructor order, then attaches the row id as a
        // ProrataSettlementUploadId.
        ProrataSettlementUpload domain = new ProrataSettlementUpload(
                inUpload.getYearMonth(),
                inUpload.getFileType(),
                inUpload.getOperationType(),
                inUpload.getLink(),
                inUpload.getStatus(),
                inUpload.getCreateTime(),
                inUpload.getUpdateTime()
        );
        domain.setId(new ProrataSettlementUploadId(inUpload.getId()));
        return domain;
    }

    private List<ProrataSettlementUpload> convertToDomain(List<InProrataSettlementUpload> inUploadList){
        // Presized to the input length; keeps the query's row order.
        List<ProrataSettlementUpload> dataList = new ArrayList<>(inUploadList.size());
        inUploadList.forEach(ele->
            dataList.add(convertToDomain(ele))
        );
        return dataList;
    }

    private InProrataSettlementUpload convertToIn(ProrataSettlementUpload prorataSettlementUpload){
        InProrataSettlementUpload inProrataSettlementUpload = new InProrataSettlementUpload();
        // Handles an object without an id by passing a null key instead of dereferencing it.
        inProrataSettlementUpload.setId(prorataSettlementUpload.getId()==null?
                null:prorataSettlementUpload.getId().getId());
        inProrataSettlementUpload.setYearMonth(prorataSettlementUpload.getYearMonth());
        inProrataSettlementUpload.setFileType(prorataSettlementUpload.getFileType());
        inProrataSettlementUpload.setOperationType(prorataSettlementUpload.getOperationType());
        inProrataSettlementUpload.setLink(prorataSettlementUpload.getLink());
        inProrataSettlementUpload.setStatus(prorataSettlementUpload.getStatus());
        inProrataSettlementUpload.setCreateTime(prorataSettlementUpload.getCreateTime());
        inProrataSettlementUpload.setUpdateTime(prorataSettlementUpload.getUpdateTime());
        return inProrataSettlementUpload;
    }
}
