/*
 * Adds a batch insert and a batch delete to the InSignImageMapper operations, both working on
 * lists of InSignImage.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.partner.platform.dao.InSignImageMapper;
import com.brivitra.partner.platform.model.InSignImage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignImageMapper extends InSignImageMapper {

    /**
     * Inserts the whole list in one statement, and the int result is the affected row count.
     */
    int batchInsert(List<InSignImage> signImages);

    void deleteAll(@Param("list") List<InSignImage> insSignImages);
}
