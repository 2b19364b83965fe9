package com.brivitra.agent.base.web.request;

/**
 * Holds paging parameters and a result total: the page number starts at 1, the page size at 20,
 * and the total count stays 0 until a caller sets it.
 */
public class Page {
  private int pageNO = 1;//页数
  private int everyPageCount = 20;//每页数量
  private int totalCount;//总数量

  public int getPageNO() {
    return pageNO;
  }

  public int getEveryPageCount() {
    return everyPageCount;
  }

  public int getTotalCount() {
    return totalCount;
  }

  public void setPageNO(int pageNO) {
    this.pageNO = pageNO;
  }

  public void setEveryPageCount(int everyPageCount) {
    this.everyPageCount = everyPageCount;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }
}
