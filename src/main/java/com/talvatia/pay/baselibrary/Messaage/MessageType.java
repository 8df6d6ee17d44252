package com.talvatia.pay.baselibrary.Messaage;

/**
 * Integer codes put in BaseMessage.what. Receivers compare only the number, never the name, so a
 * new constant needs a number no other constant here uses.
 */
public interface MessageType {
    int LOGOUT=0;
    int MAIN_HIDE_SPLASH=1;//主页隐藏启动图
    int LOGIN=2;
    int MODEL=3;
    int MQTT_STATUS=4;// mqtt 连接状态
    int UPDATE_PRODUCT=5;
    int SHOP_CART=6;
    int SHOP_CART_CALC_DISCOUNT=7;// 购物车计算折扣
    int CONFIRM_ORDER=8;// 确认订单
    int NEW_ORDER=9;// 获取新订单<ConfirmOrderRes>
    int WAIT_SCAN_PAY=10;// 订单生成后  等待扫码
    int CANCEL_SCAN_PAY=11;//  取消扫码
    int SEARCH_PRODUCT_SHOW=12;// 搜索界面显示
    int SEARCH_PRODUCT_HIDE=13;
    int DEVICE_BIND_SUCCESS=14;//  机器绑定成功
    int CONFIG_SYNC_SUCCESS=15;// 配置同步成功  <SYS_C> 可以开启服务
    int ADD_CART_MODEl=16;// 增加购物车模型<ProductModel>
    int DELETE_CART_MODEl=17;// 删除购物车模型  <ProductModel>
    int REQUEST_UPDATE_ALL_PRODUCT=18;// 请求更新全部商品
    int UPDATE_LOCAL_PRODUCT_COUNT=19;//更新全部本地商品数量
    int UPDATE_DESK=20;// 更新桌台
    int DESK_SELECT=21;// 选择桌子
    int DESK_UPDATE_LOCAL=22;//桌台本地更新
    int UPDATE_DESK_INFO=23;//  刷新桌台详情
    int UPDATE_DESK_TYPE_LIST=24;//刷新桌台类型枚举
    int UPDATE_DESK_INFO_LIST=25; //刷新桌台详情枚举
    int PRINT_ALL_PRODUCTS=26;//打所有品项
    int VERIFY_SHOP_PWD=27;// 验店密码
    int SYNC_SHOP_DATA=28;////  同步商户数据配置
    int TICKET_PRINT_CAN_USE_NUM=29;// 小票打印机可用机器数量
    int UPDATE_CELL_COUNT=30; //刷新商品数量
    int SET_DEVICE_UNBIND_UPDATE=31;//首页更新状态 为未绑定
    int ADD_SELL_OUT_RPODUCT=32;// 添加售罄商品
    int UPDATE_SELL_OUT_PRODUCT=33; // 删除售罄商品
    int TOP_NOTIFY_MESSAGE=34; //  首页顶部提示消息
    int UPDATE_STOCK_PRODUCT=35;// 更新库存商品
    int UPDATE_MAIN_MENU=36; // 更新首页菜单
    int WX_FACE_INIT=37; // 微信人脸初始化
    int WX_FACE_GET_AUTHFO=38;// 微信人脸获取authinfo
    int WX_FACE_GET_FACE_DATA=39;// 微信人脸json 采集 成功
    int WX_UPDATE_FACE_DATA_COMPLETE=40; // 微信人脸数据同步服务商 成功
    int WX_INIT_FAIL=41; // 人脸初始化失败
    int ORDER_ERROR_LIST=42;//查看异常订单列表
    int GOTO_ORDER_LIST=43;// 跳转到订单列表
    int K12_PAY_OK_TIME=44;// 选完K12支付时间 刷新列表
    int KEEP_WINE_SUCCESS=45;//保酒成功
    int SCAN_CODE_CONTINUOUS=46; //扫码枪扫码 后续快速连续往搜索框添加字符
    int VIP_UPDATE=47;// 会员更新
    int UPDATE_TAB=48; //更新TAB
    int SMALL_ORDER_CALL=49;//小单到号弹框
    int MSG_NOTICE=50;//小单到号弹框
    int PAY_SUCCESS=51; //支付成功 隐藏列表配置
    int REFRESH_USER_DATA=52;//刷新个人中心
    int EDIT_PRODUCT=53;//添加/编辑商品成功
    /**
     * Fragments send this from both onResume and onPause, with the result in msg.data.result.
     */
    int FUNC_ACTION_NEED_HAS_SHOP=54;//功能判断是否需要有门店  fragmetn  的 onResume onPause 均 发送此通知定义 EventData<Bool> msg.data.result 是否存在上个monHiddne /onResume 中的门店个数不一致才会掉; 人脸 人脸录入页面发人脸小程序激活通知
    int AUTH_WX_LOGIN=55;//微信登录成功
    int DESK_RESERVE=56;//自动添加预订
    int H5_CALLBACK=57;//h5通知更新单个桌子  msg.obj桌台companyCode
    int PRODUCT_SUB_INFO_COMPLETE=58;//商品详情属性信息更新 已经缓存本地
    int NOT_CONFIRM_DISH_CHANGE_DESK=59;// 未下单 换桌成功
    int STOCK_CHECK_DETAIL=60;// 跳转商品盘点详情页面 msg.objec 是个序列化对象 model=StockCheckPlanModel 盘点单
    int GOODS_TYPE_SELECT_SUCCESS=61;// 选择分类回调 model=GoodsTypeModel.class
    int STOCK_PLAN_SHEET_REFRESH=62;// 清单更新 EventData<String> evenData  eventData.data 是清单id
    int PRE_STOCK_SHEET_REFRESH=63;// 预盘点页面刷新 eventData.data =""
    int STOCK_PLAN_AUDIT_SUCCESS=64;//盘点审核成功  eventData.data =""
    int BLE_DISCONNECT=65;//BLE 断开连接
    int BLE_CONNECT=66;//ble链接
    int BLE_DATA=67;//ble数据接收
    int BLE_WRITE=68;//ble数据写入
    int MSG_NOTICE_PUSH=69;//APP 消息
    int KDS_NOTICE_MSG=70;// kds 消息
    int SHOW_PRODUCT_INFO=71;// 商品介绍
    int ORDER_REFRESH_ALL_CALC_AMT=72;// 所有订单类型改变 需要重新计算
    int ORDER_DIS_CHANGE=73;//现场自取 设置优惠
    int MSG_STALLS_REFRESH=74;//快连发送 iot摊位显示状态刷新
    int ORDER_VIP_CHANGE=75;// 订单修改vip
    int UPLOAD_GOODS_PIC=76;//多规格上传图片
    int UPLOAD_PIC=77;//商品上传图片
    int JS_CALLBACK_MSG=78;//JS  ->app   js callback
    int COUPON_PRODUCT_EDIT_COMPLETE=79;//需要处理优惠券商品编辑完成
    int TABLE_QRCODE_DELETE_SUCCESS=81;// 删除扫码商品成功
    int CHILD_TABLE_BIND_SUCCESS=80;// 子桌台和子桌台二维码绑定成功
    int SHOP_KEEPER_UPDATE=82;//厅店管理更新列表
    int ON_PERMISSIONS_GRANTED=83;  //paid权限监听
    int ON_LOCATION_CHOOSE=84;  //Location地址选择
    int  TQ_TABLE_INFO_UPDATE=85; // 桌台详细信息返回
    int  GOODS_SYNC_TO_SHOP=94; // 商品信息同步门店
    int  NEW_ORDER_SUCCESS=86; //小票打印后接收服务器sock消息
    int KEYBOARD_SHOW = 87; //硬件键盘 是否正显示 msg.obj=(boolean)
    int MAIN_BOTTOM_CHANGE = 88; //主页面地部栏目更新 msg.obj = 哪个按钮
    int TQ_PUSH_TABLE_CLOSE = 89; //推桌有桌呼
    int TQ_GOODS_TYPE_UPDATE = 90; //推桌商品分类更新
    int TQ_MATCH_RESET = 91; //比赛重置
    int STOP_CHARGING_PORT = 92; //停止当前充电端口
    int TQ_CONFIG_REFRESH = 93; //推桌配置更新
    int A8_BAR_CODE_SCANNER = 95;

    /**
     * Network and printer states sit at 999 and above, apart from the sequential UI event range,
     * so new UI events can keep counting up without reaching them.
     */
    int NETWORK_STATUS=999; //网络变化

    //打印缺纸
    int NO_PAPER=1000;

    //打印缺纸  messageCode=PRINTER_STATE_NO_PAPER
    int NO_PAPER_LOCAL=1001;

}
