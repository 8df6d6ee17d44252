package com.tencent.aegis.core;

import java.util.List;

/**
 * 定义上报的拦截器接口
 */
public interface IUploadInterceptor {

  /**
   * @param list 处理的请求
   * @return 返回结果
   */
  List process(List list);
}
