// Stand-in for SmartRefreshLayout 1.x (not served): handle a header/footer gets on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
