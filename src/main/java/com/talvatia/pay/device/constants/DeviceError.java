package com.talvatia.pay.device.constants;

public interface DeviceError {
    int SUCCESS = 0;//正常
    int ERROR_OPEN_DEVICE = 1;//打开设备错误
    int ERROR_DEVICE_EMPTY = 2;//没有读到设备
    int ERROR_SETTING = 3;//设备参数错误
    int ERROR_CONNECT = 4;//连接错误
    int ERROR_WRITE = 5;//写入数据错误
    int ERROR_DATA = 6;//数据错误
    int ERROR_NOPAPER = 7;//缺纸
}
