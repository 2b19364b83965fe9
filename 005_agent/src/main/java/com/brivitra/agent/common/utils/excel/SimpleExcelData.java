/*
 * ExcelData backed by its own ArrayList copy of the given collection, sliced by index.
 */
package com.brivitra.agent.common.utils.excel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基于列表的Excel数据
 *
 */

public class SimpleExcelData implements ExcelData {
    private List<Object> dataList = new ArrayList<>();

    public SimpleExcelData(Collection<Object> dataColl) {
        // The copy keeps later changes to the caller's collection out of this data.
        dataList.addAll(dataColl);
    }

    @Override
    public int size() {
        return dataList.size();
    }

    @Override
    public Collection<Object> subData(int start, int size) {

        // Clamps the end: with 25000 items, start 20000 and size 10000 give toIndex 25000.
        int toIndex = start + size > size() ? size() : start + size;
        // Returns a view of the internal list.
        return dataList.subList(start, toIndex);
    }

    @Override
    public Collection<Object> getData() {
        return dataList;
    }
}
