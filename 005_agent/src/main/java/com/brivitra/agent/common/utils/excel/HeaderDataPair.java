/*
 * Holds one header, its records and the columns to merge. It derives rowLen and the total row
 * count from the records at construction. ExcelExportTask sums size to decide whether to split,
 * subPairs slices records with rowLen, and ExportUtils writes them.
 */
package com.brivitra.agent.common.utils.excel;

import java.util.List;

import lombok.Data;

/**
 * excleBody的封装
 *
 * 这里的高度是行的高度,高度统一
 */

public class HeaderDataPair {
    public final ExcelHeader excelHeader;
    public final List<ExcelRow> excelRows;
    public final MergeColumn[] mergeColumns;
    public final int size; // 数据量总和
    /**
     * Taken from the first record only; every record is assumed to have the same height, and this
     * is not checked.
     */
    public final int rowLen; // 每一个ExleRow的总行数(包括合并的)

    public HeaderDataPair(ExcelHeader excelHeader, List<ExcelRow> excelRows, MergeColumn... mergeColumns) {
        this.excelHeader = excelHeader;
        this.excelRows = excelRows;
        this.mergeColumns = mergeColumns;
        // Example: 4 records of rowLen 3 give rowLen 3 and size 12; a null or empty list gives 0
        // for both.
        this.rowLen = excelRows == null || excelRows.size() == 0 ? 0 : excelRows.get(0).rowLen();
        this.size = excelRows == null ? 0 : this.rowLen * excelRows.size();
    }

    public ExcelHeader getExcelHeader() {
        return excelHeader;
    }

    public List<ExcelRow> getExcelRows() {
        return excelRows;
    }

    public MergeColumn[] getMergeColumns() {
        return mergeColumns;
    }

    public int getSize() {
        return size;
    }

    public int getRowLen() {
        return rowLen;
    }

    /**
     * Inclusive, zero-based column range that is merged down across the rows of each record.
     */
    @Data
    public static class MergeColumn {
        private int startColumn;
        private int endColumn;

        public MergeColumn(int startColumn, int endColumn) {
            this.startColumn = startColumn;
            this.endColumn = endColumn;
        }

        public int getStartColumn() {
            return startColumn;
        }

        public int getEndColumn() {
            return endColumn;
        }

        public void setStartColumn(int startColumn) {
            this.startColumn = startColumn;
        }

        public void setEndColumn(int endColumn) {
            this.endColumn = endColumn;
        }
    }
}
