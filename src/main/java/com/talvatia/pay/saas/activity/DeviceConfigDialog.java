/*
 * Walks the user through binding a USB receipt printer in steps: unplug, plug in, then detect the
 * newly appeared device and open it. The step number index selects the prompt and buttons drawn by
 * btnShow; the next button scans USB devices before and after plugging in, and findDevice compares
 * the two scans to pick the new one. Devices already stored for the other device keys are filtered
 * out of every scan. Once the USB action reports the device open, its id is saved in the device
 * config and posted on the EventBus, and the callback is detached when the screen finishes.
 */
package com.talvatia.pay.saas.activity;

import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.help.SystemConfigHelp;
import com.talvatia.pay.device.listener.OnActionCallback;
import com.talvatia.pay.device.ticket.company.USBTicketPrint;
import com.talvatia.pay.device.utils.DeviceUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.message.DeviceBindMessage;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 小票打印
 */
public class DeviceConfigDialog extends BaseActivity implements SettingConst.SystemConfigType.DeviceConfigType, OnActionCallback {
    public static final String DEVICE_TYPE = "deviceType";

    ImageView imageView;
    ImageView usbIv;
    ImageView serialPortIv;// 串口
    private View imageLy;
    private Button lastBtn;
    private Button nextBtn;
    private Button finishBtn;
    private TextView notifyTv;
    private RadioGroup blanceTypeRg;
    private RadioButton usbBlanceRb;// usb
    private RadioButton serialPortRb;// 串口
    /**
     * Device key from the "_index" extra; "005001_usb" is the only key the switches below handle.
     */
    private String deviceType = "";
    /**
     * Set from the serial radio button; when true, scanning is skipped and a successful open
     * stores the serial marker instead of a USB id.
     */
    private boolean isSerialPort = false;//是不是串口
    /**
     * Current step: 0 and up in the printer flow; -1 is allowed only when isBlance is true, which
     * is why the scale prompts are read at index + 1.
     */
    private int index = 0;// 当前步骤
    // 打印机插拔提示
    private String[] notifyText = new String[]{
            I18nUtils.getString(R.string.yiqing_xian_duan_kai_nin_yao_lian_jie_de_usbda_yin_ji_e),
            I18nUtils.getString(R.string.erqing_xian_cha_ru_nin_yao_lian_jie_de_usbda_yin_ji_dwan_cheng_hou_deng_dai_yilingmiao_hou_dian_ji_xia_yi_bu_e),
            I18nUtils.getString(R.string.sanbao_qian_dzhao_bu_dao_nin_de_usbda_yin_ji_inin_ke_yi_huan_yi_ge_usbjie_kou_huo_zhe_huan_yi_tai_da_yin_ji_zhong_shi_e),
            I18nUtils.getString(R.string.gong_xi_nin_dtian_jia_cheng_gong)};
    // 电子秤插拔提示
    private String[] weightNotifyText = new String[]{
            I18nUtils.getString(R.string.yiqing_xuan_ze_lian_jie_fang_shi),
            I18nUtils.getString(R.string.erqing_xian_duan_kai_nin_yao_lian_jie_de_usbdian_zi_cheng_e),
            I18nUtils.getString(R.string.sanqing_xian_cha_ru_nin_yao_lian_jie_de_usbdian_zi_cheng_dwan_cheng_hou_deng_dai_yilingmiao_hou_dian_ji_xia_yi_bu_e),
            I18nUtils.getString(R.string.sibao_qian_dzhao_bu_dao_nin_de_usbdian_zi_cheng_inin_ke_yi_huan_yi_ge_usbjie_kou_huo_zhe_huan_yi_tai_dian_zi_cheng_zhong_shi_e),
            I18nUtils.getString(R.string.gong_xi_nin_dtian_jia_cheng_gong)};
    /**
     * Selects the scale flow, which allows step -1 and uses the scale prompts; initViews sets it
     * to false.
     */
    private boolean isBlance = false;
    private BaseAction baseAction;
    /**
     * Scan taken at step 0, before the device is plugged in, and compared against the later scan
     * in findDevice.
     */
    private List<UsbDevice> usbList;//扫描usb
    private List<UsbDevice> newUsbList;//扫描usb
    /**
     * Filled in initViews with the other device keys, then each key is replaced in place by the id
     * stored for it, so scans can drop devices already bound elsewhere.
     */
    private List<String> otherUsbList = new ArrayList<>(3);// 已经配置过的usb设备；防止重复添加了同一个设置
    private boolean configSuccess;
    private UsbDevice usbDevice;
    private String scanType;// 扫描类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_config_dialog);

    }


    @Override
    protected void initViews() {
        imageView = (ImageView) findViewById(R.id.imageView);
        lastBtn = (Button) findViewById(R.id.lastBtn);
        nextBtn = (Button) findViewById(R.id.nextBtn);
        finishBtn = (Button) findViewById(R.id.finishBtn);
        notifyTv = (TextView) findViewById(R.id.notifyTv);

        blanceTypeRg = (RadioGroup) findViewById(R.id.blanceRg);
        usbIv = (ImageView) findViewById(R.id.usbIv);
        serialPortIv = (ImageView) findViewById(R.id.serialPortIv);
        usbBlanceRb = (RadioButton) findViewById(R.id.usbBalnceRb);
        serialPortRb = (RadioButton) findViewById(R.id.serialBlanceRb);
        imageLy = findViewById(R.id.imageLy);

        lastBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        usbIv.setOnClickListener(this);
        serialPortIv.setOnClickListener(this);
        usbBlanceRb.setOnCheckedChangeListener(onCheckedChangeListener);
        serialPortRb.setOnCheckedChangeListener(onCheckedChangeListener);
        deviceType = getIntent().getStringExtra("_index");
        // Scan type passed to findUSBDeviceList for every scan on this screen.
        scanType = "01";
        isBlance = false;
        // deviceType must be "005001_usb" here: baseAction is used right after the switch, and
        // only this case sets it.
        switch (deviceType) {

            case "005001_usb":
                setTitle(I18nUtils.getString(R.string.tian_jia_xiao_piao_da_yin_ji));
                baseAction = SSDeviceManager.getInstance().getTicketActions().get(DeviceConnectType.USB);

                break;
        }
        otherUsbList.add("005002_usb");
        otherUsbList.add("005001_usb");
        otherUsbList.add("005004_usb");
        // Drops this screen's own key so its current binding can be replaced; for "005001_usb" the
        // keys "005002_usb" and "005004_usb" remain.
        otherUsbList.remove(deviceType);//过滤自己
        for (int i = 0; i < otherUsbList.size(); i++) {
            String device = SSAppConfig.getDeviceConfig().getDevice(otherUsbList.get(i));
            if (device == null) {
                device = "";
            }
            // Replaces the key with its stored id in place (empty when none is stored), so the
            // list size stays the same.
            otherUsbList.set(i, device);
        }
        // The result of opening the device comes back to this activity through onOpenResult.
        baseAction.setActionCallback(this);

        btnShow();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.usbIv) {
            // Tapping the image checks the matching radio button, whose listener then updates
            // isSerialPort.
            if (usbBlanceRb.isChecked()) {
                return;
            }
            usbBlanceRb.setChecked(true);
        } else if (i == R.id.serialPortIv) {
            if (serialPortRb.isChecked()) {
                return;
            }
            serialPortRb.setChecked(true);
        } else if (i == R.id.lastBtn) {
            // Steps back, held at 0 in the printer flow or at -1 in the scale flow, then redraws.
            index--;
            if (isBlance) {
                if (index < -1) {
                    index = -1;
                }
            } else {
                if (index < 0) {
                    index = 0;
                }
            }

            btnShow();
        } else if (i == R.id.nextBtn) {
            // USB flow: step -1 just moves on, step 0 takes the before-plugging scan and moves to
            // step 1, and step 1 scans again and tries to bind. The serial flow binds only from
            // step -1.
            if (!isSerialPort) {
                if (index == -1) {
                    index++;
                    btnShow();
                    return;
                } else if (index == 0) {
                    usbList = scanUsbList();
                    index++;
                    btnShow();
                    return;
                } else if (index == 1) {
                    findDevice();
                }
            } else {
                if (index == -1) {
                    findDevice();
                }
            }
        } else if (i == R.id.finishBtn) {
            finish();
        }
    }

    /**
     * Returns the devices found for scanType minus any whose UUID is stored for another device
     * key; a null or empty result is returned as it is.
     */
    private List<UsbDevice> scanUsbList() {
        List<UsbDevice> usbDeviceList = SSDeviceManager.getInstance().findUSBDeviceList(scanType);
        if (usbDeviceList != null && usbDeviceList.size() > 0) {
            Iterator<UsbDevice> iterator = usbDeviceList.iterator();
            while (iterator.hasNext()) {
                UsbDevice next = iterator.next();
                String uuid = DeviceUtils.getDeviceUUID(next);
                if (otherUsbList.contains(uuid)) {
                    // Removing through the iterator keeps the loop over the same list valid.
                    iterator.remove();
                }
            }
        }
        return usbDeviceList;
    }

    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int id = buttonView.getId();
            // Only the serial button's state is stored; changes of the USB button are ignored.
            if (id == R.id.serialBlanceRb) {
                isSerialPort = isChecked;
            }
        }

    };

    /**
     * Picks the newly plugged device by comparing a fresh scan with usbList. Example: the first
     * scan gives [A], the second [A, B]; the sizes differ, A is removed and B is chosen. When both
     * scans have the same count, the first device of the new scan is taken. An empty result shows
     * the not-found state and returns before setDevice.
     */
    private void findDevice() {
        if (!isSerialPort) {
            // Cleared first so a device from an earlier attempt is not reused when this scan finds
            // nothing.
            usbDevice = null;
            newUsbList = scanUsbList();
            if (newUsbList == null || newUsbList.size() < 1) {
                findEmpty();
                return;
            } else {
                //扫描有设备,检测是否过滤掉第一次扫描的,防止重复设置
                if (usbList != null && usbList.size() >= 1) {
                    if (usbList.size() == newUsbList.size()) {
                        //数量一致说说明 tts 可能跟小票打印是同一个
                        usbDevice = newUsbList.get(0);
                    } else {
                        for (UsbDevice device : usbList) {
                            // Devices that were present before plugging in drop out, leaving only
                            // the new ones.
                            newUsbList.remove(device);
                        }
                        if (newUsbList.size() < 1) {
                            findEmpty();
                            return;
                        } else {
                            usbDevice = newUsbList.get(0);
                        }
                    }
                } else {
                    usbDevice = newUsbList.get(0);
                }
            }

        }
        // In serial mode no scan happens and this is reached with usbDevice unchanged.
        setDevice();

    }

    /**
     * 按钮状态，页面显示变化
     */
    private void btnShow() {
        if (!isBlance) {
            notifyTv.setText(notifyText[index]);
        } else {
            notifyTv.setText(weightNotifyText[index + 1]);
        }
        // Steps 0 (printer flow) and -1 clear usbList and hide the back button, as there is no
        // earlier step; any other step shows both buttons.
        switch (index) {
            case 0:
                if (!isBlance) {
                    usbList = null;
                    imageView.setImageResource(R.mipmap.device_usb_first);
                    lastBtn.setVisibility(View.INVISIBLE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    blanceTypeRg.setVisibility(View.GONE);
                    imageLy.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.VISIBLE);
                    lastBtn.setVisibility(View.VISIBLE);
                }
                break;

            case -1:
                if (isBlance) {
                    imageView.setVisibility(View.GONE);
                    blanceTypeRg.setVisibility(View.VISIBLE);
                    imageLy.setVisibility(View.VISIBLE);
                }
                usbList = null;
                imageView.setImageResource(R.mipmap.device_usb_first);
                lastBtn.setVisibility(View.INVISIBLE);
                break;

            default:
                imageView.setVisibility(View.VISIBLE);
                imageLy.setVisibility(View.GONE);
                blanceTypeRg.setVisibility(View.GONE);
                nextBtn.setVisibility(View.VISIBLE);
                lastBtn.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void setDevice() {
        // A missing device stops only the USB path; serial mode goes on without one.
        if (usbDevice == null && !isSerialPort) {
            toast(I18nUtils.getString(R.string.wei_fa_xian_xin_she_bei));
            return;
        }
        switch (deviceType) {
            case "005001_usb":
                // 小票打印机
                setTicketDevice();
                break;

        }
    }

    private void findEmpty() {
        toast(I18nUtils.getString(R.string.mei_you_fa_xian_ren_he_usbshe_bei));
        imageView.setImageResource(R.mipmap.device_usb_fail);
        // Shows the not-found entry of the prompt list for the active flow.
        notifyTv.setText(isBlance ? weightNotifyText[3] : notifyText[2]);
    }


    private void setTicketDevice() {
        // The cast holds because baseAction came from the USB entry of the ticket actions; open()
        // reports back through onOpenResult.
        USBTicketPrint ticketPrint = (USBTicketPrint) baseAction;
        ticketPrint.setUsbDevice(usbDevice);
        ticketPrint.open();
    }


    @Override
    public void onOpenResult(boolean isOpen, String msg) {
        blanceTypeRg.setVisibility(View.GONE);
        imageLy.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        // On success the binding is posted on the EventBus and saved under deviceType, then only
        // the finish button is left. The USB case stores the device UUID, which scanUsbList on
        // screens for the other keys uses to filter this device out.
        if (isOpen) {
            toast(getTitle() + I18nUtils.getString(R.string.success));

            imageView.setImageResource(R.mipmap.device_usb_success);
            if (isSerialPort) {
                EventBus.getDefault().post(new DeviceBindMessage(deviceType, SystemConfigHelp.SERIAL_DEVICE));
                SSAppConfig.getDeviceConfig().setDevice(deviceType, SystemConfigHelp.SERIAL_DEVICE);
                notifyTv.setText(I18nUtils.getString(R.string.yi_cheng_gong_da_kai_chuan_kou_dlian_jie_dian_zi_cheng_ji_ke_shi_yong));
                toast(I18nUtils.getString(R.string.yi_cheng_gong_da_kai_chuan_kou));
            } else {
                EventBus.getDefault().post(new DeviceBindMessage(deviceType, DeviceUtils.getDeviceUUID(usbDevice)));
                SSAppConfig.getDeviceConfig().setDevice(deviceType, DeviceUtils.getDeviceUUID(usbDevice));
                notifyTv.setText(notifyText[3]);
                toast(getTitle() + I18nUtils.getString(R.string.success));
            }
            nextBtn.setVisibility(View.GONE);
            lastBtn.setVisibility(View.GONE);
            finishBtn.setVisibility(View.VISIBLE);
        } else {
            // A failed open updates the screen only in USB mode; in serial mode nothing changes.
            if (!isSerialPort) {
                imageView.setImageResource(R.mipmap.device_usb_fail);
                notifyTv.setText(msg);
                toast(msg);
            }

        }
    }

    @Override
    public void onActionResult(int baseActionType, String msgInfo) {

    }

    @Override
    public void onActionNopaper(boolean isNopaper, TicketPrintBean printBean) {

    }

    @Override
    public void finish() {
        // Detaching the callback keeps a later open result from reaching this finished screen.
        if (baseAction != null) {
            baseAction.setActionCallback(null);
        }
        super.finish();
    }

}
