/*
 * Splits a member's times cards into usable and unusable lists for display. getUsableCardList
 * filters the stored usable list into the shared uselist, dropping cards whose isNoUse is true.
 * getUnusableCardList fills the shared list with unusable cards whose timesCardId is not among
 * those usable ones.
 */
package com.talvatia.pay.saas.model.vip;

import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UserCardModel  extends BaseModel
{
    private List<LocalTimesCardInfo> usableCardList = new ArrayList<>();
    public List<LocalTimesCardInfo> unusableCardList = new ArrayList<>();

    public List<LocalTimesCardInfo> getUsableCardList()
    {
        // uselist is rebuilt in place on every call and the same instance is returned, so a
        // reference returned earlier changes when the method runs again.
        uselist.clear();
        for (LocalTimesCardInfo info : usableCardList)
        {
            if (info.isNoUse())
            {
                continue;
            }
            uselist.add(info);
        }
        return uselist;
    }

    List<LocalTimesCardInfo> list = new ArrayList<>();
    List<LocalTimesCardInfo> uselist = new ArrayList<>();

    public List<LocalTimesCardInfo> getUnusableCardList()
    {
        list.clear();
        if (list.isEmpty())
        {
            for (LocalTimesCardInfo info : unusableCardList)
            {
                // 移除剔除的可用卡
                boolean noUse = true;
                // Calls getUsableCardList once for each unusable card, rebuilding uselist each
                // time.
                for (LocalTimesCardInfo card : getUsableCardList())
                {
                    if (card.isNoUse())
                    {
                        continue;
                    }
                    if (info.getTimesCardId() == card.getTimesCardId())
                    {
                        noUse = false;
                        break;
                    }
                }
                if (noUse)
                {
                    list.add(info);
                }
            }
        }
        return list;
    }
}
