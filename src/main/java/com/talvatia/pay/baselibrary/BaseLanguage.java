/*
 * Holds the app's shared UI text as static String fields, which loadData fills from the current
 * string resources through LanguageUtils.getString. LanguageUtils.init calls loadData once at
 * startup, and the locale switch in LanguageUtils calls it again, so the fields always reflect the
 * last locale applied. Each field starts as null and stays null until the first loadData call. If
 * LanguageUtils has no Resources yet when loadData runs, every field becomes an empty string.
 */
package com.talvatia.pay.baselibrary;

public class BaseLanguage {

  /**
   * loadData assigns every field. A caller that copied a value into its own variable keeps the old
   * language's text after a switch, because only these fields are refreshed.
   */
  public static String name;
  //其他原因
  public static String other_reason;
  public static String exit;
  // 启动
  public static String connect;
  // 继续
  public static String goon;
  // 取消
  public static String cancel;
  // 没有直接返回
  public static String no_connect;
  // 有合适直接返回
  public static String ok_connect;
  // 数量
  public static String count;

  // 订单
  public static String order;
  // 商户
  public static String product;
  // 密码
  public static String passwd;
  // 低于某个值
  public static String amount;
  // 不为空
  public static String none_null;
  // 可为空
  public static String empty;
  // 默认，初始
  public static String define;
  // 所有
  public static String all;
  // 暂无数据
  public static String noData;
  //completed 是或者成功
  public static String success;
  //failed 失败
  public static String failed;
  //重量
  public static String weight;
  //退款
  public static String refund;
  //年龄
  public static String age;
  //进入，附属于修改金额
  public static String remake;
  public static String up;
  //返回
  public static String back;
  public static String next;
  //登录
  public static String login;
  public static String pay;
  public static String amt_change;
  //网络错误
  public static String net_error;
  //网络超时
  public static String net_time_out;
  //网络请求错误
  public static String net_reqest_error;
  //加载中
  public static String loadings;
  public static String search;
  public static String tips;
  public static String normal;
  public static String requesting;
  public static String total_amt;
  public static String total_count;
  //关闭
  public static String close;
  public static String price;
  public static String settlement;
  public static String delete;
  // 同意
  public static String agree;
  // 确定
  public static String confirm;
  // 完成  附属于退货，退款
  public static String done;
  // 拒绝  附属于退货，退款
  public static String reject;
  // 继续
  public static String go_on;
  //不支持
  public static String notSupport;
  public static String setting;

  /**
   * Each assignment is independent, so the order does not matter. A field added above shows text
   * only after a matching assignment is added here, and otherwise it stays null.
   */
  public static void loadData() {
    // LanguageUtils.getString returns "" for a non-positive id or when resources is still null.
    exit = LanguageUtils.getString(R.string.exit);
    success = LanguageUtils.getString(R.string.success);
    failed = LanguageUtils.getString(R.string.failed);
    back = LanguageUtils.getString(R.string.back);
    confirm = LanguageUtils.getString(R.string.confirm);
    done = LanguageUtils.getString(R.string.done);
    cancel = LanguageUtils.getString(R.string.cancel);
    reject = LanguageUtils.getString(R.string.reject);
    // go_on and goon (assigned further down) both read R.string.goon, so they always hold the same
    // text.
    go_on = LanguageUtils.getString(R.string.goon);
    tips = LanguageUtils.getString(R.string.tips);
    notSupport = LanguageUtils.getString(R.string.not_support);
    all = LanguageUtils.getString(R.string.all);
    noData = LanguageUtils.getString(R.string.no_data);
    agree = LanguageUtils.getString(R.string.agree);
    delete = LanguageUtils.getString(R.string.delete);

    // The product field reads R.string.product, even though the comment on its declaration
    // describes it differently. The value comes from the resource, not from the comment.
    product = LanguageUtils.getString(R.string.product);
    price = LanguageUtils.getString(R.string.price);
    refund = LanguageUtils.getString(R.string.refund);
    amount = LanguageUtils.getString(R.string.amount);
    name = LanguageUtils.getString(R.string.name);
    age = LanguageUtils.getString(R.string.age);
    login = LanguageUtils.getString(R.string.login);
    passwd = LanguageUtils.getString(R.string.passwd);

    // These three network messages are separate fields, so a caller can show a timeout differently
    // from a failed request.
    net_error = LanguageUtils.getString(R.string.net_error);
    net_time_out = LanguageUtils.getString(R.string.net_time_out);
    net_reqest_error = LanguageUtils.getString(R.string.net_reqest_error);
    close = LanguageUtils.getString(R.string.close);
    search = LanguageUtils.getString(R.string.search);
    count = LanguageUtils.getString(R.string.count);
    weight = LanguageUtils.getString(R.string.weight);

    pay = LanguageUtils.getString(R.string.pay);
    loadings = LanguageUtils.getString(R.string.loadings);
    normal = LanguageUtils.getString(R.string.normal);
    requesting = LanguageUtils.getString(R.string.requesting);

    total_amt = LanguageUtils.getString(R.string.total_amt);
    total_count = LanguageUtils.getString(R.string.total_count);
    settlement = LanguageUtils.getString(R.string.settlement);
    amt_change = LanguageUtils.getString(R.string.amt_change);
    remake = LanguageUtils.getString(R.string.remake);
    order = LanguageUtils.getString(R.string.order);
    next = LanguageUtils.getString(R.string.next);
    up = LanguageUtils.getString(R.string.up);
    none_null = LanguageUtils.getString(R.string.none_null);
    empty = LanguageUtils.getString(R.string.empty);
    define = LanguageUtils.getString(R.string.define);
    // setting, connect and the two connect-result strings are filled last, but nothing here
    // depends on that order.
    setting = LanguageUtils.getString(R.string.setting);
    connect = LanguageUtils.getString(R.string.connect);
    ok_connect = LanguageUtils.getString(R.string.ok_connect);
    no_connect = LanguageUtils.getString(R.string.no_connect);
    goon = LanguageUtils.getString(R.string.goon);
    // This is the last assignment. Once loadData returns, no field is null again as long as
    // getString keeps returning non-null values.
    other_reason = LanguageUtils.getString(R.string.other_reason);


  }


}
