/*
 * Two export entry points. The first sends a flat object list through ExcelExport, which makes
 * paged sheets. The second runs an ExcelExportTask on a new ForkJoinPool for lists of
 * HeaderDataPair.
 */
package com.brivitra.agent.common.utils.excel;

import java.util.List;
import java.util.concurrent.ForkJoinPool;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class ExcelUtils {
    
    public static SXSSFWorkbook export(ExcelHeader excelHeader, List<Object> dataList) throws InterruptedException {
        ExcelExport excelExport = new ExcelExport(excelHeader, new SimpleExcelData(dataList));
        // Blocks until every sheet has been written.
        excelExport.buildExcel();
        return excelExport.getWorkbook();
    }

    public static SXSSFWorkbook export(List<HeaderDataPair> dataPairs) {
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        // A new pool is created for each call.
        ForkJoinPool pool = new ForkJoinPool();
        ExcelExportTask task = new ExcelExportTask(workbook, dataPairs);
        pool.submit(task);
        // 等待任务完成
        while (!task.isDone()) {
        }
        // Rethrows any exception raised inside the task tree.
        task.join();
        return workbook;
    }
}
