/*
 * ExcelRow holding a fixed height and its own copy of the per-row objects.
 */
package com.brivitra.agent.common.utils.excel;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格的一行
 *
 */
public class SimpleExcelRow implements ExcelRow {
    private int rowLen;
    private List<Object> rowDatas;

    public SimpleExcelRow(int rowLen, List<?> rowDatas) {

        this.rowLen = rowLen;
        // Copied, so changes to the caller's list do not reach this row.
        this.rowDatas = new ArrayList<>(rowDatas);
    }

    @Override
    public int rowLen() {
        return rowLen;
    }

    @Override
    public List<Object> getRowData() {
        return rowDatas;
    }
}
