/*
 * Lets a user edit the selection rules of one ShopSpecModel: whether selection is required,
 * whether several items can be chosen, whether the count is unlimited or has limits, the minimum
 * and maximum counts, the markup type and repeat selection. The listeners set up in init read
 * mSpecMode when they are clicked, and most of them do nothing until setData has stored a model.
 * setData binds the model into the checkboxes and sets up listeners that capture that model. Both
 * count fields share one KeyBoardDialog. Each field's dismiss listener limits the typed number to
 * a range, writes it into the model and rewrites the field. When onBatchParams is set, its counts
 * replace the model's own limits.
 */
package com.talvatia.pay.saas.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType
import com.talvatia.pay.dialog.customkeyboard.SceneType
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.databinding.ViewSmallSpecOffOnBinding
import com.talvatia.pay.saas.model.ShopSpecModel
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.AppUtils
import com.talvatia.pay.saas.utils.ClickUtils
import com.talvatia.pay.translate.I18nUtils

class SpecOffOnSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init right after inflation, so it is ready before any listener can run.
     */
    lateinit var binding: ViewSmallSpecOffOnBinding

    /**
     * Every handler changes this object in place, so a caller holding the same reference sees the
     * edits directly.
     */
    var mSpecMode: ShopSpecModel? = null

    /**
     * When non-null, the minimum is capped at minSmallCount and the maximum has a floor of
     * maxRemCount. Limited mode also takes maxSmallCount as its default maximum in place of the
     * size of detailList.
     */
    var onBatchParams: OffOnBatchParams? = null

    /**
     * Called only when multi-choice is switched off, after isDefRecommend has been cleared on
     * every detail.
     */
    var updateProductCallBack: (() -> Unit)? = null

    var isFeeding = true


    val mUserModel: UserModel? by lazy(SpecOffOnSettingUserModelProvider)

    /**
     * Built on first click and shared by both count fields. For this reason each click must call
     * setEtCurrentShow and setDismissListener again before show, or the other field's listener
     * would run.
     */
    val keyBoardDialog: KeyBoardDialog by lazy {
        KeyBoardDialog(AppUtils.unwrap(context)).setIsDecimalInput(false).setEtFirstSelected(true).changeSceneType(
            SceneType.AMT_STOCK_INPUT
        ).setMinNumber("1").setMaxNumber("999").creat(KeyBoardDialogType.POP_BUBBLE)

    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_small_spec_off_on, this)
        // Before the view is attached, rootView is this view itself, so bind finds the children
        // that were just inflated.
        binding = ViewSmallSpecOffOnBinding.bind(rootView)
        binding.run {

            minLimintEt.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Acts only when bidianCb is checked and the input is not empty. Example without
                // batch params: maxChoiceCopies 4, detailList size 3, no repeat, input 6; the
                // value is cut to 4 and then to 3.
                keyBoardDialog.setEtCurrentShow(binding.minLimintEt).setDismissListener {
                    mSpecMode?.let { specProductModel ->
                        val input = minLimintEt.text.toString()
                        val isCurSpecOn = bidianCb.isChecked
                        // When bidianCb is unchecked, the minimum is forced to 0 whatever was
                        // typed, and the field shows 0 again.
                        if (isCurSpecOn) {
                            if (!TextUtils.isEmpty(input)) {
                                var inputInt = AmtHelps.strToBigDecimal(input).intValueExact()
                                if (onBatchParams != null) {
                                    // With batch params only one cap applies. If repeat is off,
                                    // the cap is minSmallCount; otherwise it is maxChoiceCopies.
                                    // Example: minSmallCount 3, repeat off, input 5 gives a toast
                                    // and 3.
                                    if (inputInt > onBatchParams!!.minSmallCount && !specProductModel.isRepeatSelectSmallSpec) {
                                        AppInfoUtils.toast(I18nUtils.getString(R.string.pi_liang_cao_zuo_shi_dshu_ru_zui_xiao_zhi_xu_yao_xiao_yu_deng_yu_suo_you_da_lei_zhong_xiao_lei_shu_liang_zui_xiao_shu_i))
                                        inputInt = onBatchParams!!.minSmallCount
                                    } else {
                                        if (inputInt > specProductModel.maxChoiceCopies) {
                                            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_zui_xiao_zhi_bu_neng_da_yu_shu_ru_de_zui_da_zhi_i))
                                            inputInt = specProductModel.maxChoiceCopies
                                        }
                                    }
                                    specProductModel.requiredCopies = inputInt
                                } else {
                                    if (inputInt > specProductModel.maxChoiceCopies) {
                                        AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_zui_xiao_zhi_bu_neng_da_yu_shu_ru_de_zui_da_zhi_i))
                                        inputInt = specProductModel.maxChoiceCopies
                                    }
                                    specProductModel.requiredCopies =
                                        if (!specProductModel.isRepeatSelectSmallSpec && inputInt > specProductModel.detailList!!.size) {
                                            specProductModel.detailList!!.size
                                        } else {
                                            inputInt
                                        }
                                }
                                // Applied after either branch, so an unlimited maximum still gives
                                // a valid minimum. Example: maxChoiceCopies -1 and input 2; 2 is
                                // cut to -1, then raised to 1.
                                if (specProductModel.requiredCopies > 999) {
                                    specProductModel.requiredCopies = 999
                                }
                                if (specProductModel.requiredCopies < 1) {
                                    specProductModel.requiredCopies = 1
                                }
                            }
                        } else {
                            mSpecMode?.requiredCopies = 0
                        }
                        // Resets the field from the model, so the field shows the clamped value.
                        // If the input was empty, the previous requiredCopies comes back.
                        minLimintEt.setText(mSpecMode?.requiredCopies?.toString())
                    }
                    it.dismissWithAnimation()
                }
                keyBoardDialog.show()
            }

            maxLimintEt.setOnClickListener {
                if (ClickUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Read before the dialog opens, so the check on recommended items below runs only
                // when the maximum is being lowered.
                var oldNum = 0
                val oldInput = maxLimintEt.text.toString()
                if (!TextUtils.isEmpty(oldInput)) {
                    oldNum = AmtHelps.strToBigDecimal(oldInput).intValueExact()
                }
                keyBoardDialog.setEtCurrentShow(binding.maxLimintEt).setDismissListener {
                    val input = maxLimintEt.text.toString()
                    if (!TextUtils.isEmpty(input)) {
                        var inputInt = AmtHelps.strToBigDecimal(input).intValueExact()
                        // maxRemCount acts as a floor. Example: maxRemCount 2 and input 1 give 2.
                        if (onBatchParams != null && inputInt < onBatchParams!!.maxRemCount) {
                            inputInt = onBatchParams!!.maxRemCount
                        }
                        if (inputInt > 999) {
                            inputInt = 999
                        }
                        // A maximum below the current minimum is rejected with a toast. The return
                        // also skips the model write, the field reset and dismissWithAnimation
                        // below.
                        if (mSpecMode?.requiredCopies!! > inputInt) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_zui_da_zhi_bu_neng_xiao_yu_zui_xiao_zhi_ii))
                            return@setDismissListener
                        }
                        var input = inputInt
                        // Example: old maximum 5, new 2, three details marked isRecommend; a toast
                        // appears and the maximum becomes 3.
                        if (oldNum > input) {
                            val count: Int = mSpecMode?.detailList?.count { p -> p.isRecommend } ?: 0
                            if (count > input) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_shu_liang_bu_neng_xiao_yu_tui_jian_shu_i))
                                input = count
                            }

                        }

                        mSpecMode?.maxChoiceCopies = input

                    }
                    // Runs even for empty input, so the field always ends up showing the model's
                    // stored maximum.
                    maxLimintEt.setText(mSpecMode?.maxChoiceCopies?.toString())
                    it.dismissWithAnimation()
                }
                keyBoardDialog.show()
            }

            // Toggling resets requiredCopies to 1 or 0 and drops any minimum typed earlier. The
            // field is updated only while the limit inputs are visible.
            bdianLl.setOnClickListener {
                mSpecMode?.let {
                    bidianCb.isChecked = !bidianCb.isChecked
                    if (bidianCb.isChecked) {
                        it.isRequired = "1"
                        it.requiredCopies = 1
                    } else {
                        it.isRequired = "0"
                        it.requiredCopies = 0
                    }

                    if (inputLL.visibility == View.VISIBLE) {
                        minLimintEt.setText(it.requiredCopies.toString())
                    }


                }
            }

            // Switching on sets maxChoiceCopies to -1, which setData shows as no limit. The
            // minimum stays at least 1 when bidianCb is checked, and is 0 otherwise.
            supportMoreSelectLl.setOnClickListener {
                mSpecMode?.let {
                    mulChoicCb.isChecked = !mulChoicCb.isChecked

                    it.isSupportMulChoice = mulChoicCb.isChecked

                    if (it.isSupportMulChoice) {
                        it.multiChoice = "01"
                        it.maxChoiceCopies = -1
                        if (bidianCb.isChecked) {
                            if (it.requiredCopies < 1) {
                                it.requiredCopies = 1
                            }
                        } else {
                            it.requiredCopies = 0
                        }

                    } else {
                        // Switching off saves the old maximum in tmMaxChoiceCopies and fixes the
                        // maximum at 1. The minimum becomes 1 or 0 depending on bidianCb.
                        it.multiChoice = "00"
                        if (bidianCb.isChecked) {
                            it.requiredCopies = 1
                            it.tmMaxChoiceCopies = it.maxChoiceCopies
                            it.maxChoiceCopies = 1

                        } else {
                            it.requiredCopies = 0
                            it.tmMaxChoiceCopies = it.maxChoiceCopies
                            it.maxChoiceCopies = 1
                        }

                        //转换单选，取消默认推荐
                        it.detailList?.forEach { ceditM ->
                            ceditM.isDefRecommend = "0"
                        }
                        updateProductCallBack?.invoke()

                    }


                    // Re-runs setData to refresh visibility and field text from the changed model
                    // and to set up its listeners again.
                    setData(it)
                }
            }
        }
    }

    /**
     * Can be called many times. setOnClickListener and setOnCheckedChangeListener replace earlier
     * listeners, so the listeners do not stack, and each one captures the model passed in.
     */
    fun setData(model: ShopSpecModel) {
        this.mSpecMode = model
        mSpecMode?.let { it ->
            if (it.isPracticeSpec) {
                binding.feedingMoreSelectRl.visibility = View.VISIBLE
            } else {
                binding.feedingMoreSelectRl.visibility = View.GONE
            }
            binding.bidianCb.isChecked = it.isBiDian

            binding.feedingMoreChoicCb.isChecked = mSpecMode?.isRepeatSelectSmallSpec ?: false
            // Stores markupType as "01" when the box ends up checked and "02" when it ends up
            // unchecked.
            binding.moreOnPriceRl.setOnClickListener { _ ->
                binding.moreOnPriceCb.isChecked = !binding.moreOnPriceCb.isChecked
                if (binding.moreOnPriceCb.isChecked) {
                    it.markupType = "01"
                } else {
                    it.markupType = "02"
                }

            }

            // Turning repeat off lowers a minimum that is now too high. Without batch params,
            // example: detailList size 4, maxChoiceCopies 3, required 5; the value goes to 4, then
            // to 3.
            binding.feedingMoreSelectRl.setOnClickListener { _ ->
                binding.feedingMoreChoicCb.isChecked = !binding.feedingMoreChoicCb.isChecked
                if (binding.feedingMoreChoicCb.isChecked) {
                    it.isRepeatSelect = "1"
                } else {
                    it.isRepeatSelect = "0"
                    onBatchParams?.let { batchParam ->
                        if (it.requiredCopies > batchParam.minSmallCount) {
                            it.requiredCopies = batchParam.minSmallCount
                            binding.minLimintEt.setText(it.requiredCopies.toString())
                        }
                    } ?: run {

                        if (it.requiredCopies > it.detailList!!.size) {
                            it.requiredCopies = it.detailList!!.size
                            if (it.requiredCopies > it.maxChoiceCopies) {
                                it.requiredCopies = it.maxChoiceCopies
                            }
                            binding.minLimintEt.setText(it.requiredCopies.toString())
                        }
                    }
                }

            }


            // Shows the negation of moreToOnPrice().
            binding.moreOnPriceCb.isChecked = !it.moreToOnPrice()


            // Removed before the check calls below, so setting the radio group from code does not
            // run the handler and overwrite the tm fields and counts.
            binding.numLimitRg.setOnCheckedChangeListener(null)

            binding.mulChoicCb.isChecked = it.isMoreSelect
            if (binding.mulChoicCb.isChecked) {
                binding.numLimitView.visibility = View.VISIBLE
                // In this view a maxChoiceCopies of -1 means no limit and hides the inputs.
                if (it.maxChoiceCopies == -1) {
                    binding.numLimitRg.check(R.id.numNoLimitCb)
                    binding.inputLL.visibility = View.GONE
                } else {
                    binding.numLimitRg.check(R.id.numLimitCb)
                    binding.inputLL.visibility = View.VISIBLE
                    binding.minLimintEt.setText(it.requiredCopies.toString())
                    // A limited mode with no positive maximum gets a default, which is written
                    // back into the model during rendering.
                    if (it.maxChoiceCopies <= 0) {
                        if (onBatchParams == null) {
                            it.maxChoiceCopies = it.detailList!!.size
                        } else {
                            it.maxChoiceCopies = onBatchParams!!.maxSmallCount
                        }

                    }
                    binding.maxLimintEt.setText(it.maxChoiceCopies.toString())
                }

            } else {
                binding.numLimitView.visibility = View.GONE

            }


            // Set up again only after the group reflects the model, so only user changes reach it.
            binding.numLimitRg.setOnCheckedChangeListener { _, checkedId ->


                if (checkedId == binding.numNoLimitCb.id) {
                    // Switching to no limit saves the current maximum and minimum in the tm fields
                    // before setting the maximum to -1.
                    it.tmMaxChoiceCopies = it.maxChoiceCopies
                    it.maxChoiceCopies = -1
                    it.tmRequiredCopies = it.requiredCopies
                    if (binding.bidianCb.isChecked) {
                        it.requiredCopies = 1
                    } else {
                        it.requiredCopies = 0
                    }
                    binding.inputLL.visibility = View.GONE
                } else {
                    // Switching back to limited ends with the maximum equal to the size of
                    // detailList, or maxSmallCount with batch params. The minimum ends as 1 or 0
                    // depending on bidianCb.
                    it.requiredCopies = it.tmRequiredCopies
                    it.maxChoiceCopies = it.tmMaxChoiceCopies
                    if (onBatchParams == null) {
                        it.maxChoiceCopies = it.detailList!!.size
                    } else {
                        it.maxChoiceCopies = onBatchParams!!.maxSmallCount
                    }
                    it.requiredCopies = if (binding.bidianCb.isChecked) {
                        1
                    } else {
                        0
                    }
                    binding.minLimintEt.setText(it.requiredCopies.toString())
                    binding.maxLimintEt.setText(it.maxChoiceCopies.toString())
                    binding.inputLL.visibility = View.VISIBLE
                }

            }
        }

    }


    /**
     * Bounds supplied by the caller for batch editing. maxRemCount is the floor of the maximum,
     * maxSmallCount is the default maximum and minSmallCount caps the minimum while repeat is off.
     */
    data class OffOnBatchParams(
        var maxRemCount: Int,
        var maxSmallCount: Int,
        var minSmallCount: Int,
    )
}
