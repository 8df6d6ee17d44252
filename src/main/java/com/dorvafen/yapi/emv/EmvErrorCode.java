package com.dorvafen.yapi.emv;

/**
 * Status codes for the EMV, PBOC, qPBOC and PayPass flows. Values mix hex and decimal literals, so
 * compare by value, never by literal form; every value must stay distinct so a caller can tell
 * which step failed.
 */
public interface EmvErrorCode
{
	/********************************************  pboc 交易流程相关  ********************************************/
/**
 *<strong>qPBOC 交易预处理错误</strong>
 */
public static final int QPBOC_ERR_PRE	=   17;	//qPBOC 交易预处理错误
	
	//************ 地址 0x0111 - 0x0130 (273-304) 新增程序错误1***********//
/**
 *<strong>应用选择</strong>
 */	
public static final int EMV_ERR_SELAPP	= 0x0111;	    //应用选择
/**
 * The PSE selection codes 0x0121 to 0x0125 (289 to 293) follow the base code 0x0111 (273) and stay
 * inside the 273 to 304 block named above.
 */
public static final int EMV_ERR_SELAPP_PSE	= 0x0121;	//PSE 电子现金选择
public static final int EMV_ERR_SELAPP_PSE_UNSUPPORT	= 0x0122;	//PSE 不支持
public static final int EMV_ERR_SELAPP_APPLOCK	= 0x0123;	    //PSE 锁卡
public static final int EMV_ERR_SELAPP_DIRSEL	= 0x0124;	    //PSE 无法选择DIR
public static final int EMV_ERR_SELAPP_PARSE	= 0x0125;	    //PSE 解析错误
/**
 *<strong>调用接触式应用选择出错</strong>
 */
public static final int EMV_ERR_AIDLIST	=   0x0131;     //调用接触式应用（IC）选择出错
/**
 * 0x0132 is 306, one above the generic application list code 0x0131 (305).
 */
public static final int EMV_ERR_AIDLIST_LOCK	=   0x0132;	//有应用锁卡，返回主应用处理
	
/*************  地址: 0x0134 - 0x013B(308-315) ISO SELECT 接口新增错误码  **********************************/
public static final int EMV_ERR_ICCOP_SELECTAID	=  0x0134;	    //(308) ISO SELECT  缺5个TLV ；
/**
 * The ISO SELECT codes run from 0x0134 to 0x013B, that is 308 to 315; the decimal in each comment
 * must match the hex value.
 */
public static final int EMV_ERR_ICCOP_SELECTAID_DATA84	=   0x0135;	//(309) ISO SELECT  DATA 缺84
public static final int EMV_ERR_ICCOP_SELECTAID_DATASFI	=  0x0136;	//(310) ISO SELECT  DATA 缺A5
public static final int EMV_ERR_ICCOP_SELECTAID_SFI	=   0x0137;	    //(311) ISO SELECT  DATA 缺88
/**
 * 0x0138 is 312, as its comment states.
 */
public static final int EMV_ERR_SELECTAID_NOMATCH	=   0x0138;	//IC卡PIC不支持此应用(312)
public static final int EMV_ERR_SELECTAID_SW1W2_NO_9000	=   0x0139;//SELECT 返回不是9000 或 61xx(313)
public static final int EMV_ERR_SELECTAID_PARSE_ERROR   =   0x013A;//SELECT 解析错误 (314)
public static final int EMV_ERR_SELECTAID_DATA_MISS     =   0x013B;//SELECT 数据缺失 (315)
/**
 * 2577 is 0x0A11, outside the ISO SELECT block it sits in.
 */
public static final int EMV_ERR_INITHASH	=   2577;	    //计算 hash 错误
	
/*************  地址: 0x0151(337) - 0x0158 (344) qPBOC 接口错误码 ***********************************/
public static final int QPBOC_ERR_APPSEL	=   0x0151;	    //应用选择
/**
 * The qPBOC interface codes run from 0x0151 to 0x0158, that is 337 to 344.
 */
public static final int QPBOC_ERR_PPSE	=   0x0152;	        //qPBOC PPSE交易预处理
public static final int QPBOC_ERR_AMT_CHECK	=   0x0153;	    //(339)qPBOC 传输的金额错误(为空)
public static final int QPBOC_ERR_APPSEL_PPSE	=   0x0154;	//(340)qPBOC PPSE选择
public static final int QPBOC_ERR_APPSEL_MISSBFOC	=   0x0155;	//qPBOC PPSE 选择BF0C模板缺失
public static final int QPBOC_ERR_APPSEL_UNPACKBFOC	=   0x0156;	//qPBOC PPSE 选择BF0C模板解析缺失
public static final int QPBOC_ERR_APPSEL_UNPACK61	=   0x0157;	//qPBOC PPSE 选择61模板解析缺失
public static final int QPBOC_ERR_APPSEL_PPSE6283	=   0x0158;	        //qPBOC PPSE 6283
/**
 * 2657 and 2658 (0x0A61 and 0x0A62) both mark a question of whether to go on with the transaction,
 * one on the amount and one on the PAN.
 */
public static final int EMV_ERR_AMT_QUIT	=   2658;	        //是否继续进行交易
public static final int EMV_ERR_PAN_QUIT	= 2657;	//是否继续进行交易
	
/**
 * The PayPass codes 2673 to 2676 are consecutive, but they are declared out of numeric order.
 */
public static final int PAYPASS_ERR_GAC1_AAC_END_APP	=   2675;	//paypass GAC1返回AAC结束交易
public static final int PAYPASS_ERR_CCC_CHECK	=   2673;	        //CCC检测失败
public static final int PAYPASS_ERR_RRP_CHECK	=   2674;
public static final int PAYPASS_ERR_MAG_NOT_SUP	=   2676;	//不支持磁条模式
	
/***************** qpboc error *****************************/
public static final int QPBOC_ERR_PRE_AMTLIMIT	=   33;	    //qPBOC 交易数据预处理error 设置超额
public static final int QPBOC_ERR_PRE_ENTERAMT_CANCLE	=   49;	//qPBOC 交易输入金额取消
	
	
	/* ************error001 - error100*************/
/**
 *<strong> 状态码00：电子现金余额查询指令执行失败或使用9F79重新进行余额计算</strong>
 */
public static final int EMV_ERR_INITAPP_EC_MISMATCH	=   353;	        //初始化应用（联合状态码00）
/**
 * 353 and 354 are 0x0161 and 0x0162 and share status code 00.
 */
public static final int EMV_ERR_INITAPP_EC_QUIT	=   354;	//(联合状态码00)当前脱机交易余额小于PBOC基础规范规定的上限继续执行交易
	
/**
 * 2086 and 2087 follow the TAA codes 2083 to 2085 declared further down.
 */
public static final int EMV_ERR_PARASE_NO_91	=   2086;	//缺少91域
public static final int EMV_ERR_PARASE_91_LEN	= 2087;	//91域长度错误
	
	
/**
 *<strong>读电子现金圈存、重读现金交易目志格式错误</strong>
 */	
public static final int EMV_ERR_READAPP_ICCOP_READ	= 833;	    //读电子现金圈存、重读现金交易目志格式错误
		
	
/**
 * 369 is 0x0171 and 385 is 0x0181.
 */
public static final int EMV_ERR_SIMPLE_PROC_EC	= 369;	        //简易流程电子现金
public static final int EMV_ERR_SIMPLE_PROC	= 385;//简易流程——EC 或 标准流程

	
/***************** 地址: 0x361 - 0x0363 (865 - 867)   *****************************/
public static final int EMV_ERR_EC_NO9F74	=   865;	//缺少9F74
/**
 * The comment above gives 0x361 to 0x0363 for these codes, and 865 to 867 are exactly those
 * values.
 */
public static final int EMV_ERR_EC_BLACKLIST	= 866;	//发卡行黑名单
/**
 * The check behind this code is for a 9F74 length above 16.
 */
public static final int EMV_ERR_EC_lEN9F74	= 867;	//9F74 长度大于16
	
