package com.brivitra.agent.common.utils.excel;

import java.util.Collection;

/**
 *  导出Excel数据
 *
 */

public interface ExcelData {

    /**
     *  获取Excel数据量
     * @return
     */
    int size();

    /**
     *  获取子Excel数据
     * @param offset
     * @param size
     * @return
     */
    Collection<Object> subData(int offset, int size);

    /**
     *  获取所有数据
     * @return
     */
    Collection<Object> getData();
}
