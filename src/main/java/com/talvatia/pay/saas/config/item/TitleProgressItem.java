/*
 * Slider row that maps a progress of 0-100 onto an integer value through defaultAdd and
 * scaleValue.
 */
package com.talvatia.pay.saas.config.item;

import com.talvatia.pay.saas.config.SettingConst;

public class TitleProgressItem extends BaseItem<Integer> {
    public float scaleValue = 100;
    public int defaultAdd = 0;
    public String unit = "%";
    private  int progress=0;

    public TitleProgressItem() {
        this.itemType = SettingConst.ItemType.TITLE_PROGRESS;
    }

    public TitleProgressItem(String title, String itemKey) {
        this.title = title;
        this.itemKey = itemKey;
        this.itemType = SettingConst.ItemType.TITLE_PROGRESS;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setProgress(int progress) {
        this.progress=progress;
        updateValue();
    }

    public void updateValue() {
        // E.g. defaultAdd 10, scaleValue 50 and progress 40 give 10 + (int)(50 × 0.4) = 30.
        itemValue=defaultAdd+(int) (scaleValue * (progress/100f));
    }

    public int getProgress() {
        // Inverts updateValue from itemValue: 30 with those numbers gives (20 / 50) × 100 = 40,
        // and any value below defaultAdd gives 0.
        int diff=itemValue-defaultAdd;
        if(diff<0){
            progress = 0;
        }else{
            progress = (int) ((diff/scaleValue)*100);
        }
        return progress;
    }

    public String getProgressText() {
        // E.g. value 30 with unit "%" gives "30%".
        return ""+itemValue+unit;
    }
}
