/*
 * Fork/join task that writes lists of HeaderDataPair into sheets of one shared workbook. When the
 * total row count is within ExportUtils.THRESHOLD, it writes one sheet. Otherwise it cuts the row
 * range in two with ExportUtils.subPairs and runs both halves as child tasks.
 */
package com.brivitra.agent.common.utils.excel;

import java.util.List;
import java.util.concurrent.RecursiveAction;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * 导出excel的任务
 *
*/

public class ExcelExportTask extends RecursiveAction {

    private final Workbook workbook;
    private List<HeaderDataPair> dataPairs;

    public ExcelExportTask(Workbook workbook, List<HeaderDataPair> dataPairs) {
        this.workbook = workbook;
        this.dataPairs = dataPairs;
    }

    /**
        同一sheet数量总和不超过50000时,同步计算,超出需要异步分片;
     */

    @Override
    protected void compute() {
        // Each pair's size is rowLen times its record count, so this is the number of data rows,
        // headers not counted.
        int size = 0;
        for (HeaderDataPair dataPair : dataPairs) {
            size += dataPair.size;
        }

        boolean canCompute = size <= ExportUtils.THRESHOLD;
        if(canCompute) {
            Sheet sheet;
            // Forked tasks create sheets in the same workbook at the same time, so creation is
            // serialized on the class lock.
            synchronized (ExcelExportTask.class) {
                sheet = workbook.createSheet();
            }
            ExportUtils.buildSheet(sheet, dataPairs);
        } else {
            // Left covers rows 0 to THRESHOLD - 1 and right covers THRESHOLD to size - 1; a right
            // half still over the threshold splits again.
            List<HeaderDataPair> leftPairs = ExportUtils.subPairs(dataPairs, 0, ExportUtils.THRESHOLD - 1);
            List<HeaderDataPair> rightPairs = ExportUtils.subPairs(dataPairs, ExportUtils.THRESHOLD, size - 1);
            ExcelExportTask leftTask = new ExcelExportTask(workbook, leftPairs);
            ExcelExportTask rightTask = new ExcelExportTask(workbook, rightPairs);
            leftTask.fork();
            rightTask.fork();
            // Both children run in parallel; compute returns only after both finish.
            leftTask.join();
            rightTask.join();
        }
    }
}
