/*
 * A full-screen dialog lists every supported language, marks the one held in currentLocale, and on
 * a confirmed save stores that choice and exits the app. onCreateView inflates and binds the
 * layout, and onStart makes the window transparent and full size. onViewCreated wires the save
 * button, installs the adapter, then loads the stored choice into currentLocale and redraws the
 * list. currentLocale is shared by three places: the adapter's convert reads it to tick a row, row
 * clicks replace it, and the save handler persists it.
 */
package com.talvatia.pay.saas.fragment.config

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.alibaba.fastjson.JSON
import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.LanguageManager
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.adapter.QuickAdapter
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.databinding.FragmentLanguageSettingBinding
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.utils.RecyclerViewUitl
import com.talvatia.pay.translate.I18nUtils

import java.util.Locale

class LangSettingFragment : AppCompatDialogFragment() {
    lateinit var mAdapter: QuickAdapter<LanguageConfigItem>
    lateinit var binding: FragmentLanguageSettingBinding
    /**
     * Empty language and country mean the DEFAULT entry; this is also the fallback when nothing
     * valid is stored.
     */
    lateinit var currentLocale: Locale
    companion object {
        fun newInstance(): LangSettingFragment {
            return LangSettingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // The window's content view is passed only for layout params (attachToRoot is false);
        // container is the fallback when there is no dialog window.
        val view = inflater.inflate(
            R.layout.fragment_language_setting,
            window?.findViewById<ViewGroup>(android.R.id.content) ?: container,
            false
        )
        view.setPadding(0, 0, 0, 0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        // The binding is created here so that onViewCreated can use it.
        binding = FragmentLanguageSettingBinding.bind(view)
        return view
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog is stretched to MATCH_PARENT in both directions, and the background is
        // cleared so the layout's own background shows.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.CENTER)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveBtn.setOnClickListener {
            // The confirmation dialog is shown on the current activity; only its click callback
            // saves.
            DialogUtils.showWarnDialog(
             ActivityManager.getInstance().currentActivity as Activity,
                I18nUtils.getString(R.string.qie_huan_yu_yan_xu_yao_zhong_xin_qi_dong_apphou_sheng_xiao_dque_ding_yao_qie_huan_yu_yan_ma_j),
                object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // An empty language can only come from DEFAULT or a fallback, so the
                        // stored choice is removed rather than saved.
                        if (currentLocale.language.isEmpty()){
                            LanguageManager.removeSavedLanguage(requireContext())
                        }else{
                            // The JSON uses the same language and country keys that are parsed
                            // when the fragment opens.
                            val map = mutableMapOf<String,String>()
                            map["language"] = currentLocale.language
                            map["country"] = currentLocale.country
                            LanguageManager.saveLanguage(requireContext(), JSON.toJSONString(map))
                            FyStorage.clearAllCache()
                        }
                        // The app exits 500 ms after the choice is stored or removed.
                        view.postDelayed({
                            ActivityManager.getInstance().exitApp()
                        }, 500)

                    }
                }
            )

        }
        RecyclerViewUitl.setVertcal(binding.languageRw)
        // There is one row per enum entry, in declaration order, so DEFAULT is last.
        mAdapter = object : QuickAdapter<LanguageConfigItem>(LanguageConfigItem.values().toList()) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_language_setting
            }

            override fun convert(holder: VH, data: LanguageConfigItem, position: Int) {
                holder<TextView>(R.id.tv_language_name).text = data.languageName
                // Locale may report Indonesian with the legacy code "in"
                var l = currentLocale.language
                if (l == "in") l = "id"
                // Both codes must match, which keeps zh_CN and zh_TW apart; an empty locale ticks
                // only DEFAULT.
                if (l == data.language && currentLocale.country == data.country) {
                    holder<ImageView>(R.id.iv_language_select).isSelected = true
                } else
                    holder<ImageView>(R.id.iv_language_select).isSelected = false
                // A click changes the selection only in memory, and a full refresh clears the
                // previous tick.
                holder.itemView.setOnClickListener {
                    currentLocale = Locale(data.language, data.country)
                    notifyDataSetChanged()
                }
            }
        }
        binding.languageRw.setAdapter(mAdapter)
        // If no language is stored, currentLocale is set to an empty locale, which ticks DEFAULT.
        val languageJsonStr = LanguageManager.getSavedLanguage(requireContext())
        if (languageJsonStr != null){
            try {
                val languageJson = JSON.parseObject(languageJsonStr)
                currentLocale = Locale(languageJson.getString("language"), languageJson.getString("country"))
            }catch (e : Exception){
                currentLocale = Locale("", "")
            }
        }else{
            currentLocale = Locale("", "")
        }
        XLog.d( "currentLocale  language "+currentLocale.language)
        XLog.d( "currentLocale  country "+currentLocale.country)
        // This redraw ticks the row for the stored choice now that currentLocale is assigned.
        mAdapter.notifyDataSetChanged()
    }
}
