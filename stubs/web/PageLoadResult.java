// Stand-in for an AdMob internal page-load holder (renamed web.PageLoadResult).
package web;

public class PageLoadResult {
    public Object page;
    public Object error;
    public int status;
    public Object lock;
}