	/******************** 地址   0x0364 (868) ******************/
	/**
 *<strong>(868) [60] 电子现金转账金额域不存在</strong>
 */
public static final int EMV_ERR_EC_NO9F79	= 868;	    //(868) [60] 电子现金转账金额域不存在
	
	
/***************** pboc error 0x0371 - 0x0377 (881 - 887) ***************************************/
public static final int PBOC_ERR_READLOG_NO_BF0C	=   881;	//缺少BF0C
/**
 * The read-log codes run from 881 to 887, that is 0x0371 to 0x0377, in steps of one.
 */
public static final int PBOC_ERR_READLOG_NO_9F4D=882;	//缺少9F4D
public static final int PBOC_ERR_READLOG_9F4D_SFI=883;	//9F4D SFI错误
public static final int PBOC_ERR_READLOG_9F4F_FORMAT=884;	//9F4F解析错误
public static final int PBOC_ERR_READLOG_NO_DF4D=885;	//缺少DF4D
public static final int PBOC_ERR_READLOG_DF4D_SFI=886;	//(886)DF4D SFI错误
public static final int PBOC_ERR_READLOG_DF4F_FORMAT=887;	//DF4F解析错误
	
	
/**
 * 2065 is 0x0811 and 2081 to 2085 are 0x0821 to 0x0825.
 */
public static final int EMV_ERR_ACT_ANALY_TAA	=   2065;	//TAA 返回结束交易标识时返回的
/**
 * 2083, 2084 and 2085 carry the same comment, so only the constant name tells them apart.
 */
public static final int EMV_ERR_TAA_CID	=   2083;	//AC后TAA返回结束交易标识时返回的
public static final int EMV_ERR_TAA_NOCID	=   2084;	//AC后TAA返回结束交易标识时返回的
public static final int EMV_ERR_TAA_NOATC	=   2085;	//AC后TAA返回结束交易标识时返回的
/**
 * 2081 is the value for an AAC caused by a failed DDA or CDA check during TAA.
 */
public static final int EMV_ERR_ACT_ANALY_GAC	=   2081;	//TAA处理中,DDA 或CDA验证失败导致AAC时
public static final int EMV_ERR_ACT_GAC_DATA	=   2082;	//AC后处理中,读取GAC1第一条记录，组织51/9F26/9F27等域时失败
	
/**
 * 529 is 0x0211 and 545 to 555 are 0x0221 to 0x022B, the GPO check range named in the comment.
 */
public static final int EMV_ERR_INITAPP_ERR	=   529;	//EMV_ERR_INITAPP错误
public static final int EMV_ERR_INITAPP_CHECKGPO	=   545;	//检查GPO(545 - 555)
public static final int EMV_ERR_INITAPP_GPO_UNPACK	=   546;	//GPO解包
public static final int EMV_ERR_INITAPP_GPO_LEN	=   547;	//检查GPO 0x80后面数据 (AIP+AFL)LEN 
/**
 * 548 and 549 share a comment; the names tell the 77 template from the 80 template.
 */
public static final int EMV_ERR_INITAPP_GPO_77	=   548;	//(SW1SW2=9000)77/80
public static final int EMV_ERR_INITAPP_GPO_80	=   549;	//(SW1SW2=9000)77/80
public static final int EMV_ERR_INITAPP_GPO_NO82	=   550;	//GPO 缺少82
public static final int EMV_ERR_INITAPP_GPO_NO94	=   551;	//GPO 缺少94
public static final int EMV_ERR_INITAPP_GETOP	=   552;	//获取GetOP
public static final int EMV_ERR_INITAPP_PACKPDOL	=   553;	//拼接PDOL
public static final int EMV_ERR_INITAPP_SELACCOUNT	=   554;	//金融交易属性标识
public static final int EMV_ERR_INITAPP_6985	=   555;	//初始化交易6985标志
	
	
	
/**
 * The qPBOC initialisation codes run from 593 to 604, that is 0x0251 to 0x025C; 596 is declared
 * first but is not the lowest.
 */
public static final int QPBOC_ERR_INITAPP_GETGPO	=   596;	//获取GPO
public static final int QPBOC_ERR_INITAPP_ERR	=   593;	//(593) qPBOC 初始化应用时错误
public static final int QPBOC_ERR_INITAPP_PACKPDOL	=   594;	//(594) qPBOC 拼接PDOL
public static final int QPBOC_ERR_INITAPP_PDOLNO9F66	=   595;	//DPAS交易，必须有PDOL且包括9F66
public static final int QPBOC_ERR_INITAPP_CHECK_GPO	=   597;	//解析错误
public static final int QPBOC_ERR_INITAPP_GPO6984	=   598;	//qPBOC GPO6984标识
public static final int QPBOC_ERR_INITAPP_GPOMISSING82	=   599;	//qPBOC GPO缺失82域
/**
 * 600 and 601 share the comment about status 6985; only the names set them apart.
 */
public static final int QPBOC_ERR_INITAPP_GETGPO_74	=   600;	//qPBOC GPO (6985)标识
public static final int QPBOC_ERR_INITAPP_GPO6985	=   601;	//qPBOC GPO (6985)标识
public static final int QPBOC_ERR_INITAPP_GPO6986=602;	//qPBOC GPO(6986)标识
public static final int QPBOC_ERR_INITAPP_GPONOLEN	=   603;	//qPBOC GPO没有返回数据
public static final int QPBOC_ERR_TURN_PBOC	=   604;	//qPBOC 转PBOC交易
	
/**************************** 脱机数据认证 ***************************/
/**
 *<strong>没有应用索引, 不用查找公钥 </strong>
 */	
public static final int EMV_ERR_OFFAUTH_NO_AID_INDEX	= 1121;    //没有应用索引, 不用查找公钥 
	
	
/**
 * The SDA, DDA and CDA failures are declared in pairs: the second value of each pair, one higher,
 * is the variant marked in the comments as the emergency magnetic stripe case.
 */
public static final int EMV_ERR_OFFAUTH_CDA_PREFORM_FAIL	= 1089;                    //CDA第一次验证GENAC后返回SDAD错误(1089)
public static final int EMV_ERR_OFFAUTH_SM_CDA_PREFORM_FAIL	= 1090;	//EMV_ERR_OFFAUTH_CDA_PREFORM_FAIL, 避免紧急刷磁卡
public static final int EMV_ERR_OFFAUTH_DDA_FAIL	= 1073;	//DDA验证错误
public static final int EMV_ERR_OFFAUTH_SM_DDA_FAIL	= 1074;    //DDA验证错误，紧急刷磁卡
public static final int EMV_ERR_OFFAUTH_SDA_FAIL	= 1057;	//SDA验证错误
public static final int EMV_ERR_OFFAUTH_SM_SDA_FAIL	= 1058;    //SDA验证错误，紧急刷磁卡
/**
 * 1105 to 1109 are 0x0451 to 0x0455, declared out of order here.
 */
public static final int EMV_ERR_OFFAUTH_CAPK	= 1105;	//CAPK 验证错误
public static final int EMV_ERR_OFFAUTH_DDA_INTERAUTH	= 1128;	//DDA发内部认证命令
public static final int EMV_ERR_OFFAUTH_DDA_INTERAUTH_ANALY	= 1138;	//DDA内部认证结果错误
public static final int EMV_ERR_OFFAUTH_ISPK	= 1106;	//提取发卡行公钥出错
public static final int EMV_ERR_OFFAUTH_ISPK_CHECK	= 1108;	//获取发卡行公钥证书错误
public static final int EMV_ERR_OFFAUTH_SDATA	= 1109;	//获取SDATA 出错
public static final int EMV_ERR_OFFAUTH_ICPK	= 1107;	//提取IC卡公钥出错(1107)
public static final int EMV_ERR_OFFAUTH_GETINFO_FAIL	= 1122;	//读取静态数据认证信息错误
public static final int EMV_ERR_OFFAUTH_RECOVE_ISPK	= 1123;	//恢复发卡行公钥失败
public static final int EMV_ERR_OFFAUTH_SIGNDYNAPPDT	= 1126;    //动态数据签名数据签名数据不正确
public static final int EMV_ERR_OFFAUTH_SDA_DATA93	= 1127;	//静态数据签名数据签名数据不正确
public static final int EMV_ERR_OFFLINE_CONNECTPK	= 1125;	//连接CAPK 和ICPK
public static final int EMV_ERR_OFFAUTH_CHECK	= 1124;	//脱机数据认证检查错误
public static final int EMV_ERR_OFFAUTH_DDA_INTERAUTH_FORMAT	= 1137;	//DDA内部认证发现应用ICCDATA长度有问题
public static final int EMV_ERR_OFFAUTH_DDA_INTERAUTH_DATA80_LEN	= 1139;	//动态签名返回的80 域长度不够
	
/**
 * 1140 and 1141 both cover a DDOL without usable 9F37 data during DDA.
 */
public static final int EMV_ERR_OFFAUTH_DDOL_MIS	= 1140;	//DDA内部认证获取DDOL后，解析DDOL 找不到9F37 域
public static final int EMV_ERR_OFFAUTH_IC_DDOL9F37	= 1141;    //IC 分支的DDA内部认证由于DDOL 中9F37 对应的CONTENT 为空

/**
 * The fDDA DDOL codes 1153 to 1156 each name one tag that is missing.
 */
public static final int QPBOC_ERR_FDDA_DDOL_MIS9F37	= 1153;	//qPBOC fDDA DDOL 缺少9F37
public static final int QPBOC_ERR_FDDA_DDOL_MIS9F02	= 1154;	//qPBOC fDDA DDOL 缺少9F02
public static final int QPBOC_ERR_FDDA_DDOL_MIS5F2A	= 1155;	//qPBOC fDDA DDOL 缺少5F2A
public static final int QPBOC_ERR_FDDA_DDOL_MIS9F69	= 1156;	//qPBOC fDDA DDOL 缺少9F69


/***************************************   gac 地址：0x0491(1169)-0x0494 (1172) ******************************/
	
public static final int EMV_ERR_GAC_ERR_AC	=   2097;	//calculate AC 返回AC错误
public static final int EMV_ERR_GAC_CID_AAR	=   2113;	//CID 返回AAR 或AAC结束交易

/**
 * 1169 to 1173 are 0x0491 to 0x0495; 1173 lies one past the range named in the header comment.
 */
public static final int EMV_ERR_GAC_CDA	=   1169;	        //GAC 时验证AC SDAD 错误错误
public static final int EMV_ERR_GAC_CDA_ICPK	=   1170;	//提取发卡行（ICC）公钥出错（GAC）
public static final int EMV_ERR_GAC_CDA_ICPK_LEN	= 1171;	//ICC公钥证书长度错误（GAC）
public static final int EMV_ERR_GAC_CDA_CERT	=   1172;	//(1172) ICC公钥提取出错（GAC）
public static final int EMV_ERR_GAC_SIGAPPDATA	=   1173;	//动态签名数据认证（GAC）





//***********************************脱机数据认证***********************

public static final int EMV_ERR_CAPK	=   2593;	//获取fCAPKpresent 标记
public static final int EMV_ERR_CAPK_NOFOUND	=   2594;	//获取CAPK 参数
public static final int EMV_ERR_CAPK_VERIFY	=   2595;	//验证CAPK 校验值
public static final int EMV_ERR_CAPK_EXPIRE	=   2596;	//验证CAPK 过期


//*********************************卡片有效性检查***********************
public static final int EMV_ERR_AID_GETLIST	=   2610;	//PBOC获取AID列表错误
public static final int EMV_ERR_AID_SPARAERR	=   2611;	//AID 终端参数错
public static final int EMV_ERR_AID_GPARAERR	=   2612;	//AID 全局参数错
public static final int EMV_ERR_AID_MAXNUM	=   2613;	//AID 超过最大个数
/**
 * 2609 is the base value of the AID block; 2610 to 2613 follow it but are declared first.
 */
public static final int EMV_ERR_AID	=   2609;	//AID所支持得命令错误
/**
 * 401 is 0x0191, the value the comment gives.
 */
public static final int EMV_ERR_EC_TMLIMIT	=   401;	//pboc 0x00000191 电子现金交易限额大于终端输入金额
//*********************************初始化交易**************************
public static final int EMV_ERR_EC_NOBINDLOAD=1185;	        //0x000004A1
public static final int EMV_ERR_ONLY_EC_NOBINDLOAD=1186;	//0x000004A2
	
	
/**
 * The completion codes are 2321 (0x0911) and 2337 to 2341 (0x0921 to 0x0925).
 */
public static final int EMV_ERR_COMPLETE	=   2321;	//交易处理完成错误
public static final int EMV_ERR_COMPLETE_GAC	= 2338;	//无法使用最近生成的AC（没有正确执行电子现金圈存的交易
public static final int EMV_ERR_COMPLETE_EC_NO_SCRIPT	=   2339;	//脚本为空
public static final int EMV_ERR_COMPLETE_ADVICE	=   2337;	//发送通知失败
public static final int EMV_ERR_COMPLETE_CID_INTERRUPT	=   2340;	//CID是AAC 或 AAR 结束交易且GAC 第二次返回 结束交易
public static final int EMV_ERR_COMPLETE_PARASE_GAC	=   2341;	//处理联机响应数据时，对联机响应及第二次GAC 命令失败
	
	
	
/**
 * 1553 is 0x0611, the value named in its comment.
 */
public static final int EMV_ERR_CHVERIFY	=   1553;	//CVM 0X0000 0611 处理失败
public static final int EMV_ERR_CHVERIFY_CVMFOMAT	= 1569;	//无效 cvm. 
	
/**
 * 0x0311 is 785; the read-app codes 801 to 835 and 849 follow it.
 */
public static final int EMV_ERR_READAPP	= 0x0311;    	//二次应用
public static final int EMV_ERR_READAPP_START	=   817;	//EMV 开始二次应用(817)
public static final int EMV_ERR_READAPP_PARAM	=   818;	//初始化二次应用获取相应参数
public static final int EMV_ERR_READAPP_CDOL1	=   801;	//二次应用获取CDOL1
public static final int EMV_ERR_READAPP_CDOL2	=   802;	//二次应用获取CDOL2
public static final int EMV_ERR_READAPP_EXPIREDATE	= 803;	//二次应用获取失效日期
public static final int EMV_ERR_READAPP_APPEFFECTDATE	=   804;	//二次应用获取生效日期
public static final int EMV_ERR_READAPP_SFI	=   834;	//二次应用交易SFI错误
public static final int EMV_ERR_READAPP_PAN	=   835;	//二次应用获取主账号错误
/**
 * 849 is 0x0351, the value in its comment.
 */
public static final int EMV_ERR_READAPP_TERM_ON_NEXT_APDU	=   849;//0x00000351
	
	
	
//ec
public static final int EMV_ERR_EC_NO9F6D	=   869;	//EC BY PASS下返回6985/9000后无9F6D域
	
	
	
// 数据认证
	
public static final int EMV_ERR_OFFAUTH	=  1041;    //数据认证错误
	
	
	//二次刷卡	
/**
 *<strong>[60] 交易金额超限，切换接触交易</strong>
 */
public static final int ERR_SWITCH_INTERFACE	=   2641;	

/**
 *<strong>$C3M_ICCOP_ACTIVATE内部运行状态是POWERDOWN，$C3M_ICCOP_DEACTIVATE 内部运行状态是POWERON</strong>
 */
public static final int EMV_ERR_ICCOP_L1_ERR	= 0x0A52;
/**
 *<strong>上电错误</strong>
 */
public static final int EMV_ERR_ICCOP_POWERUP =   0x0A53;
/**
 *<strong>下电错误</strong>
 */	
public static final int EMV_ERR_ICCOP_POWERDOWN	= 0x0A54;
}
