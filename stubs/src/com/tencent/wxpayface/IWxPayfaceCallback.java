// Stand-in for the WeChat face-pay SDK (not served): a result callback type the bundled
// sources only carry around; nothing calls it.
package com.tencent.wxpayface;

public interface IWxPayfaceCallback {
}
